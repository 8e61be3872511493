package app.gwo.shotclean.data.local

import kotlinx.coroutines.flow.Flow

/** The running cleanup totals, a single cleanup_stats row with id 1. */
interface CleanupStatsDao {
    suspend fun getStats(): CleanupStatsEntity?

    /** Replaces the row with the same id. */
    suspend fun insert(entity: CleanupStatsEntity)

    fun observeStats(): Flow<CleanupStatsEntity?>
}
