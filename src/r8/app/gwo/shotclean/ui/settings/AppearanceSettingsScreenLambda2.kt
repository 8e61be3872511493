/*
 * Provides two composable bodies for the appearance settings screen, chosen by classId. Branch 0
 * lays out the page as a lazy column under the incoming padding, and the other branch builds the
 * display mode section. Both copy the same six fields (context, settings, theme callback, scope,
 * action and snackbar state) into a content lambda, so every field must be set before the composer
 * invokes this object.
 */
package app.gwo.shotclean.ui.settings

import android.content.Context

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.internal.Thread_jvmKt
import androidx.compose.ui.geometry.RectKt

import app.gwo.shotclean.R
import app.gwo.shotclean.data.settings.ThemeMode
import app.gwo.shotclean.data.settings.UserSettings
import app.gwo.shotclean.ui.home.HomeRouteLambda18
import app.gwo.shotclean.ui.home.HomeRouteLambda26

import java.lang.invoke.VarHandle

import kotlin.math.MathKt

import kotlinx.coroutines.CoroutineScope

class AppearanceSettingsScreenLambda2(
    @JvmField val classId: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    @JvmField
    var context: Context? = null

    @JvmField
    var settings: UserSettings? = null

    @JvmField
    var onThemeModeChange: ((ThemeMode) -> Unit)? = null

    @JvmField
    var scope: CoroutineScope? = null

    @JvmField
    var action: (() -> Unit)? = null

    @JvmField
    var state: SnackbarHostState? = null

    override fun invoke(first: Any?, second: Any?, third: Any?): Any? = when (classId) {
        0 -> {
            val context = context
            val settings = settings
            val onThemeModeChange = onThemeModeChange
            val scope = scope
            val action = action
            val state = state
            val padding = first as PaddingValues
            val composer = second as ComposerImpl
            val changed = third as Int
            var changed2 = changed
            // When the caller left the padding bits unset, the composer compares padding itself: 4
            // marks it changed and 2 marks it unchanged.
            if (changed and 6 == 0) {
                changed2 = changed or if (composer.changed(padding)) {
                    4
                } else {
                    2
                }
            }
            // Skipping is possible only when the masked bits equal 18. For example, changed = 16
            // with unchanged padding gives 16 or 2 = 18, and 18 and 19 = 18, so the previous
            // output is kept.
            if (composer.shouldExecute(changed2 and 19 != 18, changed2 and 1)) {
                val modifier = SizeKt.FillWholeMaxSize
                // The top inset comes from the incoming padding and is combined with a fixed 24.
                val contentPadding = SpacerKt.`PaddingValues_a9UjIt4$default`(padding.calculateTopPadding_D9Ej5fM(), 24.0f, 5)
                val arrangement = SpacerKt.spacedBy_0680j_4(24.0f)
                // The list content is rebuilt only when one of its inputs changed.
                val invalid = composer.changedInstance(context) or composer.changed(settings) or composer.changed(onThemeModeChange) or composer.changedInstance(scope) or composer.changed(action)
                // The item builder is cached in the composition slot; Empty means nothing has been
                // stored yet, as on the first pass.
                var content = composer.rememberedValue()
                if (invalid || content === Composer.Companion.Empty) {
                    val lambda = HomeRouteLambda18(2)
                    content = lambda
                    lambda.context = context
                    lambda.settings = settings
                    lambda.onThemeModeChange = onThemeModeChange
                    lambda.scope = scope
                    lambda.action = action
                    lambda.state = state
                    // Orders the six field stores before the store that publishes the lambda to
                    // the slot, so any reader of the remembered value sees its fields filled.
                    VarHandle.storeStoreFence()
                    composer.updateRememberedValue(content)
                }
                // The cached builder supplies the rows; items are spaced 24 apart and the column
                // fills the whole available size.
                RectKt.LazyColumn(modifier, null, contentPadding, arrangement, null, null, false, null, content as Function1<*, *>, composer, 24582)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }

        else -> {
            val context = context
            val settings = settings
            val onThemeModeChange = onThemeModeChange
            val scope = scope
            val action = action
            val state = state
            val composer = second as ComposerImpl
            val changed = third as Int
            // This branch ignores its first argument and can skip when the masked bits equal 16.
            if (composer.shouldExecute(changed and 17 != 16, changed and 1)) {
                val title = MathKt.stringResource(R.string.appearance_display_mode_section, composer)
                // Unlike branch 0, the section content lambda is rebuilt on every execution and
                // then passed to rememberComposableLambda under key 791991001.
                val lambda = HomeRouteLambda26(1)
                lambda.context = context
                lambda.settings = settings
                lambda.onThemeModeChange = onThemeModeChange
                lambda.scope = scope
                lambda.action = action
                lambda.state = state
                VarHandle.storeStoreFence()
                PreferenceSection(title, Thread_jvmKt.rememberComposableLambda(791991001, lambda, composer), composer, 48)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
    }
}
