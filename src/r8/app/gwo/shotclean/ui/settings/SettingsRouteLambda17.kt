/*
 * Invoked by the LazyColumn with its interval content, the builder appends seven items in a fixed
 * order. Each item is a ComposableLambdaImpl with its own constant key wrapping a small capture
 * object. The captures pass on subsets of the seventeen fields, so each item reads only the values
 * it is handed here. Items use the default item arguments, so their identity in the list follows
 * their position.
 */
package app.gwo.shotclean.ui.settings

import android.content.Context
import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambdaImpl
import app.gwo.shotclean.data.settings.UserSettings
import app.gwo.shotclean.ui.PermissionsState
import app.gwo.shotclean.ui.home.HomeRouteLambda0
import app.gwo.shotclean.ui.home.HomeRouteLambda4
import app.gwo.shotclean.ui.home.HomeRouteLambda45
import java.lang.invoke.VarHandle

/** Adds the items of the settings home list to the lazy column. */
class SettingsRouteLambda17 : Function1<Any?, Any?> {
    @JvmField var route: String? = null
    @JvmField var onBack: Function0<*>? = null
    @JvmField var onAbout: Function0<*>? = null
    @JvmField var settings: UserSettings? = null
    @JvmField var onSettingsChange: Function1<*, *>? = null
    @JvmField var showAboutState: MutableState<Any?>? = null
    @JvmField var routeState: MutableState<Any?>? = null
    @JvmField var context: Context? = null
    @JvmField var onClearCache: Function0<*>? = null
    @JvmField var onOpenPermissions: Function0<*>? = null
    @JvmField var permissionsState: PermissionsState? = null
    @JvmField var onRequestPermission: Function0<*>? = null
    @JvmField var onSelectTheme: Function1<*, *>? = null
    @JvmField var executionLogState: MutableState<Any?>? = null
    @JvmField var onExecutionLog: Function0<*>? = null
    @JvmField var onRetention: Function0<*>? = null
    @JvmField var onBackup: Function0<*>? = null

    override fun invoke(intervalContent: Any?): Any? {
        val content = intervalContent as LazyListIntervalContent
        // HomeRouteLambda45 with id 3 gets route, onBack and onAbout in its first three slots.
        val routeItem = HomeRouteLambda45(3)
        routeItem.first = route
        routeItem.second = onBack
        routeItem.third = onAbout
        // The fence makes the slot stores visible before the capture is wrapped and handed to the
        // list.
        VarHandle.storeStoreFence()
        LazyListIntervalContent.`item$default`(content, ComposableLambdaImpl(-441409638, true, routeItem))
        val settingsItem = HomeRouteLambda4(4)
        settingsItem.first = settings
        settingsItem.second = onSettingsChange
        // Note the slot order: showAboutState goes to fourth and routeState to third.
        settingsItem.fourth = showAboutState
        settingsItem.third = routeState
        VarHandle.storeStoreFence()
        LazyListIntervalContent.`item$default`(content, ComposableLambdaImpl(-1131884029, true, settingsItem))
        // Id 0 builds the smart archive section; onClearCache is handed over in its onSelectTheme
        // field.
        val smartArchiveSection = SettingsRouteLambda21(0)
        smartArchiveSection.context = context
        smartArchiveSection.settings = settings
        smartArchiveSection.onSelectTheme = onClearCache
        VarHandle.storeStoreFence()
        LazyListIntervalContent.`item$default`(content, ComposableLambdaImpl(-1836744350, true, smartArchiveSection))
        // Id 1 builds the appearance section, with onOpenPermissions in that same onSelectTheme
        // field.
        val appearanceSection = SettingsRouteLambda21(1)
        appearanceSection.context = context
        appearanceSection.settings = settings
        appearanceSection.onSelectTheme = onOpenPermissions
        VarHandle.storeStoreFence()
        LazyListIntervalContent.`item$default`(content, ComposableLambdaImpl(1753362625, true, appearanceSection))
        // Here context goes to the third slot, after permissionsState and onRequestPermission in
        // the first two.
        val permissionsItem = HomeRouteLambda45(4)
        permissionsItem.third = context
        permissionsItem.first = permissionsState
        permissionsItem.second = onRequestPermission
        VarHandle.storeStoreFence()
        LazyListIntervalContent.`item$default`(content, ComposableLambdaImpl(1048502304, true, permissionsItem))
        // Id 5 reuses the class of the second item, now carrying settings, onSelectTheme,
        // onExecutionLog and executionLogState.
        val preferencesItem = HomeRouteLambda4(5)
        preferencesItem.first = settings
        preferencesItem.second = onSelectTheme
        preferencesItem.fourth = executionLogState
        preferencesItem.third = onExecutionLog
        VarHandle.storeStoreFence()
        LazyListIntervalContent.`item$default`(content, ComposableLambdaImpl(343641983, true, preferencesItem))
        // The last item carries only onRetention and onBackup.
        val retentionItem = HomeRouteLambda0(7)
        retentionItem.first = onRetention
        retentionItem.second = onBackup
        VarHandle.storeStoreFence()
        LazyListIntervalContent.`item$default`(content, ComposableLambdaImpl(-361218338, true, retentionItem))
        return Unit
    }
}
