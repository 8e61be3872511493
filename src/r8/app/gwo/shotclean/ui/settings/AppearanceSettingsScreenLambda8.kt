/*
 * Handles a click on one theme mode option. When the chosen mode differs from the mode already in
 * settings, it reports the new mode through the callback and then launches a coroutine in scope,
 * built from the snackbar state, context and action.
 */
package app.gwo.shotclean.ui.settings

import android.content.Context

import androidx.compose.material3.SnackbarHostState

import app.gwo.shotclean.data.settings.ThemeMode
import app.gwo.shotclean.data.settings.UserSettings

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.JobKt
import kotlinx.coroutines.flow.internal.`ChannelFlow$collect$2`

class AppearanceSettingsScreenLambda8 : Function0<Any?> {
    @JvmField
    var settings: UserSettings? = null

    @JvmField
    var mode: ThemeMode? = null

    @JvmField
    var onThemeModeChange: ((ThemeMode?) -> Unit)? = null

    @JvmField
    var scope: CoroutineScope? = null

    @JvmField
    var state: SnackbarHostState? = null

    @JvmField
    var context: Context? = null

    @JvmField
    var action: (() -> Unit)? = null

    override fun invoke(): Any? {
        val settings = settings
        val mode = mode
        val onThemeModeChange = onThemeModeChange
        val scope = scope
        val state = state
        val context = context
        val action = action
        // Nothing to do when the selected mode is already active.
        if (settings!!.themeMode == mode) {
            return Unit
        }
        // settings and onThemeModeChange must be set, because the !! calls throw if either is
        // null. The callback always runs before the coroutine is launched.
        onThemeModeChange!!.invoke(mode)
        JobKt.`launch$default`(scope, null, null, `ChannelFlow$collect$2`(state, context, action, null, 3), 3)
        return Unit
    }
}
