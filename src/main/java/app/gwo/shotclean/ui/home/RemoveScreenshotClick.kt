/*
 * Click handler that marks one asset for removal: it writes the asset's id to removeTargetId and
 * turns showRemoveDialog on. Both are state holders shared with the caller.
 */
package app.gwo.shotclean.ui.home

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState

import app.gwo.shotclean.data.model.ScreenshotAsset

internal class RemoveScreenshotClick(
    private val item: ScreenshotAsset,
    private val removeTargetId: MutableLongState,
    private val showRemoveDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        removeTargetId.longValue = item.id
        showRemoveDialog.value = true
    }
}
