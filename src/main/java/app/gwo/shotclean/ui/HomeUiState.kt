package app.gwo.shotclean.ui

import app.gwo.shotclean.data.model.DashboardStats
import app.gwo.shotclean.data.model.ScreenshotAsset

/**
 * The defaults are the empty screen shown until the first combined value arrives.
 */
data class HomeUiState(
    val stats: DashboardStats = DashboardStats(0, 0, 0, 0, 0, 0L, 0L, 0, 0L),
    val displayPendingCount: Int = 0,
    val manualArchiveCandidateCount: Int = 0,
    val isManualArchiving: Boolean = false,
    val latestSummary: String = "",
    val pendingItems: List<ScreenshotAsset> = emptyList(),
    val excludedItems: List<ScreenshotAsset> = emptyList(),
    val excludedIds: Set<Long> = emptySet()
)
