/*
 * Renders one preference row of a section through PreferenceNavigationItem, chosen by classId. Id
 * 0 shows the theme mode, with a summary from themeModeLabel and a palette icon. Any other id
 * shows the smart archive row, with a fixed summary string and the AutoAwesome icon. Both rows
 * pass onAppearance to the item. The palette ImageVector is built lazily on first use and kept in
 * the shared RectKt._palette field.
 */
package app.gwo.shotclean.ui.settings

import android.content.Context
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.geometry.RectKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import app.gwo.shotclean.R
import app.gwo.shotclean.data.settings.UserSettings
import io.sentry.SentryValues
import kotlin.math.MathKt

/** Section content: the theme mode entry (0) or the smart archive entry (1). */
class SettingsRouteLambda26(@JvmField val classId: Int) : Function2<Any?, Any?, Any?> {
    /**
     * These fields come from SettingsRouteLambda21; settings is read only by id 0, and context by
     * both ids.
     */
    @JvmField var context: Context? = null
    @JvmField var settings: UserSettings? = null
    @JvmField var onAppearance: Function0<*>? = null

    override fun invoke(composer: Any?, changed: Any?): Any? {
        when (classId) {
            0 -> {
                val impl = composer as ComposerImpl
                val flags = changed as Int
                // The body is skipped only when flags and 3 equals 2; any of 0, 1 or 3 in those
                // bits runs it.
                if (impl.shouldExecute((flags and 3) != 2, flags and 1)) {
                    val title = MathKt.stringResource(R.string.settings_theme_mode_title, impl)
                    // settings must be non-null here, or !! throws NullPointerException.
                    val summary = AboutScreenKt.themeModeLabel(context, settings!!.themeMode)
                    var vector: ImageVector? = RectKt._palette
                    // The palette icon is built once and cached
                    if (vector == null) {
                        // The default size and the viewport are both 24 by 24, so every coordinate
                        // below lies in a 24-unit square.
                        val builder = ImageVector.Builder(
                            "Outlined.Palette", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96
                        )
                        val black = Color.Black
                        val color = SolidColor(black)
                        // pathBuilder collects the outline as two closed subpaths: the outer shape
                        // starting at (12,22) and a second contour starting at (12,4). Its values
                        // become the first path.
                        val pathBuilder = SentryValues()
                        pathBuilder.moveTo(12.0f, 22.0f)
                        pathBuilder.curveTo(6.49f, 22.0f, 2.0f, 17.51f, 2.0f, 12.0f)
                        pathBuilder.reflectiveCurveTo(6.49f, 2.0f, 12.0f, 2.0f)
                        pathBuilder.reflectiveCurveToRelative(10.0f, 4.04f, 10.0f, 9.0f)
                        pathBuilder.curveToRelative(0.0f, 3.31f, -2.69f, 6.0f, -6.0f, 6.0f)
                        pathBuilder.horizontalLineToRelative(-1.77f)
                        pathBuilder.curveToRelative(-0.28f, 0.0f, -0.5f, 0.22f, -0.5f, 0.5f)
                        pathBuilder.curveToRelative(0.0f, 0.12f, 0.05f, 0.23f, 0.13f, 0.33f)
                        pathBuilder.curveToRelative(0.41f, 0.47f, 0.64f, 1.06f, 0.64f, 1.67f)
                        pathBuilder.curveTo(14.5f, 20.88f, 13.38f, 22.0f, 12.0f, 22.0f)
                        pathBuilder.close()
                        pathBuilder.moveTo(12.0f, 4.0f)
                        pathBuilder.curveToRelative(-4.41f, 0.0f, -8.0f, 3.59f, -8.0f, 8.0f)
                        pathBuilder.reflectiveCurveToRelative(3.59f, 8.0f, 8.0f, 8.0f)
                        pathBuilder.curveToRelative(0.28f, 0.0f, 0.5f, -0.22f, 0.5f, -0.5f)
                        pathBuilder.curveToRelative(0.0f, -0.16f, -0.08f, -0.28f, -0.14f, -0.35f)
                        pathBuilder.curveToRelative(-0.41f, -0.46f, -0.63f, -1.05f, -0.63f, -1.65f)
                        pathBuilder.curveToRelative(0.0f, -1.38f, 1.12f, -2.5f, 2.5f, -2.5f)
                        pathBuilder.horizontalLineTo(16.0f)
                        pathBuilder.curveToRelative(2.21f, 0.0f, 4.0f, -1.79f, 4.0f, -4.0f)
                        pathBuilder.curveTo(20.0f, 7.14f, 16.41f, 4.0f, 12.0f, 4.0f)
                        pathBuilder.close()
                        // Each addPath call fills its node list with solid black.
                        ImageVector.Builder.`addPath_oIyEayM$default`(builder, pathBuilder.values, color)
                        val color1 = SolidColor(black)
                        // Each of the four dot paths draws a full circle of radius 1.5. It moves
                        // to the centre, steps 1.5 left, then draws two half arcs of +3 and -3.
                        // For the centre (6.5,11.5) the pen goes to (5,11.5), then (8,11.5), then
                        // back to (5,11.5).
                        val list = ArrayList<PathNode>(32)
                        list.add(PathNode.MoveTo(6.5f, 11.5f))
                        list.add(PathNode.RelativeMoveTo(-1.5f, 0.0f))
                        list.add(PathNode.RelativeArcTo(1.5f, 1.5f, 0.0f, true, true, 3.0f, 0.0f))
                        list.add(PathNode.RelativeArcTo(1.5f, 1.5f, 0.0f, true, true, -3.0f, 0.0f))
                        ImageVector.Builder.`addPath_oIyEayM$default`(builder, list, color1)
                        val color2 = SolidColor(black)
                        val list1 = ArrayList<PathNode>(32)
                        // The dot centres are (9.5,7.5) here, then (14.5,7.5) and (17.5,11.5)
                        // below.
                        list1.add(PathNode.MoveTo(9.5f, 7.5f))
                        list1.add(PathNode.RelativeMoveTo(-1.5f, 0.0f))
                        list1.add(PathNode.RelativeArcTo(1.5f, 1.5f, 0.0f, true, true, 3.0f, 0.0f))
                        list1.add(PathNode.RelativeArcTo(1.5f, 1.5f, 0.0f, true, true, -3.0f, 0.0f))
                        ImageVector.Builder.`addPath_oIyEayM$default`(builder, list1, color2)
                        val color3 = SolidColor(black)
                        val list2 = ArrayList<PathNode>(32)
                        list2.add(PathNode.MoveTo(14.5f, 7.5f))
                        list2.add(PathNode.RelativeMoveTo(-1.5f, 0.0f))
                        list2.add(PathNode.RelativeArcTo(1.5f, 1.5f, 0.0f, true, true, 3.0f, 0.0f))
                        list2.add(PathNode.RelativeArcTo(1.5f, 1.5f, 0.0f, true, true, -3.0f, 0.0f))
                        ImageVector.Builder.`addPath_oIyEayM$default`(builder, list2, color3)
                        val color4 = SolidColor(black)
                        val list3 = ArrayList<PathNode>(32)
                        list3.add(PathNode.MoveTo(17.5f, 11.5f))
                        list3.add(PathNode.RelativeMoveTo(-1.5f, 0.0f))
                        list3.add(PathNode.RelativeArcTo(1.5f, 1.5f, 0.0f, true, true, 3.0f, 0.0f))
                        list3.add(PathNode.RelativeArcTo(1.5f, 1.5f, 0.0f, true, true, -3.0f, 0.0f))
                        ImageVector.Builder.`addPath_oIyEayM$default`(builder, list3, color4)
                        // The built vector is stored back, so later compositions of any code
                        // reading RectKt._palette reuse it instead of rebuilding.
                        vector = builder.build()
                        RectKt._palette = vector
                    }
                    // Arguments are positional: title, summary, false, the icon, null, then
                    // onAppearance, followed by the values 0 and 20 passed unchanged.
                    AboutScreenKt.PreferenceNavigationItem(title, summary, false, vector, null, onAppearance, impl, 0, 20)
                } else {
                    // Skipping keeps the row drawn last time, including its summary.
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val impl = composer as ComposerImpl
                val flags = changed as Int
                if (impl.shouldExecute((flags and 3) != 2, flags and 1)) {
                    val title = MathKt.stringResource(R.string.settings_smart_archive_title, impl)
                    // context must be set, or !! throws. The summary is always the unavailable
                    // string, and settings is not read in this branch.
                    val summary = context!!.getString(R.string.smart_archive_summary_unavailable)
                    AboutScreenKt.PreferenceNavigationItem(
                        title, summary, false, RectKt.getAutoAwesome(), null, onAppearance, impl, 0, 20
                    )
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
