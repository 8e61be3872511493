/*
 * Composable lambda object whose body is chosen by lambdaId. Id 0 emits a column layout node and
 * composes the held content inside it. Any other id wraps that content in a lazy saveable-state
 * holder provider. The content field must be set before invoke runs, because both branches pass it
 * on. Each call receives the composer and the changed flags as untyped arguments and returns Unit.
 */
package app.gwo.shotclean.ui.settings;

import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutKt;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.PersistentCompositionLocalHashMap;
import androidx.compose.ui.AbsoluteAlignment;
import androidx.compose.ui.Alignment$Companion;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Modifier$Companion;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.node.ComposeUiNode$Companion;
import androidx.compose.ui.node.LayoutNode$Companion$Constructor$1;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SettingsPreferenceComponentsLambda0 implements Function2 {
    /**
     * Composable that is placed inside the column or handed to the state holder provider; it is
     * read on every invoke.
     */
    public ComposableLambdaImpl content;
    // Selects which lambda body invoke runs
    public final int lambdaId;

    public SettingsPreferenceComponentsLambda0(int i) {
        this.lambdaId = i;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        ComposableLambdaImpl composableLambdaImpl = this.content;
        ComposerImpl composer = (ComposerImpl) composerArg;
        Integer num = (Integer) changedArg;
        switch (lambdaId) {
            case 0:
                int intValue = num;
                // When the low two bits equal 2, false is passed as "parameters changed." For
                // example, changed 2 lets the composer skip to the group end, while changed 0 or 1
                // passes true and the body runs.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    ColumnMeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(SpacerKt.Top, Alignment$Companion.Start, composer, 0);
                    int compoundKeyHash = Long.hashCode(composer.compositeKeyHashCode);
                    PersistentCompositionLocalHashMap currentCompositionLocalScope = composer.currentCompositionLocalScope();
                    Modifier materializeModifier = AbsoluteAlignment.materializeModifier(composer, Modifier$Companion.$$INSTANCE);
                    ComposeUiNode.Companion.getClass();
                    LayoutNode$Companion$Constructor$1 constructor = ComposeUiNode$Companion.Constructor;
                    // Node lifecycle: start a reusable node, create it while inserting or reuse
                    // the existing one otherwise, apply its properties, compose the children, then
                    // call end(true) to close the node group.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    Updater.set_impl(composer, columnMeasurePolicy, ComposeUiNode$Companion.SetMeasurePolicy);
                    Updater.set_impl(composer, currentCompositionLocalScope, ComposeUiNode$Companion.SetResolvedCompositionLocals);
                    Updater.init_impl(composer, compoundKeyHash, ComposeUiNode$Companion.SetCompositeKeyHash);
                    Updater.reconcile_impl(composer, ComposeUiNode$Companion.ApplyOnDeactivatedNodeAssertion);
                    Updater.set_impl(composer, materializeModifier, ComposeUiNode$Companion.SetModifier);
                    // Children are composed with changed flags 0, after all of the node's
                    // properties have been applied.
                    composableLambdaImpl.invoke(composer, Integer.valueOf(0));
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            default:
                // Throws NullPointerException when the changed flags are null; otherwise the value
                // is not used.
                num.getClass();
                LazyLayoutKt.LazySaveableStateHolderProvider(composableLambdaImpl, composer, Updater.updateChangedFlags(7));
                return unit;
        }
    }
}
