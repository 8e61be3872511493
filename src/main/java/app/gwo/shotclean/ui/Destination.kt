/*
 * Bundles a route string with a text label and a vector icon; being a data class, entries compare
 * equal by these three values.
 */
package app.gwo.shotclean.ui

import androidx.compose.ui.graphics.vector.ImageVector

data class Destination(
    val route: String,
    val label: String,
    val icon: ImageVector
)
