package app.gwo.shotclean.ui.home

import androidx.activity.BackEventCompat
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableFloatState

import java.util.concurrent.CancellationException

import kotlinx.coroutines.flow.Flow

// Follows the predictive back gesture; hides and dismisses the sheet once it completes,
// resets the progress when the gesture is cancelled.
@OptIn(ExperimentalMaterial3Api::class)
internal class SheetBackHandler(
    internal val sheetState: SheetState,
    internal val onDismiss: () -> Unit,
    internal val backProgress: MutableFloatState,
) : suspend (Flow<BackEventCompat>) -> Unit {
    override suspend fun invoke(backEvents: Flow<BackEventCompat>) {
        try {
            // collect returns only once the gesture is committed, so hiding and dismissing never
            // start mid-gesture.
            backEvents.collect(BackProgressCollector(backProgress))
            // If hide is cancelled, control jumps to the catch: progress is reset and onDismiss is
            // skipped.
            sheetState.hide()
            onDismiss()
        } catch (e: CancellationException) {
            backProgress.floatValue = 0f
        }
    }
}
