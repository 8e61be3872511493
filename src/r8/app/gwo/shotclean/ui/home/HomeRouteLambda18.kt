/*
 * Bundles three one-argument callbacks behind Function1, chosen by classId, with captured values
 * in the six fields and the callback's argument in p1. Id 0 fills a lazy grid with pending
 * screenshot items, id 1 places measured children inside a box layout, and any other id adds an
 * appearance settings item to a lazy list. Each branch casts the fields back to the types it
 * expects, so they must be assigned before invoke, and every branch returns Unit.
 */
package app.gwo.shotclean.ui.home

import android.content.Context
import androidx.compose.foundation.layout.BoxMeasurePolicy
import androidx.compose.foundation.layout.placeInBox
import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.foundation.lazy.grid.LazyGridIntervalContent
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.`Latch$await$2$2`
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ParcelableSnapshotMutableLongState
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.Placeable.PlacementScope
import app.gwo.shotclean.data.settings.UserSettings
import app.gwo.shotclean.ui.settings.AppearanceSettingsScreenLambda2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

// One class for several captured closures; classId selects which body runs.
@Suppress("UNCHECKED_CAST")
class HomeRouteLambda18(
    val classId: Int
) : Function1<Any?, Any?> {
    /**
     * Six untyped slots whose required types depend on classId; a wrong type fails at the cast
     * when invoke runs.
     */
    var first: Any? = null
    var second: Any? = null
    var third: Any? = null
    var fourth: Any? = null
    var fifth: Any? = null
    var sixth: Any? = null

    override fun invoke(p1: Any?): Any? {
        val unit = Unit
        when (classId) {
            0 -> {
                val items = first as List<Any?>
                val excludedIds = second as Set<*>?
                val context = third as Context?
                val exclusionTargetId = fourth as ParcelableSnapshotMutableLongState?
                val exclusionTargetIsExcluded = fifth as MutableState<*>?
                val showExclusionDialog = sixth as MutableState<*>?
                val content = p1 as LazyGridIntervalContent
                // Adds one grid item per pending screenshot. The key and content type share items,
                // and each item also gets excludedIds and the three states behind its exclusion
                // dialog.
                val keyLambda = HomeRouteLambda22(0)
                val size = items.size
                val key = `Latch$await$2$2`(8)
                key.`this$0` = keyLambda
                key.`$co` = items
                val contentType = `HomeRouteKt$HomeRoute$lambda$17$0$0$$inlined$items$default$4`(2)
                contentType.`$items` = items
                val itemContent = `HomeRouteKt$PendingScreenshotsSheet$lambda$23$3$0$0$$inlined$items$default$5`()
                itemContent.`$items` = items
                itemContent.`$excludedIds$inlined` = excludedIds
                itemContent.`$context$inlined` = context
                itemContent.`$exclusionTargetId$delegate$inlined` = exclusionTargetId
                itemContent.`$exclusionTargetIsExcluded$delegate$inlined` = exclusionTargetIsExcluded
                itemContent.`$showExclusionDialog$delegate$inlined` = showExclusionDialog
                content.`items$1`(size, key, contentType, ComposableLambdaImpl(-1117249557, true, itemContent))
                return unit
            }
            1 -> {
                val placeables = second as Array<Placeable>
                val measurables = first as List<*>
                val measureScope = third as MeasureScope
                val contentWidth = fourth as Ref.IntRef
                val contentHeight = fifth as Ref.IntRef
                val policy = sixth as BoxMeasurePolicy
                val placementScope = p1 as PlacementScope
                // Placeables and measurables are walked together, so the placeable at position i
                // is placed with the measurable at i, and measurables must be at least as long as
                // placeables. Each child goes in a box of contentWidth by contentHeight, using the
                // policy's alignment and the scope's layout direction.
                val count = placeables.size
                var i = 0
                var index = 0
                while (i < count) {
                    val placeable = placeables[i]
                    placeInBox(
                        placementScope, placeable, measurables[index] as Measurable,
                        measureScope.layoutDirection, contentWidth.element, contentHeight.element, policy.alignment
                    )
                    i++
                    index++
                }
                return unit
            }
            else -> {
                val context = third as Context?
                val settings = first as UserSettings?
                val onUpdate = second as Function1<*, *>?
                val coroutineScope = fourth as CoroutineScope?
                val onAction = fifth as Function0<*>?
                val snackbarHostState = sixth as SnackbarHostState?
                val content = p1 as LazyListIntervalContent
                // All six captured values are copied slot for slot into one
                // AppearanceSettingsScreenLambda2, which becomes the single list item this branch
                // adds.
                val appearance = AppearanceSettingsScreenLambda2(1)
                appearance.first = context
                appearance.second = settings
                appearance.third = onUpdate
                appearance.fourth = coroutineScope
                appearance.fifth = onAction
                appearance.sixth = snackbarHostState
                content.item(content = ComposableLambdaImpl(2127873111, true, appearance))
                return unit
            }
        }
    }
}
