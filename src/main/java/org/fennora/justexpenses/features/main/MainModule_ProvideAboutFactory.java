/*
 * Holds a fragment-scoped AboutFragmentSubcomponent interface extending Output, whose nested
 * Factory extends Transformer; neither adds members.
 */
package org.fennora.justexpenses.features.main;

import org.fennora.justexpenses.app.misc.FragmentScope;

import unnamed.Transformer;
import unnamed.Output;

public abstract class MainModule_ProvideAboutFactory {

    @FragmentScope
    public interface AboutFragmentSubcomponent extends Output {
        interface Factory extends Transformer {
        }
    }
}
