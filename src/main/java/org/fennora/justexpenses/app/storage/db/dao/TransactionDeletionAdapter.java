package org.fennora.justexpenses.app.storage.db.dao;

import org.fennora.justexpenses.app.storage.db.entity.TransactionEntity;

import unnamed.EntityDeletionAdapter;
import unnamed.ParcelWriter;

public final class TransactionDeletionAdapter extends EntityDeletionAdapter {
    @Override
    public final void bind(ParcelWriter statement, Object item) {
        TransactionEntity transactionEntity = (TransactionEntity) item;
        // Only transactionId is bound; the other fields do not affect which row is deleted.
        statement.bindLong(transactionEntity.transactionId, 1);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `Transactions` WHERE `transactionId` = ?";
    }
}
