package app.gwo.shotclean.ui.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/**
 * Card body with a title row, a subtitle and an optional action row. The action row needs both
 * actionLabel and onAction.
 */
internal class HomeCardContent(
    private val icon: ImageVector,
    private val title: String,
    private val subtitle: String,
    private val expanded: Boolean,
    private val actionLabel: String?,
    private val onAction: (() -> Unit)?,
    private val actionEnabled: Boolean,
    private val extra: (@Composable () -> Unit)?
) {
    @Composable
    fun ColumnScope.Content() {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // SpaceBetween pushes the icon to the far end however long title is.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = title,
                    style = MaterialTheme.typography.titleMedium,
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
                // A null contentDescription makes accessibility services skip the icon, so
                // title carries the meaning.
                Icon(
                    imageVector = icon,
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.primary
                )
            }
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.TopStart
            ) {
                // Expanded uses the smaller body style with up to 3 lines. Collapsed uses the
                // larger headline style and is cut to 2 lines.
                Text(
                    text = subtitle,
                    style = if (expanded) {
                        MaterialTheme.typography.bodyLarge
                    } else {
                        MaterialTheme.typography.headlineSmall
                    },
                    maxLines = if (expanded) 3 else 2
                )
            }
            // If actionLabel or onAction is null, the whole row is left out, extra included. So extra
            // never shows on its own.
            if (actionLabel != null && onAction != null) {
                Spacer(modifier = Modifier.height(2.dp))
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(4.dp)
                ) {
                    Button(
                        onClick = onAction,
                        enabled = actionEnabled
                    ) {
                        Text(text = actionLabel)
                    }
                    // extra is placed after the button, 4dp apart.
                    extra?.invoke()
                }
            }
        }
    }
}
