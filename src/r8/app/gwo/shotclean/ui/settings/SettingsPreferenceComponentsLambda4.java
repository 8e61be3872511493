/*
 * Composable lambda that draws a preference leading icon from the held icon, in one of two forms
 * chosen by lambdaId. Id 1 reads onSurfaceVariant from the colour scheme as the tint and passes
 * default mask 0. Any other id passes tint 0 with default mask 2.
 */
package app.gwo.shotclean.ui.settings;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SettingsPreferenceComponentsLambda4 implements Function2 {
    public ImageVector icon;
    // Selects which lambda body invoke runs
    public final int lambdaId;

    public SettingsPreferenceComponentsLambda4(int i) {
        this.lambdaId = i;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        long tint;
        Unit unit = Unit.INSTANCE;
        ImageVector imageVector = this.icon;
        ComposerImpl composer = (ComposerImpl) composerArg;
        // Only id 1 selects the themed branch; every other id, including 0, takes the default
        // branch.
        switch (lambdaId) {
            case 1:
                int intValue = ((Integer) changedArg).intValue();
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    composer.startReplaceGroup(-1619285497);
                    ColorScheme colorScheme = (ColorScheme) composer.consume(ColorSchemeKt.LocalColorScheme);
                    tint = colorScheme.onSurfaceVariant;
                    composer.end(false);
                    AboutScreenKt.PreferenceLeadingIcon_iJQMabo(imageVector, tint, composer, 0, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            default:
                // Here the tint is 0 and the mask is 2, unlike id 1, which uses the themed tint
                // with mask 0.
                tint = 0L;
                int intValue2 = ((Integer) changedArg).intValue();
                if (composer.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    AboutScreenKt.PreferenceLeadingIcon_iJQMabo(imageVector, tint, composer, 0, 2);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
        }
    }
}
