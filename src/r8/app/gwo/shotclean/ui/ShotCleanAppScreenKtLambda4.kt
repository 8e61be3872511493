/*
 * Renders one of two Compose content lambdas chosen by classId, reading its inputs from four
 * mutable fields that must be filled before the composer invokes it with the ComposerImpl and the
 * changed bit mask. Case 0, only when selected is true, passes a remembered HomeRouteKtLambda45
 * holding the item list, destination and controller to NavigationBar. The other case walks every
 * SmartArchiveAction, picks a title and description string by ordinal, and emits one
 * PreferenceRadioItem per action with a remembered click handler. Both cases skip their body when
 * the composer allows it.
 */
package app.gwo.shotclean.ui

import android.content.Context

import androidx.compose.material3.NavigationBarKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.internal.Thread_jvmKt
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController

import app.gwo.shotclean.R
import app.gwo.shotclean.data.settings.SmartArchiveAction
import app.gwo.shotclean.ui.home.HomeRouteKtLambda17
import app.gwo.shotclean.ui.home.HomeRouteKtLambda45
import app.gwo.shotclean.ui.settings.AboutScreenKt

import io.sentry.android.core.`ActivityLifecycleIntegration$$ExternalSyntheticLambda1`

// Case 0 draws the bottom navigation bar, the other case lists the smart archive actions.
class ShotCleanAppScreenKtLambda4(@JvmField val classId: Int) : Function2<Any?, Any?, Any?> {
    @JvmField
    var selected: Boolean = false

    /**
     * Holds a List in case 0 and a Context in the other case; the casts in invoke throw if the
     * wrong kind is stored.
     */
    @JvmField
    var itemsOrContext: Any? = null

    @JvmField
    var destinationOrAction: Any? = null

    /**
     * A NavHostController in case 0, and in the other case a one-argument function handed, with
     * each action, to that row's click handler.
     */
    @JvmField
    var controllerOrOnSelect: Any? = null

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (classId) {
            0 -> {
                val selected = selected
                val items = itemsOrContext as List<*>
                val destination = destinationOrAction as NavDestination
                val controller = controllerOrOnSelect as NavHostController
                val composer = p1 as ComposerImpl
                val changed = p2 as Int
                // With changed = 2 the low two bits equal 2, so the first argument is false and
                // the composer may skip the body through skipToGroupEnd; any other value of those
                // bits makes it run.
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    if (selected) {
                        composer.startReplaceGroup(-2097226089)
                        NavigationBarKt.NavigationBar_HsRjFd4(
                            null,
                            0L,
                            0L,
                            null,
                            Thread_jvmKt.rememberComposableLambda(
                                1048991217,
                                HomeRouteKtLambda45(1).apply {
                                    this.items = items
                                    this.destination = destination
                                    this.controller = controller
                                },
                                composer
                            ),
                            composer,
                            196608
                        )
                        composer.end(false)
                    } else {
                        // An empty replace group is still opened and closed when selected is
                        // false, so both branches leave a matched start and end in the slot table.
                        composer.startReplaceGroup(-2096372721)
                        composer.end(false)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            else -> {
                val context = itemsOrContext as Context
                val current = destinationOrAction as SmartArchiveAction
                val selected = selected
                val onSelect = controllerOrOnSelect as Function1<*, *>
                val composer = p1 as ComposerImpl
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    // Entries are visited in declaration order, so the remembered click handlers
                    // take their slots in the same order on every recomposition.
                    for (action in SmartArchiveAction.entries) {
                        val title = when (action.ordinal) {
                            0 -> context.getString(R.string.smart_action_next_day)
                            1 -> context.getString(R.string.smart_action_delay_7_days)
                            2 -> context.getString(R.string.smart_action_delay_30_days)
                            3 -> context.getString(R.string.smart_action_skip_archive)
                            else -> {
                                // Ordinals outside 0 to 3 leave the loop and the whole lambda at
                                // once, returning null rather than Unit.
                                `ActivityLifecycleIntegration$$ExternalSyntheticLambda1`.`m$1`()
                                return null
                            }
                        }
                        val description = when (action.ordinal) {
                            0 -> context.getString(R.string.smart_action_desc_next_day)
                            1 -> context.getString(R.string.smart_action_desc_delay_7_days)
                            2 -> context.getString(R.string.smart_action_desc_delay_30_days)
                            3 -> context.getString(R.string.smart_action_desc_skip_archive)
                            else -> {
                                `ActivityLifecycleIntegration$$ExternalSyntheticLambda1`.`m$1`()
                                return null
                            }
                        }

                        // The handler is rebuilt only when onSelect or this action's ordinal
                        // differs from the last composition or the slot is still empty; otherwise
                        // the stored instance is reused.
                        val invalid = composer.changed(onSelect) or composer.changed(action.ordinal)
                        var onClick = composer.rememberedValue()
                        if (invalid || onClick === Composer.Companion.Empty) {
                            onClick = HomeRouteKtLambda17(5).apply {
                                this.onSelect = onSelect
                                this.action = action
                            }
                            composer.updateRememberedValue(onClick)
                        }

                        // The row is marked checked only for the action equal to current, while
                        // the same selected flag goes to every row.
                        AboutScreenKt.PreferenceRadioItem(
                            title,
                            description,
                            action == current,
                            selected,
                            onClick as Function0<*>,
                            composer,
                            0
                        )
                    }
                    return Unit
                }
                // Reached when the composer allows skipping, so the rows emitted earlier are kept.
                composer.skipToGroupEnd()
                return Unit
            }
        }
    }
}
