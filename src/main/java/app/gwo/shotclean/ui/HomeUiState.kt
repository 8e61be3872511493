package app.gwo.shotclean.ui

import app.gwo.shotclean.data.model.DashboardStats

/**
 * Star-projected lists and set leave element types unchecked; readers must cast.
 */
internal data class HomeUiState(
    val stats: DashboardStats,
    val displayPendingCount: Int,
    val manualArchiveCandidateCount: Int,
    val isManualArchiving: Boolean,
    val latestSummary: String,
    val pendingItems: List<*>,
    val excludedItems: List<*>,
    val excludedIds: Set<*>
)
