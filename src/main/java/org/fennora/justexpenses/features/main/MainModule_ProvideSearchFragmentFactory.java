/*
 * Contains only a FragmentScope interface extending Output and declaring nothing; its nested
 * Factory extends Transformer with no members.
 */
package org.fennora.justexpenses.features.main;

import org.fennora.justexpenses.app.misc.FragmentScope;

import unnamed.Transformer;
import unnamed.Output;

public abstract class MainModule_ProvideSearchFragmentFactory {

    @FragmentScope
    public interface SearchResultFragmentSubcomponent extends Output {
        interface Factory extends Transformer {
        }
    }

}
