/*
 * Turns a nav controller's back-stack pop into a plain callback.
 */
package app.gwo.shotclean.ui

import androidx.navigation.NavHostController

internal fun NavHostController.popBackStackAction(): () -> Unit = this::popBackStack
