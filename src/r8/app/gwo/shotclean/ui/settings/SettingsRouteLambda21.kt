/*
 * A lazy-list item that wraps one settings section. By classId it loads a section title string and
 * hands context, settings and the onSelectTheme callback to a SettingsRouteLambda26, which becomes
 * the section body inside PreferenceSection. Id 0 pairs with content id 1, and any other id pairs
 * with content id 0.
 */
package app.gwo.shotclean.ui.settings

import android.content.Context
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.internal.Thread_jvmKt
import app.gwo.shotclean.R
import app.gwo.shotclean.data.settings.UserSettings
import java.lang.invoke.VarHandle
import kotlin.math.MathKt

/** List item holding either the smart archive section (0) or the appearance section (1). */
class SettingsRouteLambda21(@JvmField val classId: Int) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * onSelectTheme is never called here; it is forwarded as the content's onAppearance.
     */
    @JvmField var context: Context? = null
    @JvmField var settings: UserSettings? = null
    @JvmField var onSelectTheme: Function0<*>? = null

    override fun invoke(itemScope: Any?, composer: Any?, changed: Any?): Any? {
        when (classId) {
            0 -> {
                val impl = composer as ComposerImpl
                val flags = changed as Int
                // The item scope is not tracked. The body is skipped only when flags and 0x11
                // equals 16, which means the 16 bit is set and the 1 bit is clear.
                if (impl.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    val title = MathKt.stringResource(R.string.settings_smart_archive_section, impl)
                    val sectionContent = SettingsRouteLambda26(1)
                    sectionContent.context = context
                    sectionContent.settings = settings
                    sectionContent.onAppearance = onSelectTheme
                    VarHandle.storeStoreFence()
                    AboutScreenKt.PreferenceSection(
                        title,
                        Thread_jvmKt.rememberComposableLambda(-218527516, sectionContent, impl), impl, 48
                    )
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val impl = composer as ComposerImpl
                val flags = changed as Int
                if (impl.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    val title = MathKt.stringResource(R.string.settings_appearance_section, impl)
                    val sectionContent = SettingsRouteLambda26(0)
                    sectionContent.context = context
                    sectionContent.settings = settings
                    sectionContent.onAppearance = onSelectTheme
                    VarHandle.storeStoreFence()
                    AboutScreenKt.PreferenceSection(
                        title,
                        Thread_jvmKt.rememberComposableLambda(-923387837, sectionContent, impl), impl, 48
                    )
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
