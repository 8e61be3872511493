/*
 * The lambda is called with the scaffold's inner padding and lays out the settings home as a
 * full-size LazyColumn. Its seventeen captured fields are copied into a SettingsRouteLambda17,
 * which adds the list items. That builder is kept in the composer's remembered slot and replaced
 * only when some captured value differs from the last composition. The column's content padding is
 * derived from the incoming top padding, and items are spaced 24 apart.
 */
package app.gwo.shotclean.ui.settings

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.PaddingValuesImpl
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.RectKt
import app.gwo.shotclean.data.settings.UserSettings
import app.gwo.shotclean.ui.PermissionsState
import java.lang.invoke.VarHandle

/**
 * Scaffold content of the settings home: a full-size lazy column whose item list
 * is remembered until one of the captured values changes.
 */
class SettingsRouteLambda1 : Function3<Any?, Any?, Any?, Any?> {
    /**
     * All fields must be set before the first invoke; this class only compares and copies them and
     * never changes them.
     */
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

    override fun invoke(paddingValues: Any?, composer: Any?, changed: Any?): Any? {
        val padding = paddingValues as PaddingValues
        val impl = composer as ComposerImpl
        var flags = changed as Int
        // When the caller gave no state for the padding (neither the 2 nor the 4 bit set), the
        // composer is asked: 4 records it as changed and 2 as unchanged.
        if ((flags and 6) == 0) {
            flags = flags or if (impl.changed(padding)) 4 else 2
        }
        // The body runs unless flags and 0x13 equals 18, which means the 16 and 2 bits are set and
        // the 1 bit is clear. For example, flags 0 with an equal padding becomes 2, and 2 and 0x13
        // is 2, so the body runs.
        if (impl.shouldExecute((flags and 0x13) != 18, flags and 1)) {
            val fillMaxSize: FillElement = SizeKt.FillWholeMaxSize
            // Only the top inset of the incoming padding is kept, combined with a fixed 24f
            // argument.
            val contentPadding: PaddingValuesImpl =
                SpacerKt.`PaddingValues_a9UjIt4$default`(padding.calculateTopPadding_D9Ej5fM(), 24.0f, 5)
            val arrangement: Arrangement.SpacedAligned = SpacerKt.spacedBy_0680j_4(24.0f)
            // A change in any one capture rebuilds the item builder; context is compared by
            // identity through changedInstance and the rest with changed.
            val invalid = impl.changed(route) or impl.changed(onBack) or impl.changed(onAbout) or
                impl.changed(settings) or impl.changed(onSettingsChange) or impl.changed(showAboutState) or
                impl.changed(routeState) or impl.changedInstance(context) or impl.changed(onClearCache) or
                impl.changed(onOpenPermissions) or impl.changed(permissionsState) or
                impl.changed(onRequestPermission) or impl.changed(onSelectTheme) or
                impl.changed(executionLogState) or impl.changed(onExecutionLog) or impl.changed(onRetention) or
                impl.changed(onBackup)
            // Empty marks a slot never written, as on the first composition, so the builder is
            // created then even if nothing reports a change.
            var content = impl.rememberedValue()
            if (invalid || content === Composer.Companion.Empty) {
                val lambda = SettingsRouteLambda17()
                content = lambda
                lambda.route = route
                lambda.onBack = onBack
                lambda.onAbout = onAbout
                lambda.settings = settings
                lambda.onSettingsChange = onSettingsChange
                lambda.showAboutState = showAboutState
                lambda.routeState = routeState
                lambda.context = context
                lambda.onClearCache = onClearCache
                lambda.onOpenPermissions = onOpenPermissions
                lambda.permissionsState = permissionsState
                lambda.onRequestPermission = onRequestPermission
                lambda.onSelectTheme = onSelectTheme
                lambda.executionLogState = executionLogState
                lambda.onExecutionLog = onExecutionLog
                lambda.onRetention = onRetention
                lambda.onBackup = onBackup
                // The fence orders the field stores before the lambda is published through
                // updateRememberedValue.
                VarHandle.storeStoreFence()
                impl.updateRememberedValue(content)
            }
            RectKt.LazyColumn(
                fillMaxSize, null, contentPadding, arrangement, null, null, false, null,
                content as Function1<*, *>, impl, 24582
            )
        } else {
            // When skipped, the list composed last time stays as it was.
            impl.skipToGroupEnd()
        }
        return Unit
    }
}
