/*
 * Draws either the permissions screen's scrolling list or its titled permissions section, chosen
 * by the id fixed at construction. Both branches read the permissions state and click callback
 * from fields that the caller must assign before the first call. The list branch takes the
 * surrounding padding as its argument and caches its item content per state and callback. The
 * section branch builds a fresh content object on every composition.
 */
package app.gwo.shotclean.ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.`TextKt$$ExternalSyntheticLambda1`
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.`NavController$$ExternalSyntheticLambda3`
import app.gwo.shotclean.R
import app.gwo.shotclean.ui.PermissionsState

// classId 0 builds the screen's list, any other value builds the permissions section.
private class PermissionsManagementLambda(
    private val classId: Int,
) {
    /**
     * Reading either lateinit field before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var state: PermissionsState
    lateinit var onClick: () -> Unit

    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(p1: Any?) {
        when (classId) {
            0 -> {
                val state = state
                val onClick = onClick
                // Only branch 0 casts the argument, so it must be PaddingValues there; the other
                // branch ignores it.
                val paddingValues = p1 as PaddingValues
                val content = remember(state, onClick) {
                    `NavController$$ExternalSyntheticLambda3`(29).also {
                        it.`f$0` = state
                        it.`f$1` = onClick
                    }
                }
                // Only the top of the passed padding is used; the bottom is a fixed 24 dp, and
                // items sit 24 dp apart.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize(),
                    contentPadding = PaddingValues(
                        top = paddingValues.calculateTopPadding(),
                        bottom = 24.dp,
                    ),
                    verticalArrangement = Arrangement.spacedBy(24.dp),
                    content = content as LazyListScope.() -> Unit,
                )
            }

            else -> {
                val state = state
                val onClick = onClick
                PreferenceSection(
                    title = stringResource(R.string.permissions_management_section),
                    content = `TextKt$$ExternalSyntheticLambda1`(24).also {
                        it.`f$0` = state
                        it.`f$1` = onClick
                    },
                )
            }
        }
    }
}
