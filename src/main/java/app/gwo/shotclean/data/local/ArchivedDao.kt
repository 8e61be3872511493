package app.gwo.shotclean.data.local

import kotlinx.coroutines.flow.Flow

/** The screenshots moved into the archive folder (archived_assets); ArchivedDao_Impl runs each query. */
interface ArchivedDao {
    suspend fun upsert(entity: ArchivedAssetEntity)

    /** Rows expiring within [from, to] that have not been warned about. */
    suspend fun getExpiryWarnings(from: Long, to: Long): List<ArchivedAssetEntity>

    suspend fun getExpired(cutoff: Long): List<ArchivedAssetEntity>

    suspend fun deleteByIds(ids: List<Long>)

    /** Each of these archives has been warned about its expiry once. */
    suspend fun markExpiryWarningSent(ids: List<Long>)

    suspend fun countReviewDue(start: Long, end: Long): Int

    /** Every row, newest first. */
    fun observeAll(): Flow<List<ArchivedAssetEntity>>

    fun observeById(id: Long): Flow<ArchivedAssetEntity?>

    fun observeStats(): Flow<ArchivedStatsProjection>
}
