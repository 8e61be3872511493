package app.gwo.shotclean.ui.archive

import app.gwo.shotclean.data.model.ScreenshotAsset
import java.time.LocalDate

/**
 * groupedItems regroups items by local date, newest date first.
 */
data class ArchiveUiState(
    val items: List<ScreenshotAsset> = emptyList(),
    val groupedItems: List<Pair<LocalDate, List<ScreenshotAsset>>> = emptyList(),
    val selectedIds: Set<Long> = emptySet(),
    val filterYesterday: Boolean = false
)
