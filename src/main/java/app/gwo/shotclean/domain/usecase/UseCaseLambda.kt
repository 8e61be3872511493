package app.gwo.shotclean.domain.usecase

import android.content.Context
import android.os.Bundle
import androidx.navigation.NavBackStackEntryState
import androidx.navigation.NavHostController
import androidx.navigation.createNavController
import androidx.navigation.internal.NavControllerImpl
import androidx.savedstate.read
import app.gwo.shotclean.R

/**
 * Dispatches on classId. Set context before invoking, or the lateinit read throws.
 */
class UseCaseLambda(@JvmField val classId: Int) : (Any?) -> Any? {
    lateinit var context: Context
    override operator fun invoke(p1: Any?): Any? {
        return when (classId) {
            0 -> {
                // classId 0 takes a map entry of reason to count. The count is cut to an Int by
                // toInt, so 2.7 is shown as 2.
                val (reason, count) = p1 as Map.Entry<ArchiveFailureReason, Number>
                (context.getString(
                    R.string.usecase_failure_reason_count,
                    count.toInt(),
                    context.archiveFailureReasonMessage(reason),
                ))
            }
            else -> {
                val savedState = p1 as Bundle?
                val navController: NavHostController = context.createNavController()
                // The controller's class loader is set so Parcelable values in the bundle can be
                // read back.
                savedState?.classLoader = navController.context.classLoader
                val impl: NavControllerImpl = navController.impl
                val backStackStates = impl.backStackStates
                // Restore the navigator state and the saved back stacks of the controller
                if (savedState != null) {
                    impl.navigatorStateToRestore =
                        if (savedState.containsKey("android-support-nav:controller:navigatorState")) {
                            savedState.read { getSavedState("android-support-nav:controller:navigatorState") }
                        } else {
                            null
                        }
                    impl.backStackToRestore =
                        if (savedState.containsKey("android-support-nav:controller:backStack")) {
                            savedState.read { getSavedStateList("android-support-nav:controller:backStack") }
                                .toTypedArray()
                        } else {
                            null
                        }
                    // Saved back stacks are cleared first, so states from an earlier restore do
                    // not mix with the bundle's.
                    backStackStates.clear()
                    if (savedState.containsKey("android-support-nav:controller:backStackDestIds") &&
                        savedState.containsKey("android-support-nav:controller:backStackIds")
                    ) {
                        val destIds = savedState.read { getIntArray("android-support-nav:controller:backStackDestIds") }
                        val ids = savedState.read { getStringList("android-support-nav:controller:backStackIds") }
                        var index = 0
                        for (destId in destIds) {
                            // ids is read in step with destIds, so it must hold at least as many
                            // entries or indexing throws. An empty string stands for a null id.
                            impl.backStackMap[destId] = if (ids[index] != "") ids[index] else null
                            index++
                        }
                    }
                    if (savedState.containsKey("android-support-nav:controller:backStackStates")) {
                        val stateIds = savedState.read { getStringList("android-support-nav:controller:backStackStates") }
                        for (id in stateIds) {
                            // Ids listed without their own state list are skipped.
                            if (savedState.containsKey("android-support-nav:controller:backStackStates:$id")) {
                                val states = savedState.read {
                                    getSavedStateList("android-support-nav:controller:backStackStates:$id")
                                }
                                // Entries keep their saved order, first to last.
                                val deque = ArrayDeque<NavBackStackEntryState>(states.size)
                                for (state in states) {
                                    deque.addLast(NavBackStackEntryState(state))
                                }
                                backStackStates[id] = deque
                            }
                        }
                    }
                }
                if (savedState != null) {
                    // The flag counts as stored only if both defaults agree on its value
                    val handled = savedState.getBoolean("android-support-nav:controller:deepLinkHandled", false)
                    val stored = if (handled ||
                        !savedState.getBoolean("android-support-nav:controller:deepLinkHandled", true)
                    ) handled else null
                    // A missing key leaves deepLinkHandled false.
                    navController.deepLinkHandled = stored ?: false
                }
                navController
            }
        }
    }
}
