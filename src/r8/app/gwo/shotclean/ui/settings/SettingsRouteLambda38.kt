/*
 * Given a route string, the lambda composes the matching settings page. "root" shows
 * SettingsHomeScreen, and "about", "author", "appearance", "smart_archive", "execution_log",
 * "permissions" and routes starting with "smart_action:" each show their own screen. Every branch
 * sits in its own replace group with a distinct key, so leaving a route drops that branch's
 * remembered slots. Inside a branch, each callback is taken from the next remembered slot and
 * rebuilt only when the slot is empty or when model (compared by identity) or routeState (compared
 * with changed) differs. Page data is read from settingsState and executionLogState as each page
 * composes.
 */
package app.gwo.shotclean.ui.settings

import androidx.compose.foundation.text.`BasicTextKt$$ExternalSyntheticLambda2`
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.navigation.compose.`NavHostKt$$ExternalSyntheticLambda6`
import app.gwo.shotclean.MainActivityOnCreateFunctionReference
import app.gwo.shotclean.data.model.KeepReason
import app.gwo.shotclean.data.settings.SmartArchiveAction
import app.gwo.shotclean.data.settings.UserSettings
import app.gwo.shotclean.ui.PermissionsState
import app.gwo.shotclean.ui.home.HomeRouteLambda17
import java.lang.invoke.VarHandle
import kotlinx.coroutines.android.`HandlerContext$$ExternalSyntheticLambda1`

/** Shows the settings page that belongs to the current route. */
class SettingsRouteLambda38 : Function4<Any?, Any?, Any?, Any?, Any?> {
    /**
     * settingsState and executionLogState must be non-null whenever their routes are shown, since
     * both are read through !!.
     */
    @JvmField var state: PermissionsState? = null
    /**
     * model is the receiver of every bound reference below, so a new instance rebuilds all of
     * them.
     */
    @JvmField var model: SettingsViewModel? = null
    @JvmField var routeState: MutableState<Any?>? = null
    @JvmField var onBack: Function0<*>? = null
    @JvmField var onAbout: Function0<*>? = null
    @JvmField var onAppearance: Function1<*, *>? = null
    @JvmField var onSmartArchive: Function0<*>? = null
    @JvmField var onExecutionLog: Function0<*>? = null
    @JvmField var settingsState: MutableState<Any?>? = null
    @JvmField var executionLogState: MutableState<Any?>? = null
    @JvmField var permissionsStateHolder: MutableState<Any?>? = null

    /**
     * The changed flags are never read, so the body runs on every call; scope is unused.
     */
    override fun invoke(scope: Any?, targetRoute: Any?, composer: Any?, changed: Any?): Any? {
        // A non-String route throws ClassCastException here. Branches are chosen by exact string
        // comparison, so routes are case-sensitive.
        val route = targetRoute as String
        val impl = composer as ComposerImpl
        // Empty marks a slot that has not been written yet.
        val empty = Composer.Companion.Empty
        if (route == "root") {
            // Keys differ per branch, so switching route replaces the whole group instead of
            // matching slots across pages.
            impl.startReplaceGroup(-1860354152)
            // The value may be null; the cast keeps it nullable and passes it on as is.
            val settings = settingsState!!.value as UserSettings?
            val notificationsChanged = impl.changedInstance(model)
            var updateNotifications = impl.rememberedValue()
            if (notificationsChanged || updateNotifications === empty) {
                // This is a bound reference to model with the name updateNotifications and the JVM
                // signature (Z)V: one Boolean in and no result. It is rebuilt only for a new model
                // instance.
                val reference = MainActivityOnCreateFunctionReference(
                    1, model, SettingsViewModel::class.java,
                    "updateNotifications", "updateNotifications(Z)V", 0, 0, 8
                )
                impl.updateRememberedValue(reference)
                updateNotifications = reference
            }
            val onNotificationsChange = updateNotifications as Function1<*, *>
            val retentionChanged = impl.changedInstance(model)
            var setRetentionDays = impl.rememberedValue()
            if (retentionChanged || setRetentionDays === empty) {
                // Same shape for setRetentionDays, whose signature (I)V takes one Int.
                val reference = MainActivityOnCreateFunctionReference(
                    1, model, SettingsViewModel::class.java,
                    "setRetentionDays", "setRetentionDays(I)V", 0, 0, 12
                )
                impl.updateRememberedValue(reference)
                setRetentionDays = reference
            }
            val onRetentionChange = setRetentionDays as Function1<*, *>
            // The navigation callbacks below depend only on routeState, and each captures it as
            // its only field.
            val aboutChanged = impl.changed(routeState)
            var openAbout = impl.rememberedValue()
            if (aboutChanged || openAbout === empty) {
                val lambda = `NavHostKt$$ExternalSyntheticLambda6`(28)
                openAbout = lambda
                lambda.`f$0` = routeState
                VarHandle.storeStoreFence()
                impl.updateRememberedValue(openAbout)
            }
            val onOpenAbout = openAbout as Function0<*>
            val authorChanged = impl.changed(routeState)
            var openAuthor = impl.rememberedValue()
            if (authorChanged || openAuthor === empty) {
                // These SettingsRouteLambda5 instances differ only by the id passed, 2 to 6 here.
                val lambda = SettingsRouteLambda5(2)
                openAuthor = lambda
                lambda.`$route` = routeState
                VarHandle.storeStoreFence()
                impl.updateRememberedValue(openAuthor)
            }
            val onOpenAuthor = openAuthor as Function0<*>
            val appearanceChanged = impl.changed(routeState)
            var openAppearance = impl.rememberedValue()
            if (appearanceChanged || openAppearance === empty) {
                val lambda = SettingsRouteLambda5(3)
                openAppearance = lambda
                lambda.`$route` = routeState
                VarHandle.storeStoreFence()
                impl.updateRememberedValue(openAppearance)
            }
            val onOpenAppearance = openAppearance as Function0<*>
            val smartArchiveChanged = impl.changed(routeState)
            var openSmartArchive = impl.rememberedValue()
            if (smartArchiveChanged || openSmartArchive === empty) {
                val lambda = SettingsRouteLambda5(4)
                openSmartArchive = lambda
                lambda.`$route` = routeState
                VarHandle.storeStoreFence()
                impl.updateRememberedValue(openSmartArchive)
            }
            val onOpenSmartArchive = openSmartArchive as Function0<*>
            val executionLogChanged = impl.changed(routeState)
            var openExecutionLog = impl.rememberedValue()
            if (executionLogChanged || openExecutionLog === empty) {
                val lambda = SettingsRouteLambda5(5)
                openExecutionLog = lambda
                lambda.`$route` = routeState
                VarHandle.storeStoreFence()
                impl.updateRememberedValue(openExecutionLog)
            }
            val onOpenExecutionLog = openExecutionLog as Function0<*>
            val permissionsChanged = impl.changed(routeState)
            var openPermissions = impl.rememberedValue()
            if (permissionsChanged || openPermissions === empty) {
                val lambda = SettingsRouteLambda5(6)
                openPermissions = lambda
                lambda.`$route` = routeState
                VarHandle.storeStoreFence()
                impl.updateRememberedValue(openPermissions)
            }
            // Arguments are positional: settings and state come first, then the eight callbacks
            // built above, then onBack, onAbout, onAppearance and onSmartArchive from the fields.
            // Changed flags of 0 leave every comparison to the callee.
            AboutScreenKt.SettingsHomeScreen(
                settings, state, onNotificationsChange, onRetentionChange, onOpenAbout, onOpenAuthor,
                onOpenAppearance, onOpenSmartArchive, onOpenExecutionLog, openPermissions as Function0<*>,
                onBack, onAbout, onAppearance, onSmartArchive, impl, 0
            )
            // Each branch closes its group with end(false) before returning; a missing end would
            // unbalance the composer.
            impl.end(false)
        } else if (route == "about") {
            impl.startReplaceGroup(-1860321831)
            val backChanged = impl.changed(routeState)
            var backToRoot = impl.rememberedValue()
            if (backChanged || backToRoot === empty) {
                // The back callbacks from about and author use ids 7 and 8, and each is kept until
                // routeState changes.
                val lambda = SettingsRouteLambda5(7)
                backToRoot = lambda
                lambda.`$route` = routeState
                VarHandle.storeStoreFence()
                impl.updateRememberedValue(backToRoot)
            }
            AboutScreenKt.AboutScreen(backToRoot as Function0<*>, impl, 0)
            impl.end(false)
        } else if (route == "author") {
            impl.startReplaceGroup(-1860317222)
            val backChanged = impl.changed(routeState)
            var backToRoot = impl.rememberedValue()
            if (backChanged || backToRoot === empty) {
                val lambda = SettingsRouteLambda5(8)
                backToRoot = lambda
                lambda.`$route` = routeState
                VarHandle.storeStoreFence()
                impl.updateRememberedValue(backToRoot)
            }
            AboutScreenKt.AuthorScreen(backToRoot as Function0<*>, impl, 0)
            impl.end(false)
        } else if (route == "appearance") {
            impl.startReplaceGroup(-1860312294)
            // AppearanceSettingsScreen gets the current settings, the back callback, a bound
            // updateThemeMode reference taking a ThemeMode, and the onExecutionLog field, in that
            // order.
            val settings = settingsState!!.value as UserSettings?
            val backChanged = impl.changed(routeState)
            var backToRoot = impl.rememberedValue()
            if (backChanged || backToRoot === empty) {
                val lambda = SettingsRouteLambda5(9)
                backToRoot = lambda
                lambda.`$route` = routeState
                VarHandle.storeStoreFence()
                impl.updateRememberedValue(backToRoot)
            }
            val onBackToRoot = backToRoot as Function0<*>
            val themeChanged = impl.changedInstance(model)
            var updateThemeMode = impl.rememberedValue()
            if (themeChanged || updateThemeMode === empty) {
                val reference = MainActivityOnCreateFunctionReference(
                    1, model, SettingsViewModel::class.java,
                    "updateThemeMode", "updateThemeMode(Lapp/gwo/shotclean/data/settings/ThemeMode;)V", 0, 0, 9
                )
                impl.updateRememberedValue(reference)
                updateThemeMode = reference
            }
            AboutScreenKt.AppearanceSettingsScreen(
                settings, onBackToRoot, updateThemeMode as Function1<*, *>, onExecutionLog, impl, 0
            )
            impl.end(false)
        } else if (route == "smart_archive") {
            impl.startReplaceGroup(-1860302238)
            // settings is read fresh from settingsState on each composition of this page.
            val settings = settingsState!!.value as UserSettings?
            val backChanged = impl.changed(routeState)
            var backToRoot = impl.rememberedValue()
            if (backChanged || backToRoot === empty) {
                val lambda = SettingsRouteLambda5(10)
                backToRoot = lambda
                lambda.`$route` = routeState
                VarHandle.storeStoreFence()
                impl.updateRememberedValue(backToRoot)
            }
            val onBackToRoot = backToRoot as Function0<*>
            val recognitionChanged = impl.changedInstance(model)
            var updateSmartRecognition = impl.rememberedValue()
            if (recognitionChanged || updateSmartRecognition === empty) {
                // Here the reference is stored straight into the slot variable; its signature (Z)V
                // takes one Boolean.
                updateSmartRecognition = MainActivityOnCreateFunctionReference(
                    1, model, SettingsViewModel::class.java,
                    "updateSmartRecognitionEnabled", "updateSmartRecognitionEnabled(Z)V", 0, 0, 10
                )
                impl.updateRememberedValue(updateSmartRecognition)
            }
            val onSmartRecognitionChange = updateSmartRecognition as Function1<*, *>
            val actionChanged = impl.changed(routeState)
            var openAction = impl.rememberedValue()
            if (actionChanged || openAction === empty) {
                // A one-argument callback that captures only routeState and is rebuilt when
                // routeState changes.
                val lambda = `BasicTextKt$$ExternalSyntheticLambda2`(8)
                openAction = lambda
                lambda.`f$0` = routeState
                VarHandle.storeStoreFence()
                impl.updateRememberedValue(openAction)
            }
            // SmartArchiveSettingsScreen gets settings, the back callback, the recognition toggle
            // and the one-argument action callback, in that order.
            AboutScreenKt.SmartArchiveSettingsScreen(
                settings, onBackToRoot, onSmartRecognitionChange, openAction as Function1<*, *>, impl, 0
            )
            impl.end(false)
        } else if (route == "execution_log") {
            impl.startReplaceGroup(-1860290065)
            // The cast keeps the log state nullable, but executionLogState itself must be set.
            val logState = executionLogState!!.value as ExecutionLogUiState?
            val backChanged = impl.changed(routeState)
            var goBack = impl.rememberedValue()
            if (backChanged || goBack === empty) {
                val lambda = `NavHostKt$$ExternalSyntheticLambda6`(29)
                goBack = lambda
                lambda.`f$0` = routeState
                VarHandle.storeStoreFence()
                impl.updateRememberedValue(goBack)
            }
            val onGoBack = goBack as Function0<*>
            val queryChanged = impl.changedInstance(model)
            var updateLogSearchQuery = impl.rememberedValue()
            if (queryChanged || updateLogSearchQuery === empty) {
                // A bound updateLogSearchQuery reference with the signature (Ljava/lang/String;)V,
                // taking the query String.
                val reference = MainActivityOnCreateFunctionReference(
                    1, model, SettingsViewModel::class.java,
                    "updateLogSearchQuery", "updateLogSearchQuery(Ljava/lang/String;)V", 0, 0, 11
                )
                impl.updateRememberedValue(reference)
                updateLogSearchQuery = reference
            }
            AboutScreenKt.ExecutionLogScreen(logState, onGoBack, updateLogSearchQuery as Function1<*, *>, impl, 8)
            impl.end(false)
        } else if (route == "permissions") {
            impl.startReplaceGroup(-1860281290)
            val backChanged = impl.changed(routeState)
            var goBack = impl.rememberedValue()
            if (backChanged || goBack === empty) {
                // The lambda captures both holders, but only a change in routeState rebuilds it.
                val lambda = HomeRouteLambda17(4)
                goBack = lambda
                lambda.second = permissionsStateHolder
                lambda.first = routeState
                VarHandle.storeStoreFence()
                impl.updateRememberedValue(goBack)
            }
            // onBack from the fields is passed as the screen's third argument, next to the
            // remembered callback.
            AboutScreenKt.PermissionsManagementScreen(state, goBack as Function0<*>, onBack, impl, 0)
            impl.end(false)
        } else if (route.startsWith("smart_action:")) {
            // Example: "smart_action:X" has its 13-character prefix cut, leaving "X" for
            // KeepReason.valueOf. A remainder that names no constant makes valueOf throw
            // IllegalArgumentException.
            impl.startReplaceGroup(-1833631656)
            // The keep reason is encoded after the "smart_action:" prefix
            val reason = KeepReason.valueOf(if (route.startsWith("smart_action:")) route.substring(13) else route)
            // Casting to a non-null UserSettings throws when the state holds null, unlike the
            // nullable casts in the other branches.
            val action: SmartArchiveAction = (settingsState!!.value as UserSettings).actionFor(reason)
            val smartRecognitionEnabled = (settingsState!!.value as UserSettings).smartRecognitionEnabled
            val backChanged = impl.changed(routeState)
            var backToSmartArchive = impl.rememberedValue()
            if (backChanged || backToSmartArchive === empty) {
                // Id 1 is this page's back callback; the branches above use ids 2 to 10.
                val lambda = SettingsRouteLambda5(1)
                backToSmartArchive = lambda
                lambda.`$route` = routeState
                VarHandle.storeStoreFence()
                impl.updateRememberedValue(backToSmartArchive)
            }
            val onBackToSmartArchive = backToSmartArchive as Function0<*>
            // All "smart_action:" routes share this group key, so moving from one reason's page to
            // another's keeps the slots. The ordinal check then rebuilds the callback with the new
            // reason.
            val selectionChanged = impl.changedInstance(model) or impl.changed(reason.ordinal)
            var selectAction = impl.rememberedValue()
            if (selectionChanged || selectAction === empty) {
                val lambda = `HandlerContext$$ExternalSyntheticLambda1`(1)
                selectAction = lambda
                lambda.`f$0` = model
                lambda.`f$1` = reason
                VarHandle.storeStoreFence()
                impl.updateRememberedValue(selectAction)
            }
            // The screen gets the parsed reason, its current action from actionFor, the
            // recognition flag and both callbacks.
            AboutScreenKt.SmartArchiveActionSelectionScreen(
                reason, action, smartRecognitionEnabled, onBackToSmartArchive, selectAction as Function1<*, *>,
                impl, 0
            )
            impl.end(false)
        } else {
            // Any other route composes an empty group, so nothing is shown; the start/end pair
            // keeps the group structure the same as in the other branches.
            impl.startReplaceGroup(-1833122016)
            impl.end(false)
        }
        return Unit
    }
}
