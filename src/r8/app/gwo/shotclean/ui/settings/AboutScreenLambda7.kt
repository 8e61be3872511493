/*
 * Renders one of several small composable bodies for the about and settings screens, chosen by
 * classId, and each one uses the shared text field as its string. invoke receives the composer and
 * the change bits. Each branch either emits its content or calls skipToGroupEnd, so the previous
 * output is kept. The text field must be assigned before the composer first calls invoke, because
 * every branch reads it at call time. Branches 2 to 6 and the fallback branch emit the same plain
 * Text, so an unknown classId behaves like them.
 */
package app.gwo.shotclean.ui.settings

import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ColorSchemeKt
import androidx.compose.material3.TextKt
import androidx.compose.material3.Typography
import androidx.compose.material3.TypographyKt
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier

import app.gwo.shotclean.R

import io.sentry.`Breadcrumb$$ExternalSyntheticOutline1`

import kotlin.math.MathKt

/**
 * Each instance is built with a fixed classId that never changes, so one object always draws the
 * same branch.
 */
class AboutScreenLambda7(
    @JvmField val classId: Int,
) : Function2<Any?, Any?, Any?> {
    /**
     * Nullable input string. Branch 0 shows it as the version value, branch 9 treats null as a
     * request for the fallback message, and the other branches pass it straight to Text.
     */
    @JvmField
    var text: String? = null

    override fun invoke(first: Any?, second: Any?): Any? = when (classId) {
        0 -> {
            val text = text
            val composer = first as ComposerImpl
            val changed = second as Int
            // The first argument is false only when the two low change bits equal 2. For example,
            // changed = 2 gives 2 and 3 = 2, so the composer may skip, while changed = 0 or 1
            // forces execution.
            if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                // Emits two static rows in order: the current version label with text as its
                // value, then the positioning label with its summary string.
                PreferenceStaticItem(MathKt.stringResource(R.string.about_current_version, composer), text, null, composer, 0, 4)
                PreferenceStaticItem(MathKt.stringResource(R.string.about_positioning, composer), MathKt.stringResource(R.string.about_positioning_summary, composer), null, composer, 0, 4)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }

        1 -> {
            val text = text
            val composer = first as ComposerImpl
            val changed = second as Int
            if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                // Draws label text padded 10 horizontally and 4 vertically, in the labelMedium
                // style read from LocalTypography at composition time.
                TextKt.Text_Nvy7gAk(text, SpacerKt.padding_VpY3zN4(Modifier, 10.0f, 4.0f), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, (composer.consume(TypographyKt.LocalTypography) as Typography).labelMedium, composer, 48, 0, 131068)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }

        2 -> {
            val text = text
            val composer = first as ComposerImpl
            val changed = second as Int
            if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                TextKt.Text_Nvy7gAk(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }

        3 -> {
            val text = text
            val composer = first as ComposerImpl
            val changed = second as Int
            if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                TextKt.Text_Nvy7gAk(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }

        4 -> {
            val text = text
            val composer = first as ComposerImpl
            val changed = second as Int
            if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                TextKt.Text_Nvy7gAk(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }

        5 -> {
            val text = text
            val composer = first as ComposerImpl
            val changed = second as Int
            if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                TextKt.Text_Nvy7gAk(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }

        6 -> {
            val text = text
            val composer = first as ComposerImpl
            val changed = second as Int
            if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                TextKt.Text_Nvy7gAk(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }

        7 -> {
            val text = text
            val composer = first as ComposerImpl
            val changed = second as Int
            if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                // Unlike branch 8, the onSurface lookup is wrapped in a replace group keyed
                // 305918118 and closed with end(false), so this branch has a different group
                // structure even though both only tint the text.
                composer.startReplaceGroup(305918118)
                val color = (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).onSurface
                composer.end(false)
                TextKt.Text_Nvy7gAk(text, null, color, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }

        8 -> {
            val text = text
            val composer = first as ComposerImpl
            val changed = second as Int
            if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                // Same output as branch 7 but tinted with onSurfaceVariant, read directly without
                // a surrounding group.
                TextKt.Text_Nvy7gAk(text, null, (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).onSurfaceVariant, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }

        9 -> {
            val text = text
            val composer = first as ComposerImpl
            val changed = second as Int
            if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                // A local copy, so the fallback can replace a null value without writing to the
                // field.
                var message = text
                // Without an explicit message, fall back to the range error text.
                if (message == null) {
                    message = `Breadcrumb$$ExternalSyntheticOutline1`.m(composer, 838825722, R.string.settings_retention_days_range_error, composer, false)
                } else {
                    // The non-null path still opens and closes an empty group with its own key, so
                    // the two paths occupy distinct groups at this position in the composition.
                    composer.startReplaceGroup(838825040)
                    composer.end(false)
                }
                TextKt.Text_Nvy7gAk(message, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }

        else -> {
            // Any classId above 9 lands here and emits the same plain Text as branches 2 to 6.
            val text = text
            val composer = first as ComposerImpl
            val changed = second as Int
            if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                TextKt.Text_Nvy7gAk(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
    }
}
