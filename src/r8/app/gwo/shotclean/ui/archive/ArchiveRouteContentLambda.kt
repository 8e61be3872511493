/*
 * A single Function1 whose behaviour is picked by classId, reading four loosely typed capture
 * fields that must already hold the types each branch casts to before invoke runs, or it fails
 * with a ClassCastException. Branch 0 fills a lazy list with a sticky header per date and
 * fixed-width grid rows; branches 1 to 3 place already measured placeables at computed positions
 * inside a placement scope; the remaining branch records which state objects a derived state
 * calculation reads. invoke returns Unit unless a branch throws.
 */
package app.gwo.shotclean.ui.archive

import androidx.collection.MutableObjectIntMap
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowColumnParentData
import androidx.compose.foundation.layout.RowMeasurePolicy
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.BasicTextKt
import androidx.compose.foundation.text.HorizontalScrollLayoutModifier
import androidx.compose.foundation.text.TextFieldScrollerPosition
import androidx.compose.foundation.text.TextLayoutResultProxy
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.DerivedSnapshotState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.IntRef
import androidx.compose.runtime.snapshots.StateObject
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.Placeable.PlacementScope
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import java.util.ArrayList

/**
 * 归档路由中合并的单参数 lambda，按 classId 分派。
 *
 * classId 为 0 时将归档项按日期分组，每天生成一个粘性头部 + 按列数分割的网格内容。
 */
class ArchiveRouteContentLambda(
    val classId: Int,
) : Function1<Any?, Any?> {

    /**
     * What each capture holds depends on classId, as the casts at the top of each branch show;
     * capture1 is the one integer: column count, cross-axis size, max width, total width or base
     * nesting level.
     */
    var capture0: Any? = null
    var capture1: Int = 0
    var capture2: Any? = null
    var capture3: Any? = null

    /**
     * p1 is the lazy list content for branch 0, a placement scope for branches 1 to 3, and any
     * object being read for the last branch.
     */
    override fun invoke(p1: Any?): Any? {
        when (classId) {
            0 -> {
                val state = capture0 as MutableState<ArchiveUiState>
                val columnCount = capture1
                val viewModel = capture2 as ArchiveViewModel
                val onOpenDetail = capture3 as (String) -> Unit
                val groupedItems = state.value.groupedItems
                val lazyListContent = p1 as LazyListIntervalContent

                // Each date emits its header and then its rows, and both keys embed the date so
                // rows of different days do not share keys.
                groupedItems.forEach { (date, items) ->
                    lazyListContent.stickyHeader(key = "header_${date}") { _ ->
                        app.gwo.shotclean.ui.effect.GlassSurface(
                            modifier = Modifier.fillMaxWidth(),
                            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
                        ) {
                            Text(
                                text = date.toString(),
                                style = MaterialTheme.typography.titleSmall,
                                fontWeight = FontWeight.SemiBold,
                            )
                        }
                    }

                    // 当天的条目按列数切成若干行，每行占一个列表项
                    val rows = items.chunked(columnCount)
                    // chunked needs a positive columnCount and never yields an empty row, so
                    // row.first() always exists; seven items with three columns give rows of 3, 3
                    // and 1.
                    lazyListContent.items(
                        items = rows,
                        key = { row -> "row_${date}_${row.first().id}" },
                    ) { row ->
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.spacedBy(2.dp),
                        ) {
                            // Weight 1 on every cell splits the row width equally after the 2dp
                            // gaps.
                            row.forEach { item ->
                                ArchiveItemCard(
                                    item = item,
                                    thumbnailLoader = viewModel::loadThumbnail,
                                    onOpenDetail = onOpenDetail,
                                    modifier = Modifier.weight(1f),
                                )
                            }
                            // A short last row is padded with weighted spacers: a row of 1 with
                            // three columns adds 2 spacers, so the single card keeps one third of
                            // the width instead of stretching.
                            repeat(columnCount - row.size) {
                                Spacer(modifier = Modifier.weight(1f))
                            }
                        }
                    }
                }
            }

            1 -> {
                val placeables = capture0 as Array<Placeable>
                val policy = capture2 as RowMeasurePolicy
                val crossAxisLayoutSize = capture1
                val mainAxisPositions = capture3 as IntArray
                val scope = p1 as PlacementScope
                // mainAxisPositions is indexed in step with placeables, so both arrays must have
                // the same length.
                placeables.forEachIndexed { index, placeable ->
                    val parentData = placeable.parentData as? RowColumnParentData
                    val crossAxisAlignment = parentData?.crossAxisAlignment
                    // A child's own alignment from its parent data wins over the policy's vertical
                    // alignment.
                    val crossAxisPosition = if (crossAxisAlignment != null) {
                        crossAxisAlignment.align(crossAxisLayoutSize, placeable.height, LayoutDirection.Ltr)
                    } else {
                        // For a centred alignment, a child 20 high in a cross-axis size of 50 is
                        // placed at y 15.
                        policy.verticalAlignment.align(placeable.height, crossAxisLayoutSize)
                    }
                    with(scope) {
                        placeable.place(mainAxisPositions[index], crossAxisPosition)
                    }
                }
            }

            2 -> {
                val modifier = capture0 as HorizontalScrollLayoutModifier
                val measureScope = capture2 as MeasureScope
                val placeable = capture3 as Placeable
                val maxWidth = capture1
                val scope = p1 as PlacementScope
                // Scrolls a single-line text horizontally so the cursor stays visible within
                // maxWidth.
                val cursorOffset = modifier.cursorOffset
                val scrollerPosition: TextFieldScrollerPosition = modifier.scrollerPosition
                val transformedText: TransformedText = modifier.transformedText
                // The layout result can be null before text has been laid out, and then null is
                // passed on as the layout value.
                val layoutResultProxy: TextLayoutResultProxy? = modifier.textLayoutResultProvider.invoke()
                val cursorRect: Rect = BasicTextKt.getCursorRectInScroller(
                    scope,
                    cursorOffset,
                    transformedText,
                    layoutResultProxy?.value,
                    measureScope.layoutDirection == LayoutDirection.Rtl,
                    placeable.width,
                )
                // The offset must be updated before placing, otherwise the content would be drawn
                // with the previous cursor's scroll.
                scrollerPosition.update(Orientation.Horizontal, cursorRect, maxWidth, placeable.width)
                with(scope) {
                    // The content is shifted left by the offset, rounded: an offset of 40.6 places
                    // it at x -41.
                    placeable.placeRelative(Math.round(-scrollerPosition.offset), 0)
                }
            }

            3 -> {
                val rows = capture0 as ArrayList<List<Placeable>>
                val measureScope = capture2 as MeasureScope
                val totalWidth = capture1
                val rowOffsets = capture3 as ArrayList<Int>
                val scope = p1 as PlacementScope
                for (rowIndex in 0 until rows.size) {
                    val row = rows[rowIndex]
                    val rowSize = row.size
                    // 每个元素的宽度加上与下一个元素之间 8dp 的间距
                    val sizes = IntArray(rowSize)
                    // Widths 30, 40 and 50 with 8dp as 16px give sizes 46, 56 and 50; the last
                    // item gets no trailing gap.
                    for (index in 0 until rowSize) {
                        sizes[index] = row[index].width +
                            if (index < row.size - 1) with(measureScope) { 8.dp.roundToPx() } else 0
                    }
                    val positions = IntArray(rowSize)
                    // In LTR a row is packed against the right edge: totalWidth 200 with sizes 46,
                    // 56, 50 gives positions 48, 94 and 150. In RTL it is packed from x 0 in
                    // reversed order, so the first item ends up rightmost.
                    if (measureScope.layoutDirection == LayoutDirection.Ltr) {
                        SpacerKt.placeRightOrBottom(totalWidth, sizes, positions, false)
                    } else {
                        SpacerKt.placeLeftOrTop(sizes, positions, true)
                    }
                    for (index in 0 until row.size) {
                        with(scope) {
                            // place is used rather than placeRelative because direction is already
                            // handled above; rowOffsets needs one y value per row.
                            row[index].place(positions[index], rowOffsets[rowIndex])
                        }
                    }
                }
            }

            else -> {
                // Tracks the states a derived state reads while it calculates, keyed by state
                // object with the nesting level of the read.
                val derivedState = capture0 as DerivedSnapshotState<*>
                val nestingLevel = capture2 as IntRef
                val dependencies = capture3 as MutableObjectIntMap<Any>
                val baseLevel = capture1
                // Reading itself would make the derived state depend on its own result.
                if (p1 === derivedState) {
                    throw IllegalStateException("A derived state calculation cannot read itself")
                }
                // Objects that are not StateObject are ignored.
                if (p1 is StateObject) {
                    // 记录该状态被读取时的最小嵌套层级
                    val readLevel = nestingLevel.element - baseLevel
                    // Repeated reads keep the smallest level: with level 5 and base 3 the read is
                    // at 2, and a later read at 0 lowers it to 0; an unseen key starts from
                    // Int.MAX_VALUE, so its first read is always stored.
                    val keyIndex = dependencies.findKeyIndex(p1)
                    dependencies.set(
                        p1,
                        Math.min(readLevel, if (keyIndex >= 0) dependencies.values[keyIndex] else Int.MAX_VALUE),
                    )
                }
            }
        }

        // Every branch that does not throw yields Unit.
        return Unit
    }
}
