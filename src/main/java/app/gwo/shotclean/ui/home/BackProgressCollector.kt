/*
 * Copies the progress of each predictive back event into a Compose float state that the UI reads
 * while the gesture runs.
 */
package app.gwo.shotclean.ui.home

import androidx.activity.BackEventCompat
import androidx.compose.runtime.MutableFloatState

import kotlinx.coroutines.flow.FlowCollector

internal class BackProgressCollector(
    internal val backProgress: MutableFloatState,
) : FlowCollector<BackEventCompat> {
    override suspend fun emit(value: BackEventCompat) {
        backProgress.floatValue = value.progress
    }
}
