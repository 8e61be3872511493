/*
 * A query result for the dashboard: total, pending, archived and kept counts, plus archived bytes,
 * which may be null when nothing is summed.
 */
package app.gwo.shotclean.data.local

data class DashboardStatsProjection(
    var totalCount: Int = 0,
    var pendingCount: Int = 0,
    var archivedCount: Int = 0,
    var keptCount: Int = 0,
    var archiveBytes: Long? = null,
)
