/*
 * Dispatches on classId to one of twelve numbered branches or a fallback; each branch casts the
 * three captured values and the two call arguments, then either emits home, settings, welcome or
 * navigation UI or updates scroll and transition state. Callers must fill capture0 to capture2
 * with the types the chosen branch expects before invoke runs, because every branch casts them
 * unchecked. Branches 1 and 6 take a Float as p1, and every other branch takes a ComposerImpl.
 * Branches 0, 4, 8, 10 and 11 read p2 as changed flags and may skip their group; the rest call a
 * composable again with flags from Updater.updateChangedFlags. Branches 0 and 4 keep callbacks
 * remembered in the composer, and branch 11 caches icon vectors in static fields.
 */
package app.gwo.shotclean.ui.home

import android.content.Context
import androidx.compose.animation.core.SeekableTransitionState
import androidx.compose.foundation.gestures.ScrollingLogic
import androidx.compose.foundation.gestures.`ScrollingLogic$nestedScrollScope$1`
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.text.BasicTextKt
import androidx.compose.foundation.text.`BasicTextKt$$ExternalSyntheticLambda2`
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.material3.CardKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.ui.AbsoluteAlignment
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.RectKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.RulerKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.`NavHostKt$NavHost$29$1$1$1`
import androidx.work.impl.`WorkerUpdater$$ExternalSyntheticLambda0`
import app.gwo.shotclean.R
import app.gwo.shotclean.ui.PermissionsState
import app.gwo.shotclean.ui.settings.AboutScreenKt
import app.gwo.shotclean.ui.settings.ExecutionLogUiState
import app.gwo.shotclean.ui.welcome.WelcomeScreenKt
import io.sentry.SentryUUID
import io.sentry.SentryValues
import kotlin.jvm.internal.Ref.FloatRef
import kotlin.math.MathKt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.JobKt

// Shared body for several composable and scroll callbacks; the branch is chosen by classId.
class HomeRouteLambda(val classId: Int) : Function2<Any?, Any?, Any> {
    /**
     * First captured value, whose type depends on classId: a MutableState in branch 0, a FloatRef
     * in branch 1, a Modifier in branches 2 and 3. A null or wrongly typed value makes the
     * branch's cast throw.
     */
    var capture0: Any? = null
    /**
     * Second captured value, cast per branch like capture0. In branch 1 it is the ScrollingLogic
     * that converts between Float amounts and offsets in both directions.
     */
    var capture1: Any? = null
    /**
     * Third captured value. Branches 0 and 10 read it as PermissionsState, and branch 1 reads it
     * as the nested-scroll scope whose this$0 performs the scroll.
     */
    var capture2: Any? = null

    /**
     * p1 is a Float in branches 1 and 6 and the ComposerImpl elsewhere. p2 is read as an Int only
     * in branches 0, 4, 8, 10 and 11. Every branch ends by returning Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any {
        when (classId) {
            0 -> {
                val hideWhyDialog = capture0 as MutableState<*>
                val viewModel = capture1 as HomeViewModel
                val uiState = capture2 as PermissionsState
                val composer = p1 as ComposerImpl
                val changedFlags = p2 as Int
                // shouldExecute receives whether the low two bits of changedFlags differ from 2,
                // plus the lowest bit. Flags 2 give (false, 0) and flags 3 give (true, 1). When it
                // returns false, skipToGroupEnd leaves the button group as it was.
                if (composer.shouldExecute(changedFlags and 3 != 2, changedFlags and 1)) {
                    // Non-short-circuit or is used, so changed and changedInstance all run on
                    // every execution and the composer sees the same sequence of checks each time.
                    val changed = composer.changed(hideWhyDialog) or
                            composer.changedInstance(viewModel) or
                            composer.changed(uiState)
                    // Reads the callback stored at this slot by an earlier composition.
                    // Composer.Empty means nothing has been stored yet.
                    var onClick = composer.rememberedValue()
                    // The callback is rebuilt when any of the three inputs changed, so a click
                    // acts on the current view model, permissions state and dialog state.
                    // Otherwise the stored instance is reused and TextButton receives the same
                    // lambda.
                    if (changed || onClick === Composer.Empty) {
                        // Fields f$0 to f$2 are filled before the lambda is stored, so the
                        // remembered value is complete from its first use.
                        val lambda = `WorkerUpdater$$ExternalSyntheticLambda0`(10)
                        onClick = lambda
                        lambda.`f$0` = viewModel
                        lambda.`f$1` = uiState
                        lambda.`f$2` = hideWhyDialog
                        composer.updateRememberedValue(onClick)
                    }
                    CardKt.TextButton(
                        onClick as Function0<*>,
                        null,
                        false,
                        null,
                        null,
                        null,
                        HomeRouteKt.`_lambda$_300208176`,
                        composer,
                        805306368,
                        510
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // Nested-scroll callback. delta is the requested amount and overscrollDelta.element is
            // the running total already handled, so only the difference is scrolled.
            1 -> {
                val overscrollDelta = capture0 as FloatRef
                val logic = capture1 as ScrollingLogic
                val scrollScope = capture2 as `ScrollingLogic$nestedScrollScope$1`
                val delta = p1 as Float
                // Subtracts the amount already accounted for before converting it to an offset.
                // For example, with no reversal, delta 10 and element 4 produce an offset built
                // from 6.
                val offset = logic.toOffset_tuRUvjQ(logic.reverseIfNeeded(delta - overscrollDelta.element))
                val scrollingLogic = scrollScope.`this$0`
                // The scroll runs in the outer state scope of the scope's owning ScrollingLogic.
                // The returned offset is turned back into a Float and passed through
                // reverseIfNeeded a second time.
                val consumed = logic.reverseIfNeeded(
                    logic.toFloat_k_4lQ0M(
                        scrollingLogic.performScroll_3eAAhYA(scrollingLogic.outerStateScope, offset, 1)
                    )
                )
                // Adds the consumed amount to the FloatRef, which is shared state between repeated
                // calls. Continuing the example, if all 6 is consumed the total becomes 10, and a
                // second call with delta 10 scrolls by 0.
                overscrollDelta.element = overscrollDelta.element + consumed
                return Unit
            }

            2 -> {
                val modifier = capture0 as Modifier
                val contentAlignment = capture1 as Alignment
                val content = capture2 as ComposableLambdaImpl
                val composer = p1 as ComposerImpl
                // Calls BoxWithConstraints again with the captured modifier, alignment and
                // content. p2 is not read; the flags come from updateChangedFlags applied to a
                // fixed value.
                SpacerKt.BoxWithConstraints(
                    modifier,
                    contentAlignment,
                    content,
                    composer,
                    Updater.updateChangedFlags(3073)
                )
                return Unit
            }

            3 -> {
                val modifier = capture0 as Modifier
                val state = capture1 as TextFieldSelectionManager
                val innerTextField = capture2 as ComposableLambdaImpl
                val composer = p1 as ComposerImpl
                // Calls CoreTextFieldRootBox again with the captured arguments. The composer from
                // p1 is the only per-call input.
                BasicTextKt.CoreTextFieldRootBox(
                    modifier,
                    state,
                    innerTextField,
                    composer,
                    Updater.updateChangedFlags(385)
                )
                return Unit
            }

            4 -> {
                val textLayoutResultState = capture0 as MutableState<*>
                val modifier = capture1 as Modifier
                val placeholder = capture2 as ComposableLambdaImpl
                val composer = p1 as ComposerImpl
                val changedFlags = p2 as Int
                // Uses the same skip test as branch 0.
                if (composer.shouldExecute(changedFlags and 3 != 2, changedFlags and 1)) {
                    // No change check is made here, so the positioning callback is built once for
                    // this slot and keeps the textLayoutResultState it received at that time.
                    var onPositioned = composer.rememberedValue()
                    if (onPositioned === Composer.Empty) {
                        val lambda = `BasicTextKt$$ExternalSyntheticLambda2`(4)
                        onPositioned = lambda
                        lambda.`f$0` = textLayoutResultState
                        composer.updateRememberedValue(onPositioned)
                    }
                    // Attaches the remembered callback to the captured modifier. This combined
                    // modifier, not the raw one, is materialized and set on the node below.
                    val drawModifier = RulerKt.onGloballyPositioned(modifier, onPositioned as Function1<*, *>)
                    val measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.TopStart, true)
                    // The composite key hash and the current composition locals are read before
                    // the node starts and are applied to it further down.
                    val compositeKeyHashCode = composer.compositeKeyHashCode.hashCode()
                    val resolvedAmbients = composer.currentCompositionLocalScope()
                    val materializedModifier = AbsoluteAlignment.materializeModifier(
                        composer,
                        drawModifier
                    )
                    val constructor = ComposeUiNode.Companion.Constructor
                    // Opens a node group that composer.end(true) closes below. A node is created
                    // only while the composer is inserting; otherwise the existing node is reused.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    // The measure policy, composition locals, key hash, deactivation check and
                    // modifier are applied to the node in this order, all before its children are
                    // composed.
                    Updater.set_impl(
                        composer,
                        measurePolicy,
                        ComposeUiNode.Companion.SetMeasurePolicy
                    )
                    Updater.set_impl(
                        composer,
                        resolvedAmbients,
                        ComposeUiNode.Companion.SetResolvedCompositionLocals
                    )
                    Updater.init_impl(
                        composer,
                        compositeKeyHashCode,
                        ComposeUiNode.Companion.SetCompositeKeyHash
                    )
                    Updater.reconcile_impl(
                        composer,
                        ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion
                    )
                    Updater.set_impl(composer, materializedModifier, ComposeUiNode.Companion.SetModifier)
                    // Composing the placeholder between the node's start and end makes its output
                    // children of this box.
                    placeholder.invoke(composer, 0)
                    // Closes the group opened by startReusableNode. The start and end calls must
                    // stay paired, or the composer's groups would no longer match.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            5 -> {
                val entry = capture0 as NavBackStackEntry
                val saveableStateHolder = capture1 as SaveableStateHolder
                val content = capture2 as ComposableLambdaImpl
                val composer = p1 as ComposerImpl
                // Calls LocalOwnersProvider again for the captured back stack entry, saveable
                // state holder and content.
                SentryUUID.LocalOwnersProvider(
                    entry,
                    saveableStateHolder,
                    content,
                    composer,
                    Updater.updateChangedFlags(385)
                )
                return Unit
            }

            6 -> {
                val animationScope = capture0 as CoroutineScope
                val animationState = capture1 as SeekableTransitionState<*>
                val backStackEntry = capture2 as NavBackStackEntry
                val progress = p1 as Float
                // Each progress value p1 launches its own coroutine in animationScope. That
                // coroutine receives the progress, the seekable transition state and the back
                // stack entry.
                JobKt.`launch$default`(
                    animationScope,
                    null,
                    null,
                    `NavHostKt$NavHost$29$1$1$1`(progress, animationState, backStackEntry, null),
                    3
                )
                return Unit
            }

            7 -> {
                val excludedScreenshots = capture0 as List<*>
                val onExcludeLogically = capture1 as Function1<*, *>
                val onDismissRequest = capture2 as Function0<*>
                val composer = p1 as ComposerImpl
                // Calls ExcludedScreenshotsSheet again with the captured list and both callbacks.
                HomeRouteKt.ExcludedScreenshotsSheet(
                    excludedScreenshots,
                    onExcludeLogically,
                    onDismissRequest,
                    composer,
                    Updater.updateChangedFlags(1)
                )
                return Unit
            }

            8 -> {
                val websiteUrl = capture0 as String
                val donateUrl = capture1 as String
                val faqUrl = capture2 as String
                val composer = p1 as ComposerImpl
                val changedFlags = p2 as Int
                if (composer.shouldExecute(changedFlags and 3 != 2, changedFlags and 1)) {
                    // The website item passes websiteUrl both as its summary and as its target.
                    // The donate and FAQ items take their summaries from string resources and open
                    // donateUrl and faqUrl.
                    AboutScreenKt.PreferenceNavigationItem(
                        MathKt.stringResource(
                            R.string.about_website_title,
                            composer
                        ),
                        websiteUrl,
                        false,
                        null,
                        websiteUrl,
                        null,
                        composer,
                        0,
                        44
                    )
                    AboutScreenKt.PreferenceNavigationItem(
                        MathKt.stringResource(
                            R.string.about_donate_title,
                            composer
                        ),
                        MathKt.stringResource(
                            R.string.about_donate_summary,
                            composer
                        ),
                        false,
                        null,
                        donateUrl,
                        null,
                        composer,
                        0,
                        44
                    )
                    AboutScreenKt.PreferenceNavigationItem(
                        MathKt.stringResource(
                            R.string.about_faq_title,
                            composer
                        ),
                        MathKt.stringResource(
                            R.string.about_faq_summary,
                            composer
                        ),
                        false,
                        null,
                        faqUrl,
                        null,
                        composer,
                        0,
                        44
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            9 -> {
                val uiState = capture0 as ExecutionLogUiState
                val onNavigateBack = capture1 as Function0<*>
                val onCopy = capture2 as Function1<*, *>
                val composer = p1 as ComposerImpl
                // Calls ExecutionLogScreen again with the captured state and both callbacks.
                AboutScreenKt.ExecutionLogScreen(
                    uiState,
                    onNavigateBack,
                    onCopy,
                    composer,
                    Updater.updateChangedFlags(9)
                )
                return Unit
            }

            10 -> {
                val context = capture0 as Context
                val onOpenPermissions = capture1 as Function0<*>
                val uiState = capture2 as PermissionsState
                val composer = p1 as ComposerImpl
                val changedFlags = p2 as Int
                if (composer.shouldExecute(changedFlags and 3 != 2, changedFlags and 1)) {
                    val title = MathKt.stringResource(
                        R.string.settings_permissions_title,
                        composer
                    )
                    // Each permission that is not granted adds one Unit entry, so the list's size
                    // is the number missing, from 0 to 3. The entries themselves are never read.
                    val missingPermissions = buildList {
                        if (!uiState.hasMediaPermission) {
                            add(Unit)
                        }
                        if (!uiState.hasManageMediaPermission) {
                            add(Unit)
                        }
                        if (!uiState.hasNotificationPermission) {
                            add(Unit)
                        }
                    }
                    val missingCount = missingPermissions.size
                    // For example, if media is granted but manage-media and notification are
                    // missing, the count is 2 and the missing summary is formatted with 2. If all
                    // three are granted, the count is 0 and the complete summary is used.
                    val summary = if (missingCount == 0) {
                        context.getString(R.string.settings_permissions_summary_complete)
                    } else {
                        context.getString(
                            R.string.settings_permissions_summary_missing,
                            missingCount
                        )
                    }
                    // Tapping the item calls onOpenPermissions. No link is passed, and the icon
                    // comes from RectKt.getSecurity.
                    AboutScreenKt.PreferenceNavigationItem(
                        title,
                        summary,
                        false,
                        RectKt.getSecurity(),
                        null,
                        onOpenPermissions,
                        composer,
                        0,
                        20
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            11 -> {
                val versionString = capture0 as String
                val onOpenAbout = capture1 as Function0<*>
                val onOpenAuthor = capture2 as Function0<*>
                val composer = p1 as ComposerImpl
                val changedFlags = p2 as Int
                if (composer.shouldExecute(changedFlags and 3 != 2, changedFlags and 1)) {
                    // The about summary is formatted with two arguments: the app name resource and
                    // versionString. Tapping the item calls onOpenAbout.
                    AboutScreenKt.PreferenceNavigationItem(
                        MathKt.stringResource(R.string.settings_about_title, composer),
                        MathKt.stringResource(
                            R.string.settings_about_summary,
                            arrayOf<Any>(
                                MathKt.stringResource(R.string.app_name, composer),
                                versionString
                            ),
                            composer
                        ),
                        false,
                        RectKt.getInfo(),
                        null,
                        onOpenAbout,
                        composer,
                        0,
                        20
                    )
                    val authorTitle = MathKt.stringResource(R.string.settings_author_title, composer)
                    val authorSummary = MathKt.stringResource(
                        R.string.settings_author_summary,
                        composer
                    )
                    // The person icon is built only when MathKt._person is null. After that, every
                    // invocation in any composition reuses the stored instance.
                    var _person = MathKt._person
                    if (_person == null) {
                        // Builds a 24 by 24 vector with a single path, filled black, that
                        // pathBuilder collects and that is added before build.
                        val composeImageVector = ImageVector.Builder(
                            "Filled.Person",
                            24.0f,
                            24.0f,
                            24.0f,
                            24.0f,
                            0L,
                            0,
                            false,
                            96
                        )
                        val fill = SolidColor(Color.Black)
                        val pathBuilder = SentryValues()
                        pathBuilder.moveTo(12.0f, 12.0f)
                        pathBuilder.curveToRelative(2.21f, 0.0f, 4.0f, -1.79f, 4.0f, -4.0f)
                        pathBuilder.reflectiveCurveToRelative(-1.79f, -4.0f, -4.0f, -4.0f)
                        pathBuilder.reflectiveCurveToRelative(-4.0f, 1.79f, -4.0f, 4.0f)
                        pathBuilder.reflectiveCurveToRelative(1.79f, 4.0f, 4.0f, 4.0f)
                        pathBuilder.close()
                        pathBuilder.moveTo(12.0f, 14.0f)
                        pathBuilder.curveToRelative(-2.67f, 0.0f, -8.0f, 1.34f, -8.0f, 4.0f)
                        pathBuilder.verticalLineToRelative(2.0f)
                        pathBuilder.horizontalLineToRelative(16.0f)
                        pathBuilder.verticalLineToRelative(-2.0f)
                        pathBuilder.curveToRelative(0.0f, -2.66f, -5.33f, -4.0f, -8.0f, -4.0f)
                        pathBuilder.close()
                        ImageVector.Builder.`addPath_oIyEayM$default`(composeImageVector, pathBuilder.values, fill)
                        val imageVector1 = composeImageVector.build()
                        _person = imageVector1
                        // Storing the vector in the static field shares it with all later
                        // invocations, so the path is built at most once while that field keeps
                        // its value.
                        MathKt._person = imageVector1
                    }
                    AboutScreenKt.PreferenceNavigationItem(
                        authorTitle,
                        authorSummary,
                        false,
                        _person,
                        null,
                        onOpenAuthor,
                        composer,
                        0,
                        20
                    )
                    val feedbackTitle = MathKt.stringResource(R.string.settings_feedback_title, composer)
                    val feedbackSummary = MathKt.stringResource(
                        R.string.settings_feedback_summary,
                        composer
                    )
                    // Uses the same lazy caching as the person icon, stored in RectKt._feedback.
                    var _feedback = RectKt._feedback
                    if (_feedback == null) {
                        val composeImageVector = ImageVector.Builder(
                            "Outlined.Feedback",
                            24.0f,
                            24.0f,
                            24.0f,
                            24.0f,
                            0L,
                            0,
                            false,
                            96
                        )
                        val fill = SolidColor(Color.Black)
                        val pathBuilder = SentryValues()
                        pathBuilder.moveTo(20.0f, 2.0f)
                        pathBuilder.lineTo(4.0f, 2.0f)
                        pathBuilder.curveToRelative(-1.1f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f)
                        pathBuilder.lineTo(2.0f, 22.0f)
                        pathBuilder.lineToRelative(4.0f, -4.0f)
                        pathBuilder.horizontalLineToRelative(14.0f)
                        pathBuilder.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                        pathBuilder.lineTo(22.0f, 4.0f)
                        pathBuilder.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                        pathBuilder.close()
                        pathBuilder.moveTo(20.0f, 16.0f)
                        pathBuilder.lineTo(5.17f, 16.0f)
                        pathBuilder.lineToRelative(-0.59f, 0.59f)
                        pathBuilder.lineToRelative(-0.58f, 0.58f)
                        pathBuilder.lineTo(4.0f, 4.0f)
                        pathBuilder.horizontalLineToRelative(16.0f)
                        pathBuilder.verticalLineToRelative(12.0f)
                        pathBuilder.close()
                        pathBuilder.moveTo(11.0f, 12.0f)
                        pathBuilder.horizontalLineToRelative(2.0f)
                        pathBuilder.verticalLineToRelative(2.0f)
                        pathBuilder.horizontalLineToRelative(-2.0f)
                        pathBuilder.close()
                        pathBuilder.moveTo(11.0f, 6.0f)
                        pathBuilder.horizontalLineToRelative(2.0f)
                        pathBuilder.verticalLineToRelative(4.0f)
                        pathBuilder.horizontalLineToRelative(-2.0f)
                        pathBuilder.close()
                        ImageVector.Builder.`addPath_oIyEayM$default`(composeImageVector, pathBuilder.values, fill)
                        val imageVector2 = composeImageVector.build()
                        _feedback = imageVector2
                        RectKt._feedback = imageVector2
                    }
                    // The feedback item opens a fixed link and has no click callback. The about
                    // and author items are the reverse: they have only callbacks and no link.
                    AboutScreenKt.PreferenceNavigationItem(
                        feedbackTitle,
                        feedbackSummary,
                        false,
                        _feedback,
                        "https://releases.example/discussions",
                        null,
                        composer,
                        24576,
                        36
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            else -> {
                // Fallback for every classId outside 0 to 11. It calls FeatureItem again with the
                // captured icon, title and description.
                val icon = capture0 as ImageVector
                val title = capture1 as String
                val description = capture2 as String
                val composer = p1 as ComposerImpl
                WelcomeScreenKt.FeatureItem(
                    icon,
                    title,
                    description,
                    composer,
                    Updater.updateChangedFlags(1)
                )
                return Unit
            }
        }
    }
}
