/*
 * Renders one of thirty small composable bodies, chosen by the integer given at construction: text
 * titles, icons, and rows of preference entries. Compose calls invoke with the active composer and
 * its changed flags. Each branch first asks the composer whether it must run, and otherwise skips
 * to the end of its group. Text branches resolve a string resource and hand it to a text
 * composable. Icon branches either take a ready vector or build one path by path on first use,
 * then keep it in a static field that later calls reuse.
 */
package app.gwo.shotclean.ui.home

import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.AppBarKt
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ColorSchemeKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.geometry.RectKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.text.ParagraphKt

import app.gwo.shotclean.R
import app.gwo.shotclean.ui.settings.PreferenceNavigationItem
import app.gwo.shotclean.ui.settings.PreferenceStaticItem
import app.gwo.shotclean.ui.settings.lambda702885248

import io.sentry.SentryValues

import kotlin.math.MathKt

/**
 * Shared composable bodies for the home and settings screens; [field] selects which one runs.
 */
class ComposableSingletonsHomeRouteKtExternalSyntheticLambda3(
    val field: Int
) : Function2<Any?, Any?, Unit> {

    /**
     * Every branch casts arg1 to ComposerImpl and arg2 to Int, so any other argument types throw
     * ClassCastException before anything is emitted. Field values 0 through 28 each pick their own
     * branch. Every other value, negative ones included, falls to the else branch, and exactly one
     * branch runs per call.
     */
    override fun invoke(arg1: Any?, arg2: Any?) {
        // Shared by the icon branches that build vectors: it first holds the cached field, which
        // may be null, and then the freshly built vector.
        var icon: ImageVector?
        when (this.field) {
            // Emits one line of text from home_exclude_remove_title; every other text argument is
            // passed as zero, null or false.
            0 -> {
                var composer = arg1 as ComposerImpl
                val changed = arg2 as Int
                // shouldExecute receives true as its first argument unless the low two bits of
                // changed equal 2. For changed = 2 the test is 2 != 2, which is false, so the
                // composer may skip; changed = 1 gives 1 != 2, true, and the body runs. Bit 0 of
                // changed goes as the second argument. The same guard opens every branch below.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    TextKt.Text_Nvy7gAk(MathKt.stringResource(R.string.home_exclude_remove_title,
                        composer), null,
                        0, 0, null, 0, null,
                        0, 0, false, 0, 0, null,
                        composer, 0, 0, 262142)
                } else {
                    // When nothing has to run, skipToGroupEnd moves past this group's recorded
                    // content, so what was emitted last time stays on screen unchanged.
                    composer.skipToGroupEnd()
                }
                return
            }

            // Title text from archive_restore_title, built the same way as branch 0.
            1 -> {
                var composer = arg1 as ComposerImpl
                val changed = arg2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    TextKt.Text_Nvy7gAk(MathKt.stringResource(R.string.archive_restore_title,
                        composer), null,
                        0, 0, null, 0, null,
                        0, 0, false, 0, 0, null,
                        composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return
            }

            // Title text from archive_delete_title; only the resource id differs from branches 0
            // and 1.
            2 -> {
                var composer = arg1 as ComposerImpl
                val changed = arg2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    TextKt.Text_Nvy7gAk(MathKt.stringResource(R.string.archive_delete_title,
                        composer), null,
                        0, 0, null, 0, null,
                        0, 0, false, 0, 0, null,
                        composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return
            }

            // Close icon whose description comes from archive_cancel_selection; the vector is
            // built only during a run that finds ParagraphKt._close still null.
            3 -> {
                var composer = arg1 as ComposerImpl
                val changed = arg2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The icon is built once and cached
                    icon = ParagraphKt._close
                    // Null means no earlier call has built this vector; later calls find the
                    // stored value and go straight to Icon.
                    if (icon == null) {
                        // Default size and viewport are both 24 by 24, so path coordinates run
                        // from 0 to 24 in icon units; the false argument is the autoMirror flag,
                        // so the icon keeps its orientation in right-to-left layouts.
                        val builder = ImageVector.Builder("Filled.Close", 24.0f, 24.0f,
                            24.0f, 24.0f, 0,
                            0, false, 96)
                        // Solid black fill for the single path of this vector.
                        val color = SolidColor(Color.Black)
                        val path = SentryValues()
                        // Traces an X as one closed polygon of twelve corners around the centre
                        // (12,12). Each inner notch sits 1.41 units from the centre, for example
                        // the top one at (12,10.59). Each arm ends in two corners such as
                        // (19,6.41) and (17.59,5).
                        path.moveTo(19.0f, 6.41f)
                        path.lineTo(17.59f, 5.0f)
                        path.lineTo(12.0f, 10.59f)
                        path.lineTo(6.41f, 5.0f)
                        path.lineTo(5.0f, 6.41f)
                        path.lineTo(10.59f, 12.0f)
                        path.lineTo(5.0f, 17.59f)
                        path.lineTo(6.41f, 19.0f)
                        path.lineTo(12.0f, 13.41f)
                        path.lineTo(17.59f, 19.0f)
                        path.lineTo(19.0f, 17.59f)
                        path.lineTo(13.41f, 12.0f)
                        path.close()
                        // Adds the collected nodes as the only path; build then yields the
                        // ImageVector that the next line stores.
                        ImageVector.Builder.`addPath_oIyEayM$default`(builder, path.values, color)
                        icon = builder.build()
                        // The property lives outside this instance, so every later call, from any
                        // instance, reuses this one vector instead of rebuilding it.
                        ParagraphKt._close = icon
                    }
                    // Icon gets no modifier and zero for its tint argument; the localized
                    // description lets accessibility services announce the icon.
                    IconKt.Icon_ww6aTOc_2(icon, MathKt.stringResource(R.string.archive_cancel_selection,
                        composer), null,
                        0, composer, 0, 12)
                } else {
                    composer.skipToGroupEnd()
                }
                return
            }

            // Smaller close icon cached in RectKt._close, separate from the ParagraphKt._close
            // cache used by branch 3, so each branch builds its own vector once.
            4 -> {
                var composer = arg1 as ComposerImpl
                val changed = arg2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    icon = RectKt._close
                    if (icon == null) {
                        val builder = ImageVector.Builder("Outlined.Close", 24.0f, 24.0f,
                            24.0f, 24.0f, 0,
                            0, false, 96)
                        val color = SolidColor(Color.Black)
                        val path = SentryValues()
                        path.moveTo(19.0f, 6.41f)
                        path.lineTo(17.59f, 5.0f)
                        path.lineTo(12.0f, 10.59f)
                        path.lineTo(6.41f, 5.0f)
                        path.lineTo(5.0f, 6.41f)
                        path.lineTo(10.59f, 12.0f)
                        path.lineTo(5.0f, 17.59f)
                        path.lineTo(6.41f, 19.0f)
                        path.lineTo(12.0f, 13.41f)
                        path.lineTo(17.59f, 19.0f)
                        path.lineTo(19.0f, 17.59f)
                        path.lineTo(13.41f, 12.0f)
                        // This line returns to the start corner (19,6.41) before close, so the
                        // outline matches the X drawn in branch 3.
                        path.lineTo(19.0f, 6.41f)
                        path.close()
                        ImageVector.Builder.`addPath_oIyEayM$default`(builder, path.values, color)
                        icon = builder.build()
                        RectKt._close = icon
                    }
                    // Size is fixed at 16 by 16 dp through the size modifier, and the tint is a
                    // literal color rather than a theme color. The description is a literal
                    // string, not a resource, so it does not change with the app's locale.
                    IconKt.Icon_ww6aTOc_2(icon, "关闭提示", SizeKt.size_3ABfNKs(16.0f),
                        Color(4279592384L), composer, 3504, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return
            }

            // Body text from home_exclude_remove_text, the text paired with the title of branch 0.
            5 -> {
                var composer = arg1 as ComposerImpl
                val changed = arg2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    TextKt.Text_Nvy7gAk(MathKt.stringResource(R.string.home_exclude_remove_text,
                        composer), null,
                        0, 0, null, 0, null,
                        0, 0, false, 0, 0, null,
                        composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return
            }

            // Title text from home_confirm_archive_title.
            6 -> {
                var composer = arg1 as ComposerImpl
                val changed = arg2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    TextKt.Text_Nvy7gAk(MathKt.stringResource(R.string.home_confirm_archive_title,
                        composer), null,
                        0, 0, null, 0, null,
                        0, 0, false, 0, 0, null,
                        composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return
            }

            // Help icon cached in RectKt._helpOutline, with the home_help_content_description
            // description.
            7 -> {
                var composer = arg1 as ComposerImpl
                val changed = arg2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    icon = RectKt._helpOutline
                    if (icon == null) {
                        // Only this builder passes true for autoMirror, so this icon is flipped
                        // horizontally in right-to-left layouts while the other built icons are
                        // not.
                        val builder = ImageVector.Builder("AutoMirrored.Outlined.HelpOutline", 24.0f,
                            24.0f, 24.0f, 24.0f, 0,
                            0, true, 96)
                        val color = SolidColor(Color.Black)
                        val path = SentryValues()
                        // The first subpath is the dot of the question mark. From (11,18) it goes
                        // right 2, up 2, left 2 and down 2, giving the square x 11..13, y 16..18.
                        path.moveTo(11.0f, 18.0f)
                        path.horizontalLineToRelative(2.0f)
                        path.verticalLineToRelative(-2.0f)
                        path.horizontalLineToRelative(-2.0f)
                        path.verticalLineToRelative(2.0f)
                        path.close()
                        // Outer circle of radius 10 around (12,12). The first curve ends at
                        // (2,12), and the relative curve by (10,10) brings it to (12,22). Next
                        // comes (22,12), and the absolute reflective curve closes it at (12,2).
                        path.moveTo(12.0f, 2.0f)
                        path.curveTo(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
                        path.reflectiveCurveToRelative(4.48f, 10.0f, 10.0f, 10.0f)
                        path.reflectiveCurveToRelative(10.0f, -4.48f, 10.0f, -10.0f)
                        path.reflectiveCurveTo(17.52f, 2.0f, 12.0f, 2.0f)
                        path.close()
                        // Inner circle of radius 8, from (12,20) through (4,12), (12,4) and
                        // (20,12). It turns the opposite way to the outer circle, so the default
                        // non-zero fill leaves a ring 2 units wide.
                        path.moveTo(12.0f, 20.0f)
                        path.curveToRelative(-4.41f, 0.0f, -8.0f, -3.59f, -8.0f, -8.0f)
                        path.reflectiveCurveToRelative(3.59f, -8.0f, 8.0f, -8.0f)
                        path.reflectiveCurveToRelative(8.0f, 3.59f, 8.0f, 8.0f)
                        path.reflectiveCurveToRelative(-3.59f, 8.0f, -8.0f, 8.0f)
                        path.close()
                        // Hook and stem of the question mark. From (12,6) it bends to (8,10),
                        // steps 2 right to (10,10), and arcs over (12,8) to (14,10). It then drops
                        // to the stem bottom (11,15), steps right to (13,15), and curves back via
                        // (16,10) to (12,6).
                        path.moveTo(12.0f, 6.0f)
                        path.curveToRelative(-2.21f, 0.0f, -4.0f, 1.79f, -4.0f, 4.0f)
                        path.horizontalLineToRelative(2.0f)
                        path.curveToRelative(0.0f, -1.1f, 0.9f, -2.0f, 2.0f, -2.0f)
                        path.reflectiveCurveToRelative(2.0f, 0.9f, 2.0f, 2.0f)
                        path.curveToRelative(0.0f, 2.0f, -3.0f, 1.75f, -3.0f, 5.0f)
                        path.horizontalLineToRelative(2.0f)
                        path.curveToRelative(0.0f, -2.25f, 3.0f, -2.5f, 3.0f, -5.0f)
                        path.curveToRelative(0.0f, -2.21f, -1.79f, -4.0f, -4.0f, -4.0f)
                        path.close()
                        ImageVector.Builder.`addPath_oIyEayM$default`(builder, path.values, color)
                        icon = builder.build()
                        RectKt._helpOutline = icon
                    }
                    // Icon with default tint and no modifier; its description comes from
                    // home_help_content_description.
                    IconKt.Icon_ww6aTOc_2(icon, MathKt.stringResource(R.string.home_help_content_description,
                        composer), null,
                        0, composer, 0, 12)
                } else {
                    composer.skipToGroupEnd()
                }
                return
            }

            // Eye icon cached in RectKt._visibility, tinted from the current color scheme.
            8 -> {
                var composer = arg1 as ComposerImpl
                val changed = arg2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    icon = RectKt._visibility
                    if (icon == null) {
                        val builder = ImageVector.Builder("Outlined.Visibility", 24.0f,
                            24.0f, 24.0f, 24.0f,
                            0, 0, false, 96)
                        val color = SolidColor(Color.Black)
                        val path = SentryValues()
                        // nodes is taken from path before drawing and is the list handed to
                        // addPath below; the two RelativeMoveTo nodes are added to it directly
                        // rather than through path.
                        val nodes = path.values
                        // Inner eye outline. From (12,6) the relative curve reaches (20.82,11.5),
                        // then it runs through (12,17) and (3.18,11.5) back to (12,6).
                        path.moveTo(12.0f, 6.0f)
                        path.curveToRelative(3.79f, 0.0f, 7.17f, 2.13f, 8.82f, 5.5f)
                        path.curveTo(19.17f, 14.87f, 15.79f, 17.0f, 12.0f, 17.0f)
                        path.reflectiveCurveToRelative(-7.17f, -2.13f, -8.82f, -5.5f)
                        path.curveTo(4.83f, 8.13f, 8.21f, 6.0f, 12.0f, 6.0f)
                        // Moving by (0,-2) from (12,6) puts the pen at (12,4), where the outer
                        // outline starts; that outline spans x 1..23 and y 4..19.
                        nodes.add(PathNode.RelativeMoveTo(0.0f, -2.0f))
                        path.curveTo(7.0f, 4.0f, 2.73f, 7.11f, 1.0f, 11.5f)
                        path.curveTo(2.73f, 15.89f, 7.0f, 19.0f, 12.0f, 19.0f)
                        path.reflectiveCurveToRelative(9.27f, -3.11f, 11.0f, -7.5f)
                        path.curveTo(21.27f, 7.11f, 17.0f, 4.0f, 12.0f, 4.0f)
                        path.close()
                        // Pupil: a circle of radius 2.5 around (12,11.5), drawn from (12,9)
                        // through (14.5,11.5), (12,14) and (9.5,11.5).
                        path.moveTo(12.0f, 9.0f)
                        path.curveToRelative(1.38f, 0.0f, 2.5f, 1.12f, 2.5f, 2.5f)
                        path.reflectiveCurveTo(13.38f, 14.0f, 12.0f, 14.0f)
                        path.reflectiveCurveToRelative(-2.5f, -1.12f, -2.5f, -2.5f)
                        path.reflectiveCurveTo(10.62f, 9.0f, 12.0f, 9.0f)
                        // The second (0,-2) move goes from (12,9) to (12,7), the top of a
                        // radius-4.5 circle around (12,11.5) that rings the pupil.
                        nodes.add(PathNode.RelativeMoveTo(0.0f, -2.0f))
                        path.curveToRelative(-2.48f, 0.0f, -4.5f, 2.02f, -4.5f, 4.5f)
                        path.reflectiveCurveTo(9.52f, 16.0f, 12.0f, 16.0f)
                        path.reflectiveCurveToRelative(4.5f, -2.02f, 4.5f, -4.5f)
                        path.reflectiveCurveTo(14.48f, 7.0f, 12.0f, 7.0f)
                        path.close()
                        ImageVector.Builder.`addPath_oIyEayM$default`(builder, nodes, color)
                        icon = builder.build()
                        RectKt._visibility = icon
                    }
                    // The tint is onSurface, read through composer.consume, so the icon follows
                    // the active color scheme and this body reruns when that local changes.
                    IconKt.Icon_ww6aTOc_2(icon,
                        MathKt.stringResource(R.string.home_view_pending_content_description,
                            composer), null,
                        (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).onSurface,
                        composer, 0, 4)
                } else {
                    composer.skipToGroupEnd()
                }
                return
            }

            // Title text from about_title.
            9 -> {
                var composer = arg1 as ComposerImpl
                val changed = arg2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    TextKt.Text_Nvy7gAk(MathKt.stringResource(R.string.about_title,
                        composer), null,
                        0, 0, null, 0, null,
                        0, 0, false, 0, 0, null,
                        composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return
            }

            // Back arrow from MathKt.getArrowBack with the shared common_back description;
            // branches 12, 14, 18 and 22 emit the same icon with the same arguments.
            10 -> {
                var composer = arg1 as ComposerImpl
                val changed = arg2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    IconKt.Icon_ww6aTOc_2(MathKt.getArrowBack(),
                        MathKt.stringResource(R.string.common_back,
                            composer), null,
                        0, composer, 0, 12)
                } else {
                    composer.skipToGroupEnd()
                }
                return
            }

            // Title text from appearance_title.
            11 -> {
                var composer = arg1 as ComposerImpl
                val changed = arg2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    TextKt.Text_Nvy7gAk(MathKt.stringResource(R.string.appearance_title,
                        composer), null,
                        0, 0, null, 0, null,
                        0, 0, false, 0, 0, null,
                        composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return
            }

            // Same back arrow and description as branch 10.
            12 -> {
                var composer = arg1 as ComposerImpl
                val changed = arg2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    IconKt.Icon_ww6aTOc_2(MathKt.getArrowBack(),
                        MathKt.stringResource(R.string.common_back,
                            composer), null,
                        0, composer, 0, 12)
                } else {
                    composer.skipToGroupEnd()
                }
                return
            }

            // Title text from author_title.
            13 -> {
                var composer = arg1 as ComposerImpl
                val changed = arg2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    TextKt.Text_Nvy7gAk(MathKt.stringResource(R.string.author_title,
                        composer), null,
                        0, 0, null, 0, null,
                        0, 0, false, 0, 0, null,
                        composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return
            }

            // Same back arrow and description as branch 10.
            14 -> {
                var composer = arg1 as ComposerImpl
                val changed = arg2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    IconKt.Icon_ww6aTOc_2(MathKt.getArrowBack(),
                        MathKt.stringResource(R.string.common_back,
                            composer), null,
                        0, composer, 0, 12)
                } else {
                    composer.skipToGroupEnd()
                }
                return
            }

            // Three navigation rows, drawn in the order written, each with a label resource, a
            // handle resource and a fixed link string; all three pass the same flag values.
            15 -> {
                var composer = arg1 as ComposerImpl
                val changed = arg2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    PreferenceNavigationItem(MathKt.stringResource(R.string.author_github,
                        composer), MathKt.stringResource(R.string.author_github_handle,
                        composer),
                        false, null, "https://github.example/app-author", null,
                        composer, 24576, 44)
                    PreferenceNavigationItem(MathKt.stringResource(R.string.author_weibo,
                        composer), MathKt.stringResource(R.string.author_weibo_handle,
                        composer),
                        false, null, "https://weibo.example/app-author", null,
                        composer, 24576, 44)
                    PreferenceNavigationItem(MathKt.stringResource(R.string.author_x_twitter,
                        composer),
                        MathKt.stringResource(R.string.author_x_handle,
                            composer),
                        false, null, "https://x.example/app-author", null,
                        composer, 24576, 44)
                } else {
                    composer.skipToGroupEnd()
                }
                return
            }

            // Two static rows, each pairing a label resource with a summary resource; the third
            // argument is null in both.
            16 -> {
                var composer = arg1 as ComposerImpl
                val changed = arg2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    PreferenceStaticItem(MathKt.stringResource(R.string.author_product_lead,
                        composer),
                        MathKt.stringResource(R.string.author_product_lead_name,
                            composer),
                        null, composer, 0, 4)
                    PreferenceStaticItem(MathKt.stringResource(R.string.author_special_thanks,
                        composer),
                        MathKt.stringResource(R.string.author_special_thanks_summary,
                            composer),
                        null, composer, 0, 4)
                } else {
                    composer.skipToGroupEnd()
                }
                return
            }

            // Title text from settings_execution_log_title.
            17 -> {
                var composer = arg1 as ComposerImpl
                val changed = arg2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    TextKt.Text_Nvy7gAk(MathKt.stringResource(R.string.settings_execution_log_title,
                        composer), null,
                        0, 0, null, 0, null,
                        0, 0, false, 0, 0, null,
                        composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return
            }

            // Same back arrow and description as branch 10.
            18 -> {
                var composer = arg1 as ComposerImpl
                val changed = arg2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    IconKt.Icon_ww6aTOc_2(MathKt.getArrowBack(),
                        MathKt.stringResource(R.string.common_back,
                            composer), null,
                        0, composer, 0, 12)
                } else {
                    composer.skipToGroupEnd()
                }
                return
            }

            // Label text from execution_log_search_label.
            19 -> {
                var composer = arg1 as ComposerImpl
                val changed = arg2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    TextKt.Text_Nvy7gAk(MathKt.stringResource(R.string.execution_log_search_label,
                        composer), null,
                        0, 0, null, 0, null,
                        0, 0, false, 0, 0, null,
                        composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return
            }

            // Text from execution_log_search_placeholder.
            20 -> {
                var composer = arg1 as ComposerImpl
                val changed = arg2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    TextKt.Text_Nvy7gAk(MathKt.stringResource(R.string.execution_log_search_placeholder,
                        composer),
                        null, 0, 0, null, 0, null,
                        0, 0, false, 0, 0, null,
                        composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return
            }

            // Title text from permissions_management_title.
            21 -> {
                var composer = arg1 as ComposerImpl
                val changed = arg2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    TextKt.Text_Nvy7gAk(MathKt.stringResource(R.string.permissions_management_title,
                        composer),
                        null, 0, 0, null, 0, null,
                        0, 0, false, 0, 0, null,
                        composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return
            }

            // Same back arrow and description as branch 10.
            22 -> {
                var composer = arg1 as ComposerImpl
                val changed = arg2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    IconKt.Icon_ww6aTOc_2(MathKt.getArrowBack(),
                        MathKt.stringResource(R.string.common_back,
                            composer), null,
                        0, composer, 0, 12)
                } else {
                    composer.skipToGroupEnd()
                }
                return
            }

            // Label text from settings_retention_days_label.
            23 -> {
                var composer = arg1 as ComposerImpl
                val changed = arg2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    TextKt.Text_Nvy7gAk(MathKt.stringResource(R.string.settings_retention_days_label,
                        composer), null,
                        0, 0, null, 0, null,
                        0, 0, false, 0, 0, null,
                        composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return
            }

            // Text from settings_retention_days_placeholder.
            24 -> {
                var composer = arg1 as ComposerImpl
                val changed = arg2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    TextKt.Text_Nvy7gAk(MathKt.stringResource(R.string.settings_retention_days_placeholder,
                        composer),
                        null, 0, 0, null, 0, null,
                        0, 0, false, 0, 0, null,
                        composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return
            }

            // Title text from settings_title.
            25 -> {
                var composer = arg1 as ComposerImpl
                val changed = arg2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    TextKt.Text_Nvy7gAk(MathKt.stringResource(R.string.settings_title,
                        composer),
                        null, 0, 0, null, 0, null,
                        0, 0, false, 0, 0, null,
                        composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return
            }

            // Places a Material 3 top app bar with lambda702885248 in its first slot, which is the
            // title; the other arguments are passed as null or zero.
            26 -> {
                var composer = arg1 as ComposerImpl
                val changed = arg2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    AppBarKt.TopAppBar_GHTll3U(lambda702885248,
                        null, null, null, 0.0f, null,
                        null, composer, 6, 254)
                } else {
                    composer.skipToGroupEnd()
                }
                return
            }

            // Warning icon cached in ParagraphKt._warningAmber, tinted with the scheme's error
            // color.
            27 -> {
                var composer = arg1 as ComposerImpl
                val changed = arg2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    icon = ParagraphKt._warningAmber
                    if (icon == null) {
                        val builder = ImageVector.Builder("Outlined.WarningAmber", 24.0f,
                            24.0f, 24.0f, 24.0f,
                            0, 0, false, 96)
                        val color = SolidColor(Color.Black)
                        val path = SentryValues()
                        // Inner triangle (12,5.99), (19.53,19), (4.47,19). It turns the opposite
                        // way to the outer triangle that follows, so the default non-zero fill
                        // leaves it hollow.
                        path.moveTo(12.0f, 5.99f)
                        path.lineTo(19.53f, 19.0f)
                        path.lineTo(4.47f, 19.0f)
                        path.lineTo(12.0f, 5.99f)
                        // Outer triangle: from (12,2) to (1,21), then 22 units right to (23,21)
                        // and back to the apex.
                        path.moveTo(12.0f, 2.0f)
                        path.lineTo(1.0f, 21.0f)
                        path.horizontalLineToRelative(22.0f)
                        path.lineTo(12.0f, 2.0f)
                        path.close()
                        // Exclamation dot, the square x 11..13, y 16..18; the next subpath is the
                        // bar x 11..13, y 10..14.
                        path.moveTo(13.0f, 16.0f)
                        path.horizontalLineToRelative(-2.0f)
                        path.verticalLineToRelative(2.0f)
                        path.horizontalLineToRelative(2.0f)
                        path.verticalLineToRelative(-2.0f)
                        path.close()
                        path.moveTo(13.0f, 10.0f)
                        path.horizontalLineToRelative(-2.0f)
                        path.verticalLineToRelative(4.0f)
                        path.horizontalLineToRelative(2.0f)
                        path.verticalLineToRelative(-4.0f)
                        path.close()
                        ImageVector.Builder.`addPath_oIyEayM$default`(builder, path.values, color)
                        icon = builder.build()
                        ParagraphKt._warningAmber = icon
                    }
                    // A null contentDescription leaves the icon without an accessibility label;
                    // the error color comes from the scheme through composer.consume.
                    IconKt.Icon_ww6aTOc_2(icon, null, null,
                        (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).error,
                        composer, 48, 4)
                } else {
                    composer.skipToGroupEnd()
                }
                return
            }

            // Title text from settings_reset_archive_dir_title.
            28 -> {
                var composer = arg1 as ComposerImpl
                val changed = arg2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    TextKt.Text_Nvy7gAk(MathKt.stringResource(R.string.settings_reset_archive_dir_title,
                        composer),
                        null, 0, 0, null, 0, null,
                        0, 0, false, 0, 0, null,
                        composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return
            }

            else -> {
                // Reached for every field value outside 0..28; it shows
                // settings_reset_archive_dir_text, the text paired with the title of branch 28.
                var composer = arg1 as ComposerImpl
                val changed = arg2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    TextKt.Text_Nvy7gAk(MathKt.stringResource(R.string.settings_reset_archive_dir_text,
                        composer),
                        null, 0, 0, null, 0, null,
                        0, 0, false, 0, 0, null,
                        composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return
            }
        }
    }
}
