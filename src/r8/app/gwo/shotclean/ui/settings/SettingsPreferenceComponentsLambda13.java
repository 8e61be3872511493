/*
 * Composable lambda that draws a preference leading icon from the held icon, tint and default
 * mask, and ignores the incoming changed flags.
 */
package app.gwo.shotclean.ui.settings;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SettingsPreferenceComponentsLambda13 implements Function2 {
    public long tint;
    public ImageVector icon;
    // Default-argument mask handed on to PreferenceLeadingIcon
    public int defaultMask;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ComposerImpl composer = (ComposerImpl) composerArg;
        ((Integer) changedArg).intValue();
        // The changed flags are fixed at updateChangedFlags(1) instead of being taken from the
        // caller.
        AboutScreenKt.PreferenceLeadingIcon_iJQMabo(this.icon, this.tint, composer, Updater.updateChangedFlags(1), defaultMask);
        return Unit.INSTANCE;
    }
}
