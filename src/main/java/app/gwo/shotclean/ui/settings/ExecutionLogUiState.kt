package app.gwo.shotclean.ui.settings

/**
 * Search query and the listed items of the execution log screen.
 */
data class ExecutionLogUiState(
    val query: String,
    val items: List<ExecutionLogEntry>,
)
