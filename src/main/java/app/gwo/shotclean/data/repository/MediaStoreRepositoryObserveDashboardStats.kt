package app.gwo.shotclean.data.repository

import app.gwo.shotclean.data.local.ArchivedStatsProjection
import app.gwo.shotclean.data.local.CleanupStatsEntity
import app.gwo.shotclean.data.local.DashboardStatsProjection
import app.gwo.shotclean.data.model.DashboardStats

class MediaStoreRepositoryObserveDashboardStats(
    private val repository: MediaStoreRepository
) {
    suspend operator fun invoke(
        projection: DashboardStatsProjection,
        archivedStats: ArchivedStatsProjection,
        entity: CleanupStatsEntity?,
        cleanupDueCount: Int
    ): DashboardStats {
        val archivedCount = archivedStats.archivedCount
        // When archiveBytes is null, both byte fields below fall back to 0.
        val archiveBytes = archivedStats.archiveBytes
        // Archived counts add to the projection's: totalCount 10 plus archivedCount 3 gives 13,
        // and kept counts sum likewise. A null entity gives zero cleaned totals.
        return DashboardStats(
            projection.totalCount + archivedCount,
            projection.pendingCount,
            archivedCount,
            projection.keptCount + archivedStats.keptCount,
            cleanupDueCount,
            archiveBytes ?: 0L,
            archiveBytes ?: 0L,
            entity?.totalCleanedCount ?: 0,
            entity?.totalCleanedBytes ?: 0L
        )
    }
}
