package app.gwo.shotclean.domain.usecase

import android.content.Context
import app.gwo.shotclean.R

/** Why a screenshot was not archived, counted per run in [ArchiveExecutionResult.failureReasons]. */
enum class ArchiveFailureReason {
    SOURCE_MISSING,
    PERMISSION_REQUIRED,
    ACCESS_DENIED,
    ARCHIVE_DIR_UNAVAILABLE,
    UNKNOWN,
}

/** The label shown for [reason] in summaries and execution logs. */
fun Context.archiveFailureReasonMessage(reason: ArchiveFailureReason): String =
    getString(
        when (reason) {
            ArchiveFailureReason.SOURCE_MISSING -> R.string.archive_failure_source_missing
            ArchiveFailureReason.PERMISSION_REQUIRED -> R.string.archive_failure_permission_required
            ArchiveFailureReason.ACCESS_DENIED -> R.string.archive_failure_access_denied
            ArchiveFailureReason.ARCHIVE_DIR_UNAVAILABLE -> R.string.archive_failure_archive_dir_unavailable
            ArchiveFailureReason.UNKNOWN -> R.string.archive_failure_unknown
        },
    )
