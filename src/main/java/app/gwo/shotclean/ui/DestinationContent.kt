/*
 * Wraps a Destination and a variant number in a callable composable object, so the same
 * destination can supply either of two content slots by choosing the variant.
 */
package app.gwo.shotclean.ui

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

// Shows a destination's icon (variant 0) or its label (any other variant).
private class DestinationContent(
    private val destination :Destination,
    private val variant :Int
) {
    @Composable
    operator fun invoke() {
        when (variant) {
            0 -> {
                // The label doubles as the icon's content description, so screen readers still
                // announce the destination when only the icon is drawn.
                Icon(
                    imageVector = destination.icon,
                    contentDescription = destination.label
                )
                return
            }
            else -> {
                Text(destination.label)
                return
            }
        }
    }
}
