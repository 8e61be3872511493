package app.gwo.shotclean.ui.home

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import app.gwo.shotclean.ui.HomeUiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// One class for several captured closures; classId selects which body runs.
@Suppress("UNCHECKED_CAST")
class OpenSheetOrSnackbarAction(
    val classId: Int
) : Function0<Any?> {
    /**
     * These fields are nullable but read with !!, so scope, uiState and showSheet must be set
     * before invoke.
     */
    var scope: CoroutineScope? = null
    var uiState: MutableState<*>? = null
    var snackbarHostState: SnackbarHostState? = null
    var context: Context? = null
    var showSheet: MutableState<Boolean>? = null

    override fun invoke(): Any? {
        when (classId) {
            0 -> {
                // An empty pending list shows a snackbar instead of opening a sheet with nothing
                // in it.
                if ((uiState!!.value as HomeUiState).pendingItems.isEmpty()) {
                    scope!!.launch { HomeRouteSnackbar(snackbarHostState!!, context!!).showNoPendingScreenshots() }
                } else {
                    showSheet!!.value = true
                }
                return Unit
            }
            else -> {
                // Same rule for excluded items, with their own message.
                if ((uiState!!.value as HomeUiState).excludedItems.isEmpty()) {
                    scope!!.launch { HomeRouteSnackbar(snackbarHostState!!, context!!).showNoExcludedScreenshots() }
                } else {
                    showSheet!!.value = true
                }
                return Unit
            }
        }
    }
}
