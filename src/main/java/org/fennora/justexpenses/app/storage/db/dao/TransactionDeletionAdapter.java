/*
 * Binds only a transaction's transactionId into a DELETE by key, so handle removes the row with
 * that id and ignores the category, amount, date and note.
 */
package org.fennora.justexpenses.app.storage.db.dao;

import org.fennora.justexpenses.app.storage.db.entity.TransactionEntity;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

public final class TransactionDeletionAdapter extends EntityDeleteOrUpdateAdapter {
    @Override
    protected final void bind(SQLiteStatement statement, Object item) {
        TransactionEntity transactionEntity = (TransactionEntity) item;
        statement.bindLong(1, transactionEntity.transactionId);
    }

    @Override
    protected final String createQuery() {
        return "DELETE FROM `Transactions` WHERE `transactionId` = ?";
    }
}
