/*
 * This is the restart block for the settings route: Compose calls it to rerun SettingsRoute alone,
 * passing back the nine captured arguments in the same positions.
 */
package app.gwo.shotclean.ui.settings

import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.Updater
import app.gwo.shotclean.ui.PermissionsState

/** Recomposes the settings route with the captured arguments. */
class SettingsRouteLambda39 : Function2<Any?, Any?, Any?> {
    @JvmField var model: SettingsViewModel? = null
    @JvmField var state: PermissionsState? = null
    @JvmField var onBack: Function0<*>? = null
    @JvmField var onAbout: Function0<*>? = null
    @JvmField var onAppearance: Function1<*, *>? = null
    @JvmField var onSmartArchive: Function0<*>? = null
    @JvmField var onExecutionLog: Function0<*>? = null
    @JvmField var route: String? = null
    @JvmField var onPermissions: Function0<*>? = null

    override fun invoke(composer: Any?, changed: Any?): Any? {
        val impl = composer as ComposerImpl
        // The changed argument received here is ignored, and updateChangedFlags(9) supplies the
        // flags. The order of the arguments at this call must match SettingsRoute's parameters.
        AboutScreenKt.SettingsRoute(
            model, state, onBack, onAbout, onAppearance, onSmartArchive, onExecutionLog, route, onPermissions,
            impl, Updater.updateChangedFlags(9)
        )
        return Unit
    }
}
