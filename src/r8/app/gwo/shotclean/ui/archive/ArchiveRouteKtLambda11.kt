/*
 * Gathers five composable bodies, one per id fixed at construction, that share five captured
 * fields. f$1 is always the Boolean, while f$0 and f$2 to f$4 change meaning with the id and are
 * cast to nullable types before use. Four of the bodies pass their captured values unchanged to a
 * screen composable (photo item, preference switch, smart archive action selection or setup page),
 * use flags from Updater.updateChangedFlags(1) and ignore the second argument. The top app bar
 * body instead builds three child lambdas from the same captures and hands them to TopAppBar,
 * running only when shouldExecute allows.
 */
package app.gwo.shotclean.ui.archive

import androidx.compose.material3.AppBarKt
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.Thread_jvmKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import app.gwo.shotclean.data.model.KeepReason
import app.gwo.shotclean.data.model.ScreenshotAsset
import app.gwo.shotclean.data.settings.SmartArchiveAction
import app.gwo.shotclean.ui.PermissionsState
import app.gwo.shotclean.ui.settings.AboutScreenKt
import app.gwo.shotclean.ui.welcome.WelcomeScreenKt
import kotlin.jvm.functions.Function2

/**
 * Merged composable lambda; [`$r8$classId`] selects the body:
 * 0 = photo item, 1 = top app bar, 2 = preference switch,
 * 3 = smart archive action selection, else = setup page.
 */
class `ArchiveRouteKt$$ExternalSyntheticLambda11`(
    @JvmField val `$r8$classId`: Int
) : Function2<Any?, Any?, Any?> {
    /**
     * First object input, depending on the id: the asset, the UI state, the title, the keep reason
     * or the permissions state.
     */
    @JvmField
    var `f$0`: Any? = null

    /**
     * Boolean input used by every id: selected, selection mode, checked or enabled.
     */
    @JvmField
    var `f$1`: Boolean = false

    /**
     * Third input: the click callback, the ArchiveViewModel, the summary text, the back callback
     * or the first setup action.
     */
    @JvmField
    var `f$2`: Any? = null

    /**
     * Fourth input: the long-click callback, the first actions state, the icon, the chosen archive
     * action or the second setup action.
     */
    @JvmField
    var `f$3`: Any? = null

    /**
     * Fifth input: the modifier, the second actions state, the checked-change callback, the
     * action-selected callback or the third setup action.
     */
    @JvmField
    var `f$4`: Any? = null

    override fun invoke(first: Any?, second: Any?): Any? {
        when (`$r8$classId`) {
            0 -> {
                // The nullable casts let a null capture reach ArchivePhotoItem instead of failing
                // here.
                val asset = `f$0` as ScreenshotAsset?
                val selected = `f$1`
                val onClick = `f$2` as Function0<*>?
                val onLongClick = `f$3` as Function0<*>?
                val modifier = `f$4` as Modifier?
                val composer = first as ComposerImpl
                ArchiveImageKt.ArchivePhotoItem(
                    asset, selected, onClick, onLongClick, modifier, composer,
                    Updater.updateChangedFlags(1)
                )
                return Unit
            }
            1 -> {
                val selectionMode = `f$1`
                val uiState = `f$0` as MutableState<*>?
                val viewModel = `f$2` as ArchiveViewModel?
                val actionsFirstState = `f$3` as MutableState<*>?
                val actionsSecondState = `f$4` as MutableState<*>?
                val composer = first as ComposerImpl
                val changed = second as Int
                if (composer.shouldExecute((changed and 3) != 2, 1 and changed)) {
                    // The title and the navigation icon reuse ArchiveRouteKtLambda10 ids 3 and 4.
                    // Both get selectionMode; the title also gets the UI state, and the icon gets
                    // the view model so it can clear the selection.
                    val titleLambda = `ArchiveRouteKt$$ExternalSyntheticLambda10`(3)
                    titleLambda.`f$0` = selectionMode
                    titleLambda.`f$1` = uiState
                    val title = Thread_jvmKt.rememberComposableLambda(788731498, titleLambda, composer)
                    val navigationLambda = `ArchiveRouteKt$$ExternalSyntheticLambda10`(4)
                    navigationLambda.`f$0` = selectionMode
                    navigationLambda.`f$1` = viewModel
                    val navigationIcon = Thread_jvmKt.rememberComposableLambda(878791788, navigationLambda, composer)
                    // The actions lambda receives selectionMode and both actions states.
                    val actionsLambda = `ArchiveRouteKt$$ExternalSyntheticLambda26`(0)
                    actionsLambda.`f$0` = selectionMode
                    actionsLambda.`f$1` = actionsFirstState
                    actionsLambda.`f$2` = actionsSecondState
                    // The title, navigation icon and actions are passed as remembered composable
                    // lambdas, so each keeps its identity across recompositions.
                    AppBarKt.TopAppBar_GHTll3U(
                        title, null, navigationIcon,
                        Thread_jvmKt.rememberComposableLambda(-1051501803, actionsLambda, composer),
                        0.0f, null, null, composer, 3462, 242
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                val title = `f$0` as String?
                val summary = `f$2` as String?
                val checked = `f$1`
                val icon = `f$3` as ImageVector?
                val onCheckedChange = `f$4` as Function1<*, *>?
                val composer = first as ComposerImpl
                AboutScreenKt.PreferenceSwitchItem(
                    title, summary, checked, icon, onCheckedChange, composer,
                    Updater.updateChangedFlags(1)
                )
                return Unit
            }
            3 -> {
                val reason = `f$0` as KeepReason?
                val action = `f$3` as SmartArchiveAction?
                val enabled = `f$1`
                val onBack = `f$2` as Function0<*>?
                val onActionSelected = `f$4` as Function1<*, *>?
                val composer = first as ComposerImpl
                AboutScreenKt.SmartArchiveActionSelectionScreen(
                    reason, action, enabled, onBack, onActionSelected, composer,
                    Updater.updateChangedFlags(1)
                )
                return Unit
            }
            else -> {
                val permissionsState = `f$0` as PermissionsState?
                val enabled = `f$1`
                val firstAction = `f$2` as Function0<*>?
                val secondAction = `f$3` as Function0<*>?
                val thirdAction = `f$4` as Function0<*>?
                val composer = first as ComposerImpl
                WelcomeScreenKt.SetupPage(
                    permissionsState, enabled, firstAction, secondAction, thirdAction, composer,
                    Updater.updateChangedFlags(1)
                )
                return Unit
            }
        }
    }
}
