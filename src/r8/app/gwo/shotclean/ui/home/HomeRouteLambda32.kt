/*
 * Builds the small composable bodies used by the home, archive and about screens: each selects a
 * branch by classId and draws either a button whose click handler is remembered across
 * recompositions, or a text that reads the shared state. Every branch follows the same Compose
 * pattern. It asks the composer whether the body must run, builds or reuses a remembered handler,
 * emits one Material component, and otherwise skips to the end of its group. The single
 * permissions field is the only state the branches share, and each branch casts its value to the
 * type it expects.
 */
package app.gwo.shotclean.ui.home

import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.CardKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.`Composer$Companion`
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.navigation.compose.`NavHostKt$$ExternalSyntheticLambda6`

import app.gwo.shotclean.R
import app.gwo.shotclean.data.model.ScreenshotAsset
import app.gwo.shotclean.ui.HomeUiState
import app.gwo.shotclean.ui.archive.ArchiveImageKt
import app.gwo.shotclean.ui.archive.ArchiveUiState
import app.gwo.shotclean.ui.settings.AboutScreenKt

import io.sentry.`Breadcrumb$$ExternalSyntheticOutline1`

import java.lang.invoke.VarHandle

import kotlin.math.MathKt

/**
 * Each instance serves exactly one branch, fixed by classId at construction. Ids 0 to 11 pick
 * their own branch and any other id falls to the last one. Compose calls invoke with the composer
 * and the changed-flags int, and it always returns Unit.
 */
class HomeRouteLambda32(@JvmField val classId: Int) : Function2<Any?, Any?, Any?> {
    /**
     * Must be assigned before the first invoke, because every branch reads it at the top. What its
     * value must hold depends on classId: a ScreenshotAsset or null for 1, an ArchiveUiState for 3
     * and 5, and a HomeUiState for 8. Any other value type makes that branch throw
     * ClassCastException.
     */
    lateinit var permissions: MutableState<Any?>

    override fun invoke(o: Any?, o1: Any?): Any? {
        // rememberedValue returns this sentinel when nothing has been stored in the slot yet.
        // Comparing by identity against it detects the first composition.
        val policy = `Composer$Companion`.Empty
        val unit = Unit
        val state = permissions
        when (classId) {
            0 -> {
                val composer = o as ComposerImpl
                val number = o1 as Int
                // The low two bits of the flags equal 2 only when the caller reports no parameter
                // change. In that case the composer may skip the body and keep the previous
                // output, which is what the else branch does.
                if (composer.shouldExecute((number and 3) != 2, number and 1)) {
                    // The handler is rebuilt when a different MutableState instance is passed in,
                    // not just on first composition. Without this check the button would keep
                    // calling into the old state object.
                    val changed = composer.changed(state)
                    var remembered = composer.rememberedValue()
                    if (changed || remembered === policy) {
                        val lambda = `NavHostKt$$ExternalSyntheticLambda6`(23)
                        remembered = lambda
                        lambda.`f$0` = state
                        // Orders the write of f$0 before the handler is published to the slot
                        // table, so no reader can see the lambda without its captured state.
                        VarHandle.storeStoreFence()
                        composer.updateRememberedValue(remembered)
                    }
                    // The click handler comes from the remembered slot and the label content from
                    // HomeRouteKt. The two trailing ints are the changed and default masks passed
                    // through to TextButton.
                    CardKt.TextButton(remembered as Function0<Unit>, null, false, null, null, null,
                        HomeRouteKt.`lambda$208570638`, composer, 805306368, 510)
                } else {
                    // Reuses what was emitted last time for this group instead of running the body
                    // again.
                    composer.skipToGroupEnd()
                }
                return unit
            }
            1 -> {
                val composer = o as ComposerImpl
                val number = o1 as Int
                if (composer.shouldExecute((number and 3) != 2, number and 1)) {
                    // Both a null asset and an asset without a display name lead to the fallback
                    // below.
                    val value = state.value as ScreenshotAsset?
                    var displayName: String? = value?.displayName
                    if (displayName == null) {
                        // The fallback title is obtained by passing R.string.archive_detail_title
                        // to the Breadcrumb helper together with the composer.
                        displayName = `Breadcrumb$$ExternalSyntheticOutline1`.m(composer, -187468040,
                            R.string.archive_detail_title, composer, false)
                    } else {
                        // Opens and closes an empty group under its own key, so each branch of the
                        // null check has a distinct group in the composition.
                        composer.startReplaceGroup(-187468691)
                        composer.end(false)
                    }
                    // The title fills the full width and uses basicMarquee, which scrolls the text
                    // horizontally when it is too long to fit.
                    TextKt.Text_Nvy7gAk(displayName, ImageKt.`basicMarquee_1Mj1MLw$default`(SizeKt.FillWholeMaxWidth),
                        0L, 0L, null, 0L, null, 0L, 3, false, 1, 0, null, composer, 48, 24960, 241660)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            2 -> {
                val composer = o as ComposerImpl
                val number = o1 as Int
                if (composer.shouldExecute((number and 3) != 2, number and 1)) {
                    var remembered = composer.rememberedValue()
                    // Unlike branches 0, 11 and the last one, this handler is created once and
                    // never rekeyed. A later change of the permissions instance is not picked up
                    // here.
                    if (remembered === policy) {
                        val lambda = `NavHostKt$$ExternalSyntheticLambda6`(13)
                        remembered = lambda
                        lambda.`f$0` = state
                        VarHandle.storeStoreFence()
                        composer.updateRememberedValue(remembered)
                    }
                    CardKt.TextButton(remembered as Function0<Unit>, null, false, null, null, null,
                        ArchiveImageKt.`lambda$1536577014`, composer, 805306374, 510)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            3 -> {
                val composer = o as ComposerImpl
                val number = o1 as Int
                if (composer.shouldExecute((number and 3) != 2, number and 1)) {
                    // The count is formatted into the string. For example, three selected ids pass
                    // 3 as the only format argument of archive_restore_text.
                    TextKt.Text_Nvy7gAk(MathKt.stringResource(R.string.archive_restore_text,
                        arrayOf<Any?>((state.value as ArchiveUiState).selectedIds.size),
                        composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            4 -> {
                val composer = o as ComposerImpl
                val number = o1 as Int
                if (composer.shouldExecute((number and 3) != 2, number and 1)) {
                    var remembered = composer.rememberedValue()
                    if (remembered === policy) {
                        val lambda = `NavHostKt$$ExternalSyntheticLambda6`(12)
                        remembered = lambda
                        lambda.`f$0` = state
                        VarHandle.storeStoreFence()
                        composer.updateRememberedValue(remembered)
                    }
                    CardKt.TextButton(remembered as Function0<Unit>, null, false, null, null, null,
                        ArchiveImageKt.`lambda$157749919`, composer, 805306374, 510)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            5 -> {
                val composer = o as ComposerImpl
                val number = o1 as Int
                if (composer.shouldExecute((number and 3) != 2, number and 1)) {
                    // Same shape as branch 3, but it uses archive_delete_text. The value must
                    // again be an ArchiveUiState.
                    TextKt.Text_Nvy7gAk(MathKt.stringResource(R.string.archive_delete_text,
                        arrayOf<Any?>((state.value as ArchiveUiState).selectedIds.size),
                        composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            6 -> {
                val composer = o as ComposerImpl
                val number = o1 as Int
                if (composer.shouldExecute((number and 3) != 2, number and 1)) {
                    var remembered = composer.rememberedValue()
                    if (remembered === policy) {
                        val lambda = `NavHostKt$$ExternalSyntheticLambda6`(15)
                        remembered = lambda
                        lambda.`f$0` = state
                        VarHandle.storeStoreFence()
                        composer.updateRememberedValue(remembered)
                    }
                    // Branches 6 and 7 emit an IconButton instead of a TextButton. The icon
                    // content comes from ArchiveImageKt, and the handler is created only on first
                    // composition.
                    CardKt.IconButton(remembered as Function0<Unit>, null, false, null, null,
                        ArchiveImageKt.`_lambda$_1347355137`, composer, 1572870, 62)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            7 -> {
                val composer = o as ComposerImpl
                val number = o1 as Int
                if (composer.shouldExecute((number and 3) != 2, number and 1)) {
                    var remembered = composer.rememberedValue()
                    if (remembered === policy) {
                        val lambda = `NavHostKt$$ExternalSyntheticLambda6`(14)
                        remembered = lambda
                        lambda.`f$0` = state
                        VarHandle.storeStoreFence()
                        composer.updateRememberedValue(remembered)
                    }
                    CardKt.IconButton(remembered as Function0<Unit>, null, false, null, null,
                        ArchiveImageKt.`lambda$1097636712`, composer, 1572870, 62)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            8 -> {
                val composer = o as ComposerImpl
                val number = o1 as Int
                if (composer.shouldExecute((number and 3) != 2, number and 1)) {
                    // The value here must be a HomeUiState. Its manualArchiveCandidateCount
                    // becomes the single format argument.
                    TextKt.Text_Nvy7gAk(MathKt.stringResource(R.string.home_confirm_archive_text,
                        arrayOf<Any?>((state.value as HomeUiState).manualArchiveCandidateCount),
                        composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            9 -> {
                val composer = o as ComposerImpl
                val number = o1 as Int
                if (composer.shouldExecute((number and 3) != 2, number and 1)) {
                    var remembered = composer.rememberedValue()
                    if (remembered === policy) {
                        val lambda = `NavHostKt$$ExternalSyntheticLambda6`(18)
                        remembered = lambda
                        lambda.`f$0` = state
                        VarHandle.storeStoreFence()
                        composer.updateRememberedValue(remembered)
                    }
                    CardKt.TextButton(remembered as Function0<Unit>, null, false, null, null, null,
                        HomeRouteKt.`_lambda$_221637343`, composer, 805306374, 510)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            10 -> {
                val composer = o as ComposerImpl
                val number = o1 as Int
                if (composer.shouldExecute((number and 3) != 2, number and 1)) {
                    var remembered = composer.rememberedValue()
                    if (remembered === policy) {
                        val lambda = `NavHostKt$$ExternalSyntheticLambda6`(22)
                        remembered = lambda
                        lambda.`f$0` = state
                        VarHandle.storeStoreFence()
                        composer.updateRememberedValue(remembered)
                    }
                    CardKt.TextButton(remembered as Function0<Unit>, null, false, null, null, null,
                        HomeRouteKt.`_lambda$_783557084`, composer, 805306374, 510)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            11 -> {
                val composer = o as ComposerImpl
                val number = o1 as Int
                if (composer.shouldExecute((number and 3) != 2, number and 1)) {
                    // As in branch 0, a new state instance forces a new handler. The last branch
                    // does the same with its own handler code and AboutScreenKt label.
                    val changed = composer.changed(state)
                    var remembered = composer.rememberedValue()
                    if (changed || remembered === policy) {
                        val lambda = `NavHostKt$$ExternalSyntheticLambda6`(27)
                        remembered = lambda
                        lambda.`f$0` = state
                        VarHandle.storeStoreFence()
                        composer.updateRememberedValue(remembered)
                    }
                    CardKt.TextButton(remembered as Function0<Unit>, null, false, null, null, null,
                        AboutScreenKt.`lambda$1070045483`, composer, 805306368, 510)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            else -> {
                val composer = o as ComposerImpl
                val number = o1 as Int
                if (composer.shouldExecute((number and 3) != 2, number and 1)) {
                    val changed = composer.changed(state)
                    var remembered = composer.rememberedValue()
                    if (changed || remembered === policy) {
                        val lambda = `NavHostKt$$ExternalSyntheticLambda6`(26)
                        remembered = lambda
                        lambda.`f$0` = state
                        VarHandle.storeStoreFence()
                        composer.updateRememberedValue(remembered)
                    }
                    CardKt.TextButton(remembered as Function0<Unit>, null, false, null, null, null,
                        AboutScreenKt.`_lambda$_907357324`, composer, 805306368, 510)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
        }
    }
}
