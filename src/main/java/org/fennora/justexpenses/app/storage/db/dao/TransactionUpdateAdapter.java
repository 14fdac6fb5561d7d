package org.fennora.justexpenses.app.storage.db.dao;

import java.util.Date;

import org.fennora.justexpenses.app.storage.db.entity.TransactionEntity;

import unnamed.EntityDeletionAdapter;
import unnamed.ParcelWriter;

public final class TransactionUpdateAdapter extends EntityDeletionAdapter {
    @Override
    public final void bind(ParcelWriter statement, Object item) {
        TransactionEntity transactionEntity = (TransactionEntity) item;
        long id = transactionEntity.transactionId;
        statement.bindLong(id, 1);
        statement.bindLong(transactionEntity.categoryId, 2);
        statement.bindDouble(3, transactionEntity.amount);
        Date date = transactionEntity.date;
        Long valueOf = date != null ? Long.valueOf(date.getTime()) : null;
        if (valueOf == null) {
            statement.bindNull(4);
        } else {
            statement.bindLong(valueOf.longValue(), 4);
        }
        statement.bindString(transactionEntity.note, 5);
        // The same id fills both SET and WHERE, so the row keeps its id.
        statement.bindLong(id, 6);
    }

    @Override
    public final String createQuery() {
        // OR REPLACE means a uniqueness conflict deletes the conflicting row instead of failing
        // the update.
        return "UPDATE OR REPLACE `Transactions` SET `transactionId` = ?,`categoryId` = ?,`amount` = ?,`date` = ?,`note` = ? WHERE `transactionId` = ?";
    }
}
