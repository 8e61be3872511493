/*
 * Adds the grid of pending screenshots, each cell a square thumbnail with an overlay when its id
 * is in excludedIds. A tap goes through OpenImageAction and a long press through
 * ExclusionClickAction, which fills the three shared states passed in by the caller. excludedIds
 * is checked for each cell, so a new set redraws the overlays.
 */
package app.gwo.shotclean.ui.home

import android.content.Context

import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Block
import androidx.compose.material3.Icon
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

// Square thumbnail cells: a tap opens the image, a long press asks about excluding it.
internal fun LazyGridScope.pendingScreenshotGridItems(
    items: List<ScreenshotAsset>,
    excludedIds: Set<Long>,
    exclusionTargetId: MutableLongState,
    exclusionTargetIsExcluded: MutableState<Boolean>,
    showExclusionDialog: MutableState<Boolean>,
    context: Context,
) {
    // Keyed by id, so a cell's remembered handlers stay with its screenshot.
    items(items, key = { it.id }) { item ->
        val isExcluded = excludedIds.contains(item.id)
        // Rebuilt only when the screenshot or its exclusion flag changes, so the captured flag
        // stays current while recompositions reuse one handler object.
        val onLongClick = remember(item, isExcluded) {
            ExclusionClickAction(
                item = item,
                isExcluded = isExcluded,
                exclusionTargetId = exclusionTargetId,
                exclusionTargetIsExcluded = exclusionTargetIsExcluded,
                showExclusionDialog = showExclusionDialog,
            )
        }
        // Keyed on context as well, so a new Context yields a handler that starts activities from
        // it.
        val onClick = remember(item, context) {
            OpenImageAction(
                item = item,
                context = context,
            )
        }
        // aspectRatio(1f) makes each cell as tall as its column is wide.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1f)
                .combinedClickable(
                    onLongClick = onLongClick,
                    onClick = onClick,
                )
        ) {
            // The thumbnail fills the cell, and the overlay below is drawn on top of it because it
            // comes later in the Box.
            ArchiveThumbnail(
                item,
                Modifier.matchParentSize()
            )
            // Excluded screenshots get a half-transparent black layer with a centred white block
            // icon.
            if (isExcluded) {
                Box(
                    modifier = Modifier
                        .matchParentSize()
                        .background(Color.Black.copy(alpha = 0.5f)),
                    contentAlignment = Alignment.Center
                ) {
                    // The content description lets accessibility services announce the excluded
                    // state.
                    Icon(
                        imageVector = Icons.Filled.Block,
                        contentDescription = stringResource(R.string.home_excluded_badge_content_description),
                        modifier = Modifier.size(32.dp),
                        tint = Color.White
                    )
                }
            }
        }
    }
}
