package app.gwo.shotclean.domain.usecase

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
