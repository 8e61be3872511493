/*
 * Implements a function type taking Any?, so one object can be given either a Long asset id or a
 * NavOptionsBuilder. The argument's type must match the variant, because each cast throws
 * ClassCastException otherwise.
 */
package app.gwo.shotclean.ui

import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder

// Variant 0 opens an archive asset's detail; any other variant configures top-level navigation options.
private class ScreenNavigation(
    private val navController :NavHostController,
    private val variant :Int
) :(Any?)->Unit {
    override operator fun invoke(argument :Any?) {
        when (variant) {
            0 -> {
                navController.navigate(
                    route = "archive/detail/" + (argument as Long)
                )
                return
            }
            else -> {
                val builder = argument as NavOptionsBuilder
                // The stack is popped back to the graph's start destination while saving the
                // popped entries' state. With launchSingleTop and restoreState, a top-level switch
                // reuses the existing destination and restores its state instead of stacking a
                // copy.
                builder.popUpTo(
                    id = navController.graph.findStartDestination().id
                ) {
                    saveState = true
                }
                builder.launchSingleTop =
                true
                builder.restoreState =
                true
                return
            }
        }
    }
}
