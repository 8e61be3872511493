/*
 * Builds the home screen's pending-screenshots status card from captured permission state, UI
 * state and sheet handles. Each composition reads uiState.value for the count, the button label
 * and whether the action is enabled, so a change to that state recomposes the card. Pressing the
 * action does no archiving here; it only sets archiveRequested to true. The extra content hands
 * the same state, scope, context, sheet flag and snackbar host to ViewPendingButton.
 */
package app.gwo.shotclean.ui.home

import android.content.Context
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.PendingActions
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.gwo.shotclean.R
import app.gwo.shotclean.ui.HomeUiState
import app.gwo.shotclean.ui.PermissionsState
import kotlinx.coroutines.CoroutineScope

private class PendingStatusCardContent(
    private val permissionsState: PermissionsState,
    private val archiveRequested: MutableState<Boolean>,
    private val uiState: State<HomeUiState>,
    private val coroutineScope: CoroutineScope,
    private val context: Context,
    private val pendingSheetVisible: MutableState<Boolean>,
    private val snackbarHostState: SnackbarHostState
) {
    /**
     * remember keyed on archiveRequested keeps the same onAction lambda across recompositions
     * unless a different state object is passed in.
     */
    @Composable
    fun invoke(
        p1: Any?
    ) {
        // The shown count comes from displayPendingCount, while enabling uses
        // manualArchiveCandidateCount, so the two can differ.
        StatusCard(
            title = stringResource(R.string.home_pending_title),
            value = uiState.value.displayPendingCount.toString(),
            icon = Icons.Outlined.PendingActions,
            actionLabel = stringResource(
                if (uiState.value.isManualArchiving) {
                    // While a manual archive runs, the label switches to the in-progress text, and
                    // the same flag disables the action.
                    R.string.home_archive_in_progress
                } else {
                    R.string.home_archive_now
                }
            ),
            actionEnabled = permissionsState.hasMediaPermission &&
                uiState.value.manualArchiveCandidateCount > 0 &&
                !uiState.value.isManualArchiving,
            onAction = remember(archiveRequested) { { archiveRequested.value = true } },
            extraContent = {
                ViewPendingButton(
                    state = uiState,
                    coroutineScope = coroutineScope,
                    context = context,
                    pendingSheetVisible = pendingSheetVisible,
                    snackbarHostState = snackbarHostState,
                )
            },
        )
    }
}
