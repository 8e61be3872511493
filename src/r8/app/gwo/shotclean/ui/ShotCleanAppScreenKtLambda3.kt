/*
 * Serves as one class for many composable lambda bodies. The integer fixed at construction picks
 * the body that invoke runs, and a mutable callback field supplies the click handler. Bar cases
 * build a child instance with a later id, copy their callback into it through apply, and pass it
 * through rememberComposableLambda as TopAppBar's third argument; each child wraps that callback
 * in an IconButton. Cases 3 and 8 re-enter a screen function with the callback, and case 14 draws
 * a chevron whose vector is cached in a static field. The callback is read at each invocation, so
 * whatever value is assigned at that moment is the one used.
 */
package app.gwo.shotclean.ui

import androidx.compose.material3.AppBarKt
import androidx.compose.material3.CardKt
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ColorSchemeKt
import androidx.compose.material3.IconKt
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.Thread_jvmKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.text.TextStyleKt

import app.gwo.shotclean.ui.archive.ArchiveImageKt
import app.gwo.shotclean.ui.settings.AboutScreenKt

// Composable lambda bodies that capture a single click callback, selected by classId.
class ShotCleanAppScreenKtLambda3(@JvmField val classId: Int) : Function2<Any?, Any?, Any?> {
    /**
     * Defaults to null until a parent assigns it, as the bar cases do right after construction.
     * Case 14 only tests it for null to choose a colour; every other case hands it on unchanged,
     * either to a button or to a screen function.
     */
    @JvmField
    var onClick: (() -> Unit)? = null

    /**
     * p1 is the composer and p2 the changed-flags Int. Cases 3 and 8 never read p2. Parents build
     * children by classId (2→4, 5→6, 7→9, 10→11, 12→13, 16→17), so renumbering a case changes
     * which body a parent gets.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Every branch ends with return Unit, so callers never see another value; the nullable
        // return type only satisfies Function2.
        when (classId) {
            0 -> {
                // Copy the field into a local so this body, and any child lambda built from it,
                // all see one callback even if the field is reassigned.
                val onClick = onClick
                // The cast throws ClassCastException if p1 is any other Composer type, and the
                // next cast throws if p2 is null or not an Int, so callers must pass exactly these
                // two types.
                val composer = p1 as ComposerImpl
                val changed = p2 as Int
                // The body may be skipped only when the low two bits of changed equal 2, meaning
                // the caller reports no change. Any other value runs the body.
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    // Case 0 is the only body that emits a TextButton, and its label content is a
                    // lambda held by ShotCleanAppScreenKt rather than AboutScreenKt.
                    CardKt.TextButton(
                        onClick, null, false, null, null, null,
                        ShotCleanAppScreenKt.`lambda$1970130763`,
                        composer, 805306368, 510
                    )
                } else {
                    // A skipped body must still move past its group so the slot table stays
                    // aligned with the previous composition.
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // No case in this class constructs ids 0, 1, 3, 8, 14 or 15, so those bodies are
            // created by other callers. Case 1 also takes its icon content from ArchiveImageKt
            // instead of AboutScreenKt.
            1 -> {
                val onClick = onClick
                val composer = p1 as ComposerImpl
                val changed = p2 as Int
                // For example, changed = 6 gives 6 and 3 = 2, so the composer may skip this
                // button. changed = 7 gives 3, so the body runs.
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    CardKt.IconButton(
                        onClick, null, false, null, null,
                        ArchiveImageKt.`_lambda$_593959189`,
                        composer, 1572864, 62
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // TopAppBar takes its third argument as the navigation icon slot, so the button built
            // by case 4 appears there. The title comes from an AboutScreenKt lambda.
            2 -> {
                val onClick = onClick
                val composer = p1 as ComposerImpl
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    // A new Lambda3(4) is created on every run. rememberComposableLambda keeps one
                    // instance under key 1580752038 and swaps in the new block, so the latest
                    // onClick is used. Changing the key drops the remembered lambda.
                    AppBarKt.TopAppBar_GHTll3U(
                        AboutScreenKt.`lambda$1154197540`,
                        null,
                        Thread_jvmKt.rememberComposableLambda(
                            1580752038,
                            ShotCleanAppScreenKtLambda3(4).apply { this.onClick = onClick },
                            composer
                        ),
                        null, 0.0f, null, null,
                        composer, 390, 250
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // Unlike the bar and button cases, this body reads the field directly, has no skip
            // branch and never casts p2, so each call reaches AboutScreen.
            3 -> {
                // This restart body re-runs AboutScreen with the captured onClick.
                // updateChangedFlags(1) sets the low bit so the call recomposes instead of
                // skipping.
                AboutScreenKt.AboutScreen(
                    onClick,
                    p1 as ComposerImpl,
                    Updater.updateChangedFlags(1)
                )
                return Unit
            }

            // Child of case 2. Its onClick is the one case 2 copied in, so tapping this button
            // runs the same callback that case 2 was given.
            4 -> {
                val onClick = onClick
                val composer = p1 as ComposerImpl
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    CardKt.IconButton(
                        onClick, null, false, null, null,
                        AboutScreenKt.`lambda$466690244`,
                        composer, 1572864, 62
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // Same shape as case 2, with its own title lambda, remember key 1312034043 and child
            // id 6. The key has to stay tied to this call site so the remembered lambda is found
            // again on recomposition.
            5 -> {
                val onClick = onClick
                val composer = p1 as ComposerImpl
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    AppBarKt.TopAppBar_GHTll3U(
                        AboutScreenKt.`_lambda$_2110522691`,
                        null,
                        Thread_jvmKt.rememberComposableLambda(
                            1312034043,
                            ShotCleanAppScreenKtLambda3(6).apply { this.onClick = onClick },
                            composer
                        ),
                        null, 0.0f, null, null,
                        composer, 390, 250
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // Child of case 5. It shows different AboutScreenKt button content from case 4 but
            // follows the same click path.
            6 -> {
                val onClick = onClick
                val composer = p1 as ComposerImpl
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    CardKt.IconButton(
                        onClick, null, false, null, null,
                        AboutScreenKt.`_lambda$_842883555`,
                        composer, 1572864, 62
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // Builds child 9 under key 1608214198. Otherwise it matches cases 2, 5, 10, 12 and 16.
            7 -> {
                val onClick = onClick
                val composer = p1 as ComposerImpl
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    // Case 7 pairs with 9, not 8, because 8 is the AuthorScreen restart body.
                    AppBarKt.TopAppBar_GHTll3U(
                        AboutScreenKt.`_lambda$_288765260`,
                        null,
                        Thread_jvmKt.rememberComposableLambda(
                            1608214198,
                            ShotCleanAppScreenKtLambda3(9).apply { this.onClick = onClick },
                            composer
                        ),
                        null, 0.0f, null, null,
                        composer, 390, 250
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // Restart body for AuthorScreen, built the same way as case 3: the field is read
            // directly, the recomposition flag is forced and p2 is unused.
            8 -> {
                AboutScreenKt.AuthorScreen(
                    onClick,
                    p1 as ComposerImpl,
                    Updater.updateChangedFlags(1)
                )
                return Unit
            }

            // Child of case 7. Its onClick is whatever case 7 held when it last ran, because
            // rememberComposableLambda swaps in each new instance.
            9 -> {
                val onClick = onClick
                val composer = p1 as ComposerImpl
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    CardKt.IconButton(
                        onClick, null, false, null, null,
                        AboutScreenKt.`lambda$441686868`,
                        composer, 1572864, 62
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // Pairs with child 11 under key 1296585864, with a title lambda different from the
            // other bar cases.
            10 -> {
                val onClick = onClick
                val composer = p1 as ComposerImpl
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    AppBarKt.TopAppBar_GHTll3U(
                        AboutScreenKt.`lambda$393665286`,
                        null,
                        Thread_jvmKt.rememberComposableLambda(
                            1296585864,
                            ShotCleanAppScreenKtLambda3(11).apply { this.onClick = onClick },
                            composer
                        ),
                        null, 0.0f, null, null,
                        composer, 390, 250
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // Child of case 10, wrapping the callback case 10 copied in with its own button
            // content.
            11 -> {
                val onClick = onClick
                val composer = p1 as ComposerImpl
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    CardKt.IconButton(
                        onClick, null, false, null, null,
                        AboutScreenKt.`lambda$983688102`,
                        composer, 1572864, 62
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // Compose group keys are plain Ints, so this negative key behaves like the positive
            // ones; what matters is that it stays the same between compositions.
            12 -> {
                val onClick = onClick
                val composer = p1 as ComposerImpl
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    AppBarKt.TopAppBar_GHTll3U(
                        AboutScreenKt.`_lambda$_607996547`,
                        null,
                        Thread_jvmKt.rememberComposableLambda(
                            -1480407109,
                            ShotCleanAppScreenKtLambda3(13).apply { this.onClick = onClick },
                            composer
                        ),
                        null, 0.0f, null, null,
                        composer, 390, 250
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // Child of case 12, wrapping that case's callback in an IconButton.
            13 -> {
                val onClick = onClick
                val composer = p1 as ComposerImpl
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    CardKt.IconButton(
                        onClick, null, false, null, null,
                        AboutScreenKt.`lambda$659642589`,
                        composer, 1572864, 62
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // Case 14 emits no button. It never calls onClick and uses it only to choose the tint,
            // so clicks on this icon are handled, if at all, outside this body.
            14 -> {
                val onClick = onClick
                val composer = p1 as ComposerImpl
                val changed = p2 as Int
                // The cache is a static field on TextStyleKt shared by every instance and
                // composition, so after the first run each composition reuses the same ImageVector
                // object.
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    // The ChevronRight vector is built once and cached.
                    val icon = TextStyleKt._chevronRight ?: run {
                        // The viewport is 24x24, matching the 24-unit default size, so path
                        // coordinates map one-to-one onto the icon.
                        val builder = ImageVector.Builder(
                            "Outlined.ChevronRight",
                            24.0f, 24.0f, 24.0f, 24.0f,
                            0L, 0, false, 96
                        )
                        // Black is only the path's own fill. Icon draws the vector with the tint
                        // passed below, so the visible colour is onSurfaceVariant or outline.
                        val fill = SolidColor(Color.Black)
                        // Eight nodes are added, so a capacity of 32 holds them without growing.
                        val pathData = ArrayList<PathNode>(32)
                        // The path runs (10,6) → (8.59,7.41) → (13.17,12). The relative step
                        // (-4.58,4.59) lands at (8.59,16.59), then it goes to (10,18). The
                        // relative step (6,-6) reaches (16,12), and (-6,-6) returns to (10,6).
                        pathData.add(PathNode.MoveTo(10.0f, 6.0f))
                        pathData.add(PathNode.LineTo(8.59f, 7.41f))
                        pathData.add(PathNode.LineTo(13.17f, 12.0f))
                        pathData.add(PathNode.RelativeLineTo(-4.58f, 4.59f))
                        pathData.add(PathNode.LineTo(10.0f, 18.0f))
                        pathData.add(PathNode.RelativeLineTo(6.0f, -6.0f))
                        pathData.add(PathNode.RelativeLineTo(-6.0f, -6.0f))
                        // The last relative step already lands on the start point (10,6), so Close
                        // adds no visible edge and only ends the subpath.
                        pathData.add(PathNode.Close.INSTANCE)
                        // Only the node list and fill are supplied; the default variant gives
                        // every other path attribute its default value.
                        ImageVector.Builder.`addPath_oIyEayM$default`(builder, pathData, fill)
                        // Storing the result means later runs take the cached branch and skip this
                        // build.
                        builder.build().also { TextStyleKt._chevronRight = it }
                    }
                    // The arguments are the vector, a null content description, a null modifier
                    // and the tint chosen below. With no description, the icon carries no
                    // accessibility label.
                    IconKt.Icon_ww6aTOc_2(
                        icon,
                        null,
                        null,
                        if (onClick != null) {
                            // A null onClick draws the chevron in outline instead of
                            // onSurfaceVariant. Each branch opens a replace group with its own
                            // key, so flipping between null and non-null replaces the group
                            // contents instead of reusing the other branch's slots.
                            composer.startReplaceGroup(793424178)
                            (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).onSurfaceVariant.also {
                                // Close the group right after reading the colour so the group
                                // holds only that consume.
                                composer.end(false)
                            }
                        } else {
                            // This key differs from the non-null branch's 793424178, so the
                            // composer treats the two branches as different groups.
                            composer.startReplaceGroup(793426345)
                            (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).outline.also {
                                composer.end(false)
                            }
                        },
                        composer,
                        48,
                        4
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // Another standalone icon button not built by any case here, with its own
            // AboutScreenKt content lambda.
            15 -> {
                val onClick = onClick
                val composer = p1 as ComposerImpl
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    CardKt.IconButton(
                        onClick, null, false, null, null,
                        AboutScreenKt.`lambda$521302997`,
                        composer, 1572864, 62
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // Builds child 17 under key 200971730. Id 17 has no case of its own, so it runs the
            // else branch.
            16 -> {
                val onClick = onClick
                val composer = p1 as ComposerImpl
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    AppBarKt.TopAppBar_GHTll3U(
                        AboutScreenKt.`lambda$1055511188`,
                        null,
                        Thread_jvmKt.rememberComposableLambda(
                            200971730,
                            ShotCleanAppScreenKtLambda3(17).apply { this.onClick = onClick },
                            composer
                        ),
                        null, 0.0f, null, null,
                        composer, 390, 250
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            else -> {
                // This branch handles classId 17 (built by case 16) and any other id not matched
                // above, and always draws an IconButton.
                val onClick = onClick
                val composer = p1 as ComposerImpl
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    CardKt.IconButton(
                        onClick, null, false, null, null,
                        AboutScreenKt.`lambda$297256436`,
                        composer, 1572864, 62
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
