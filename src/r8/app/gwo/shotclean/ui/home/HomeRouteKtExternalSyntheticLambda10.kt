/*
 * Lets the composer re-run StatusCard by itself when that card's scope is invalidated, replaying
 * the arguments stored in the fields.
 */
package app.gwo.shotclean.ui.home

import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.Updater
import androidx.compose.ui.graphics.vector.ImageVector

// Restarts StatusCard with the captured arguments.
class HomeRouteKtExternalSyntheticLambda10 : Function2<Any?, Any?, Any?> {
    @JvmField var `f$0`: String? = null
    @JvmField var `f$1`: String? = null
    @JvmField var `f$10`: Int = 0
    @JvmField var `f$11`: Int = 0
    @JvmField var `f$3`: ImageVector? = null
    @JvmField var `f$4`: String? = null
    @JvmField var `f$5`: Boolean = false
    @JvmField var `f$6`: Function0<*>? = null
    @JvmField var `f$7`: Function2<*, *, *>? = null
    @JvmField var `f$9`: Boolean = false

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as ComposerImpl
        HomeRouteKt.StatusCard(`f$0`, `f$1`, `f$3`, `f$4`, `f$5`, `f$6`, `f$7`, `f$9`, composer,
                Updater.updateChangedFlags(`f$10` or 1), `f$11`)
        return Unit
    }
}
