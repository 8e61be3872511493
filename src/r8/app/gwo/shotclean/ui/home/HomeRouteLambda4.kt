/*
 * Provides five composable bodies in one function class, selected by kind: a fixed-column grid
 * whose column count comes from the available width, a context-menu item with a required label, a
 * text-cursor modifier, a padded list of about-screen entries, and two settings sections. Before
 * calling invoke, the creator fills the four untyped fields with the captured values for its kind.
 * The first argument is a scope, modifier or colors value, the second is the composer, and the
 * third, when used, is the changed-flag word. Each branch either caches its inner lambdas in the
 * composer's remembered slots, keyed on selected captures, or skips to the group end when the
 * flags allow it.
 */
package app.gwo.shotclean.ui.home

import android.content.Context
import androidx.compose.foundation.contextmenu.ContextMenuColors
import androidx.compose.foundation.contextmenu.ContextMenuPopupPositionProviderKt
import androidx.compose.foundation.contextmenu.ContextMenuScope
import androidx.compose.foundation.internal.InlineClassHelperKt
import androidx.compose.foundation.layout.BoxWithConstraintsScopeImpl
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.PaddingValuesImpl
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.lazy.LazyItemScopeImpl
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.input.internal.CursorAnimationState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ParcelableSnapshotMutableFloatState
import androidx.compose.runtime.ParcelableSnapshotMutableLongState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.Thread_jvmKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.ClipKt
import androidx.compose.ui.geometry.RectKt
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.CompositionLocalsKt
import androidx.compose.ui.platform.LazyWindowInfo
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.navigation.internal.`NavControllerImpl$$ExternalSyntheticLambda8`
import androidx.work.`CoroutineWorker$startWork$1`
import app.gwo.shotclean.R
import app.gwo.shotclean.data.settings.UserSettings
import app.gwo.shotclean.ui.settings.AboutScreenKt
import kotlin.math.MathKt
import java.util.concurrent.atomic.AtomicReference

/**
 * kind is fixed at construction and picks the branch on every call, so one instance always renders
 * the same content; any other value than 0 to 4 falls through to the last branch.
 */
class HomeRouteLambda4(private val kind: Int) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * The meaning and type of f0 to f3 change with kind, and each cast in invoke throws
     * ClassCastException if the creator stored a different type in a slot, for example a Function0
     * where kind 4 expects a MutableState in f2.
     */
    var f0: Any? = null
    var f1: Any? = null
    var f2: Any? = null
    var f3: Any? = null

    /**
     * Branches 0, 1, 3, 4 and the last one return Unit after emitting UI, while branch 2 returns
     * the Modifier it built, so callers treat the result according to kind.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val pageAssignments = f0 as List<*>
                val context = f1 as Context
                val lastActionSavedBytes = f2 as ParcelableSnapshotMutableLongState
                val lastActionSavedCount = f3 as MutableState<*>
                val boxWithConstraintsScope = p1 as BoxWithConstraintsScopeImpl
                val composer = p2 as ComposerImpl
                val i = p3 as Int
                var defaultFooterCards = i

                // When bits 6 are clear the caller gave no information about the scope, so it is
                // compared here: 4 is set if composer.changed reports a change, otherwise 2; for
                // example a flag word of 0 with an unchanged scope becomes 2.
                if ((i and 6) == 0) {
                    defaultFooterCards = if ((defaultFooterCards and 4) == 0 && composer.changed(
                            boxWithConstraintsScope
                        )
                    ) {
                        defaultFooterCards or 4
                    } else {
                        defaultFooterCards or 2
                    }
                }
                // The body is skipped only when masking the flags with 19 gives exactly 18; with a
                // flag word of 2, the result 2 differs from 18, so the grid is still composed.
                if (composer.shouldExecute(
                        (defaultFooterCards and 19) != 18,
                        defaultFooterCards and 1
                    )
                ) {
                    // The column count is recomputed from the scope's maximum width on each run,
                    // so the grid reflows when the incoming constraints change.
                    val gridColumns = calculatePendingGridColumns(boxWithConstraintsScope.maxWidth)
                    val fixed = GridCells.Fixed(gridColumns)
                    val fillMaxWidth = SizeKt.FillWholeMaxWidth
                    // Content padding is 4 on every side and items are spaced 2 apart in both
                    // directions.
                    val arrangement = PaddingValuesImpl(4.0f, 4.0f, 4.0f, 4.0f)
                    val horizontalArrangement = SpacerKt.spacedBy_0680j_4(2.0f)
                    val verticalArrangement = SpacerKt.spacedBy_0680j_4(2.0f)

                    val lambdaComposable1: Function1<*, *>
                    // The item-content lambda is rebuilt only when the pageAssignments or context
                    // instance changes. The two saved-action state holders are captured but are
                    // not keys, so a cached lambda keeps the holder instances it was built with.
                    val trackForget1 =
                        composer.changedInstance(pageAssignments) or composer.changedInstance(
                            context
                        )
                    var rememberedValue1 = composer.rememberedValue()
                    // The Empty sentinel covers the first composition, when no value has been
                    // remembered in this slot yet.
                    if (trackForget1 || rememberedValue1 === Composer.Companion.Empty) {
                        val innerLambda1 = HomeRouteLambda16(0)
                        innerLambda1.f0 = pageAssignments
                        innerLambda1.f1 = context
                        innerLambda1.f2 = lastActionSavedBytes
                        innerLambda1.f3 = lastActionSavedCount
                        val lambda1 = innerLambda1
                        composer.updateRememberedValue(lambda1)
                        rememberedValue1 = lambda1
                    }
                    lambdaComposable1 = rememberedValue1 as Function1<*, *>
                    val composable1 = lambdaComposable1

                    // The remembered lambda is passed as the grid's content, so the grid's item
                    // list is defined by HomeRouteLambda16 kind 0 with the four captured values.
                    MathKt.LazyVerticalGrid(
                        fixed,
                        fillMaxWidth,
                        null,
                        arrangement,
                        horizontalArrangement,
                        verticalArrangement,
                        null,
                        false,
                        null,
                        composable1,
                        composer,
                        1772592
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            1 -> {
                // Despite its name, onLongPress is called here as a composable that returns the
                // item's label text.
                val onLongPress = f0 as Function2<Composer, Int, String>
                val factory = f1 as ContextMenuScope
                val onClick = f2 as Function3<*, *, *, *>
                val onDismissed = f3 as Function0<Unit>
                val colors = p1 as ContextMenuColors
                val composer = p2 as ComposerImpl
                val i = p3 as Int
                var changed = i

                // Only the colors argument is checked for changes, using the same 4-or-2 flag rule
                // as the grid branch.
                if ((i and 6) == 0) {
                    changed = if ((changed and 4) == 0 && composer.changed(colors)) {
                        changed or 4
                    } else {
                        changed or 2
                    }
                }
                if (composer.shouldExecute((changed and 19) != 18, changed and 1)) {
                    // The label is read during composition with flags 0, so it is re-read on each
                    // run of this body.
                    val label = onLongPress.invoke(composer, 0)
                    // A blank or empty label stops composition with an IllegalStateException
                    // before any menu item is emitted.
                    if (label.isBlank()) {
                        InlineClassHelperKt.throwIllegalStateException("Label must not be blank")
                    }
                    // The item is shown with its label, the enabled flag set to true, the given
                    // colors and the two callbacks. The colors flags are shifted left by nine and
                    // masked with 7168, so a flag value of 4 becomes 2048.
                    ContextMenuPopupPositionProviderKt.`_lambda$_1571120048`.invoke(
                        label,
                        true,
                        colors,
                        onClick,
                        onDismissed,
                        composer,
                        (changed shl 9) and 7168
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            2 -> {
                // The selection brush, legacy field state, current text value and offset mapping
                // come from fields, and the modifier to decorate comes from p1; this branch has no
                // flag word.
                val selectionBrush = f0 as SolidColor
                val legacyState = f1 as LegacyTextFieldState
                val textFieldState = f2 as TextFieldValue
                val selection = textFieldState.selection
                val offsetMapping = f3 as OffsetMapping
                val modifier = p1 as Modifier
                val composer = p2 as ComposerImpl
                // Every group opened in this branch is closed with end(false) before returning, so
                // the two inner branches and this outer group stay balanced.
                composer.startReplaceGroup(-84507373)
                val blinkEnabled = composer.consume(
                    CompositionLocalsKt.LocalCursorBlinkEnabled
                ) as Boolean
                // The cursor animation state is recreated whenever the blink setting changes, and
                // the new state takes that setting as its animate value.
                val trackForget1 = composer.changed(blinkEnabled)
                var rememberedValue1 = composer.rememberedValue()
                if (trackForget1 || rememberedValue1 === Composer.Companion.Empty) {
                    rememberedValue1 = CursorAnimationState().apply {
                        this.animate =
                            blinkEnabled
                        this.animationJob = AtomicReference(null)
                        this.`cursorAlpha$delegate` = ParcelableSnapshotMutableFloatState(0.0f)
                    }
                    composer.updateRememberedValue(rememberedValue1)
                }
                val cursorAnimationState = rememberedValue1 as CursorAnimationState
                // The brush counts as usable only when its value differs from 16L.
                val isSelectionBrushValid = selectionBrush.value != 16L
                // The cursor is drawn only when the window is focused, the field has focus, the
                // selection is collapsed to a single position and the brush passes the check
                // above; a range selection therefore gets no cursor.
                val shouldDrawSelection = (composer.consume(
                    CompositionLocalsKt.LocalWindowInfo
                ) as LazyWindowInfo).`isWindowFocused$delegate`.value as Boolean &&
                        legacyState.hasFocus &&
                        TextRange.getCollapsed_impl(selection) &&
                        isSelectionBrushValid
                // The two inner branches use different group keys, so the remembered values of the
                // drawing branch never mix with those of the empty branch.
                val cursorModifier = if (shouldDrawSelection) {
                    composer.startReplaceGroup(-707487962)
                    val annotated = textFieldState.annotatedString
                    val rangeBox = TextRange.box_impl(selection)
                    val trackForget2 = composer.changedInstance(cursorAnimationState)
                    var innerRemembered1 = composer.rememberedValue()
                    if (trackForget2 || innerRemembered1 === Composer.Companion.Empty) {
                        // The coroutine block is cached per cursor animation state instance, so a
                        // new state gets a new block.
                        val invoke = `CoroutineWorker$startWork$1`(cursorAnimationState, null, 12)
                        composer.updateRememberedValue(invoke)
                        innerRemembered1 = invoke
                    }
                    // The effect is keyed on the text and the boxed selection, so editing the text
                    // or moving the caret cancels the running coroutine and starts it again.
                    Updater.LaunchedEffect(
                        annotated,
                        rangeBox,
                        innerRemembered1 as Function2<*, *, *>,
                        composer
                    )
                    // The draw lambda is rebuilt when any of its five captures changes: the cursor
                    // state, offset mapping, text value, legacy state or brush.
                    val trackForget3 = composer.changedInstance(cursorAnimationState) or
                            composer.changedInstance(offsetMapping) or
                            composer.changed(textFieldState)
                    val trackForget4 = composer.changedInstance(legacyState)
                    val trackForget5 = composer.changed(selectionBrush)
                    var innerRemembered2 = composer.rememberedValue()
                    // All four conditions are computed before the check, so every changed call
                    // runs and records its key even when an earlier one is already true.
                    if (trackForget3 || trackForget4 || trackForget5 || innerRemembered2 === Composer.Companion.Empty) {
                        val innerLambda2 = `NavControllerImpl$$ExternalSyntheticLambda8`(2)
                        innerLambda2.`f$0` = cursorAnimationState
                        innerLambda2.`f$1` = offsetMapping
                        val rememberedValue2 = textFieldState
                        innerLambda2.`f$2` = rememberedValue2
                        innerLambda2.`f$3` = legacyState
                        innerLambda2.`f$4` = selectionBrush
                        val lambda2 = innerLambda2
                        composer.updateRememberedValue(lambda2)
                        innerRemembered2 = lambda2
                    }
                    // The cursor is drawn through the incoming modifier, so the returned modifier
                    // keeps whatever p1 already held.
                    val drawModifier = ClipKt.drawWithContent(
                        modifier,
                        innerRemembered2 as Function1<*, *>
                    )
                    composer.end(false)
                    drawModifier
                } else {
                    // The empty group keeps the slot layout matching when focus switches between
                    // branches, and the plain Modifier adds no drawing.
                    composer.startReplaceGroup(-705473241)
                    composer.end(false)
                    Modifier.Companion
                }
                composer.end(false)
                return cursorModifier
            }

            3 -> {
                val appVersionLabel = f0 as String
                val appSourceLabel = f1 as String
                val privacyNote = f2 as String
                val storageMode = f3 as String
                val paddingValues = p1 as PaddingValues
                val composer = p2 as ComposerImpl
                val i = p3 as Int
                var changed = i

                // Only the padding values are compared; the four captured strings are compared
                // later as keys of the remembered lambda.
                if ((i and 6) == 0) {
                    changed = if ((changed and 4) == 0 && composer.changed(paddingValues)) {
                        changed or 4
                    } else {
                        changed or 2
                    }
                }
                if (composer.shouldExecute((changed and 19) != 18, changed and 1)) {
                    val fillMaxSize = SizeKt.FillWholeMaxSize
                    // The list's content padding takes the top inset from the incoming padding
                    // values and adds 24 as a further value, and items are spaced 24 apart.
                    val arrangement = SpacerKt.`PaddingValues_a9UjIt4$default`(
                        paddingValues.calculateTopPadding_D9Ej5fM(),
                        24.0f,
                        5
                    )
                    val space = SpacerKt.spacedBy_0680j_4(24.0f)

                    val composable2: Function1<*, *>
                    // The strings are compared with changed, by value, so recomposing with equal
                    // but new string instances keeps the cached content lambda.
                    val trackForget1 =
                        composer.changed(appVersionLabel) or composer.changed(appSourceLabel) or
                                composer.changed(privacyNote) or composer.changed(storageMode)
                    var rememberedValue1 = composer.rememberedValue()
                    if (trackForget1 || rememberedValue1 === Composer.Companion.Empty) {
                        val innerLambda3 = HomeRouteLambda16(7)
                        innerLambda3.f0 = appVersionLabel
                        innerLambda3.f1 = appSourceLabel
                        innerLambda3.f2 = privacyNote
                        innerLambda3.f3 = storageMode
                        val lambda3 = innerLambda3
                        composer.updateRememberedValue(lambda3)
                        rememberedValue1 = lambda3
                    }
                    composable2 = rememberedValue1 as Function1<*, *>

                    // The list fills the available size, and its items come from HomeRouteLambda16
                    // kind 7 with the four strings.
                    RectKt.LazyColumn(
                        fillMaxSize,
                        null,
                        arrangement,
                        space,
                        null,
                        null,
                        false,
                        null,
                        composable2,
                        composer,
                        24582
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            4 -> {
                // The field slots are read out of order here: f2 and f3 swap roles compared with
                // the names, and the values are then stored into the inner lambda's f0 to f3 in a
                // different order.
                val settings = f0 as UserSettings
                val onSettingsChanged = f1 as Function1<UserSettings, Unit>
                val selected = f3 as MutableState<*>
                val showDirectoryPicker = f2 as MutableState<*>
                val lazyItemScope = p1 as LazyItemScopeImpl
                val composer = p2 as ComposerImpl
                val i = p3 as Int

                // This item body never compares its scope itself; it relies only on the caller's
                // flags, skipping when masking them with 17 gives exactly 16.
                if (composer.shouldExecute((i and 17) != 16, i and 1)) {
                    val title = MathKt.stringResource(
                        R.string.settings_archive_section,
                        composer
                    )
                    // rememberComposableLambda keeps one lambda object per key across
                    // recompositions. Because the also block runs on each composition, the new
                    // captures are built every time.
                    val content = Thread_jvmKt.rememberComposableLambda(
                        486332805,
                        HomeRouteLambda55(5).also {
                            // The slot mapping is f0 to f0, f1 to f2, f3 to f1 and f2 to f3, and
                            // HomeRouteLambda55 kind 5 reads its captures from these positions.
                            it.f0 = settings
                            it.f2 = onSettingsChanged
                            it.f1 = selected
                            it.f3 = showDirectoryPicker
                        },
                        composer
                    )
                    // The section shows the archive title above the remembered content lambda.
                    AboutScreenKt.PreferenceSection(title, content, composer, 48)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            else -> {
                // This branch has the same layout as kind 4 but reads f2 as a Function0 callback
                // instead of a MutableState, so the creator must store a different type in that
                // slot.
                val settings = f0 as UserSettings
                val onSettingsChanged = f1 as Function1<UserSettings, Unit>
                val archiveDirectoryAccessState = f3 as MutableState<*>
                val showDirectoryPicker = f2 as Function0<Unit>
                val lazyItemScope = p1 as LazyItemScopeImpl
                val composer = p2 as ComposerImpl
                val i = p3 as Int

                // The skip rule and the slot mapping are the same as in kind 4. The title comes
                // from the archive-directory string, and the content comes from HomeRouteLambda55
                // kind 4 under a different lambda key.
                if (composer.shouldExecute((i and 17) != 16, i and 1)) {
                    val title = MathKt.stringResource(
                        R.string.settings_archive_dir_section,
                        composer
                    )
                    val content = Thread_jvmKt.rememberComposableLambda(
                        1961858817,
                        HomeRouteLambda55(4).also {
                            it.f0 = settings
                            it.f2 = onSettingsChanged
                            it.f1 = archiveDirectoryAccessState
                            it.f3 = showDirectoryPicker
                        },
                        composer
                    )
                    AboutScreenKt.PreferenceSection(title, content, composer, 48)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
