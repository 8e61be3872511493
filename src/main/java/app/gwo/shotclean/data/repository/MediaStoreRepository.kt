/*
 * Keeps local screenshot tables, reached through DAOs, in step with the device media store and
 * serves them to the rest of the app. importExistingScreenshots and importScreenshot query image
 * rows with the shared projection, keep only screenshots via createAssetFromCursor, and upsert
 * them; bulk import merges with rows already tracked so app decisions survive. Classification,
 * archiving and exclusion calls then move a screenshot between the tracked, archived and excluded
 * tables, with markArchived writing the archived row before deleting the tracked one.
 * reconcileTrackedScreenshots drops rows whose files are gone, and the observe functions expose
 * the tables as flows.
 */
package app.gwo.shotclean.data.repository

import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import app.gwo.shotclean.data.local.ArchivedAssetEntity
import app.gwo.shotclean.data.local.ArchivedDao
import app.gwo.shotclean.data.local.CleanupStatsDao
import app.gwo.shotclean.data.local.CleanupStatsEntity
import app.gwo.shotclean.data.local.ExcludedAssetDao
import app.gwo.shotclean.data.local.ExcludedAssetEntity
import app.gwo.shotclean.data.local.ScreenshotAssetEntity
import app.gwo.shotclean.data.local.ScreenshotDao
import app.gwo.shotclean.data.local.toModel
import app.gwo.shotclean.data.model.ArchiveStatus
import app.gwo.shotclean.data.model.DashboardStats
import app.gwo.shotclean.data.model.KeepReason
import app.gwo.shotclean.data.model.ScreenshotAsset
import app.gwo.shotclean.util.ScreenshotRules
import java.io.FileNotFoundException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow

class MediaStoreRepository(
    private val context: Context,
    private val dao: ScreenshotDao,
    val archivedDao: ArchivedDao,
    private val excludedAssetDao: ExcludedAssetDao,
    private val cleanupStatsDao: CleanupStatsDao
) {

    suspend fun importExistingScreenshots(maxAgeMs: Long) {
        // The media store keeps date_added in seconds, so the millisecond cutoff is divided by
        // 1000: with now at 1,000,000,000 ms and maxAgeMs 400,000,000, rows added at or after
        // 600,000 s are read.
        val cutoffTimestamp = (System.currentTimeMillis() - maxAgeMs) / 1000L
        val selection = "date_added >= ?"
        val selectionArgs = arrayOf(cutoffTimestamp.toString())

        // A SecurityException from the query becomes null, like a null cursor, so the use block is
        // skipped and the import does nothing.
        try {
            context.contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection,
                selection,
                selectionArgs,
                "date_added DESC"
            )
        } catch (e: SecurityException) {
            null
        }?.use { cursor ->
            val importedEntities = buildList {
                while (cursor.moveToNext()) {
                    // Rows that fail the screenshot test come back null and are skipped, not
                    // stored.
                    val importedAsset = createAssetFromCursor(cursor) ?: continue
                    add(importedAsset.asEntity())
                }
            }
            // Returning here still closes the cursor, because use closes it when its block is
            // left.
            if (importedEntities.isEmpty()) return

            // One batched lookup finds which imported media ids are already tracked, so the merge
            // below needs no per-row query.
            val existingById = dao.getByIds(importedEntities.map { it.id }).associateBy { it.id }
            // Tracked rows are merged so their status and reason survive; rows seen for the first
            // time are stored as built, ACTIVE with no keep reason.
            val mergedEntities = importedEntities.map { imported ->
                existingById[imported.id]?.let { existing ->
                    mergeImportedEntity(existing, imported)
                } ?: imported
            }
            dao.upsertMany(mergedEntities)
        }
    }

    /**
     * A tracked row is returned as stored, without reading the media store, so this path never
     * refreshes its name, path or size.
     */
    suspend fun importScreenshot(assetId: Long): ScreenshotAsset? {
        dao.getById(assetId)?.let { entity ->
            return entity.asModel()
        }

        val uri = ContentUris.withAppendedId(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            assetId
        )

        try {
            context.contentResolver.query(uri, projection, null, null, null)
        } catch (e: SecurityException) {
            null
        }?.use { cursor ->
            if (!cursor.moveToFirst()) return null
            val asset = createAssetFromCursor(cursor) ?: return null
            dao.upsert(asset.asEntity())
            return asset
        } ?: return null
    }

    suspend fun getPendingArchiveBefore(cutoff: Long): List<ScreenshotAsset> {
        return dao.getPendingArchiveBefore(cutoff).map { it.asModel() }
    }

    suspend fun getById(assetId: Long): ScreenshotAsset? {
        return dao.getById(assetId)?.asModel()
    }

    suspend fun resetPendingArchive(assetId: Long) {
        dao.resetPendingArchive(assetId)
    }

    /**
     * Opens every tracked URI once, so the cost grows with the number of tracked rows.
     */
    suspend fun reconcileTrackedScreenshots() {
        val missingAssetIds = dao.getAll()
            .mapNotNull { entity ->
                val uri = Uri.parse(entity.sourceUri)
                // Only a missing file counts as removed; a denied read keeps the entry.
                val exists = try {
                    // A null stream skips the close and still counts as present; only
                    // FileNotFoundException marks the row missing.
                    context.contentResolver.openInputStream(uri)?.close()
                    true
                } catch (_: FileNotFoundException) {
                    false
                } catch (_: SecurityException) {
                    true
                }
                if (exists) null else entity.id
            }

        // The delete is skipped when nothing is missing.
        if (missingAssetIds.isEmpty()) return
        dao.deleteByIds(missingAssetIds)
    }

    suspend fun getUnclassifiedActive(): List<ScreenshotAsset> {
        return dao.getUnclassifiedActive().map { it.asModel() }
    }

    suspend fun getReadyToArchive(cutoff: Long): List<ScreenshotAsset> {
        return dao.getReadyToArchive(cutoff).map { it.asModel() }
    }

    suspend fun applyClassification(
        assetId: Long,
        detectedTextPreview: String?,
        archiveStatus: ArchiveStatus,
        archiveAfterAt: Long?,
        keepReason: KeepReason
    ) {
        // Both enums are passed by name, so renaming an enum constant changes what is written to
        // the table.
        dao.updateClassification(
            assetId = assetId,
            archiveStatus = archiveStatus.name,
            keepReason = keepReason.name,
            detectedTextPreview = detectedTextPreview,
            archiveAfterAt = archiveAfterAt
        )
    }

    /**
     * Copies the tracked screenshot into the archived table with archivedAt set to now, status
     * ARCHIVED and the expiry warning flag cleared, then removes it from the tracked table.
     */
    suspend fun markArchived(
        asset: ScreenshotAsset,
        archiveLocation: String,
        reviewDueAt: Long,
        expireAt: Long
    ) {
        archivedDao.upsert(
            ArchivedAssetEntity(
                id = asset.id,
                sourceUri = asset.sourceUri,
                sourcePathHint = asset.sourcePathHint,
                displayName = asset.displayName,
                dateTaken = asset.dateTaken,
                dateImported = asset.dateImported,
                archivedAt = System.currentTimeMillis(),
                archiveStatus = ArchiveStatus.ARCHIVED,
                keepReason = asset.keepReason,
                archiveLocation = archiveLocation,
                sizeBytes = asset.sizeBytes,
                reviewDueAt = reviewDueAt,
                expireAt = expireAt,
                detectedTextPreview = asset.detectedTextPreview,
                isExpiryWarningSent = false
            )
        )
        // Deleting only after the archived row is written means a failing upsert leaves the
        // screenshot tracked rather than in neither table.
        dao.deleteByIds(listOf(asset.id))
    }

    suspend fun getExpiryWarnings(from: Long, to: Long): List<ScreenshotAsset> {
        return archivedDao.getExpiryWarnings(from, to).map { it.toModel() }
    }

    suspend fun getExcludedIds(): Set<Long> {
        return excludedAssetDao.getAllIds().toSet()
    }

    suspend fun getExpired(cutoff: Long): List<ScreenshotAsset> {
        return archivedDao.getExpired(cutoff).map { it.toModel() }
    }

    suspend fun addExclusion(assetId: Long) {
        // The exclusion records the current time alongside the asset id.
        excludedAssetDao.upsert(ExcludedAssetEntity(assetId, System.currentTimeMillis()))
    }

    /**
     * Adds to running totals: if no stats row exists, one with id 1 and zero totals is assumed;
     * stored totals of 3 and 1,000 bytes plus 2 and 500 become 5 and 1,500.
     */
    suspend fun accumulateCleanupStats(deletedCount: Int, savedBytes: Long) {
        val existing = cleanupStatsDao.getStats()
            ?: CleanupStatsEntity(1, 0, 0L)

        // The sum is written back under the id that was read, or 1 for a first write.
        cleanupStatsDao.insert(
            CleanupStatsEntity(
                existing.id,
                existing.totalCleanedCount + deletedCount,
                existing.totalCleanedBytes + savedBytes
            )
        )
    }

    /**
     * Emits again whenever one of the four observed tables changes.
     */
    fun observeDashboardStats(): Flow<DashboardStats> = combine(
        dao.observeDashboardStats(),
        archivedDao.observeStats(),
        cleanupStatsDao.observeStats(),
        excludedAssetDao.observeExcludedCount(),
        DashboardStatsCombiner(this)::invoke
    )

    /** Screenshots waiting for their archive time, newest first. */
    fun observePending(): Flow<List<ScreenshotAsset>> = flow { dao.observePending().collect(ScreenshotAssetsCollector(this)) }

    /** Tracked screenshots the user excluded from archiving, newest first. */
    fun observeExcluded(): Flow<List<ScreenshotAsset>> = flow { dao.observeExcluded().collect(ScreenshotAssetsCollector(this)) }

    fun observeExcludedIds(): Flow<Set<Long>> = flow { excludedAssetDao.observeAll().collect(ExcludedIdsCollector(this)) }

    /**
     * Loads every excluded id for each call, so checking many assets this way repeats the full
     * read.
     */
    suspend fun isExcluded(assetId: Long): Boolean = assetId in getExcludedIds()

    suspend fun removeExclusion(assetId: Long) {
        excludedAssetDao.deleteById(assetId)
    }

    /** The archived screenshots, newest first. */
    fun observeAllArchived(): Flow<List<ScreenshotAsset>> = flow { archivedDao.observeAll().collect(ArchivedAssetsCollector(this)) }

    /** One archived screenshot, or null once it is gone. */
    fun observeArchived(assetId: Long): Flow<ScreenshotAsset?> = flow { archivedDao.observeById(assetId).collect(ArchivedAssetCollector(this)) }

    /**
     * Keeps what the app decided about a tracked row (status, reason, archive time, detection) and
     * takes the media store's current name, path, date and size.
     */
    private fun mergeImportedEntity(existing: ScreenshotAssetEntity, imported: ScreenshotAssetEntity) = existing.copy(
        sourceUri = imported.sourceUri,
        sourcePathHint = imported.sourcePathHint,
        displayName = imported.displayName,
        dateTaken = imported.dateTaken,
        sizeBytes = imported.sizeBytes
    )

    /**
     * Returns null for anything not judged a screenshot, which both import paths treat as skip.
     */
    private fun createAssetFromCursor(cursor: Cursor): ScreenshotAsset? {
        val id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID))
        val displayName = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME))
        val relativePath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.RELATIVE_PATH))
        val bucketName = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME))

        // A row counts as a screenshot when any keyword from ScreenshotRules.screenshotFolders
        // appears in the lowercased relative path, bucket name or display name; a null path or
        // bucket is read as empty text.
        val isScreenshot = ScreenshotRules.screenshotFolders.any { keyword ->
            (relativePath ?: "").lowercase().contains(keyword) ||
                (bucketName ?: "").lowercase().contains(keyword) ||
                displayName.lowercase().contains(keyword)
        }
        if (!isScreenshot) return null

        // DATE_TAKEN is already in milliseconds; when it is zero or less, DATE_ADDED in seconds is
        // scaled, so date_added 1,000 gives a dateTaken of 1,000,000.
        val dateTaken = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_TAKEN))
            .takeIf { it > 0L }
            ?: (cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_ADDED)) * 1000L)
        // The content URI is rebuilt from the id, matching the URI importScreenshot queries for
        // the same asset.
        val contentUri = ContentUris.withAppendedId(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            id
        )
        val sizeBytes = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE))

        // Fresh assets start ACTIVE with no keep reason and dateImported set to now;
        // mergeImportedEntity later keeps the stored values of these fields.
        return ScreenshotAsset(
            id = id,
            sourceUri = contentUri.toString(),
            sourcePathHint = relativePath,
            displayName = displayName,
            dateTaken = dateTaken,
            dateImported = System.currentTimeMillis(),
            archiveStatus = ArchiveStatus.ACTIVE,
            keepReason = KeepReason.NONE,
            sizeBytes = sizeBytes
        )
    }

    companion object {
        /**
         * Shared by both queries; createAssetFromCursor reads each column through
         * getColumnIndexOrThrow, so every column it reads must stay in this list.
         */
        val projection = arrayOf(
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.DATE_TAKEN,
            MediaStore.Images.Media.DATE_ADDED,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Images.Media.SIZE,
            MediaStore.Images.Media.RELATIVE_PATH
        )

        /**
         * Copies every field one to one into the stored form; a field added to both types must be
         * mapped here and in asModel or it is silently dropped on the way through.
         */
        fun ScreenshotAsset.asEntity() = ScreenshotAssetEntity(
            id = id,
            sourceUri = sourceUri,
            sourcePathHint = sourcePathHint,
            displayName = displayName,
            dateTaken = dateTaken,
            dateImported = dateImported,
            archiveStatus = archiveStatus,
            keepReason = keepReason,
            archiveLocation = archiveLocation,
            archiveAfterAt = archiveAfterAt,
            sizeBytes = sizeBytes,
            reviewDueAt = reviewDueAt,
            expireAt = expireAt,
            detectedTextPreview = detectedTextPreview,
            isExpiryWarningSent = isExpiryWarningSent
        )

        /**
         * Reverse of asEntity, used wherever tracked rows are returned to callers.
         */
        fun ScreenshotAssetEntity.asModel() = ScreenshotAsset(
            id = id,
            sourceUri = sourceUri,
            sourcePathHint = sourcePathHint,
            displayName = displayName,
            dateTaken = dateTaken,
            dateImported = dateImported,
            archiveStatus = archiveStatus,
            keepReason = keepReason,
            archiveLocation = archiveLocation,
            archiveAfterAt = archiveAfterAt,
            sizeBytes = sizeBytes,
            reviewDueAt = reviewDueAt,
            expireAt = expireAt,
            detectedTextPreview = detectedTextPreview,
            isExpiryWarningSent = isExpiryWarningSent
        )
    }
}
