/*
 * Dagger factory for DataTransferManagerImpl. It stores four raw Providers and casts each provided
 * value to the matching constructor parameter type, and each get call builds a new instance.
 */
package org.fennora.justexpenses.features.settings.export_import;

import java.util.Map;

import org.fennora.justexpenses.app.storage.CategoryRepo;
import org.fennora.justexpenses.app.storage.TransactionRepo;
import org.fennora.justexpenses.app.storage.shared.AppPreferences;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class DataTransferManagerImpl_Factory implements Factory<DataTransferManagerImpl> {

    /**
     * Raw Provider types mean the casts in get are checked only at runtime.
     */
    public final Provider transactionRepoProvider;
    public final Provider categoryRepoProvider;
    public final Provider preferencesProvider;
    public final Provider mapProvider;

    public DataTransferManagerImpl_Factory(Provider transactionRepoProvider, Provider categoryRepoProvider, Provider preferencesProvider, Provider mapProvider) {
        this.transactionRepoProvider = transactionRepoProvider;
        this.categoryRepoProvider = categoryRepoProvider;
        this.preferencesProvider = preferencesProvider;
        this.mapProvider = mapProvider;
    }

    @Override
    public final DataTransferManagerImpl get() {
        // The arguments come from the four providers in constructor order, and nothing is cached
        // between calls.
        return new DataTransferManagerImpl(
                (TransactionRepo) transactionRepoProvider.get(),
                (CategoryRepo) categoryRepoProvider.get(),
                (AppPreferences) preferencesProvider.get(),
                (Map) mapProvider.get()
        );
    }
}
