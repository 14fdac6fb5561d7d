/*
 * Creates a new AutoBackupViewModel on each get call, taking AppPreferences from the stored
 * provider at that moment rather than at construction.
 */
package org.fennora.justexpenses.features.settings.google_backup;

import org.fennora.justexpenses.app.storage.shared.AppPreferences;

import unnamed.EventSource;
import unnamed.ObservableMarker;

public final class AutoBackupViewModel_Factory implements EventSource {

    public final ObservableMarker preferencesProvider;

    public AutoBackupViewModel_Factory(ObservableMarker preferencesProvider) {
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public final Object get() {
        AppPreferences preferences = (AppPreferences) preferencesProvider.get();
        return new AutoBackupViewModel(preferences);
    }
}
