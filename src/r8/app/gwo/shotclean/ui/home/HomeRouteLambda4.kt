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
 * Holds several Compose lambda bodies, chosen by kind; any kind other than 0 to 4 runs the last
 * branch. Callers must fill f0 to f3 with the types the chosen branch casts to before invoking, or
 * the cast throws ClassCastException.
 */
class HomeRouteLambda4(private val kind: Int) : Function3<Any?, Any?, Any?, Any?> {
    var f0: Any? = null
    var f1: Any? = null
    var f2: Any? = null
    var f3: Any? = null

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

                // When the caller left bits 1 and 2 of the flags at zero, they are filled in here:
                // 4 if composer.changed reports that the scope differs, otherwise 2. Kinds 1 and 3
                // follow the same pattern.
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
                // The body is skipped only when the flags masked with 19 equal exactly 18. Any
                // other combination runs it, including one with bit 1 set.
                if (composer.shouldExecute(
                        defaultFooterCards and 1,
                        (defaultFooterCards and 19) != 18
                    )
                ) {
                    // The column count follows the current max width, so a width change (tracked
                    // above) rebuilds the grid. GridCells.Fixed rejects a count below 1.
                    val gridColumns = calculatePendingGridColumns(boxWithConstraintsScope.maxWidth)
                    val fixed = GridCells.Fixed(gridColumns)
                    val fillMaxWidth = SizeKt.FillWholeMaxWidth
                    // This is 4 dp on all four sides, passed in the grid's padding slot. Items are
                    // spaced 2 dp apart in both directions.
                    val arrangement = PaddingValuesImpl(4.0f, 4.0f, 4.0f, 4.0f)
                    val horizontalArrangement = SpacerKt.spacedBy_0680j_4(2.0f)
                    val verticalArrangement = SpacerKt.spacedBy_0680j_4(2.0f)

                    val lambdaComposable1: Function1<*, *>
                    // Only pageAssignments and context key the cached item lambda. The two
                    // saved-result state holders are not keys, so the cached lambda keeps the
                    // holders it captured when it was built.
                    val trackForget1 =
                        composer.changedInstance(pageAssignments) or composer.changedInstance(
                            context
                        )
                    var rememberedValue1 = composer.rememberedValue()
                    // Composer.Companion.Empty means the slot was never filled, so the first
                    // composition always builds the lambda.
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

            3 -> {
                val appVersionLabel = f0 as String
                val appSourceLabel = f1 as String
                val privacyNote = f2 as String
                val storageMode = f3 as String
                val paddingValues = p1 as PaddingValues
                val composer = p2 as ComposerImpl
                val i = p3 as Int
                var changed = i

                if ((i and 6) == 0) {
                    changed = if ((changed and 4) == 0 && composer.changed(paddingValues)) {
                        changed or 4
                    } else {
                        changed or 2
                    }
                }
                if (composer.shouldExecute(changed and 1, (changed and 19) != 18)) {
                    val fillMaxSize = SizeKt.FillWholeMaxSize
                    // Only the top inset of paddingValues is read here. The other incoming insets
                    // are not applied to the list.
                    val arrangement = SpacerKt.`PaddingValues_a9UjIt4$default`(
                        paddingValues.calculateTopPadding_D9Ej5fM(),
                        24.0f,
                        5
                    )
                    val space = SpacerKt.spacedBy_0680j_4(24.0f)

                    val composable2: Function1<*, *>
                    // The section lambda is cached on the four strings by equality, so equal text
                    // arriving as new String instances does not rebuild it.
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
                // f2 and f3 hold different types per kind. In kind 4 both are MutableState; in the
                // last branch f2 is a Function0.
                val settings = f0 as UserSettings
                val onSettingsChanged = f1 as Function1<UserSettings, Unit>
                val selected = f3 as MutableState<*>
                val showDirectoryPicker = f2 as MutableState<*>
                val lazyItemScope = p1 as LazyItemScopeImpl
                val composer = p2 as ComposerImpl
                val i = p3 as Int

                if (composer.shouldExecute(i and 1, (i and 17) != 16)) {
                    val title = MathKt.stringResource(
                        R.string.settings_archive_section,
                        composer
                    )
                    // HomeRouteLambda55 takes the values in other slots. Its f1 gets this f3, its
                    // f2 gets onSettingsChanged from this f1, and its f3 gets this f2. Keep this
                    // mapping in step when either side changes.
                    val content = Thread_jvmKt.rememberComposableLambda(
                        486332805,
                        HomeRouteLambda55(5).also {
                            it.f0 = settings
                            it.f2 = onSettingsChanged
                            it.f1 = selected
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

            else -> {
                val settings = f0 as UserSettings
                val onSettingsChanged = f1 as Function1<UserSettings, Unit>
                val archiveDirectoryAccessState = f3 as MutableState<*>
                val showDirectoryPicker = f2 as Function0<Unit>
                val lazyItemScope = p1 as LazyItemScopeImpl
                val composer = p2 as ComposerImpl
                val i = p3 as Int

                if (composer.shouldExecute(i and 1, (i and 17) != 16)) {
                    val title = MathKt.stringResource(
                        R.string.settings_archive_dir_section,
                        composer
                    )
                    // Uses the same slot mapping as kind 4, but with HomeRouteLambda55 kind 4
                    // instead of 5.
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
