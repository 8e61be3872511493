/*
 * Immutable data for one card: title, body text, icon and an optional labelled click action.
 */
package app.gwo.shotclean.ui.home

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Label and callback default to null independently, so either may be set without the other.
 */
data class HomeStatCard(
    val title: String,
    val body: String,
    val icon: ImageVector,
    val actionLabel: String? = null,
    val onActionClick: (() -> Unit)? = null,
    val emphasizeBody: Boolean = false
)
