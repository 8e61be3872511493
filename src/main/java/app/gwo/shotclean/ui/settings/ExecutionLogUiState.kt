package app.gwo.shotclean.ui.settings

import app.gwo.shotclean.data.model.ExecutionLog

/**
 * Search query and the listed items of the execution log screen.
 */
data class ExecutionLogUiState(
    val query: String,
    val logs: List<ExecutionLog>,
)
