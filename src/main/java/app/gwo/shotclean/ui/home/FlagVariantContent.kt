/*
 * Picks one composable by classId and passes excl down as the variant switch. Branches 0 and 1 are
 * bare Text from string resources, and branch 2 is padded, styled empty-log text. Branch 3 hands
 * the choice to EmptyExecutionLogState. Any other classId, negatives included, draws a
 * PreferenceLeadingIcon with no icon whose tint follows excl.
 */
package app.gwo.shotclean.ui.home

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.gwo.shotclean.R
import app.gwo.shotclean.ui.settings.EmptyExecutionLogState
import app.gwo.shotclean.ui.settings.PreferenceLeadingIcon

private class FlagVariantContent(
    private val classId: Int,
    private val excl: Boolean
) {
    @Composable
    fun invoke() {
        // excl flips each branch: remove rather than add wording for 0 and 1, search-result empty
        // text for 2 and 3.
        when (classId) {
            0 -> { Text(stringResource(if (excl) {
                R.string.home_exclude_remove_title
            } else {
                R.string.home_exclude_add_title
            }))
            }
            1 -> { Text(stringResource(if (excl) {
                R.string.home_exclude_remove_text
            } else {
                R.string.home_exclude_add_text
            }))
            }
            2 -> { Text(
                text = stringResource(
                    if (excl) {
                        R.string.execution_log_empty_search
                    } else {
                        R.string.execution_log_empty
                    }
                ),
                modifier = Modifier.padding(horizontal = 20.dp, vertical = 24.dp),
                style = MaterialTheme.typography.bodyLarge,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
            }
            // Passes excl as isSearchResult, so this branch leaves the wording to
            // EmptyExecutionLogState.
            3 -> { EmptyExecutionLogState(
                isSearchResult = excl
            )
            }
            else -> { PreferenceLeadingIcon(
                icon = null,
                tint = if (excl) {
                    MaterialTheme.colorScheme.onSurfaceVariant
                } else {
                    MaterialTheme.colorScheme.outline
                }
            )
            }
        }
    }
}
