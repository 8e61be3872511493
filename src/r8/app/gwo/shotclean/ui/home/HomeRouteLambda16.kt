/*
 * Bundles unrelated one-argument callbacks behind Function1: classId picks the branch, the four
 * fields carry its captured values, and p1 is the argument it is called with. Branches fill lazy
 * grid or list content, advance animations frame by frame (bounds clamping, a fling, wheel
 * scrolling), sum a prefetched item's main-axis size, start text input for a focused field, or add
 * a navigation back-stack entry. Each branch casts the fields back to its own types, so they must
 * be set before invoke, and only the secondary constructor sets all four at once, for id 5. Every
 * branch except 5 returns Unit.
 */
package app.gwo.shotclean.ui.home

import android.content.Context
import android.os.Bundle
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.updateState
import androidx.compose.foundation.gestures.MouseWheelScrollingLogic
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.`ScrollingLogic$doFlingAnimation$2$reverseScope$1`
import androidx.compose.foundation.gestures.`ScrollingLogic$nestedScrollScope$1`
import androidx.compose.foundation.gestures.isLowScrollingDelta
import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.foundation.lazy.grid.LazyGridIntervalContent
import androidx.compose.foundation.lazy.grid.LazyGridMeasureResult
import androidx.compose.foundation.lazy.layout.PrefetchHandleProvider.HandleAndRequestImpl
import androidx.compose.foundation.text.`CoreTextFieldKt$CoreTextField$lambda$22$0$$inlined$onDispose$1`
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.runtime.`Latch$await$2$2`
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ParcelableSnapshotMutableLongState
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TextInputService
import androidx.compose.ui.text.input.TextInputSession
import androidx.lifecycle.compose.`LifecycleEffectKt$$ExternalSyntheticLambda1`
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.internal.NavControllerImpl
import androidx.navigation.internal.`NavControllerImpl$$ExternalSyntheticLambda8`
import kotlin.jvm.internal.Ref

// One class for several captured closures; classId selects which body runs.
@Suppress("UNCHECKED_CAST")
class HomeRouteLambda16(
    val classId: Int
) : Function1<Any?, Any?> {
    var first: Any? = null
    var second: Any? = null
    var third: Any? = null
    var fourth: Any? = null

    /**
     * Builds the text input branch directly: classId 5, with the field state, input service,
     * current value and IME options in the order that branch reads them.
     */
    constructor(
        state: LegacyTextFieldState,
        service: TextInputService,
        value: TextFieldValue,
        options: ImeOptions
    ) : this(5) {
        first = state
        second = service
        third = value
        fourth = options
    }

    override fun invoke(p1: Any?): Any? {
        val unit = Unit
        when (classId) {
            0 -> {
                val items = first as List<Any?>
                val context = second as Context?
                val removeTargetId = third as ParcelableSnapshotMutableLongState?
                val showRemoveDialog = fourth as MutableState<*>?
                val content = p1 as LazyGridIntervalContent
                // Adds one grid item per entry in items. The key and content type objects both
                // hold the same list so they can index it as the grid asks, and the item content
                // also gets the context and the two states it uses for removal.
                val keyLambda = HomeRouteLambda22(1)
                val size = items.size
                val key = `Latch$await$2$2`(7)
                key.`this$0` = keyLambda
                key.`$co` = items
                val contentType = `HomeRouteKt$HomeRoute$lambda$17$0$0$$inlined$items$default$4`(1)
                contentType.`$items` = items
                val itemContent = `HomeRouteKt$ExcludedScreenshotsSheet$lambda$14$2$0$0$$inlined$items$default$5`()
                itemContent.`$items` = items
                itemContent.`$context$inlined` = context
                itemContent.`$removeTargetId$delegate$inlined` = removeTargetId
                itemContent.`$showRemoveDialog$delegate$inlined` = showRemoveDialog
                content.`items$1`(size, key, contentType, ComposableLambdaImpl(-1117249557, true, itemContent))
                return unit
            }
            1 -> {
                val animatable = first as Animatable<Any?, AnimationVector>
                val animationState = second as AnimationState<Any?, AnimationVector>
                val onUpdate = third as ((Any?) -> Any?)?
                val hitBounds = fourth as Ref.BooleanRef
                val scope = p1 as AnimationScope<Any?, AnimationVector>
                // The frame is copied into the Animatable's state first and then clamped. With
                // bounds 0 to 100 and a frame value of 120, clamped is 100, so 100 is stored in
                // both states, onUpdate sees it, the animation stops and hitBounds records that a
                // bound was hit. Within bounds, only onUpdate runs.
                scope.updateState(animatable.internalState)
                val clamped = animatable.clampToBounds(scope.value)
                if (clamped != scope.value) {
                    animatable.internalState.value = clamped
                    animationState.value = clamped
                    if (onUpdate != null) {
                        onUpdate.invoke(animatable)
                    }
                    scope.cancelAnimation()
                    hitBounds.element = true
                } else if (onUpdate != null) {
                    onUpdate.invoke(animatable)
                }
                return unit
            }
            2 -> {
                val lastValue = first as Ref.FloatRef
                val reverseScope = second as `ScrollingLogic$doFlingAnimation$2$reverseScope$1`
                val velocity = third as Ref.FloatRef
                val scope = p1 as AnimationScope<Any?, AnimationVector>
                // Animation values are absolute, so the scroll delta is the change since the last
                // frame; for example, 30 now and 10 before gives 20.
                val delta = (scope.value as Number).toFloat() - lastValue.element
                val consumed = reverseScope.scrollBy(delta)
                lastValue.element = (scope.value as Number).toFloat()
                velocity.element = (scope.typeConverter.convertFromVector.invoke(scope.velocityVector) as Number)
                    .toFloat()
                // If more than half a pixel of the delta was not consumed (20 asked and 15
                // scrolled leaves 5), the fling is cancelled. lastValue and velocity are already
                // updated at that point, so the caller reads the values from the last frame.
                if (Math.abs(delta - consumed) > 0.5f) {
                    scope.cancelAnimation()
                }
                return unit
            }
            3 -> {
                val lastValue = first as Ref.FloatRef
                val logic = second as MouseWheelScrollingLogic
                val nestedScope = third as `ScrollingLogic$nestedScrollScope$1`
                val shouldStop = fourth as `NavControllerImpl$$ExternalSyntheticLambda8`
                val scope = p1 as AnimationScope<Any?, AnimationVector>
                val delta = (scope.value as Number).toFloat() - lastValue.element
                // A delta too small to count is not dispatched and leaves lastValue unchanged, so
                // it carries into the next frame's delta.
                if (!isLowScrollingDelta(delta)) {
                    // If the wheel dispatch leaves a remainder that is not small, the animation
                    // stops and returns before lastValue moves.
                    if (!isLowScrollingDelta(delta - logic.dispatchMouseWheelScroll(nestedScope, delta))) {
                        scope.cancelAnimation()
                        return unit
                    }
                    lastValue.element += delta
                }
                // The stored predicate gets the running position on each frame, and the animation
                // ends when it returns true.
                if (shouldStop.invoke(lastValue.element) as Boolean) {
                    scope.cancelAnimation()
                }
                return unit
            }
            4 -> {
                val mainAxisSizes = second as ArrayList<Int>?
                val counter = third as Ref.IntRef
                val items = first as List<*>
                val result = fourth as LazyGridMeasureResult
                val request = p1 as HandleAndRequestImpl
                val precomposeHandle = request.precomposeHandle
                // Without a precompose handle the count is 0, so the loop adds nothing and 0 is
                // recorded.
                val placeablesCount = if (precomposeHandle != null) precomposeHandle.placeablesCount else 0
                var total = 0
                for (index in 0 until placeablesCount) {
                    val orientation = result.orientation
                    val vertical = Orientation.Vertical
                    val handle = request.precomposeHandle
                    var packedSize = 0L
                    val extent: Long
                    // Sizes are packed with width in the high 32 bits and height in the low 32.
                    // For width 100 and height 40, a vertical grid adds 40 and a horizontal one
                    // adds 100, so total is the item's summed main-axis extent.
                    if (orientation == vertical) {
                        if (handle != null) {
                            packedSize = handle.getSize(index).packedValue
                        }
                        extent = 0xffffffffL and packedSize
                    } else {
                        if (handle != null) {
                            packedSize = handle.getSize(index).packedValue
                        }
                        extent = packedSize shr 32
                    }
                    total += extent.toInt()
                }
                if (mainAxisSizes != null) {
                    mainAxisSizes.add(total)
                }
                // The counter rises by one per call but stops at items.size, so if it starts
                // within the list length it never exceeds it.
                if (counter.element != items.size) {
                    counter.element++
                }
                return unit
            }
            5 -> {
                val state = first as LegacyTextFieldState
                val service = second as TextInputService
                val value = third as TextFieldValue
                val options = fourth as ImeOptions
                // Input starts only when the field has focus, but the returned object is created
                // either way.
                if (state.hasFocus) {
                    val processor = state.processor
                    val onValueChange = state.onValueChange
                    val onImeActionPerformed = state.onImeActionPerformed
                    // The edit command callback receives this ref while it is still empty. The ref
                    // is filled only after the platform input has started and the session exists,
                    // so the callback reaches that session on later edits.
                    val sessionRef = Ref.ObjectRef<TextInputSession>()
                    val onEditCommand = `LifecycleEffectKt$$ExternalSyntheticLambda1`(5)
                    onEditCommand.`f$0` = processor
                    onEditCommand.`f$1` = onValueChange
                    onEditCommand.`f$2` = sessionRef
                    val platformTextInputService = service.platformTextInputService
                    platformTextInputService.startInput(value, options, onEditCommand, onImeActionPerformed)
                    val session = TextInputSession(service, platformTextInputService)
                    service._currentInputSession.set(session)
                    sessionRef.element = session
                    state.inputSession = session
                }
                return `CoreTextFieldKt$CoreTextField$lambda$22$0$$inlined$onDispose$1`()
            }
            6 -> {
                val added = first as Ref.BooleanRef
                val controller = second as NavControllerImpl
                val destination = third as NavDestination
                val arguments = fourth as Bundle?
                val entry = p1 as NavBackStackEntry
                // The flag is set before the entry is added, and the entry is pushed with an empty
                // list of extra entries.
                added.element = true
                controller.addEntryToBackStack(destination, arguments, entry, emptyList())
                return unit
            }
            else -> {
                val headerText = first as String?
                val firstText = second as String?
                val secondText = third as String?
                val thirdText = fourth as String?
                val content = p1 as LazyListIntervalContent
                // Adds two list items in order: a header built from headerText, then a body
                // holding the other three strings.
                val header = HomeRouteLambda15(1)
                header.first = headerText
                content.item(content = ComposableLambdaImpl(747830986, true, header))
                val body = HomeRouteLambda45(2)
                body.first = firstText
                body.second = secondText
                body.third = thirdText
                content.item(content = ComposableLambdaImpl(-1752666943, true, body))
                return unit
            }
        }
    }
}
