/*
 * Wraps the smart archive action choices in a titled preference section and ignores its argument.
 * The four constructor values are copied onto a new content object on each call, with no remember,
 * so that object is rebuilt on every recomposition.
 */
package app.gwo.shotclean.ui.settings

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.gwo.shotclean.R
import app.gwo.shotclean.data.settings.SmartArchiveAction
import app.gwo.shotclean.ui.ShotCleanAppScreenLambda4

private class SmartArchiveActionSelectionLambda6(
    private val context: Context,
    private val action: SmartArchiveAction,
    private val flag: Boolean,
    private val function: (Any?) -> Unit,
) {
    @Composable
    operator fun invoke(p1: Any?) {
        val context = context
        val action = action
        val flag = flag
        val function = function
        PreferenceSection(
            title = stringResource(R.string.smart_archive_action_section),
            content = ShotCleanAppScreenLambda4(1).also {
                it.context = context
                it.action = action
                it.flag = flag
                it.function = function
            },
        )
    }
}
