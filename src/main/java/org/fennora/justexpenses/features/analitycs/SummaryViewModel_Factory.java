/*
 * Creates a SummaryViewModel on every get() call by asking each of the four providers for one
 * instance and casting it to the constructor's parameter type. A provider that returns another
 * type fails with a ClassCastException.
 */
package org.fennora.justexpenses.features.analitycs;

import org.fennora.justexpenses.app.helper.time_filter.TimeFilterManager;
import org.fennora.justexpenses.app.storage.CategoryRepo;
import org.fennora.justexpenses.app.storage.TransactionRepo;
import org.fennora.justexpenses.app.storage.shared.AppPreferences;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SummaryViewModel_Factory implements Factory {
    public final Provider timeFilterManagerProvider;
    public final Provider transactionRepoProvider;
    public final Provider categoryRepoProvider;
    public final Provider preferencesProvider;

    public SummaryViewModel_Factory(Provider timeFilterManagerProvider, Provider transactionRepoProvider, Provider categoryRepoProvider, Provider preferencesProvider) {
        this.timeFilterManagerProvider = timeFilterManagerProvider;
        this.transactionRepoProvider = transactionRepoProvider;
        this.categoryRepoProvider = categoryRepoProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public final Object get() {
        // Each new view model subscribes to filter changes and starts a summary load inside its
        // constructor.
        return new SummaryViewModel((TimeFilterManager) this.timeFilterManagerProvider.get(), (TransactionRepo) this.transactionRepoProvider.get(), (CategoryRepo) this.categoryRepoProvider.get(), (AppPreferences) this.preferencesProvider.get());
    }
}
