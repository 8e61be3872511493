/*
 * Holds the archive screen's state. The selection and yesterday-filter flows are combined with the
 * repository's archived stream, and each change rebuilds an ArchiveUiState through buildUiState.
 * With Eagerly, stateIn collects from creation in viewModelScope and shows an empty state until
 * the first combined value. Restore and delete are suspend calls that end by clearing the
 * selection, which flows back into uiState.
 */
package app.gwo.shotclean.ui.archive

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.gwo.shotclean.data.model.ScreenshotAsset
import app.gwo.shotclean.data.repository.AppContainer
import app.gwo.shotclean.domain.usecase.RestoreArchivedScreenshotsUseCase
import app.gwo.shotclean.util.TimeUtils

import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

class ArchiveViewModel(val appContainer: AppContainer, val context: Context) : ViewModel() {
    val selectedIds = MutableStateFlow<Set<Long>>(emptySet())
    val filterYesterday = MutableStateFlow(false)

    /**
     * combine emits nothing until each of the three flows has emitted at least once.
     */
    val uiState: StateFlow<ArchiveUiState> = combine(
        selectedIds,
        filterYesterday,
        appContainer.screenshotRepository.observeAllArchived()
    ) { selected, yesterday, items ->
        buildUiState(selected, yesterday, items)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, ArchiveUiState())

    fun toggleSelection(id: Long) {
        // A new set is built with the id added or removed, so the StateFlow gets an unequal value
        // and emits.
        selectedIds.value = if (id in selectedIds.value) selectedIds.value - id else selectedIds.value + id
    }

    fun clearSelection() {
        selectedIds.value = emptySet()
    }

    /** Restores the selected archived screenshots to the gallery; the confirm dialog's action. */
    suspend fun restoreSelected(selected: List<ScreenshotAsset>) {
        // The use case is created on each call and gets a copy of the list as an ArrayList.
        RestoreArchivedScreenshotsUseCase(appContainer.archiveRepository, appContainer.screenshotRepository)(ArrayList(selected))
        clearSelection()
    }

    /** Deletes the selected archive files, then the rows of those whose file is gone. */
    suspend fun deleteSelected(selected: List<ScreenshotAsset>) {
        // Only assets for which deleteArchive returned true are kept. With three selected and one
        // failure, two rows are removed.
        val deletedIds = selected.filter { appContainer.archiveRepository.deleteArchive(it) }.map { it.id }
        if (deletedIds.isNotEmpty()) appContainer.screenshotRepository.archivedDao.deleteByIds(deletedIds)
        clearSelection()
    }

    private fun buildUiState(
        selectedIds: Set<Long>,
        filterYesterday: Boolean,
        items: List<ScreenshotAsset>,
    ): ArchiveUiState {
        val filtered = if (filterYesterday) {
            // The start..end range includes both bounds returned by TimeUtils.dayRange(-1).
            val (start, end) = TimeUtils.dayRange(-1)
            items.filter { it.dateTaken in start..end }
        } else {
            items
        }
        val zone = ZoneId.systemDefault()
        val grouped = LinkedHashMap<LocalDate, MutableList<ScreenshotAsset>>()
        for (item in filtered) {
            // Each epoch-millisecond dateTaken becomes a date in the system zone, and the
            // LinkedHashMap keeps each day's items in input order.
            val date = Instant.ofEpochMilli(item.dateTaken).atZone(zone).toLocalDate()
            grouped.getOrPut(date) { mutableListOf() }.add(item)
        }
        // Sorting puts the newest day first regardless of input order, as items are within a day.
        val groupedList = grouped.entries.sortedByDescending { it.key }.map { it.key to it.value }
        return ArchiveUiState(
            items = filtered,
            groupedItems = groupedList,
            selectedIds = selectedIds,
            filterYesterday = filterYesterday
        )
    }
}
