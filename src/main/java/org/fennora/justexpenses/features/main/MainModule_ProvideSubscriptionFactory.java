/*
 * Contains just a FragmentScope interface extending Output with no methods, and inside it a
 * Factory extending Transformer, also empty.
 */
package org.fennora.justexpenses.features.main;

import org.fennora.justexpenses.app.misc.FragmentScope;

import unnamed.Transformer;
import unnamed.Output;

public abstract class MainModule_ProvideSubscriptionFactory {

    @FragmentScope
    public interface SubscriptionBottomSheetSubcomponent extends Output {
        interface Factory extends Transformer {
        }
    }

}
