package app.gwo.shotclean.domain.usecase

import android.content.Context
import app.gwo.shotclean.R
import app.gwo.shotclean.data.model.ExecutionLogOperationType
import app.gwo.shotclean.data.model.ExecutionLogStatus
import app.gwo.shotclean.data.model.ExecutionLogTriggerSource
import app.gwo.shotclean.data.repository.ExecutionLogRepository

/**
 * As built here, failedCount equals the sum of the failureReasons values.
 */
data class ArchiveExecutionResult(
    val archivedCount: Int,
    val nextDayArchivedCount: Int,
    val delayedArchivedCount: Int,
    val failedCount: Int,
    val failureReasons: Map<ArchiveFailureReason, Int>
)

/** A run succeeded when nothing failed, and was partial when something also succeeded. */
fun runStatus(succeededCount: Int, failedCount: Int): ExecutionLogStatus = when {
    failedCount == 0 -> ExecutionLogStatus.SUCCESS
    succeededCount > 0 -> ExecutionLogStatus.PARTIAL
    else -> ExecutionLogStatus.FAILURE
}

/** Writes the execution log of an archive run: counts in the summary, one line per failure reason in the details. */
suspend fun ExecutionLogRepository.logArchive(
    context: Context,
    triggerSource: ExecutionLogTriggerSource,
    result: ArchiveExecutionResult,
) {
    val reasonLine = FailureReasonLine(0).apply { this.context = context }
    addLog(
        ExecutionLogOperationType.ARCHIVE,
        triggerSource,
        runStatus(result.archivedCount, result.failedCount),
        context.getString(R.string.execution_log_archive_summary, result.archivedCount, result.failedCount),
        result.failureReasons.entries.joinToString("\n") { reasonLine(it) as String }.ifEmpty { null },
    )
}
