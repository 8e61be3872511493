package app.gwo.shotclean.ui.home

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import app.gwo.shotclean.ui.HomeUiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// One class for several captured closures; classId selects which body runs.
@Suppress("UNCHECKED_CAST")
class HomeRouteLambda19(
    val classId: Int
) : Function0<Any?> {
    /**
     * These fields are nullable but read with !!, so scope, uiState and showDialog must be set
     * before invoke.
     */
    var scope: CoroutineScope? = null
    var uiState: MutableState<*>? = null
    var snackbarHostState: SnackbarHostState? = null
    var context: Context? = null
    var showDialog: MutableState<Boolean>? = null

    override fun invoke(): Any? {
        val unit = Unit
        when (classId) {
            0 -> {
                // An empty pending list shows a snackbar instead of opening a dialog with nothing
                // in it.
                if ((uiState!!.value as HomeUiState).pendingItems.isEmpty()) {
                    scope!!.launch { HomeRouteSnackbar(snackbarHostState!!, context!!).showNoPendingScreenshots() }
                } else {
                    showDialog!!.value = true
                }
                return unit
            }
            else -> {
                // Same rule for excluded items, with their own message.
                if ((uiState!!.value as HomeUiState).excludedItems.isEmpty()) {
                    scope!!.launch { HomeRouteSnackbar(snackbarHostState!!, context!!).showNoExcludedScreenshots() }
                } else {
                    showDialog!!.value = true
                }
                return unit
            }
        }
    }
}
