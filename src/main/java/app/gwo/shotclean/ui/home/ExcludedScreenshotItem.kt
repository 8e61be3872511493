/*
 * Renders one excluded screenshot as a square grid cell: its thumbnail, dimmed by a
 * half-transparent black layer, with a white block icon centred on top. A long press runs
 * RemoveScreenshotClick, which writes the item's id into the shared removeTargetId state and turns
 * showRemoveDialog on. A plain tap runs OpenImageAction for the same item.
 */
package app.gwo.shotclean.ui.home

import android.content.Context

import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Block
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import app.gwo.shotclean.R
import app.gwo.shotclean.data.model.ScreenshotAsset
import app.gwo.shotclean.ui.archive.ArchiveThumbnail

internal class ExcludedScreenshotItem(
    private val items: List<ScreenshotAsset>,
    private val removeTargetId: MutableLongState,
    private val showRemoveDialog: MutableState<Boolean>,
    private val context: Context
) {
    @Composable
    fun LazyGridItemScope.Content(index: Int) {
        // index must lie within items, or this list access throws.
        val item = items[index]
        // Keyed on item, so the same click object is reused across recompositions until the cell
        // shows a different asset.
        val onLongClick = remember(item) {
            RemoveScreenshotClick(
                item = item,
                removeTargetId = removeTargetId,
                showRemoveDialog = showRemoveDialog
            )
        }
        // context is also a key, so a new Context yields a new action object.
        val onClick = remember(item, context) {
            OpenImageAction(item = item, context = context)
        }
        // aspectRatio(1f) makes the height equal to the column width, so every cell is square.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1f)
                .combinedClickable(
                    onLongClick = onLongClick,
                    onClick = onClick
                ),
            contentAlignment = Alignment.TopStart
        ) {
            ArchiveThumbnail(
                asset = item,
                modifier = Modifier.matchParentSize()
            )
            // This layer is drawn after the thumbnail, so it sits on top of it, and both fill the
            // outer Box.
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .background(Color.Black.copy(alpha = 0.5f)),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    imageVector = Icons.Filled.Block,
                    contentDescription = stringResource(R.string.home_excluded_badge_content_description),
                    tint = Color.White,
                    modifier = Modifier.size(32.dp)
                )
            }
        }
    }
}
