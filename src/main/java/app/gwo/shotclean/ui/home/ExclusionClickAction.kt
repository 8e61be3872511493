/*
 * A click handler that writes one screenshot's id and exclusion flag into shared Compose state,
 * then shows the dialog that reads them.
 */
package app.gwo.shotclean.ui.home

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState

import app.gwo.shotclean.data.model.ScreenshotAsset

// Remembers which screenshot was picked and opens the exclusion dialog for it.
internal class ExclusionClickAction(
    internal val item: ScreenshotAsset,
    internal val isExcluded: Boolean,
    internal val exclusionTargetId: MutableLongState,
    internal val exclusionTargetIsExcluded: MutableState<Boolean>,
    internal val showExclusionDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        exclusionTargetId.longValue = item.id
        // isExcluded is the value captured when this action was built, not re-read at click time.
        exclusionTargetIsExcluded.value = isExcluded
        showExclusionDialog.value = true
    }
}
