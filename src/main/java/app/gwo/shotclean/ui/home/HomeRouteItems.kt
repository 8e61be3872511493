/*
 * Extension functions that add lazy grid and list content, mapping each home status card or
 * execution log entry straight to one composable.
 */
package app.gwo.shotclean.ui.home

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.items

import app.gwo.shotclean.data.model.ExecutionLog
import app.gwo.shotclean.ui.settings.ExecutionLogListItem

// One status card per grid cell.
internal fun LazyGridScope.homeStatCardItems(
    items: List<HomeStatCard>,
) {
    // A card without onActionClick shows its action disabled and gets an empty lambda in its
    // place.
    items(items) { item ->
        StatusCard(
            title = item.title,
            value = item.body,
            icon = item.icon,
            actionLabel = item.actionLabel,
            actionEnabled = item.onActionClick != null,
            onAction = item.onActionClick ?: {},
            highlight = item.emphasizeBody,
        )
    }
}

// One row per execution log entry.
internal fun LazyListScope.executionLogItems(
    items: List<ExecutionLog>,
) {
    // No key is given, so rows are identified by their position.
    items(items) { item ->
        ExecutionLogListItem(item)
    }
}
