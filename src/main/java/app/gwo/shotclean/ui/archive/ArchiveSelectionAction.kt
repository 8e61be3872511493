/*
 * Hides the dialog, collects the items whose ids are selected in the current UI state, then
 * launches restoreSelected (classId 0) or deleteSelected (any other value) in the view model's
 * scope. Both lateinit fields must be set before invoke.
 */
package app.gwo.shotclean.ui.archive

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class ArchiveSelectionAction(private val classId: Int) : () -> Unit {
    lateinit var viewModel: ArchiveViewModel

    lateinit var dialogVisible: MutableState<Boolean>

    override fun invoke() {
        val model = viewModel
        dialogVisible.value = false
        val state = model.uiState.value
        // The result keeps item order; selected ids with no matching item are dropped.
        val selected = state.items.filter { state.selectedIds.contains(it.id) }
        when (classId) {
            0 -> model.viewModelScope.launch { model.restoreSelected(selected) }
            else -> model.viewModelScope.launch { model.deleteSelected(selected) }
        }
    }
}
