/*
 * Packs several no-argument click handlers into one Function0. classId picks the branch, and first
 * and second hold the captured values that the branch casts back, so they must be set to the
 * matching types before invoke. Every branch returns Unit, and any id outside 0 to 5 opens the
 * guide page.
 */
package app.gwo.shotclean.ui.home

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.AndroidUriHandler
import app.gwo.shotclean.data.settings.SmartArchiveAction
import app.gwo.shotclean.data.settings.UserSettings
import app.gwo.shotclean.ui.settings.shotCleanWebsiteUrl

// One class for several captured closures; classId selects which body runs.
@Suppress("UNCHECKED_CAST")
class HomeRouteClickAction(
    val classId: Int
) : Function0<Any?> {
    var first: Any? = null
    var second: Any? = null

    override fun invoke(): Any? {
        when (classId) {
            0 -> {
                val prefs = first as SharedPreferences
                val showHint = second as MutableState<Boolean>
                // The dismissal flag is written before the hint is hidden. apply() saves
                // asynchronously, so invoke does not wait for the disk write.
                prefs.edit().putBoolean("exclude_hint_dismissed", true).apply()
                showHint.value = false
                return Unit
            }
            1 -> {
                (first as AndroidUriHandler).openUri(second as String)
                return Unit
            }
            2 -> {
                val onConfirm = first as () -> Any?
                (second as MutableState<Boolean>).value = false
                onConfirm.invoke()
                return Unit
            }
            3 -> {
                (first as (Any?) -> Any?).invoke((second as UserSettings).archiveDirUri)
                return Unit
            }
            4 -> {
                val selectedTab = second as MutableState<String?>
                val expandedTab = first as MutableState<String?>
                // A tap clears a selected tab first, and only when none is selected does it set
                // the other state to "root", so two taps from a selection are needed to reach
                // "root".
                if (selectedTab.value != null) {
                    selectedTab.value = null
                } else {
                    expandedTab.value = "root"
                }
                return Unit
            }
            5 -> {
                (first as (Any?) -> Any?).invoke(second as SmartArchiveAction?)
                return Unit
            }
            else -> {
                (first as AndroidUriHandler).openUri(shotCleanWebsiteUrl(second as Context, "/guide/"))
                return Unit
            }
        }
    }
}
