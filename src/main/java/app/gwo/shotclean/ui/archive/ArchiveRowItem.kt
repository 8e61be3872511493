/*
 * Draws one row of the archive grid. It takes the row at index from items and shows each asset as
 * an equal-width ArchivePhotoItem, padding short rows with empty boxes. A tap toggles the asset in
 * the view model's selectedIds flow, which returns through uiState as each cell's selected flag.
 */
package app.gwo.shotclean.ui.archive

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.gwo.shotclean.data.model.ScreenshotAsset

@Composable
fun LazyItemScope.ArchiveRowItem(
    index: Int,
    items: List<List<ScreenshotAsset>>,
    columns: Int,
    uiState: State<ArchiveUiState>,
    viewModel: ArchiveViewModel,
    onOpenDetail: (Long) -> Unit
) {
    // An index outside items throws, so the caller must use an index into this same list.
    val rowItems = items[index]
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(2.dp),
        verticalAlignment = Alignment.Top
    ) {
        for (asset in rowItems) {
            // The highlight comes from uiState, not viewModel.selectedIds, so it changes only
            // after the combined state emits.
            val selected = asset.id in uiState.value.selectedIds
            ArchivePhotoItem(
                asset = asset,
                selected = selected,
                onToggleSelection = {
                    // Adds the asset to the selection, or removes it if it was already selected
                    val selection = viewModel.selectedIds.value.toMutableSet()
                    if (!selection.add(asset.id)) {
                        // This is reached only when add returned false, meaning the id was already
                        // selected.
                        selection.remove(asset.id)
                    }
                    viewModel.selectedIds.value = selection
                },
                onClick = { onOpenDetail(asset.id) },
                modifier = Modifier.weight(1f)
            )
        }
        // Fill the remaining columns of a short row with empty cells
        repeat(columns - rowItems.size) {
            // Each filler has weight 1 like a photo, so with 4 columns and 3 assets every cell is
            // a quarter wide. A negative count adds nothing.
            Box(modifier = Modifier.weight(1f))
        }
    }
}
