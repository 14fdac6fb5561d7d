package org.fennora.justexpenses.features.shared.transaction_menu;

import org.fennora.justexpenses.app.storage.TransactionRepo;
import org.fennora.justexpenses.app.viewmodel.DisposableViewModel;

import unnamed.MutableLiveValue;

/**
 * updates is the live value the menu sheet observes. repository serves the single-transaction
 * lookup started by the sheet.
 */
public final class TransactionMenuViewModel extends DisposableViewModel {
    public final MutableLiveValue updates;
    public final TransactionRepo repository;

    public TransactionMenuViewModel(TransactionRepo repository) {
        this.repository = repository;
        this.updates = new MutableLiveValue();
    }
}
