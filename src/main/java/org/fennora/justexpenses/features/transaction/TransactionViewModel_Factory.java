package org.fennora.justexpenses.features.transaction;

import org.fennora.justexpenses.app.storage.TransactionRepo;
import org.fennora.justexpenses.app.storage.shared.AppPreferences;

import unnamed.EventSource;
import unnamed.ObservableMarker;

public final class TransactionViewModel_Factory implements EventSource {
    public final ObservableMarker repoProvider;
    public final ObservableMarker preferencesProvider;

    public TransactionViewModel_Factory(ObservableMarker repo, ObservableMarker preferences) {
        this.repoProvider = repo;
        this.preferencesProvider = preferences;
    }

    /**
     * Each call reads both providers and builds a new TransactionViewModel. Instances are never
     * shared by this factory.
     */
    @Override
    public final Object get() {
        return new TransactionViewModel((TransactionRepo) this.repoProvider.get(),
                (AppPreferences) this.preferencesProvider.get());
    }
}
