/*
 * Wraps just one FragmentScope interface that extends Output without methods; inside it sits a
 * Factory interface extending Transformer, with no members either.
 */
package org.fennora.justexpenses.features.main;

import org.fennora.justexpenses.app.misc.FragmentScope;

import unnamed.Transformer;
import unnamed.Output;

public abstract class MainModule_ProvideOrganiseCategoryFactory {

    @FragmentScope
    public interface OrganiseCategoryFragmentSubcomponent extends
            Output {

        interface Factory extends
                Transformer {

        }
    }
}
