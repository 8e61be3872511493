/*
 * Stores the view model, flag and callback from an earlier ArchiveRoute call, and calls
 * ArchiveRoute again with them when invoked, so recomposition repeats the same arguments.
 */
package app.gwo.shotclean.ui.archive

import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.Updater
import kotlin.jvm.functions.Function2

/** Recomposes [ArchiveImageKt.ArchiveRoute] with the captured arguments. */
class `ArchiveRouteKt$$ExternalSyntheticLambda14` : Function2<Any?, Any?, Any?> {
    @JvmField
    var `f$0`: ArchiveViewModel? = null

    @JvmField
    var `f$1`: Boolean = false

    @JvmField
    var `f$2`: Function1<*, *>? = null

    override fun invoke(first: Any?, second: Any?): Any? {
        val viewModel = `f$0`
        val enabled = `f$1`
        val callback = `f$2`
        val composer = first as ComposerImpl
        // The second argument is ignored; the flags come from Updater.updateChangedFlags(1).
        ArchiveImageKt.ArchiveRoute(viewModel, enabled, callback, composer, Updater.updateChangedFlags(1))
        return Unit
    }
}
