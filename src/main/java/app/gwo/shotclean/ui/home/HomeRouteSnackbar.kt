/*
 * Shows the home screen's two fixed snackbar messages, each read from a string resource through
 * context. Both functions suspend in showSnackbar, which returns only once the snackbar is
 * dismissed or times out.
 */
package app.gwo.shotclean.ui.home

import android.content.Context

import androidx.compose.material3.SnackbarHostState

import app.gwo.shotclean.R

internal class HomeRouteSnackbar(
    private val snackbarHostState: SnackbarHostState,
    private val context: Context
) {
    suspend fun showNoExcludedScreenshots() {
        snackbarHostState.showSnackbar(
            message = context.getString(R.string.home_no_excluded_screenshots)
        )
    }

    suspend fun showNoPendingScreenshots() {
        snackbarHostState.showSnackbar(
            message = context.getString(R.string.home_no_pending_screenshots)
        )
    }
}
