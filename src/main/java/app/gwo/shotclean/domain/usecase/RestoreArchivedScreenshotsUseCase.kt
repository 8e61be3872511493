/*
 * Moves screenshots between the system gallery and an archive, in both directions. The first
 * invoke picks the screenshots that are due, drops excluded IDs and passes each one to
 * archiveAsset with a time window. It then counts successes by schedule kind and failures by
 * reason. The second invoke copies each archived document into a new pending MediaStore image and
 * publishes it. It then deletes the archive document and its record and excludes the new image ID,
 * so that the first invoke skips it.
 */
package app.gwo.shotclean.domain.usecase

import android.content.ContentUris
import android.content.ContentValues
import android.net.Uri
import android.provider.MediaStore
import androidx.documentfile.provider.DocumentFile
import app.gwo.shotclean.data.model.ScreenshotAsset
import app.gwo.shotclean.data.repository.ArchiveRepository
import app.gwo.shotclean.data.repository.MediaStoreRepository
import app.gwo.shotclean.util.TimeUtils
import java.io.FileNotFoundException
import java.time.LocalDate

/**
 * 恢复已归档截图的用例
 *
 * 将归档文件复制回系统相册，更新媒体库索引，并从 Archived 表中删除记录。
 */
class RestoreArchivedScreenshotsUseCase(
    @JvmField var archiveRepository: ArchiveRepository,
    @JvmField var screenshotRepository: MediaStoreRepository
) {
    /**
     * 归档已到期的截图
     *
     * @param days 归档时间窗口的天数
     * @param hour 归档开始时刻的小时
     * @param minute 归档开始时刻的分钟
     * @return 本次归档的统计结果
     */
    suspend operator fun invoke(days: Int, hour: Int, minute: Int): ArchiveExecutionResult {
        val windowStart = TimeUtils.atTimeOnDate(LocalDate.now(), hour, minute)
        // The window ends a whole number of 24-hour periods after windowStart. For example, days =
        // 2 adds 172,800,000 ms, and days = 0 makes the end equal the start.
        val windowEnd = days * 86400000L + windowStart
        var archivedCount = 0
        var defaultScheduleCount = 0
        var customScheduleCount = 0
        // LinkedHashMap keeps reasons in the order they are first seen, and toMap keeps that order
        // in the returned copy.
        val failures = LinkedHashMap<ArchiveFailureReason, Int>()

        // 跳过排除列表中的截图
        val excludedIds = screenshotRepository.getExcludedIds()
        // Whether a screenshot is due is judged against the current time, while the window starts
        // at hour:minute today.
        val candidates = screenshotRepository.getReadyToArchive(System.currentTimeMillis())
            .filter { it.id !in excludedIds }

        for (asset in candidates) {
            val result = archiveAsset(
                screenshotRepository,
                archiveRepository,
                asset,
                windowStart,
                windowEnd
            )
            // Each failed result maps to its failure reason.
            val failureReason = when (result) {
                ArchiveAssetResult.ARCHIVED -> {
                    archivedCount++
                    val archiveAfterAt = asset.archiveAfterAt
                    // 计划时间为拍摄次日零点时视为默认计划
                    if (archiveAfterAt != null &&
                        archiveAfterAt == TimeUtils.startOfDay(asset.dateTaken) + 86400000L
                    ) {
                        // A default schedule means archiveAfterAt is the midnight after the day
                        // the shot was taken. For example, a shot taken at 15:30 is due 86,400,000
                        // ms after its own day's midnight. A null archiveAfterAt counts as custom.
                        defaultScheduleCount++
                    } else {
                        customScheduleCount++
                    }
                    null
                }
                ArchiveAssetResult.SOURCE_MISSING -> ArchiveFailureReason.SOURCE_MISSING
                ArchiveAssetResult.PERMISSION_REQUIRED -> ArchiveFailureReason.PERMISSION_REQUIRED
                ArchiveAssetResult.ACCESS_DENIED -> ArchiveFailureReason.ACCESS_DENIED
                ArchiveAssetResult.ARCHIVE_DIR_UNAVAILABLE -> ArchiveFailureReason.ARCHIVE_DIR_UNAVAILABLE
                ArchiveAssetResult.FAILED -> ArchiveFailureReason.UNKNOWN
            }
            if (failureReason != null) {
                failures[failureReason] = (failures[failureReason] ?: 0) + 1
            }
        }

        // Each non-archived result adds exactly one to some reason, so this sum equals the number
        // of failed candidates.
        val failedCount = failures.values.sum()
        return ArchiveExecutionResult(
            archivedCount,
            defaultScheduleCount,
            customScheduleCount,
            failedCount,
            failures.toMap()
        )
    }

    /**
     * 恢复指定的归档截图
     *
     * @param assets 归档截图列表
     * @return 恢复成功的文件数量
     */
    suspend operator fun invoke(assets: ArrayList<ScreenshotAsset>): Int {
        if (assets.isEmpty()) return 0

        var successCount = 0
        for (asset in assets) {
            val context = archiveRepository.context
            // An asset with no location, an unparsable URI, no document or a refused insert is
            // skipped silently and is not counted.
            val locationString = asset.archiveLocation ?: continue
            val archiveUri = try { Uri.parse(locationString) } catch (t: Throwable) { null } ?: continue
            val sourceDir = DocumentFile.fromSingleUri(context, archiveUri) ?: continue

            // 在系统媒体库中创建新条目
            val values = ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, asset.displayName)
                // PNG is used when the document reports no MIME type.
                put(MediaStore.Images.Media.MIME_TYPE, sourceDir.type ?: "image/png")
                put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/Screenshots")
                // IS_PENDING = 1 hides the new entry from other apps until it is cleared after a
                // successful copy.
                put(MediaStore.Images.Media.IS_PENDING, 1)
            }

            val collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            val uri = context.contentResolver.insert(collection, values) ?: continue

            // 将归档文件内容复制回媒体库
            val copySuccess = context.contentResolver.openOutputStream(uri)?.use { outputStream ->
                // A document that is gone throws instead of giving null.
                (try { context.contentResolver.openInputStream(sourceDir.uri) } catch (e: FileNotFoundException) { null })?.use { inputStream ->
                    inputStream.copyTo(outputStream)
                    // A null output stream or a null input stream makes the copy count as failed.
                    true
                }
            } ?: false

            // On a failed copy the archive file and its record are kept, and the new entry is
            // deleted.
            if (copySuccess) {
                // 标记 IS_PENDING 为 0，使媒体库索引恢复
                values.clear()
                values.put(MediaStore.Images.Media.IS_PENDING, 0)
                context.contentResolver.update(uri, values, null, null)

                // 删除归档文件
                sourceDir.delete()

                // 从归档表中删除记录，并将恢复后的媒体 ID 加入排除列表
                screenshotRepository.archivedDao.deleteByIds(listOf(asset.id))
                // parseId reads the trailing number of the new content URI. A malformed URI yields
                // null and only skips the exclusion step.
                val restoredId = try { ContentUris.parseId(uri) } catch (t: Throwable) { null }
                if (restoredId != null && restoredId > 0L) {
                    // Excluding the new ID keeps the first invoke from archiving the restored
                    // image again.
                    screenshotRepository.addExclusion(restoredId)
                }

                successCount++
            } else {
                // Removing the pending entry avoids leaving an empty image behind.
                context.contentResolver.delete(uri, null, null)
            }
        }

        // Only assets whose copy succeeded are counted; skipped and failed assets are not.
        return successCount
    }
}
