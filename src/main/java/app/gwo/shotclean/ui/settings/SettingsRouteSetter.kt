/*
 * Invoked with no arguments, the setter writes into targetState a constant chosen by classId: ids
 * 1 and 4 both give "smart_archive", ids 7 to 10 all give "root", and 0 or any unknown id gives
 * false.
 */
package app.gwo.shotclean.ui.settings

import androidx.compose.runtime.MutableState

/** Writes a fixed value into the captured state: a route name, or false. */
class SettingsRouteSetter(@JvmField val classId: Int) : Function0<Any?> {
    @JvmField var targetState: MutableState<Any?>? = null

    override fun invoke(): Any? {
        // targetState must be assigned before invoke, or the !! throws NullPointerException.
        val state = targetState!!
        when (classId) {
            0 -> state.value = false
            1 -> state.value = "smart_archive"
            2 -> state.value = "author"
            3 -> state.value = "appearance"
            4 -> state.value = "smart_archive"
            5 -> state.value = "execution_log"
            6 -> state.value = "permissions"
            7 -> state.value = "root"
            8 -> state.value = "root"
            9 -> state.value = "root"
            10 -> state.value = "root"
            else -> state.value = false
        }
        return Unit
    }
}
