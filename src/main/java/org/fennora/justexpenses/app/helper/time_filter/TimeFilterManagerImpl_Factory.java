/*
 * Dagger factory whose get call builds a new TimeFilterManagerImpl each time, using AppPreferences
 * taken from the injected provider.
 */
package org.fennora.justexpenses.app.helper.time_filter;

import org.fennora.justexpenses.app.storage.shared.AppPreferences;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class TimeFilterManagerImpl_Factory implements Factory {
    public final Provider preferencesProvider;

    public TimeFilterManagerImpl_Factory(Provider preferencesProvider) {
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public Object get() {
        AppPreferences preferences = (AppPreferences) preferencesProvider.get();
        return new TimeFilterManagerImpl(preferences);
    }
}
