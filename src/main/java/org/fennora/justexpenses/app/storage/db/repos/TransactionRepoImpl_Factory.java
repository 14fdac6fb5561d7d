/*
 * Builds a new TransactionRepoImpl on every get() call and sets its transactionDao from the
 * provider's get() result.
 */
package org.fennora.justexpenses.app.storage.db.repos;

import org.fennora.justexpenses.app.storage.db.dao.TransactionDao;

import unnamed.EventSource;
import unnamed.ObservableMarker;

public final class TransactionRepoImpl_Factory implements EventSource {
    public final ObservableMarker transactionDaoProvider;

    public TransactionRepoImpl_Factory(ObservableMarker transactionDaoProvider) {
        this.transactionDaoProvider = transactionDaoProvider;
    }

    @Override
    public final Object get() {
        TransactionRepoImpl instance = new TransactionRepoImpl();
        // The cast throws ClassCastException if the provider returns anything else.
        instance.transactionDao = (TransactionDao)this.transactionDaoProvider.get();
        return instance;
    }
}
