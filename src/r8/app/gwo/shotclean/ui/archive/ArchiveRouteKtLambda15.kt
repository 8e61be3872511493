/*
 * Builds the two text buttons of a dialog. They differ only in which ArchiveRouteKtLambda27 id
 * handles the click (1 for id 0, 0 otherwise) and which label lambda is shown. Both capture the
 * same ArchiveViewModel in f$0 and MutableState in f$1 and pass them into the click handler. Each
 * body runs only when shouldExecute allows and otherwise keeps the previous output through
 * skipToGroupEnd.
 */
package app.gwo.shotclean.ui.archive

import androidx.compose.material3.CardKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import kotlin.jvm.functions.Function2

/** Dialog text buttons; [`$r8$classId`] 0 and else pick the click handler and label. */
class `ArchiveRouteKt$$ExternalSyntheticLambda15`(
    @JvmField val `$r8$classId`: Int
) : Function2<Any?, Any?, Any?> {
    /**
     * This is passed unchanged to the click handler, and a new instance rebuilds the remembered
     * handler.
     */
    @JvmField
    var `f$0`: ArchiveViewModel? = null

    /**
     * This is also passed to the handler, but it is not checked for changes.
     */
    @JvmField
    var `f$1`: MutableState<*>? = null

    override fun invoke(first: Any?, second: Any?): Any? {
        val empty = Composer.Companion.Empty
        when (`$r8$classId`) {
            0 -> {
                val viewModel = `f$0`
                val state = `f$1`
                val composer = first as ComposerImpl
                val changed = second as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Only the view model decides reuse: while it stays the same instance, the
                    // handler keeps the state it captured when it was first remembered.
                    val viewModelChanged = composer.changedInstance(viewModel)
                    var onClick = composer.rememberedValue()
                    if (viewModelChanged || onClick === empty) {
                        val lambda = `ArchiveRouteKt$$ExternalSyntheticLambda27`(1)
                        onClick = lambda
                        lambda.`f$0` = viewModel
                        lambda.`f$1` = state
                        composer.updateRememberedValue(onClick)
                    }
                    CardKt.TextButton(
                        onClick as Function0<*>, null, false, null, null, null,
                        ArchiveImageKt.`_lambda$_970520460`, composer, 805306368, 510
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val viewModel = `f$0`
                val state = `f$1`
                val composer = first as ComposerImpl
                val changed = second as Int
                if (composer.shouldExecute((changed and 3) != 2, 1 and changed)) {
                    val viewModelChanged = composer.changedInstance(viewModel)
                    var onClick = composer.rememberedValue()
                    if (viewModelChanged || onClick === empty) {
                        // This branch differs from id 0 only in this handler id and in the label
                        // passed to TextButton below.
                        val lambda = `ArchiveRouteKt$$ExternalSyntheticLambda27`(0)
                        onClick = lambda
                        lambda.`f$0` = viewModel
                        lambda.`f$1` = state
                        composer.updateRememberedValue(onClick)
                    }
                    CardKt.TextButton(
                        onClick as Function0<*>, null, false, null, null, null,
                        ArchiveImageKt.`lambda$313730461`, composer, 805306368, 510
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
