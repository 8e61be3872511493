package app.gwo.shotclean.data.local

import kotlinx.coroutines.flow.Flow

/** The media ids the user keeps out of archiving (excluded_assets). */
interface ExcludedAssetDao {
    suspend fun getAllIds(): List<Long>

    suspend fun upsert(entity: ExcludedAssetEntity)

    suspend fun deleteById(id: Long)

    fun observeAll(): Flow<List<ExcludedAssetEntity>>

    fun observeExcludedCount(): Flow<Int>
}
