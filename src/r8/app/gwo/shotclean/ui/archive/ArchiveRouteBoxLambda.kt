/*
 * Builds the archive screen's Compose content as a composable lambda whose invoke branches on
 * classId. classId 0 receives the scaffold padding. It shows either a centred empty message or a
 * BoxWithConstraints whose content is a second instance of this class with classId 1, with the
 * three fields copied over. That instance reads the available width, derives a column count and
 * hands a remembered ArchiveRouteContentLambda to LazyColumn. Both branches read the flags word in
 * p3 to decide between composing and skipping, and in classId 0 every group or node start is
 * matched by an end before returning.
 */
package app.gwo.shotclean.ui.archive

import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxWithConstraintsScopeImpl
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.PaddingValuesImpl
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ColorSchemeKt
import androidx.compose.material3.TextKt
import androidx.compose.material3.Typography
import androidx.compose.material3.TypographyKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.PersistentCompositionLocalHashMap
import androidx.compose.runtime.internal.Thread_jvmKt
import androidx.compose.ui.AbsoluteAlignment
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.RectKt
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.gwo.shotclean.R

/**
 * 归档路由的主 Box 内容构建器。
 */
class ArchiveRouteBoxLambda(
    val classId: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * All three must be set before invoke, because the !! checks throw on null.
     */
    var state: MutableState<ArchiveUiState>? = null
    /**
     * Only passed along here: to the nested instance, then into ArchiveRouteContentLambda's
     * capture2.
     */
    var model: ArchiveViewModel? = null
    /**
     * Forwarded the same way, ending up as the content lambda's capture3.
     */
    var function: Function1<String, Unit>? = null

    /**
     * p1 is the scope argument, p2 the composer and p3 the changed-flags word. The result is
     * always Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Any classId other than 0 runs the constraints branch.
        when (classId) {
            0 -> {
                // The fields are unwrapped before the composer is touched, so a missing one throws
                // before any group is opened.
                val state = state!!
                val model2 = model!!
                val function = function!!
                (p2 as ComposerImpl).apply {
                    // For example, flags 0x12 make the first shouldExecute argument false, so
                    // recomposition may be skipped. Flags 0x14 (padding changed) make it true.
                    var i = p3 as Int
                    @Suppress("NAME_SHADOWING") val p1 = p1 as PaddingValues
                    // If the caller has not already reported whether the padding changed, it is
                    // compared here and the result is folded into the flags.
                    if (i and 0x6 == 0) {
                        // 0x4 records that the padding changed and 0x2 that it did not.
                        i = i or if (changed(p1)) 0x4 else 0x2
                    }
                    // When nothing relevant changed and skipping is allowed, the previous content
                    // is kept.
                    if (this.shouldExecute(i and 0x13 != 0x12, i and 0x1)) {
                        // With no items, a centred message is shown 24dp inside the scaffold
                        // padding instead of the list.
                        if (state.value.items.isEmpty()) {
                            // Each branch has its own replace group, so switching between the
                            // empty message and the list replaces the content instead of reusing
                            // it.
                            this.startReplaceGroup(1075160251)
                            // The scaffold padding is applied first and the extra 24dp inside it.
                            val modifier2: Modifier = SpacerKt.padding(SpacerKt.padding(SizeKt.FillWholeMaxSize, p1), 24.dp)
                            // This policy centres the single child, the message text.
                            val rememberBoxMeasurePolicy: MeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                            // The hash is written to the node only when it is created, through
                            // init_impl below.
                            val compositeKeyHash = this.compositeKeyHashCode.hashCode()
                            val currentCompositionLocalScope: PersistentCompositionLocalHashMap = this.currentCompositionLocalScope()
                            val materializedModifier: Modifier = AbsoluteAlignment.materializeModifier(this, modifier2)
                            // The factory is used only while inserting, on first composition.
                            val factory = ComposeUiNode.Companion.Constructor
                            this.startReusableNode()
                            // A node is created on first composition and reused afterwards.
                            if (this.inserting) {
                                this.createNode(factory)
                            } else {
                                this.useNode()
                            }
                            // set only reapplies when the value differs. init applies only when
                            // the node is created.
                            Updater.set_impl(this, rememberBoxMeasurePolicy, ComposeUiNode.Companion.SetMeasurePolicy)
                            Updater.set_impl(this, currentCompositionLocalScope, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                            Updater.init_impl(this, compositeKeyHash, ComposeUiNode.Companion.SetCompositeKeyHash)
                            Updater.reconcile_impl(this, ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion)
                            Updater.set_impl(this, materializedModifier, ComposeUiNode.Companion.SetModifier)
                            // Each message has its own group key, so toggling filterYesterday
                            // swaps the string lookup cleanly.
                            val emptyText = if (state.value.filterYesterday) 1501343628 to R.string.archive_empty_yesterday else 1501345346 to R.string.archive_empty
                            this.startReplaceGroup(emptyText.first)
                            val text = StringResources_androidKt.stringResource(emptyText.second, this, 0)
                            // This closes the string group, so the Text call sits outside it.
                            this.end(false)
                            // Style and colour come from the current theme's typography and colour
                            // scheme.
                            val bodyLarge: TextStyle = (this.consume(TypographyKt.LocalTypography) as Typography).bodyLarge
                            // Most arguments are left at their default null, 0 or false values.
                            TextKt.Text_Nvy7gAk(
                                text,
                                null,
                                (this.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).onSurfaceVariant,
                                0L,
                                null,
                                0L,
                                null,
                                0L,
                                0,
                                false,
                                0,
                                0,
                                bodyLarge,
                                this,
                                0,
                                0,
                                131066,
                            )
                            // This closes the node opened by startReusableNode. The next line
                            // closes the replace group, and every start must be matched.
                            this.end(true)
                            // This closes the 1075160251 replace group.
                            this.end(false)
                        } else {
                            // The key differs from the empty branch, so the list and the message
                            // never share composition state.
                            this.startReplaceGroup(1075799409)
                            // Unlike the empty branch, no extra 24dp is added, so the list fills
                            // the whole padded area.
                            val modifier3: Modifier = SpacerKt.padding(SizeKt.FillWholeMaxSize, p1)
                            // BoxWithConstraints hands its scope to the nested lambda, where it
                            // arrives as p1 in the else branch.
                            SpacerKt.BoxWithConstraints(
                                modifier3,
                                null,
                                Thread_jvmKt.rememberComposableLambda(-22933835, ArchiveRouteBoxLambda(1).apply {
                                    // The same MutableState object is shared, so both instances
                                    // read one value.
                                    this.state = state
                                    this.model = model2
                                    this.function = function
                                }, this),
                                this,
                                3072,
                            )
                            this.end(false)
                        }
                    } else {
                        // Skipping keeps the previously emitted content unchanged.
                        this.skipToGroupEnd()
                    }
                }
                return Unit
            }

            else -> {
                // These are the values copied in by the classId 0 branch.
                val state = state!!
                val model2 = model!!
                val function = function!!
                (p2 as ComposerImpl).apply {
                    var i = p3 as Int
                    // The scope supplies maxWidth for the column calculation.
                    @Suppress("NAME_SHADOWING") val p1 = p1 as BoxWithConstraintsScopeImpl
                    if (i and 0x6 == 0) {
                        i = i or if (changed(p1)) 0x4 else 0x2
                    }
                    if (this.shouldExecute(i and 0x13 != 0x12, i and 0x1)) {
                        // 按可用宽度计算列数：至少一列，宽度不小于 360dp 时至少三列
                        val maxWidth = p1.maxWidth
                        // If maxWidth is 8dp or less, the count stays at 1.
                        var columns = 0x1
                        // 8dp is the 4dp content padding on each side.
                        val availableWidth = maxWidth - 8.dp
                        if (availableWidth > 0.dp) {
                            // n slots of 112dp with 2dp gaps need n*114-2 dp, so adding 2dp back
                            // and dividing by 114 counts them. For example, a maxWidth of 240dp
                            // gives 234/114 = 2.05, which is 2 columns. A maxWidth of 400dp gives
                            // 394/114 = 3.45, which is 3 columns.
                            val computed = (availableWidth + 2.dp) / 114.dp
                            // toInt truncates toward zero, and the result is raised to at least 1.
                            columns = computed.toInt().let { if (it < 1) 1 else it }
                            if (maxWidth >= 360.dp && columns < 3) {
                                columns = 3
                            }
                        }
                        val modifier: FillElement = SizeKt.FillWholeMaxSize
                        // This matches the 8dp subtracted from the width above.
                        val contentPadding = PaddingValuesImpl(4.dp, 4.dp, 4.dp, 4.dp)
                        // This 2dp gap between rows matches the gap assumed in the column
                        // division.
                        val arrangement = SpacerKt.spacedBy(2.dp)
                        // The content lambda is rebuilt only when its inputs change. Otherwise the
                        // remembered instance is reused, so LazyColumn receives the same content
                        // object.
                        val invalid = changed(state) or changed(columns) or changedInstance(model2) or changed(function)
                        var content = this.rememberedValue()
                        // The Empty check covers first composition, when nothing is remembered
                        // yet.
                        if (invalid || content == Composer.Companion.Empty) {
                            // All capture slots are filled before LazyColumn first invokes the
                            // lambda.
                            content = ArchiveRouteContentLambda(0).apply {
                                this.capture0 = state
                                this.capture1 = columns
                                this.capture2 = model2
                                this.capture3 = function
                            }
                            // The new instance is stored so later compositions with unchanged
                            // inputs reuse it.
                            this.updateRememberedValue(content)
                        }
                        // The fill modifier, content padding and row spacing are passed, and the
                        // other options are left null or false.
                        RectKt.LazyColumn(
                            modifier,
                            null,
                            contentPadding,
                            arrangement,
                            null,
                            null,
                            false,
                            null,
                            content as Function1<Any?, Any?>,
                            this,
                            24966,
                        )
                    } else {
                        this.skipToGroupEnd()
                    }
                }
                // Like the other branch, this one always returns Unit.
                return Unit
            }
        }
    }
}
