package org.fennora.justexpenses.features.settings.export_import;

import java.util.Map;

import org.fennora.justexpenses.app.storage.CategoryRepo;
import org.fennora.justexpenses.app.storage.TransactionRepo;
import org.fennora.justexpenses.app.storage.shared.AppPreferences;

import unnamed.ek1;
import unnamed.j41;
import unnamed.td0;

/**
 * Each get() builds a new DataTransferManagerImpl. Each instance has its own serializer and its
 * own disposables container, and the providers are queried again on every call.
 */
public final class DataTransferManagerImpl_Factory implements td0 {

    public final ek1 transactionRepoProvider;
    public final ek1 categoryRepoProvider;
    public final ek1 preferencesProvider;
    public final j41 mapProvider;

    public DataTransferManagerImpl_Factory(ek1 transactionRepoProvider, ek1 categoryRepoProvider, ek1 preferencesProvider, j41 mapProvider) {
        this.transactionRepoProvider = transactionRepoProvider;
        this.categoryRepoProvider = categoryRepoProvider;
        this.preferencesProvider = preferencesProvider;
        this.mapProvider = mapProvider;
    }

    @Override
    public final Object get() {
        return new DataTransferManagerImpl(
                (TransactionRepo) transactionRepoProvider.get(),
                (CategoryRepo) categoryRepoProvider.get(),
                (AppPreferences) preferencesProvider.get(),
                (Map) mapProvider.get()
        );
    }
}
