package app.gwo.shotclean.data.repository

import app.gwo.shotclean.data.local.ArchivedStatsProjection
import app.gwo.shotclean.data.local.CleanupStatsEntity
import app.gwo.shotclean.data.local.DashboardStatsProjection
import app.gwo.shotclean.data.model.DashboardStats

class DashboardStatsCombiner(
    private val repository: MediaStoreRepository
) {
    suspend operator fun invoke(
        projection: DashboardStatsProjection,
        archivedStats: ArchivedStatsProjection,
        cleanupStats: CleanupStatsEntity?,
        excludedCount: Int
    ): DashboardStats {
        val archivedCount = archivedStats.archivedCount
        // A null byte sum counts as 0. The first byte field is the whole size, the screenshots'
        // waiting to be archived plus the archived ones; the reclaimable field is the archived.
        val archiveBytes = archivedStats.archiveBytes
        // Archived counts add to the projection's: totalCount 10 plus archivedCount 3 gives 13,
        // and kept counts sum likewise. A null cleanupStats gives zero cleaned totals.
        return DashboardStats(
            projection.totalCount + archivedCount,
            projection.pendingCount,
            archivedCount,
            projection.keptCount + archivedStats.keptCount,
            excludedCount,
            (projection.archiveBytes ?: 0L) + (archiveBytes ?: 0L),
            archiveBytes ?: 0L,
            cleanupStats?.totalCleanedCount ?: 0,
            cleanupStats?.totalCleanedBytes ?: 0L
        )
    }
}
