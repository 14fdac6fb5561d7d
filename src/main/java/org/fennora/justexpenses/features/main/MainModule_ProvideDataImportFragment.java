/*
 * Declares a fragment-scoped Dagger subcomponent through which DataImportFragment gets its members
 * injected by AndroidInjector.
 */
package org.fennora.justexpenses.features.main;

import dagger.android.AndroidInjector;

import org.fennora.justexpenses.app.misc.FragmentScope;
import org.fennora.justexpenses.features.settings.data_import.DataImportFragment;

public abstract class MainModule_ProvideDataImportFragment {

    @FragmentScope
    public interface DataImportFragmentSubcomponent extends AndroidInjector<DataImportFragment> {

        /**
         * Builds the injector for a given DataImportFragment instance.
         */
        public interface Factory extends AndroidInjector.Factory<DataImportFragment> {
        }
    }
}
