/*
 * Drives press animations in two ways. Branches 0 and 1 act as graphics-layer blocks that shift
 * content vertically by the current progress times pressScale. Any other classId acts as a
 * per-frame callback that advances a Transition, using pressScale to stretch or shrink time.
 * pressProgress must hold a float state for the first two branches and a Transition for the last.
 */
package app.gwo.shotclean.ui.home

import androidx.compose.animation.core.Transition
import androidx.compose.runtime.ParcelableSnapshotMutableFloatState
import androidx.compose.runtime.ParcelableSnapshotMutableState
import androidx.compose.ui.graphics.ReusableGraphicsLayerScope

import kotlin.math.roundToLong

class HomeRouteLambda39(@JvmField val classId: Int) : Function1<Any?, Any?> {
    @JvmField
    var pressScale: Float = 0f
    lateinit var pressProgress: Any

    override fun invoke(o: Any?): Any? {
        val unit = Unit
        when (classId) {
            0 -> {
                val scale = pressScale
                val progress = pressProgress as ParcelableSnapshotMutableFloatState
                val graphicsLayerScope = o as ReusableGraphicsLayerScope
                // For example, progress 0.5 with pressScale 20 moves the layer down by 10 pixels.
                // Reading floatValue inside the layer block lets the layer update without
                // recomposition.
                graphicsLayerScope.translationY = progress.floatValue * scale
                return unit
            }
            1 -> {
                val scale = pressScale
                val progress = pressProgress as ParcelableSnapshotMutableFloatState
                val graphicsLayerScope = o as ReusableGraphicsLayerScope
                graphicsLayerScope.translationY = progress.floatValue * scale
                return unit
            }
            else -> {
                val transition = pressProgress as Transition<*>
                val scale = pressScale
                val frameTimeNanos = o as Long
                val seeking = transition.isSeeking
                val startTime = transition.`startTimeNanos$delegate`
                // While the transition is being seeked, this callback does not touch its play
                // time.
                if (!seeking) {
                    // The first frame marks the start of the transition.
                    if (startTime.longValue == Long.MIN_VALUE) {
                        startTime.longValue = frameTimeNanos
                        (transition.transitionState.`isRunning$delegate` as ParcelableSnapshotMutableState<Any?>)
                            .value = true
                    }
                    var playTime = frameTimeNanos - startTime.longValue
                    if (scale != 0.0f) {
                        // Elapsed time is divided by pressScale. For example, 100 ms elapsed with
                        // a scale of 2.0 gives 50 ms of play time. A zero scale skips the
                        // division, which would otherwise be by zero.
                        playTime = (playTime.toDouble() / scale).roundToLong()
                    }
                    transition.playTimeNanos = playTime
                    // The second argument tells the transition whether the scale is zero,
                    // alongside the computed play time.
                    transition.`onFrame$animation_core`(playTime, scale == 0.0f)
                }
                return unit
            }
        }
    }
}
