/*
 * Provides composable bodies for the archive screen and a few shared widgets, one per id chosen at
 * construction. Each body reads its Boolean flag from f$0 and its object from f$1, which the
 * creator must set before the first call. Bodies 0 and 3 and the last one run only when
 * shouldExecute allows and otherwise call skipToGroupEnd. Bodies 1 and 2 forward to another
 * composable with fresh change flags. Body 3 feeds the title animation, whose content is
 * ArchiveRouteKtLambda1 id 0, and the last body draws the clear-selection button; both are built
 * by the top app bar body of ArchiveRouteKtLambda11.
 */
package app.gwo.shotclean.ui.archive

import androidx.compose.animation.Scale
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.text.BasicTextKt
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.material3.CardKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.Thread_jvmKt
import androidx.compose.ui.Alignment
import androidx.room.`RoomDatabase$$ExternalSyntheticLambda2`
import androidx.room.`RoomDatabase$closeBarrier$1`
import androidx.work.`Data$$ExternalSyntheticLambda0`
import io.sentry.SentryUUID
import kotlin.jvm.functions.Function2

/**
 * Merged composable lambda; [`$r8$classId`] selects the body:
 * 0 = checkbox, 1 = selection toolbar, 2 = predictive back handler,
 * 3 = archive title, else = clear-selection button.
 */
class `ArchiveRouteKt$$ExternalSyntheticLambda10`(
    @JvmField val `$r8$classId`: Int
) : Function2<Any?, Any?, Any?> {
    /**
     * Boolean input, which depends on the id: the checked state, toolbar visibility, the
     * back-handler enabled flag or selection mode.
     */
    @JvmField
    var `f$0`: Boolean = false

    /**
     * Object input, cast according to the id: the toggle callback, a TextFieldSelectionManager,
     * the back callback, the UI state or the ArchiveViewModel.
     */
    @JvmField
    var `f$1`: Any? = null

    override fun invoke(first: Any?, second: Any?): Any? {
        // rememberedValue returns this sentinel when nothing has been stored yet at the current
        // slot.
        val empty = Composer.Companion.Empty
        when (`$r8$classId`) {
            0 -> {
                val checked = `f$0`
                val onToggle = `f$1` as Function0<*>
                val composer = first as ComposerImpl
                val changed = second as Int
                if (composer.shouldExecute((changed and 3) != 2, 1 and changed)) {
                    // The wrapper is rebuilt only when onToggle differs from the last composition
                    // or nothing is remembered yet. Otherwise the Checkbox gets the same callback
                    // instance across recompositions.
                    val toggleChanged = composer.changed(onToggle)
                    var onCheckedChange = composer.rememberedValue()
                    if (toggleChanged || onCheckedChange === empty) {
                        val lambda = `RoomDatabase$$ExternalSyntheticLambda2`(2)
                        onCheckedChange = lambda
                        lambda.`f$0` = onToggle
                        composer.updateRememberedValue(onCheckedChange)
                    }
                    CardKt.Checkbox(
                        checked,
                        onCheckedChange as Function1<*, *>,
                        SizeKt.size_3ABfNKs(32.0f),
                        false,
                        null,
                        composer,
                        384
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                val manager = `f$1` as TextFieldSelectionManager
                val show = `f$0`
                val composer = first as ComposerImpl
                // Bodies 1 and 2 ignore the second argument and pass flags from
                // Updater.updateChangedFlags(1) instead of the caller's.
                BasicTextKt.SelectionToolbarAndHandles(manager, show, composer, Updater.updateChangedFlags(1))
                return Unit
            }
            2 -> {
                val enabled = `f$0`
                val onBack = `f$1` as Function2<*, *, *>
                val composer = first as ComposerImpl
                SentryUUID.PredictiveBackHandler(enabled, onBack, composer, Updater.updateChangedFlags(1))
                return Unit
            }
            3 -> {
                val selectionMode = `f$0`
                val uiState = `f$1` as MutableState<*>
                val composer = first as ComposerImpl
                val changed = second as Int
                if (composer.shouldExecute((changed and 3) != 2, 1 and changed)) {
                    // The transition spec has no key, so it is created once for this call site and
                    // reused in every later recomposition.
                    var transitionSpec = composer.rememberedValue()
                    if (transitionSpec === empty) {
                        transitionSpec = `Data$$ExternalSyntheticLambda0`(29)
                        composer.updateRememberedValue(transitionSpec)
                    }
                    val alignment = Alignment.Companion.CenterStart
                    // The content lambda captures the state holder rather than its value, so the
                    // title reads the latest count when it composes. AnimatedContent passes
                    // selectionMode as the content's second argument, which picks the item count
                    // text or the selected count text.
                    val content = `ArchiveRouteKt$$ExternalSyntheticLambda1`(0)
                    content.`f$0` = uiState
                    Scale.AnimatedContent(
                        selectionMode,
                        null,
                        transitionSpec as Function1<*, *>,
                        alignment,
                        "title_mode",
                        null,
                        Thread_jvmKt.rememberComposableLambda(1373199341, content, composer),
                        composer,
                        1600896
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val selectionMode = `f$0`
                val viewModel = `f$1` as ArchiveViewModel
                val composer = first as ComposerImpl
                val changed = second as Int
                if (composer.shouldExecute((changed and 3) != 2, 1 and changed)) {
                    // When selection mode is off, an empty replace group is still opened and
                    // closed, so the branch keeps its own group key even though it draws nothing.
                    if (selectionMode) {
                        composer.startReplaceGroup(-2034433699)
                        // The handler is remembered per viewModel instance: a new ArchiveViewModel
                        // gets a fresh reference to its clearSelection, and otherwise the stored
                        // reference is reused.
                        val viewModelChanged = composer.changedInstance(viewModel)
                        var onClear = composer.rememberedValue()
                        if (viewModelChanged || onClear === empty) {
                            val reference = `RoomDatabase$closeBarrier$1`(
                                0, viewModel, ArchiveViewModel::class.java,
                                "clearSelection", "clearSelection()V", 0, 0, 12
                            )
                            composer.updateRememberedValue(reference)
                            onClear = reference
                        }
                        // Clicking calls viewModel.clearSelection through the remembered
                        // reference; the icon comes from a shared composable lambda.
                        CardKt.IconButton(
                            onClear as Function0<*>, null, false, null, null,
                            ArchiveImageKt.`_lambda$_1132468571`, composer, 1572864, 62
                        )
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-2034194410)
                        composer.end(false)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
