/*
 * Lays out the smart archive action selection screen as a full-size lazy list, taking the
 * surrounding padding as its argument. Its five constructor values go to a list-content object
 * that is remembered, so recompositions reuse it until one of them changes.
 */
package app.gwo.shotclean.ui.settings

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.internal.`NavControllerImpl$$ExternalSyntheticLambda2`
import app.gwo.shotclean.data.settings.SmartArchiveAction

private class SmartArchiveActionSelectionLambda1(
    private val context: Context,
    private val action: SmartArchiveAction,
    private val flag: Boolean,
    private val function: (Any?) -> Unit,
    private val label: String,
) {
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(p1: Any?) {
        val context = context
        val action = action
        val flag = flag
        val function = function
        val label = label
        val paddingValues = p1 as PaddingValues
        // Keys compare by equality, so a function value that the caller creates anew on each
        // composition rebuilds the content every time.
        val content = remember(context, action, flag, function, label) {
            `NavControllerImpl$$ExternalSyntheticLambda2`(2).also {
                it.`f$0` = context
                it.`f$1` = action
                it.`f$3` = flag
                it.`f$2` = function
                it.`f$4` = label
            }
        }
        // If the argument's top padding is 64 dp, the first item starts 64 dp down; the bottom gap
        // is always 24 dp.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(
                top = paddingValues.calculateTopPadding(),
                bottom = 24.dp,
            ),
            verticalArrangement = Arrangement.spacedBy(24.dp),
            content = content as LazyListScope.() -> Unit,
        )
    }
}
