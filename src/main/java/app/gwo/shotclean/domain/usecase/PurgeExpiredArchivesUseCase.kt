/*
 * Archives pending screenshots on the day after they were taken, and deletes expired archives. The
 * first invoke reads excluded ids and pending assets, passes each qualifying asset to
 * archiveAsset, and tallies failures by reason. The second removes archive files, then drops only
 * the rows whose files were deleted and adds them to the cleanup stats. Both lateinit repositories
 * must be set before either invoke runs.
 */
package app.gwo.shotclean.domain.usecase

import app.gwo.shotclean.data.model.ScreenshotAsset
import app.gwo.shotclean.data.repository.ArchiveRepository
import app.gwo.shotclean.data.repository.MediaStoreRepository
import app.gwo.shotclean.util.TimeUtils
import java.time.LocalDate

class PurgeExpiredArchivesUseCase {
    lateinit var screenshotRepository: MediaStoreRepository
    lateinit var archiveRepository: ArchiveRepository

    /**
     * 自动归档（strict T+1）：
     * - threshold = 次日 00:00
     * - 仅处理 threshold 之前、且 archiveAfter == 拍摄日次日 00:00 的待归档项（排除已排除的 id）
     */
    suspend operator fun invoke(
        retentionDays: Int,
        cutoffHour: Int,
        cutoffMinute: Int
    ): ArchiveExecutionResult {
        val tomorrow = LocalDate.now().plusDays(1)
        val startOfTomorrow = TimeUtils.atTimeOnDate(tomorrow, 0, 0)
        // The cutoff is tomorrow at cutoffHour:cutoffMinute, and the expiry counts retentionDays
        // onward from that cutoff.
        val cutoff = TimeUtils.atTimeOnDate(tomorrow, cutoffHour, cutoffMinute)
        // 24L makes the product a Long; retentionDays = 30 gives 2,592,000,000 ms, beyond Int
        // range.
        val expiresAt = cutoff + retentionDays * 24L * 60L * 60L * 1000L

        val exclusions = screenshotRepository.getExcludedIds()
        val reasons = linkedMapOf<ArchiveFailureReason, Int>()
        var count = 0
        // Only assets pending before tomorrow's midnight that are not excluded are considered.
        screenshotRepository.getPendingArchiveBefore(startOfTomorrow).filterNot { exclusions.contains(it.id) }.forEach { asset ->
            val dueAt = asset.archiveAfterAt ?: return@forEach
            // An asset qualifies only when archiveAfterAt equals startOfDay(dateTaken) plus one
            // day. A null or different due time skips the asset, which then counts as neither
            // archived nor failed.
            val safeDueAt = TimeUtils.startOfDay(asset.dateTaken) + 24L * 60L * 60L * 1000L
            if (dueAt != safeDueAt) return@forEach
            // Every outcome other than ARCHIVED adds one to exactly one reason, and FAILED is
            // counted as UNKNOWN.
            when (archiveAsset(screenshotRepository, archiveRepository, asset, cutoff, expiresAt)) {
                ArchiveAssetResult.ARCHIVED -> count++
                ArchiveAssetResult.SOURCE_MISSING -> reasons[ArchiveFailureReason.SOURCE_MISSING] = (reasons[ArchiveFailureReason.SOURCE_MISSING] ?: 0) + 1
                ArchiveAssetResult.PERMISSION_REQUIRED -> reasons[ArchiveFailureReason.PERMISSION_REQUIRED] = (reasons[ArchiveFailureReason.PERMISSION_REQUIRED] ?: 0) + 1
                ArchiveAssetResult.ACCESS_DENIED -> reasons[ArchiveFailureReason.ACCESS_DENIED] = (reasons[ArchiveFailureReason.ACCESS_DENIED] ?: 0) + 1
                ArchiveAssetResult.ARCHIVE_DIR_UNAVAILABLE -> reasons[ArchiveFailureReason.ARCHIVE_DIR_UNAVAILABLE] = (reasons[ArchiveFailureReason.ARCHIVE_DIR_UNAVAILABLE] ?: 0) + 1
                ArchiveAssetResult.FAILED -> reasons[ArchiveFailureReason.UNKNOWN] = (reasons[ArchiveFailureReason.UNKNOWN] ?: 0) + 1
            }
        }
        // Every archive made here counts as next-day, and failedCount is the sum of the reason
        // tallies.
        return ArchiveExecutionResult(
            archivedCount = count,
            nextDayArchivedCount = count,
            delayedArchivedCount = 0,
            failedCount = reasons.values.sum(),
            failureReasons = reasons.toMap()
        )
    }

    suspend operator fun invoke(cutoffTimestamp: Long): CleanupExecutionResult {
        val expiredItems = screenshotRepository.getExpired(cutoffTimestamp)
        // Only items for which deleteArchive returns true are kept.
        val deletedItems = expiredItems.filter { archiveRepository.deleteArchive(it) }
        val deletedIds = deletedItems.map { it.id }
        // With 3 expired and 2 deleted, the result is (2, 1). With none deleted, no rows or stats
        // change.
        if (deletedIds.isEmpty()) return CleanupExecutionResult(0, expiredItems.size)
        screenshotRepository.archivedDao.deleteByIds(deletedIds)
        screenshotRepository.accumulateCleanupStats(deletedItems.size, deletedItems.sumOf(ScreenshotAsset::sizeBytes))
        return CleanupExecutionResult(deletedIds.size, expiredItems.size - deletedIds.size)
    }
}
