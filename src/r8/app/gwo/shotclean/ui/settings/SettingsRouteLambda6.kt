/*
 * Two composable bodies share one class, selected by classId. Id 0 shows a TextButton whose
 * remembered click callback captures onBack and $showAboutState. Any other id shows a TopAppBar
 * whose title lambda captures $showAboutState and whose navigation lambda captures onBack. Both
 * branches skip when the composer reports nothing changed.
 */
package app.gwo.shotclean.ui.settings

import androidx.compose.material3.AppBarKt
import androidx.compose.material3.CardKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.Thread_jvmKt
import app.gwo.shotclean.ui.ShotCleanAppScreenLambda3
import app.gwo.shotclean.ui.home.HomeRouteLambda17
import app.gwo.shotclean.ui.home.HomeRouteLambda32
import java.lang.invoke.VarHandle

/** Either a text button (0) or the top app bar (1) of the settings screens. */
class SettingsRouteLambda6(@JvmField val classId: Int) : Function2<Any?, Any?, Any?> {
    /**
     * Shared by both branches: id 0 hands it to the click callback, and the other id hands it to
     * the title.
     */
    @JvmField var `$showAboutState`: MutableState<Any?>? = null
    @JvmField var onBack: Function0<*>? = null

    override fun invoke(composer: Any?, changed: Any?): Any? {
        when (classId) {
            0 -> {
                val impl = composer as ComposerImpl
                val flags = changed as Int
                // The body is skipped only when flags and 3 equals 2, so a caller passing 0 always
                // reruns it.
                if (impl.shouldExecute((flags and 3) != 2, flags and 1)) {
                    // The callback is rebuilt when either capture changes, or on the first
                    // composition when the slot is Empty.
                    val invalid = impl.changed(`$showAboutState`) or impl.changed(onBack)
                    var onClick = impl.rememberedValue()
                    if (invalid || onClick === Composer.Companion.Empty) {
                        val lambda = HomeRouteLambda17(2)
                        onClick = lambda
                        lambda.first = onBack
                        lambda.second = `$showAboutState`
                        VarHandle.storeStoreFence()
                        impl.updateRememberedValue(onClick)
                    }
                    CardKt.TextButton(
                        onClick as Function0<*>, null, false, null, null, null,
                        AboutScreenKt.`_lambda$_1876630986`, impl, 805306368, 510
                    )
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val impl = composer as ComposerImpl
                val flags = changed as Int
                if (impl.shouldExecute((flags and 3) != 2, flags and 1)) {
                    // The title and navigation captures are new objects on each run, but
                    // rememberComposableLambda keeps one wrapper per key and gives it the latest
                    // capture.
                    val titleLambda = HomeRouteLambda32(1)
                    titleLambda.first = `$showAboutState`
                    VarHandle.storeStoreFence()
                    val title: ComposableLambdaImpl = Thread_jvmKt.rememberComposableLambda(-1345444981, titleLambda, impl)
                    val navigationLambda = ShotCleanAppScreenLambda3(1)
                    navigationLambda.first = onBack
                    VarHandle.storeStoreFence()
                    AppBarKt.TopAppBar_GHTll3U(
                        title, null,
                        Thread_jvmKt.rememberComposableLambda(983535561, navigationLambda, impl), null, 0.0f, null, null,
                        impl, 390, 250
                    )
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
