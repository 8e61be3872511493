package app.gwo.shotclean.ui

import androidx.navigation.NavHostController

internal fun openArchiveShortcut(
    openArchive: Boolean,
    navController: NavHostController,
    onArchiveShortcutConsumed: () -> Unit,
) {
    if (!openArchive) return
    navController.navigate("archive")
    // Lets the caller clear the flag once archive has been pushed.
    onArchiveShortcutConsumed()
}
