/*
 * This is the restart block for the settings home: when Compose recomposes that scope alone, it
 * calls this lambda, which repeats the SettingsHomeScreen call with the fourteen captured
 * arguments.
 */
package app.gwo.shotclean.ui.settings

import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.Updater
import app.gwo.shotclean.data.settings.UserSettings
import app.gwo.shotclean.ui.PermissionsState

/** Recomposes the settings home screen with the captured arguments. */
class SettingsRouteLambda2 : Function2<Any?, Any?, Any?> {
    @JvmField var settings: UserSettings? = null
    @JvmField var state: PermissionsState? = null
    @JvmField var onSettingsChange: Function1<*, *>? = null
    @JvmField var onSelectTheme: Function1<*, *>? = null
    @JvmField var onBack: Function0<*>? = null
    @JvmField var onAbout: Function0<*>? = null
    @JvmField var onAppearance: Function0<*>? = null
    @JvmField var onSmartArchive: Function0<*>? = null
    @JvmField var onExecutionLog: Function0<*>? = null
    @JvmField var onPermissions: Function0<*>? = null
    @JvmField var onClearCache: Function0<*>? = null
    @JvmField var onRetention: Function0<*>? = null
    /**
     * onBackup is a one-argument function here, as are onSettingsChange and onSelectTheme; the
     * other callbacks take no arguments.
     */
    @JvmField var onBackup: Function1<*, *>? = null
    @JvmField var onRequestPermission: Function0<*>? = null

    override fun invoke(composer: Any?, changed: Any?): Any? {
        val impl = composer as ComposerImpl
        // Arguments are positional, so their order must match the SettingsHomeScreen parameters.
        // The incoming changed value is ignored, and the flags are always updateChangedFlags(1).
        AboutScreenKt.SettingsHomeScreen(
            settings, state, onSettingsChange, onSelectTheme, onBack, onAbout, onAppearance,
            onSmartArchive, onExecutionLog, onPermissions, onClearCache, onRetention, onBackup,
            onRequestPermission, impl, Updater.updateChangedFlags(1)
        )
        return Unit
    }
}
