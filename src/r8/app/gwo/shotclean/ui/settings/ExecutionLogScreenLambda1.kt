/*
 * Provides the two composable bodies of the execution log screen, chosen by classId, both driven
 * by the ExecutionLogUiState and query callback held in fields. Branch 0 lays out the page as a
 * lazy column under the incoming padding and caches its item builder. The other branch emits a
 * column holding the search field bound to state.query, with a hint text beneath it. Edits in the
 * field go to onQueryChange, and the field shows whatever query the next state carries.
 */
package app.gwo.shotclean.ui.settings

import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material3.CardKt
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ColorSchemeKt
import androidx.compose.material3.TextKt
import androidx.compose.material3.Typography
import androidx.compose.material3.TypographyKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.Updater
import androidx.compose.ui.AbsoluteAlignment
import androidx.compose.ui.Alignment
import androidx.compose.ui.geometry.RectKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.navigation.`NavController$$ExternalSyntheticLambda3`

import app.gwo.shotclean.R

import java.lang.invoke.VarHandle

import kotlin.math.MathKt

class ExecutionLogScreenLambda1(
    @JvmField val classId: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Must be set before invoke, because the header branch reads state.query through !!.
     */
    @JvmField
    var state: ExecutionLogUiState? = null

    @JvmField
    var onQueryChange: ((String) -> Unit)? = null

    override fun invoke(first: Any?, second: Any?, third: Any?): Any? = when (classId) {
        0 -> {
            val state = state
            val onQueryChange = onQueryChange
            val padding = first as PaddingValues
            val composer = second as ComposerImpl
            val changed = third as Int
            var changed2 = changed
            // Padding bits left unset by the caller are filled in here: 4 when padding changed and
            // 2 when it did not.
            if (changed and 6 == 0) {
                changed2 = changed or if (composer.changed(padding)) {
                    4
                } else {
                    2
                }
            }
            // Skips only when the masked bits equal 18. For example, changed = 16 plus unchanged
            // padding gives 18.
            if (composer.shouldExecute(changed2 and 19 != 18, changed2 and 1)) {
                val modifier = SizeKt.FillWholeMaxSize
                val contentPadding = SpacerKt.`PaddingValues_a9UjIt4$default`(padding.calculateTopPadding_D9Ej5fM(), 24.0f, 5)
                val arrangement = SpacerKt.spacedBy_0680j_4(16.0f)
                // The list content is rebuilt only when the state or the callback changed.
                val invalid = composer.changedInstance(state) or composer.changed(onQueryChange)
                // state is compared by instance, so a new ExecutionLogUiState with equal contents
                // still rebuilds the item builder.
                var content = composer.rememberedValue()
                if (invalid || content === Composer.Companion.Empty) {
                    val lambda = `NavController$$ExternalSyntheticLambda3`(28)
                    content = lambda
                    lambda.`f$0` = state
                    lambda.`f$1` = onQueryChange
                    // Orders the two field stores before the builder is stored in the slot, so a
                    // reader sees both fields set.
                    VarHandle.storeStoreFence()
                    composer.updateRememberedValue(content)
                }
                // Rows are spaced 16 apart, and contentPadding uses the incoming top padding with
                // a fixed 24.
                RectKt.LazyColumn(modifier, null, contentPadding, arrangement, null, null, false, null, content as Function1<*, *>, composer, 24582)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }

        else -> {
            val state = state
            val onQueryChange = onQueryChange
            val composer = second as ComposerImpl
            val changed = third as Int
            // The first argument is unused here; execution can be skipped when the masked bits
            // equal 16.
            if (composer.shouldExecute(changed and 17 != 16, changed and 1)) {
                val fillMaxWidth = SizeKt.FillWholeMaxWidth
                // A full-width modifier padded 16 horizontally, used for the column itself.
                val padding = SpacerKt.`padding_VpY3zN4$default`(fillMaxWidth, 16.0f, 0.0f, 2)
                // Column node holding the query field and the hint text.
                val policy = ColumnKt.columnMeasurePolicy(SpacerKt.spacedBy_0680j_4(12.0f), Alignment.Companion.Start, composer, 6)
                val hashCode = composer.compositeKeyHashCode.hashCode()
                val locals = composer.currentCompositionLocalScope()
                val materialized = AbsoluteAlignment.materializeModifier(composer, padding)
                val factory = ComposeUiNode.Companion.Constructor
                // The node is started before it is created or reused, and every property below is
                // applied while it is current. Everything emitted until end(true) becomes its
                // child.
                composer.startReusableNode()
                // inserting is true the first time this position is composed, when a new layout
                // node is built; otherwise the existing node is reused.
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updater.set_impl(composer, policy, ComposeUiNode.Companion.SetMeasurePolicy)
                Updater.set_impl(composer, locals, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                Updater.init_impl(composer, hashCode, ComposeUiNode.Companion.SetCompositeKeyHash)
                Updater.reconcile_impl(composer, ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion)
                Updater.set_impl(composer, materialized, ComposeUiNode.Companion.SetModifier)
                // Throws if state was never assigned.
                val query = state!!.query
                val shape = RoundedCornerShapeKt.RoundedCornerShape_0680j_4(20.0f)
                // The field displays state.query and sends every edit to onQueryChange. It spans
                // the full width and has rounded corners of radius 20.
                CardKt.OutlinedTextField(query, onQueryChange, fillMaxWidth, false, null, queryFieldLabel, queryFieldPlaceholder, null, false, null, null, null, true, 0, 0, shape, null, composer, 14156160, 12582912, 6160184)
                val hint = MathKt.stringResource(R.string.execution_log_hint, composer)
                val bodySmall = (composer.consume(TypographyKt.LocalTypography) as Typography).bodySmall
                TextKt.Text_Nvy7gAk(hint, null, (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).onSurfaceVariant, 0L, null, 0L, null, 0L, 0, false, 0, 0, bodySmall, composer, 0, 0, 131066)
                // end(true) closes the node opened by startReusableNode; leaving it out would
                // unbalance the composer's groups.
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
    }
}
