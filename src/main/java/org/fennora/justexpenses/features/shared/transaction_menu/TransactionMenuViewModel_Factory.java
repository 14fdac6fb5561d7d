/*
 * Dagger factory for TransactionMenuViewModel: each get call asks the provider for a
 * TransactionRepo and builds a new view model with it, so no instance is cached here.
 */
package org.fennora.justexpenses.features.shared.transaction_menu;

import org.fennora.justexpenses.app.storage.TransactionRepo;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class TransactionMenuViewModel_Factory implements Factory {
    public final Provider provider;

    public TransactionMenuViewModel_Factory(Provider provider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        TransactionRepo repository = (TransactionRepo) provider.get();
        return new TransactionMenuViewModel(repository);
    }
}
