/*
 * Stores the inputs for a ShotCleanAppScreen call, including the flags and the callbacks. A
 * composable invoke then replays them, so a single held object can draw the screen whenever it is
 * called.
 */
package app.gwo.shotclean.ui

import androidx.compose.runtime.Composable
import app.gwo.shotclean.data.repository.AppContainer

// Re-invokes ShotCleanAppScreen with the arguments it was first called with.
internal class ShotCleanAppScreenContent(
    private val container :AppContainer,
    private val showWelcome :Boolean,
    private val hasMediaPermission :Boolean,
    private val hasNotificationPermission :Boolean,
    private val hasManageMediaPermission :Boolean,
    private val isArchiveDirConfigured :Boolean,
    private val openArchive :Boolean,
    private val onArchiveShortcutConsumed :()->Unit,
    private val onRequestPermissions :()->Unit,
    private val onOpenManageMediaPermission :()->Unit,
    private val onSetupArchive :()->Unit,
    private val onOpenArchiveDir :(String)->Unit,
    private val onWelcomeComplete :()->Unit,
    private val onOpenAppSettings :()->Unit,
    private val onNavigateToSettingsFromFloatingTip :()->Unit,
    private val onAfterFloatingCardBottomSheetDismissed :()->Unit
) {
    /**
     * All inputs are vals, so every invoke hands the screen identical values. Changing any flag or
     * callback requires building a new instance.
     */
    @Composable
    operator fun invoke() {
        // Named arguments keep the many same-typed Boolean flags and callbacks of type () -> Unit
        // matched to the right parameters, even if ShotCleanAppScreen's parameter order changes.
        ShotCleanAppScreen(
            container = container,
            showWelcome = showWelcome,
            hasMediaPermission = hasMediaPermission,
            hasNotificationPermission = hasNotificationPermission,
            hasManageMediaPermission = hasManageMediaPermission,
            isArchiveDirConfigured = isArchiveDirConfigured,
            openArchive = openArchive,
            onArchiveShortcutConsumed = onArchiveShortcutConsumed,
            onRequestPermissions = onRequestPermissions,
            onOpenManageMediaPermission = onOpenManageMediaPermission,
            onSetupArchive = onSetupArchive,
            onOpenArchiveDir = onOpenArchiveDir,
            onWelcomeComplete = onWelcomeComplete,
            onOpenAppSettings = onOpenAppSettings,
        )
    }
}
