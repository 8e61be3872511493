/*
 * Provides three layout pieces in one function class, selected by kind: the home header as a grid
 * item, a composed clickable modifier, and a measure block that limits a child's height. The
 * header branch emits its nodes directly, opening a full-width column node and a row node inside
 * it and closing each with end(true), so the subtitle is placed after the row inside the column.
 * The clickable branch reads the local indication and remembers an interaction source only when no
 * indication factory is present. The measure branch turns a Dp supplier into pixels, clamps that
 * value to the incoming constraints, and lays out the single child at its measured size.
 */
package app.gwo.shotclean.ui.home

import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.IndicationKt
import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.foundation.interaction.MutableInteractionSourceImpl
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.`FillNode$$ExternalSyntheticLambda0`
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.lazy.grid.LazyGridItemScopeImpl
import androidx.compose.material3.CardKt
import androidx.compose.material3.TextKt
import androidx.compose.material3.Typography
import androidx.compose.material3.TypographyKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.Updater
import androidx.compose.ui.AbsoluteAlignment
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.TextStyleKt
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.ConstraintsKt
import androidx.compose.ui.unit.Dp
import app.gwo.shotclean.R
import kotlin.math.MathKt

/**
 * Only f0 is captured, and kind decides whether it is read as a click callback or as a Dp
 * supplier; a mismatched type throws on the cast.
 */
class HomeRouteLambda43(private val kind: Int) : Function3<Any?, Any?, Any?, Any?> {
    var f0: Function0<*>? = null

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val onThemeToggle = f0 as Function0<Unit>
                val lazyGridItemScope = p1 as LazyGridItemScopeImpl
                val composer = p2 as ComposerImpl
                val i = p3 as Int

                // The header does not compare its scope; it skips only when masking the caller's
                // flags with 17 gives exactly 16.
                if (composer.shouldExecute((i and 17) != 16, i and 1)) {
                    val fillMaxWidth = SizeKt.FillWholeMaxWidth
                    // The outer column spaces its children 8 apart and aligns them to the start.
                    val arrangement = ColumnKt.columnMeasurePolicy(
                        SpacerKt.spacedBy_0680j_4(8.0f),
                        Alignment.Companion.Start,
                        composer,
                        6
                    )
                    // The key hash and local scope are read before the node is started, so they
                    // describe the position of this column rather than of anything inside it.
                    val compositeKeyHashCode = composer.compositeKeyHashCode.hashCode()
                    val localScope = composer.currentCompositionLocalScope()
                    val modifierMaterialized =
                        AbsoluteAlignment.materializeModifier(composer, fillMaxWidth)

                    val finalConstructor = ComposeUiNode.Companion.Constructor
                    // A node is created when the composer is inserting and reused otherwise. The
                    // setters below then push the measure policy, the locals and the modifier,
                    // while the key hash is set only once through init_impl.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(finalConstructor)
                    } else {
                        composer.useNode()
                    }
                    val measureSetter = ComposeUiNode.Companion.SetMeasurePolicy
                    Updater.set_impl(composer, arrangement, measureSetter)
                    val localsSetter = ComposeUiNode.Companion.SetResolvedCompositionLocals
                    Updater.set_impl(composer, localScope, localsSetter)
                    val hashSetter = ComposeUiNode.Companion.SetCompositeKeyHash
                    Updater.init_impl(composer, compositeKeyHashCode, hashSetter)
                    val activationSetter =
                        ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion
                    Updater.reconcile_impl(composer, activationSetter)
                    val modifierSetter = ComposeUiNode.Companion.SetModifier
                    Updater.set_impl(composer, modifierMaterialized, modifierSetter)

                    // The inner row places the title and the button at opposite ends and centers
                    // them vertically.
                    val rowArrangement = RowKt.rowMeasurePolicy(
                        SpacerKt.SpaceBetween,
                        Alignment.Companion.CenterVertically,
                        composer,
                        54
                    )
                    val hashCodeRow = composer.compositeKeyHashCode.hashCode()
                    val localScope2 = composer.currentCompositionLocalScope()
                    val modifierMaterialized2 =
                        AbsoluteAlignment.materializeModifier(composer, fillMaxWidth)

                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(finalConstructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, rowArrangement, measureSetter)
                    Updater.set_impl(composer, localScope2, localsSetter)
                    Updater.init_impl(composer, hashCodeRow, hashSetter)
                    Updater.reconcile_impl(composer, activationSetter)
                    Updater.set_impl(composer, modifierMaterialized2, modifierSetter)

                    TextKt.Text_Nvy7gAk(
                        MathKt.stringResource(R.string.app_name, composer),
                        null,
                        0L,
                        0L,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        (composer.consume(
                            TypographyKt.LocalTypography
                        ) as Typography).headlineMedium,
                        composer,
                        0,
                        0,
                        131070
                    )
                    // The button's content is a fixed composable taken from HomeRouteKt, and taps
                    // go straight to onThemeToggle.
                    val darkTheme = HomeRouteKt.`_lambda$_1131404300`
                    CardKt.IconButton(
                        onThemeToggle,
                        null,
                        false,
                        null,
                        null,
                        darkTheme,
                        composer,
                        1572864,
                        62
                    )
                    // This closes the row node, so the following subtitle Text becomes the
                    // column's second child, below the row.
                    composer.end(true)
                    TextKt.Text_Nvy7gAk(
                        MathKt.stringResource(R.string.home_subtitle, composer),
                        null,
                        0L,
                        0L,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        0,
                        0,
                        262142
                    )
                    // This closes the column node opened at the start; removing either end(true)
                    // would leave the node tree unbalanced.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            1 -> {
                // The receiver modifier in p1 is not used to build the result; only the onClick
                // from f0 and the local indication shape it.
                val onClick = f0 as Function0<Unit>
                val modifier = p1 as Modifier
                val composer = p2 as ComposerImpl
                composer.startReplaceGroup(-756081143)
                val indication =
                    composer.consume(IndicationKt.LocalIndication) as IndicationNodeFactory?
                val clickSource: MutableInteractionSourceImpl?
                if (indication != null) {
                    composer.startReplaceGroup(-1604682242)
                    composer.end(false)
                    clickSource = null
                } else {
                    // Without a factory, one interaction source is remembered with no keys, so it
                    // lives as long as this call site stays in the composition.
                    composer.startReplaceGroup(-1604549624)
                    var rememberedValue = composer.rememberedValue()
                    if (rememberedValue === Composer.Companion.Empty) {
                        rememberedValue = TextStyleKt.MutableInteractionSource()
                        composer.updateRememberedValue(rememberedValue)
                    }
                    clickSource = rememberedValue as MutableInteractionSourceImpl
                    composer.end(false)
                }
                // The clickable chain starts from a fresh Modifier, not from the composed receiver
                val result = ImageKt.clickable_O2vRcR0(
                    Modifier.Companion,
                    clickSource,
                    indication,
                    true,
                    null,
                    onClick
                )
                composer.end(false)
                return result
            }

            else -> {
                // Despite its name, the supplier returns a Dp, and it is called on every measure
                // pass, so height changes apply without rebuilding the block.
                val footerHeightPx = f0 as Function0<Dp>
                val scope = p1 as MeasureScope
                val measurable = p2 as Measurable
                val constraints = p3 as Constraints
                val height = footerHeightPx.invoke().value
                val maxHeight = constraints.value
                // When the check against NaN matches, the height becomes 0 pixels; otherwise the
                // Dp is rounded with the scope's density. For example, 56 dp at density 2 gives
                // 112 px.
                val heightPx = if (Dp.equals_impl0(height, Float.NaN)) {
                    0
                } else {
                    scope.roundToPx_0680j_4(height)
                }
                // The pixel height is clamped into the incoming height range, so 112 px with a
                // maximum of 80 becomes 80.
                val constrainedHeight = ConstraintsKt.constrainHeight_K40F9xA(heightPx, maxHeight)
                // The child constraints are a copy of the incoming ones with the clamped height
                // supplied as a height bound, so the child cannot grow past it.
                val childConstraints = Constraints.`copy_Zbe2FdA$default`(
                    constraints.value,
                    0,
                    0,
                    constrainedHeight,
                    0,
                    11
                )
                // The layout takes exactly the measured child's width and height, and the
                // placement lambda holds the placeable so that it can place it.
                val placeable = measurable.measure_BRTryo0(childConstraints)
                val layoutWidth = placeable.width
                val layoutHeight = placeable.height
                val placementAction = `FillNode$$ExternalSyntheticLambda0`(10)
                placementAction.`f$0` = placeable
                return scope.layout(
                    layoutWidth,
                    layoutHeight,
                    emptyMap(),
                    placementAction
                )
            }
        }
    }
}
