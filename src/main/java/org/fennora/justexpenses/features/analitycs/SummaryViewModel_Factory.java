package org.fennora.justexpenses.features.analitycs;

import org.fennora.justexpenses.app.helper.time_filter.TimeFilterManager;
import org.fennora.justexpenses.app.storage.CategoryRepo;
import org.fennora.justexpenses.app.storage.TransactionRepo;
import org.fennora.justexpenses.app.storage.shared.AppPreferences;

import unnamed.ForcedTypeCheckProvider;
import unnamed.ObservableMarker;

/**
 * Builds a new SummaryViewModel on every get() call, reading each dependency from its provider at
 * that moment.
 */
public final class SummaryViewModel_Factory implements ForcedTypeCheckProvider {
    public final ObservableMarker timeFilterManagerProvider;
    public final ObservableMarker transactionRepoProvider;
    public final ObservableMarker categoryRepoProvider;
    public final ObservableMarker preferencesProvider;

    public SummaryViewModel_Factory(ObservableMarker timeFilterManagerProvider, ObservableMarker transactionRepoProvider, ObservableMarker categoryRepoProvider, ObservableMarker preferencesProvider) {
        this.timeFilterManagerProvider = timeFilterManagerProvider;
        this.transactionRepoProvider = transactionRepoProvider;
        this.categoryRepoProvider = categoryRepoProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public final Object get() {
        // Each cast assumes its provider returns the matching type; a wrong type fails with
        // ClassCastException here, not when the factory is built.
        return new SummaryViewModel((TimeFilterManager) this.timeFilterManagerProvider.get(), (TransactionRepo) this.transactionRepoProvider.get(), (CategoryRepo) this.categoryRepoProvider.get(), (AppPreferences) this.preferencesProvider.get());
    }
}
