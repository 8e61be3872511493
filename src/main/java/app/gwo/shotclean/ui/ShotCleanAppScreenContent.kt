package app.gwo.shotclean.ui

import androidx.compose.runtime.Composable
import app.gwo.shotclean.data.repository.AppContainer

// Re-invokes ShotCleanAppScreen with the arguments it was first called with.
internal class ShotCleanAppScreenContent(
    private val container :AppContainer,
    private val showWelcomeOverlay :Boolean,
    private val hasPermissionsForGate :Boolean,
    private val canWriteExternalStorageForGate :Boolean,
    private val canManageExternalStorageForGate :Boolean,
    private val canReadMediaImagesForGate :Boolean,
    private val canReadMediaVideoForGate :Boolean,
    private val onRefreshGate :()->Unit,
    private val onRequestPermissions :()->Unit,
    private val onBootstrapWelcomePreviewCommit :()->Unit,
    private val onWelcomeFloatingCardShown :()->Unit,
    private val onWelcomeAnimationFinished :(String)->Unit,
    private val onBootstrapGateSettled :()->Unit,
    private val onBootstrapAnimationsPause :()->Unit,
    private val onNavigateToSettingsFromFloatingTip :()->Unit,
    private val onAfterFloatingCardBottomSheetDismissed :()->Unit
) {
    /**
     * Every argument is a constructor val, so each call passes the gate flags and callbacks as
     * they were when this instance was built. Reflecting refreshed permissions needs a new
     * instance.
     */
    @Composable
    operator fun invoke() {
        // Named arguments keep the six similar Boolean gate flags from being swapped by position.
        ShotCleanAppScreen(
            container = container,
            showWelcome = showWelcomeOverlay,
            hasMediaPermission = hasPermissionsForGate,
            hasNotificationPermission = canWriteExternalStorageForGate,
            hasManageMediaPermission = canManageExternalStorageForGate,
            isArchiveDirConfigured = canReadMediaImagesForGate,
            openArchive = canReadMediaVideoForGate,
            onArchiveShortcutConsumed = onRefreshGate,
            onRequestPermissions = onRequestPermissions,
            onOpenManageMediaPermission = onBootstrapWelcomePreviewCommit,
            onSetupArchive = onWelcomeFloatingCardShown,
            onOpenArchiveDir = onWelcomeAnimationFinished,
            onWelcomeComplete = onBootstrapGateSettled,
            onOpenAppSettings = onBootstrapAnimationsPause,
        )
    }
}
