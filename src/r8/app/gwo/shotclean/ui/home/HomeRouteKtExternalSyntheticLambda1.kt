/*
 * Supplies two composable content bodies for the home screen, and the classId given at
 * construction picks which one runs. Both read their captured values from public fields that are
 * set after construction. Both take a scope, the composer and a changed-flags int, and skip their
 * body when the composer reports nothing relevant changed. Case 0 sizes a lazy grid from the
 * available width and remembers its item content. The other case installs a predictive back
 * handler and shows a counted title, then either a fixed-height empty message or a weighted grid
 * inside BoxWithConstraints.
 */
package app.gwo.shotclean.ui.home

import android.content.Context
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxWithConstraintsScopeImpl
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.PaddingValuesImpl
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ColorSchemeKt
import androidx.compose.material3.SheetState
import androidx.compose.material3.TextKt
import androidx.compose.material3.Typography
import androidx.compose.material3.TypographyKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ParcelableSnapshotMutableFloatState
import androidx.compose.runtime.ParcelableSnapshotMutableLongState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.Thread_jvmKt
import androidx.compose.ui.AbsoluteAlignment
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.text.TextStyleKt
import app.gwo.shotclean.R
import kotlin.math.MathKt

// Case 0 lays out the pending screenshots grid; the other case is the content of the excluded screenshots sheet.
class HomeRouteKtExternalSyntheticLambda1(@JvmField val `$r8$classId`: Int) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Whoever creates the instance fills these fields before invoking it, and their meaning
     * depends on the case: for example, f$1 is a selection set in case 0 but a SheetState in the
     * other case.
     */
    @JvmField var `f$0`: List<*>? = null
    @JvmField var `f$1`: Any? = null
    @JvmField var `f$2`: Any? = null
    @JvmField var `f$3`: ParcelableSnapshotMutableLongState? = null
    @JvmField var `f$4`: MutableState<*>? = null
    @JvmField var `f$5`: MutableState<*>? = null

    /**
     * p1 is the layout scope, p2 the composer and p3 the changed-flags int; both branches return
     * Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val empty = Composer.Companion.Empty
        when (`$r8$classId`) {
            0 -> {
                val screenshots = `f$0`
                val selection = `f$1` as Set<*>?
                val context = `f$2` as Context?
                val longState = `f$3`
                val firstState = `f$4`
                val secondState = `f$5`
                val scope = p1 as BoxWithConstraintsScopeImpl
                val composer = p2 as ComposerImpl
                var flags = p3 as Int
                // When bits 1 and 2 are clear, the caller has not said whether the scope changed,
                // so the composer is asked and 4 (changed) or 2 (unchanged) is recorded.
                if ((flags and 6) == 0) {
                    flags = flags or (if (composer.changed(scope)) 4 else 2)
                }
                // Masked with 0x13, a result of 18 means the scope was unchanged and no forced run
                // was requested, which lets the composer skip the body; bit 1 is passed through as
                // the force flag.
                if (composer.shouldExecute((flags and 0x13) != 18, flags and 1)) {
                    // The column count depends only on the box's maximum width, so the grid's
                    // columns follow the available width as it changes.
                    val columns = HomeRouteKt.calculatePendingGridColumns_2z7ARbQ(scope.getMaxWidth_D9Ej5fM())
                    val gridCells = GridCells.Fixed(columns)
                    val fillWidth = SizeKt.FillWholeMaxWidth
                    val contentPadding = PaddingValuesImpl(4.0f, 4.0f, 4.0f, 4.0f)
                    val verticalArrangement = SpacerKt.spacedBy_0680j_4(2.0f)
                    val horizontalArrangement = SpacerKt.spacedBy_0680j_4(2.0f)
                    // The item content is keyed only on the screenshots list, the selection set
                    // and the context instances; while none of them changes, the lambda stored by
                    // the previous composition is reused.
                    val changed = composer.changedInstance(screenshots) or composer.changedInstance(selection) or
                            composer.changedInstance(context)
                    var content = composer.rememberedValue()
                    // The Empty sentinel means nothing has been remembered yet, so the first
                    // composition always builds the lambda.
                    if (changed || content === empty) {
                        val itemsContent = HomeRouteKtExternalSyntheticLambda18(0)
                        content = itemsContent
                        itemsContent.`f$0` = screenshots
                        itemsContent.`f$1` = selection
                        itemsContent.`f$2` = context
                        itemsContent.`f$3` = longState
                        itemsContent.`f$4` = firstState
                        itemsContent.`f$5` = secondState
                        composer.updateRememberedValue(content)
                    }
                    // The grid fills the full width, with 4 of padding on every side and 2 of
                    // spacing between rows and between columns.
                    MathKt.LazyVerticalGrid(gridCells, fillWidth, null, contentPadding, verticalArrangement,
                            horizontalArrangement, null, false, null, content as Function1<*, *>, composer, 1772592)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val sheetState = `f$1` as SheetState?
                val onDismiss = `f$2` as Function0<*>?
                val screenshots = `f$0`
                val backProgressState = `f$5` as ParcelableSnapshotMutableFloatState?
                val longState = `f$3`
                val firstState = `f$4`
                val columnScope = p1 as ColumnScopeInstance
                val composer = p2 as ComposerImpl
                var flags = p3 as Int
                if ((flags and 6) == 0) {
                    flags = flags or (if (composer.changed(columnScope)) 4 else 2)
                }
                // The same skip rule as in case 0 applies: the body runs unless the scope is
                // unchanged and no recomposition was forced.
                if (composer.shouldExecute((flags and 0x13) != 18, flags and 1)) {
                    // The back handler is rebuilt when the sheet state or the dismiss callback
                    // changes; backProgressState is captured into it but is not a key.
                    val changed = composer.changed(sheetState) or composer.changed(onDismiss)
                    var onBack = composer.rememberedValue()
                    if (changed || onBack === empty) {
                        val backHandler = `HomeRouteKt$PendingScreenshotsSheet$7$1$1`(sheetState, onDismiss,
                                backProgressState, null, 1)
                        composer.updateRememberedValue(backHandler)
                        onBack = backHandler
                    }
                    TextStyleKt.PredictiveBackHandler(false, onBack as Function2<*, *, *>, composer, 0, 1)
                    val title = MathKt.stringResource(R.string.home_excluded_sheet_title,
                            arrayOf<Any?>(Integer.valueOf(screenshots!!.size)), composer)
                    val localTypography = TypographyKt.LocalTypography
                    val titleMedium = (composer.consume(localTypography) as Typography).titleMedium
                    TextKt.Text_Nvy7gAk(title, SpacerKt.padding_VpY3zN4(Modifier.Companion, 16.0f, 8.0f), 0L,
                            0L, null, 0L, null, 0L, 0, false, 0, 0, titleMedium, composer, 48, 0, 131068)
                    // The two branches use different replace-group keys, so switching between
                    // empty and non-empty replaces the slot content instead of reusing it.
                    if (screenshots.isEmpty()) {
                        composer.startReplaceGroup(485929360)
                        // In the empty state, a full-width box 200 high holds its content centred.
                        val boxModifier = SizeKt.height_3ABfNKs(SizeKt.FillWholeMaxWidth, 200.0f)
                        val measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.Center, false)
                        val keyHash = composer.compositeKeyHashCode.hashCode()
                        val localScope = composer.currentCompositionLocalScope()
                        val materialized = AbsoluteAlignment.materializeModifier(composer, boxModifier)
                        val constructor = ComposeUiNode.Companion.Constructor
                        // This emits the box's layout node: a new node is created while inserting,
                        // otherwise the existing node is reused, and then the measure policy,
                        // composition locals, key hash and modifier are applied.
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(constructor)
                        } else {
                            composer.useNode()
                        }
                        Updater.set_impl(composer, measurePolicy, ComposeUiNode.Companion.SetMeasurePolicy)
                        Updater.set_impl(composer, localScope, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                        Updater.init_impl(composer, keyHash, ComposeUiNode.Companion.SetCompositeKeyHash)
                        Updater.reconcile_impl(composer, ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion)
                        Updater.set_impl(composer, materialized, ComposeUiNode.Companion.SetModifier)
                        val emptyText = MathKt.stringResource(R.string.home_excluded_sheet_empty, composer)
                        val bodyLarge = (composer.consume(localTypography) as Typography).bodyLarge
                        TextKt.Text_Nvy7gAk(emptyText, null,
                                (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).onSurfaceVariant, 0L,
                                null, 0L, null, 0L, 0, false, 0, 0, bodyLarge, composer, 0, 0, 131066)
                        // end(true) closes the box node and end(false) closes the replace group;
                        // both must match the starts above.
                        composer.end(true)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(486487329)
                        // This branch reads the context from LocalContext rather than from a
                        // captured field.
                        val context = composer.consume(AndroidCompositionLocals_androidKt.LocalContext) as Context
                        // weight makes the grid take the column's remaining height below the
                        // title.
                        val gridModifier = columnScope.weight(SizeKt.FillWholeMaxWidth)
                        val gridContent = HomeRouteKtExternalSyntheticLambda4(0)
                        gridContent.`f$0` = screenshots
                        gridContent.`f$1` = context
                        gridContent.`f$2` = longState
                        gridContent.`f$3` = firstState
                        // BoxWithConstraints supplies the width constraints the grid content
                        // needs; the content lambda is not remembered but is wrapped by
                        // rememberComposableLambda under a fixed key.
                        SpacerKt.BoxWithConstraints(gridModifier, null,
                                Thread_jvmKt.rememberComposableLambda(1127399281, gridContent, composer), composer, 3072)
                        composer.end(false)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
