/*
 * Composable lambda for preference text, with two bodies chosen by lambdaId. Id 0 shows the held
 * text as a label, coloured onSurface when enabled and onSurfaceVariant when not. Any other id
 * shows a static preference item whose summary embeds the text when enabled and uses a separate
 * summary resource when disabled. Both bodies skip their work when the composer allows it.
 */
package app.gwo.shotclean.ui.settings;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.ComposerImpl;

import app.gwo.shotclean.R;

import io.sentry.Breadcrumb$$ExternalSyntheticOutline1;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.math.MathKt;

public final class SettingsPreferenceComponentsLambda14 implements Function2 {
    /**
     * In branch 0 this is the label; in the other branch it is the format argument of the enabled
     * summary.
     */
    public String text;
    public boolean enabled;
    // Selects which lambda body invoke runs
    public final int lambdaId;

    public SettingsPreferenceComponentsLambda14(int i) {
        this.lambdaId = i;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        boolean isEnabled = this.enabled;
        String label = this.text;
        switch (lambdaId) {
            case 0:
                ComposerImpl composer2 = (ComposerImpl) composerArg;
                int intValue2 = ((Integer) changedArg).intValue();
                // Low two bits of 2 mark the parameters as unchanged, so the composer may skip;
                // changed 0 always runs the body.
                if (composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    long color;
                    if (!isEnabled) {
                        // Each colour branch reads the scheme inside its own replace group with a
                        // distinct key, so toggling the enabled state swaps the group instead of
                        // mixing slot data.
                        composer2.startReplaceGroup(-1335980411);
                        ColorScheme colorScheme = (ColorScheme) composer2.consume(ColorSchemeKt.LocalColorScheme);
                        color = colorScheme.onSurfaceVariant;
                        composer2.end(false);

                        TextKt.Text_Nvy7gAk(label, null, color, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 262138);
                        break;
                    } else {
                        composer2.startReplaceGroup(-1335982370);
                        ColorScheme colorScheme2 = (ColorScheme) composer2.consume(ColorSchemeKt.LocalColorScheme);
                        color = colorScheme2.onSurface;
                        composer2.end(false);

                        TextKt.Text_Nvy7gAk(label, null, color, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 262138);
                        break;
                    }
                } else {
                    composer2.skipToGroupEnd();
                    break;
                }
            default:
                ComposerImpl composer = (ComposerImpl) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                if (!composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    composer.skipToGroupEnd();
                    break;
                } else {
                    // The title is the same in both states; only the summary differs.
                    String stringResource = MathKt.stringResource(R.string.smart_archive_action_current_item_title, composer);
                    String summary;
                    if (isEnabled) {
                        composer.startReplaceGroup(1475712481);
                        // The label is passed as the only format argument of the enabled summary.
                        summary = MathKt.stringResource(R.string.smart_archive_action_current_item_summary_enabled, new Object[]{label}, composer);
                        composer.end(false);
                    } else {
                        // The disabled summary comes through a helper that is given the composer,
                        // a group key and the disabled resource, with no format argument.
                        summary = Breadcrumb$$ExternalSyntheticOutline1.m(composer, 1475862087, R.string.smart_archive_action_current_item_summary_disabled, composer, false);
                    }
                    AboutScreenKt.PreferenceStaticItem(stringResource, summary, null, composer, 0, 4);
                    break;
                }
        }
        return unit;
    }
}
