package app.gwo.shotclean.ui.home

import androidx.compose.runtime.ParcelableSnapshotMutableFloatState
import androidx.compose.ui.graphics.ReusableGraphicsLayerScope

/**
 * classId 0 and 1 shift a graphics layer by the pressed progress.
 */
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
                // The offset grows linearly with progress. For example, progress 0.5 with
                // pressScale 8 moves the layer down 4 pixels.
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
        }
        return unit
    }
}
