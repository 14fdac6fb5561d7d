package org.fennora.justexpenses.features.shared.transaction_menu;

import org.fennora.justexpenses.app.storage.TransactionRepo;

import unnamed.EventSource;
import unnamed.ObservableMarker;

public final class TransactionMenuViewModel_Factory implements EventSource {
    public final ObservableMarker provider;

    public TransactionMenuViewModel_Factory(ObservableMarker provider) {
        this.provider = provider;
    }

    /**
     * Each call builds a new view model, and it reads the repository from the provider at that
     * moment.
     */
    @Override
    public final Object get() {
        TransactionRepo repository = (TransactionRepo) provider.get();
        return new TransactionMenuViewModel(repository);
    }
}
