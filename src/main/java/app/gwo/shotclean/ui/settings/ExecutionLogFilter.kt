/*
 * Narrows execution logs to those that match a search query, and combine calls it with the latest
 * log list and query. If the query is blank after trimming, every log is kept. Otherwise a log
 * stays when its summary, its details or the localized label of its operation, trigger source or
 * status contains the trimmed text, ignoring case.
 */
package app.gwo.shotclean.ui.settings

import app.gwo.shotclean.R
import app.gwo.shotclean.data.model.ExecutionLog
import app.gwo.shotclean.data.model.ExecutionLogOperationType
import app.gwo.shotclean.data.model.ExecutionLogStatus
import app.gwo.shotclean.data.model.ExecutionLogTriggerSource

internal class ExecutionLogFilter(
    private val viewModel: SettingsViewModel,
) : suspend (List<ExecutionLog>, String) -> ExecutionLogUiState {
    override suspend fun invoke(logs: List<ExecutionLog>, query: String): ExecutionLogUiState {
        val normalizedQuery = query.trim()
        val filteredLogs = if (normalizedQuery.isBlank()) {
            logs
        } else {
            logs.filter { log ->
                val summary = log.summary
                // Null details become empty text, which no non-blank query matches.
                val details = log.details.orEmpty()
                // Each when has no else branch, so it compiles only while it covers every enum
                // constant; a new constant needs a label here.
                val operation = when (log.operationType) {
                    ExecutionLogOperationType.ARCHIVE -> viewModel.context.getString(R.string.execution_log_operation_archive)
                    ExecutionLogOperationType.CLEANUP -> viewModel.context.getString(R.string.execution_log_operation_cleanup)
                }
                val triggerSource = when (log.triggerSource) {
                    ExecutionLogTriggerSource.MANUAL -> viewModel.context.getString(R.string.execution_log_trigger_manual)
                    ExecutionLogTriggerSource.SCHEDULED -> viewModel.context.getString(R.string.execution_log_trigger_scheduled)
                }
                val status = when (log.status) {
                    ExecutionLogStatus.SUCCESS -> viewModel.context.getString(R.string.execution_log_status_success)
                    ExecutionLogStatus.PARTIAL -> viewModel.context.getString(R.string.execution_log_status_partial)
                    ExecutionLogStatus.FAILURE -> viewModel.context.getString(R.string.execution_log_status_failure)
                }
                listOf(summary, details, operation, triggerSource, status).any { value ->
                    value.contains(normalizedQuery, ignoreCase = true)
                }
            }
        }
        // The query is kept as typed, so "  arch " filters by "arch" but is reported back with its
        // spaces.
        return ExecutionLogUiState(
            query = query,
            logs = filteredLogs,
        )
    }
}
