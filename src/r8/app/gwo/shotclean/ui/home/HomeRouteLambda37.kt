/*
 * Draws one of two text buttons that share captured inputs: a change callback, a long-valued state
 * and a generic mutable state. classId 0 builds its click handler with HomeRouteLambda5(1) and any
 * other id uses HomeRouteLambda5(0), and each branch takes its label from HomeRouteKt. The handler
 * is cached in the composer's slot and copies all three fields when it is created. All three
 * fields must be set before invoke.
 */
package app.gwo.shotclean.ui.home

import androidx.compose.material3.CardKt
import androidx.compose.runtime.`Composer$Companion`
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ParcelableSnapshotMutableLongState

import java.lang.invoke.VarHandle

class HomeRouteLambda37(@JvmField val classId: Int) : Function2<Any?, Any?, Any?> {
    lateinit var onChange: Function1<*, *>
    lateinit var timeState: ParcelableSnapshotMutableLongState
    lateinit var state: MutableState<*>

    override fun invoke(o: Any?, o1: Any?): Any? {
        val unit = Unit
        val policy = `Composer$Companion`.Empty
        when (classId) {
            0 -> {
                val function = onChange
                val longState = timeState
                val mutableState = state
                val composer = o as ComposerImpl
                val number = o1 as Int
                if (composer.shouldExecute((number and 3) != 2, number and 1)) {
                    // Only the identity of onChange is checked. If timeState or state are replaced
                    // while onChange stays the same, the cached handler keeps the old instances.
                    val changed = composer.changed(function)
                    var remembered = composer.rememberedValue()
                    // This is true on first composition, when rememberedValue returns the Empty
                    // sentinel, or whenever the callback changed.
                    if (changed || remembered === policy) {
                        val lambda = HomeRouteLambda5(1)
                        remembered = lambda
                        lambda.onChange = function
                        lambda.timeState = longState
                        lambda.state = mutableState
                        // Publishes the three captured fields before the handler becomes visible
                        // through the slot table.
                        VarHandle.storeStoreFence()
                        composer.updateRememberedValue(remembered)
                    }
                    CardKt.TextButton(remembered as Function0<Unit>, null, false, null, null, null,
                        HomeRouteKt.`_lambda$_1620590945`, composer, 805306368, 510)
                } else {
                    // Nothing changed for this group, so the composer keeps the button it emitted
                    // last time.
                    composer.skipToGroupEnd()
                }
                return unit
            }
            else -> {
                val function = onChange
                val longState = timeState
                val mutableState = state
                val composer = o as ComposerImpl
                val number = o1 as Int
                // This has the same skip rule as branch 0. The operands of the low-bit check are
                // only written in the other order.
                if (composer.shouldExecute((number and 3) != 2, 1 and number)) {
                    val changed = composer.changed(function)
                    var remembered = composer.rememberedValue()
                    if (changed || remembered === policy) {
                        val lambda = HomeRouteLambda5(0)
                        remembered = lambda
                        lambda.onChange = function
                        lambda.timeState = longState
                        lambda.state = mutableState
                        VarHandle.storeStoreFence()
                        composer.updateRememberedValue(remembered)
                    }
                    CardKt.TextButton(remembered as Function0<Unit>, null, false, null, null, null,
                        HomeRouteKt.`lambda$1352326118`, composer, 805306368, 510)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
        }
    }
}
