/*
 * Builds the body of the pending-screenshots sheet inside the caller's column: a back-gesture
 * hookup, a title with the count, an optional hint card, and then either a fixed-height
 * placeholder or a grid of entries. It owns no state. Hint visibility, back progress and the
 * exclusion fields are MutableState objects passed in by the caller, so a write here, such as
 * hiding the hint, changes the caller's state directly. The grid's column count is derived from
 * the width BoxWithConstraints reports. The exclusion holders are handed to the grid items without
 * being read in this function.
 */
package app.gwo.shotclean.ui.home

import android.content.Context
import android.content.SharedPreferences
import androidx.activity.BackEventCompat
import androidx.activity.compose.PredictiveBackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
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
import kotlinx.coroutines.flow.Flow

/**
 * Content of the pending screenshots bottom sheet: title, optional hint card and either an empty
 * placeholder or the grid of pending entries.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ColumnScope.PendingSheetContent(
    sheetState: SheetState,
    onDismiss: () -> Unit,
    pending: List<ScreenshotAsset>,
    backProgress: MutableFloatState,
    showHint: MutableState<Boolean>,
    preferences: SharedPreferences,
    excludedIds: Set<Long>,
    context: Context,
    exclusionTargetId: MutableLongState,
    exclusionTargetIsExcluded: MutableState<Boolean>,
    showExclusionDialog: MutableState<Boolean>,
) {
    // The sheet follows the back gesture and is closed once the gesture completes
    val onBack: suspend (Flow<BackEventCompat>) -> Unit = remember(sheetState, onDismiss) {
        // Keying remember on sheetState and onDismiss keeps the same lambda across recompositions.
        // PredictiveBackHandler then gets a new callback only when one of those two changes.
        SheetBackHandler(sheetState, onDismiss, backProgress)
    }
    // The handler is registered only while this content is in composition, so back gestures reach
    // the sheet only while it is shown.
    PredictiveBackHandler(onBack = onBack)
    // The title is formatted with pending.size, so an empty list still gets a title, with the
    // count 0.
    Text(
        text = stringResource(R.string.home_pending_sheet_title, pending.size),
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        style = MaterialTheme.typography.titleMedium,
    )
    // Because showHint is read during composition, setting it to false in the button below removes
    // the card on the next recomposition.
    if (showHint.value) {
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 4.dp),
            shape = RoundedCornerShape(12.dp),
            colors = CardDefaults.cardColors(
                containerColor = Color(0xFFE3F2FD),
            ),
            elevation = CardDefaults.cardElevation(
                defaultElevation = 0.dp,
            ),
        ) {
            Row(
                modifier = Modifier.padding(12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The weight makes the hint text take only the width left after the button, so a
                // long hint wraps rather than pushing the button out of the row.
                Text(
                    text = stringResource(R.string.home_pending_sheet_hint),
                    modifier = Modifier.weight(1f),
                    style = MaterialTheme.typography.bodyMedium,
                )
                // Saving the flag keeps the hint dismissed for later openings; it is read under the
                // same key when the sheet opens. apply() writes asynchronously, and clearing
                // showHint removes the card in this composition.
                TextButton(
                    onClick = {
                        preferences.edit().putBoolean("exclude_hint_dismissed", true).apply()
                        showHint.value = false
                    },
                ) {
                    // This is the platform's own localized OK label, not an app string.
                    Text(stringResource(android.R.string.ok))
                }
            }
        }
    }
    // An empty list gets a fixed 200dp box in place of the grid, so the sheet keeps a visible
    // height for the message.
    if (pending.isEmpty()) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(200.dp),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = stringResource(R.string.home_pending_sheet_empty),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyLarge,
            )
        }
    } else {
        // BoxWithConstraints supplies maxWidth for the column calculation. The weight gives the
        // lazy grid the column's leftover height after the title and hint, so the grid has a
        // bounded height to scroll within.
        BoxWithConstraints(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
        ) {
            // The column count is recomputed from maxWidth whenever the available width changes,
            // and is then fixed for that layout pass.
            LazyVerticalGrid(
                columns = GridCells.Fixed(calculatePendingGridColumns(maxWidth)),
                contentPadding = PaddingValues(horizontal = 12.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                // A cell counts as excluded when its id is in excludedIds, so the mark follows ids
                // rather than list positions.
                pendingScreenshotGridItems(
                    items = pending,
                    excludedIds = excludedIds,
                    exclusionTargetId = exclusionTargetId,
                    exclusionTargetIsExcluded = exclusionTargetIsExcluded,
                    showExclusionDialog = showExclusionDialog,
                    context = context,
                )
            }
        }
    }
}
