/*
 * View model for the transaction menu. updates holds the loaded transaction with its category and
 * is filled by the sheet's load; deleteTransaction removes the current value through the
 * repository, logs errors and keeps the subscription in disposables.
 */
package org.fennora.justexpenses.features.shared.transaction_menu;

import androidx.lifecycle.MutableLiveData;

import org.fennora.justexpenses.app.model.TransactionAndCategory;
import org.fennora.justexpenses.app.storage.TransactionRepo;
import org.fennora.justexpenses.app.viewmodel.DisposableViewModel;

import timber.log.Timber;

public final class TransactionMenuViewModel extends DisposableViewModel {
    /**
     * Written with postValue by the load and read at tap time by the sheet.
     */
    public final MutableLiveData<TransactionAndCategory> updates;
    public final TransactionRepo repository;

    public TransactionMenuViewModel(TransactionRepo repository) {
        this.repository = repository;
        this.updates = new MutableLiveData<>();
    }

    /**
     * Deletes the loaded transaction; it must have loaded first.
     */
    public final void deleteTransaction() {
        disposables.add(repository.deleteTransaction(updates.getValue().transaction).subscribe(() -> { }, Timber::e));
    }
}
