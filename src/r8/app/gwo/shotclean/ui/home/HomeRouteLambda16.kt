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
    /**
     * The four slots hold captured values in the order each classId branch casts them; filling a
     * slot with the wrong type fails with a ClassCastException when the branch runs.
     */
    var first: Any? = null
    var second: Any? = null
    var third: Any? = null
    var fourth: Any? = null

    override fun invoke(p1: Any?): Any? {
        val unit = Unit
        when (classId) {
            0 -> {
                // Feeds the list into the lazy grid with a key and a content type per item. The
                // item content captures the context and the remove-dialog state so each cell can
                // open the dialog for its own id.
                val items = first as List<Any?>
                val context = second as Context?
                val removeTargetId = third as ParcelableSnapshotMutableLongState?
                val showRemoveDialog = fourth as MutableState<*>?
                val content = p1 as LazyGridIntervalContent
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
                // The count is read once from items; the key, content-type and content closures
                // read the same list, so all three stay in step.
                content.`items$1`(size, key, contentType, ComposableLambdaImpl(-1117249557, true, itemContent))
                return unit
            }
            else -> {
                val headerText = first as String?
                val firstText = second as String?
                val secondText = third as String?
                val thirdText = fourth as String?
                val content = p1 as LazyListIntervalContent
                // Two separate list items, header first, then the three texts as one body item;
                // the order of the item calls is the display order.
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
