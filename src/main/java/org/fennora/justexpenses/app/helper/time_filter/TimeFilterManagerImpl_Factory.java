package org.fennora.justexpenses.app.helper.time_filter;

import org.fennora.justexpenses.app.storage.shared.AppPreferences;

import unnamed.EventSource;
import unnamed.ObservableMarker;

/**
 * Each get() builds a new TimeFilterManagerImpl from the provider's current AppPreferences.
 */
public final class TimeFilterManagerImpl_Factory implements EventSource {
    public final ObservableMarker preferencesProvider;

    public TimeFilterManagerImpl_Factory(ObservableMarker preferencesProvider) {
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public Object get() {
        AppPreferences preferences = (AppPreferences) preferencesProvider.get();
        return new TimeFilterManagerImpl(preferences);
    }
}
