/*
 * Holds a fragment-scoped AmountRangeBottomSheetSubcomponent interface extending Output; its
 * nested Factory extends Transformer, and neither declares members.
 */
package org.fennora.justexpenses.features.main;

import org.fennora.justexpenses.app.misc.FragmentScope;

import unnamed.Transformer;
import unnamed.Output;

public abstract class MainModule_ProvideAmountRangeBottomSheetFactory {

    @FragmentScope
    public interface AmountRangeBottomSheetSubcomponent extends Output {
        interface Factory extends Transformer {
        }
    }

}
