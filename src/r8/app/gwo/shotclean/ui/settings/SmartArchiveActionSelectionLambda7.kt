/*
 * Returns a result that depends on the id fixed at construction: it shows the smart archive notice
 * section, or it returns the argument modifier with cached drawing added. The flag and payload
 * fields must be set before the call. The payload's type must match the branch, a String summary
 * or a no-argument function, or the cast throws.
 */
package app.gwo.shotclean.ui.settings

import androidx.compose.foundation.text.selection.`AndroidSelectionHandles_androidKt$$ExternalSyntheticLambda9`
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.res.stringResource
import app.gwo.shotclean.R

// classId 0 builds the notice section, any other value decorates a modifier with cached drawing.
private class SmartArchiveActionSelectionLambda7(
    private val classId: Int,
) {
    var flag: Boolean = false
    var payload: Any? = null

    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(p1: Any?): Any? = when (classId) {
        0 -> {
            val flag = flag
            val summary = payload as String
            PreferenceSection(
                title = stringResource(R.string.smart_archive_action_notice_section),
                content = SettingsPreferenceComponentsLambda14(1).also {
                    it.flag = flag
                    it.summary = summary
                },
            )
        }

        else -> {
            val callback = payload as Function0<*>
            val flag = flag
            val modifier = p1 as Modifier
            val handleColor = LocalTextSelectionColors.current.handleColor
            val onBuildDrawCache = remember(handleColor, callback, flag) {
                `AndroidSelectionHandles_androidKt$$ExternalSyntheticLambda9`().also {
                    // The handle color is stored by its packed value, converted from ULong to
                    // Long.
                    it.`f$0` = handleColor.value.toLong()
                    it.`f$1` = callback
                    it.`f$2` = flag
                }
            }
            // drawWithCache reruns the remembered builder only when the drawing size or state it
            // reads changes, then returns the chained modifier.
            modifier.drawWithCache(onBuildDrawCache as CacheDrawScope.() -> DrawResult)
        }
    }
}
