/*
 * Declares a fragment-scoped Dagger subcomponent through which DataBackupFragment gets its members
 * injected by AndroidInjector.
 */
package org.fennora.justexpenses.features.main;

import dagger.android.AndroidInjector;

import org.fennora.justexpenses.app.misc.FragmentScope;
import org.fennora.justexpenses.features.settings.backup_manager.DataBackupFragment;

public abstract class MainModule_ProvideDataBackupFactory {

    @FragmentScope
    public interface DataBackupFragmentSubcomponent extends AndroidInjector<DataBackupFragment> {

        /**
         * Builds the injector for a given DataBackupFragment instance.
         */
        public interface Factory extends AndroidInjector.Factory<DataBackupFragment> {
        }
    }
}
