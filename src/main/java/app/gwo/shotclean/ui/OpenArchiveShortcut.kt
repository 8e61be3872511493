package app.gwo.shotclean.ui

import androidx.navigation.NavHostController

internal fun openArchiveShortcut(
    openArchive: Boolean,
    navController: NavHostController,
    onArchiveShortcutConsumed: () -> Unit,
) {
    if (!openArchive) return
    // As the dock does, so the Home tab still leads home afterwards.
    navigateToTopLevel(navController, "archive")
    // Lets the caller clear the flag once archive has been pushed.
    onArchiveShortcutConsumed()
}
