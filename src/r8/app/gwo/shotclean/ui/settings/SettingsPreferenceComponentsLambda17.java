/*
 * Composable lambda that draws a radio button from the held selected and enabled flags, and skips
 * the work when the composer allows it.
 */
package app.gwo.shotclean.ui.settings;

import androidx.compose.material3.CardKt;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SettingsPreferenceComponentsLambda17 implements Function2 {
    public boolean enabled;
    public boolean selected;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ComposerImpl composer = (ComposerImpl) composerArg;
        int intValue = ((Integer) changedArg).intValue();
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            // Both fields are read on each invoke; the last argument is a fixed changed-flag
            // value.
            CardKt.RadioButton(selected, null, enabled, null, composer, 48);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
