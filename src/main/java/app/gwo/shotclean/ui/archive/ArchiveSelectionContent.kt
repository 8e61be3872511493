/*
 * Draws either of two archive-selection pieces from one class: classId 0 gives restore and delete
 * buttons with tooltips, and any other value gives a full-width labeled checkbox row. flag, first
 * and second are untyped slots whose meaning depends on the branch, so a caller fills them before
 * composing invoke. For the buttons, flag gates them and first and second are the restore and
 * delete dialog states; for the row, flag is the checked value, first the change callback and
 * second the label.
 */
package app.gwo.shotclean.ui.archive

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipBox
import androidx.compose.material3.TooltipDefaults
import androidx.compose.material3.rememberTooltipState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp

internal class ArchiveSelectionContent(private val classId: Int) {
    var flag: Boolean = false

    var first: Any? = null

    var second: Any? = null

    /**
     * classId picks the body; flag, first and second must already hold the types that branch casts
     * them to, or the cast throws.
     */
    @Composable
    operator fun invoke(receiver: Any?): Any? = when (classId) {
        // Any classId other than 0, negatives included, draws the checkbox row; both bodies return
        // Unit, so invoke always yields Unit.
        0 -> SelectionActions()
        else -> CheckboxRow()
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun SelectionActions() {
        // Generic arguments are erased, so this cast checks only for a MutableState; one holding a
        // non-Boolean passes here and fails only when its value is used as a Boolean.
        val restoreDialogVisible = first as MutableState<Boolean>
        val deleteDialogVisible = second as MutableState<Boolean>
        // Both action buttons and their tooltips are left out of the composition while flag is
        // false.
        if (flag) {
            TooltipBox(
                positionProvider = TooltipDefaults.rememberPlainTooltipPositionProvider(),
                tooltip = restoreActionTooltip,
                state = rememberTooltipState(),
            ) {
                RestoreActionButton(restoreDialogVisible)
            }
            TooltipBox(
                positionProvider = TooltipDefaults.rememberPlainTooltipPositionProvider(),
                tooltip = deleteActionTooltip,
                state = rememberTooltipState(),
            ) {
                DeleteActionButton(deleteDialogVisible)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun CheckboxRow() {
        // In this branch flag carries the checked value.
        val checked = flag
        val onCheckedChange = first as (Boolean) -> Unit
        // Unlike the erased casts above, this one checks the full type, so passing a plain String
        // label throws ClassCastException.
        val label = second as AnnotatedString
        // The whole row is the touch target: a tap calls onCheckedChange with the opposite of
        // checked, so false becomes true, and Role.Checkbox tells accessibility services what the
        // row is.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .toggleable(value = checked, role = Role.Checkbox, onValueChange = onCheckedChange)
                .padding(horizontal = 12.dp, vertical = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // With no onCheckedChange, the checkbox only shows the state and taps go to the row's
            // toggleable.
            Checkbox(
                checked = checked,
                onCheckedChange = null,
                modifier = Modifier.align(Alignment.CenterVertically),
                enabled = true,
            )
            // weight(1f) gives the label all the width left after the checkbox, so a long label
            // wraps within the row.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .align(Alignment.CenterVertically)
                    .padding(start = 8.dp, end = 8.dp, bottom = 2.dp),
                contentAlignment = Alignment.CenterStart,
            ) {
                Text(
                    text = label,
                    color = MaterialTheme.colorScheme.onSurface,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
        }
    }
}
