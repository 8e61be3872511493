package app.gwo.shotclean.data.local

import kotlinx.coroutines.flow.Flow

/** The screenshots being tracked (screenshot_assets); ScreenshotDao_Impl runs each query. */
interface ScreenshotDao {
    suspend fun getById(id: Long): ScreenshotAssetEntity?

    suspend fun getByIds(ids: List<Long>): List<ScreenshotAssetEntity>

    suspend fun upsert(entity: ScreenshotAssetEntity)

    suspend fun upsertMany(entities: List<ScreenshotAssetEntity>)

    /** PENDING_ARCHIVE rows whose archiveAfterAt is at or before [cutoff]. */
    suspend fun getPendingArchiveBefore(cutoff: Long): List<ScreenshotAssetEntity>

    /** The latest batch due by [cutoff], or else the earliest pending batch. */
    suspend fun getReadyToArchive(cutoff: Long): List<ScreenshotAssetEntity>

    suspend fun resetPendingArchive(assetId: Long)

    /** ACTIVE and PENDING_ARCHIVE rows. */
    suspend fun getAll(): List<ScreenshotAssetEntity>

    suspend fun deleteByIds(ids: List<Long>)

    suspend fun getUnclassifiedActive(): List<ScreenshotAssetEntity>

    suspend fun updateClassification(
        assetId: Long,
        archiveStatus: String,
        keepReason: String,
        detectedTextPreview: String?,
        archiveAfterAt: Long?,
    )

    /** PENDING_ARCHIVE rows, newest first. */
    fun observePending(): Flow<List<ScreenshotAssetEntity>>

    /** Rows whose id is in excluded_assets, newest first. */
    fun observeExcluded(): Flow<List<ScreenshotAssetEntity>>

    fun observeDashboardStats(): Flow<DashboardStatsProjection>
}
