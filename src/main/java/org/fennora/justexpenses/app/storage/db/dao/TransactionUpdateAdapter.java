/*
 * Binds every TransactionEntity field into an UPDATE of the row whose transactionId matches, with
 * the date as epoch milliseconds or NULL.
 */
package org.fennora.justexpenses.app.storage.db.dao;

import java.util.Date;

import org.fennora.justexpenses.app.storage.db.entity.TransactionEntity;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

public final class TransactionUpdateAdapter extends EntityDeleteOrUpdateAdapter {
    @Override
    protected final void bind(SQLiteStatement statement, Object item) {
        TransactionEntity transactionEntity = (TransactionEntity) item;
        long id = transactionEntity.transactionId;
        statement.bindLong(1, id);
        statement.bindLong(2, transactionEntity.categoryId);
        statement.bindDouble(3, transactionEntity.amount);
        Date date = transactionEntity.date;
        Long valueOf = date != null ? Long.valueOf(date.getTime()) : null;
        if (valueOf == null) {
            statement.bindNull(4);
        } else {
            statement.bindLong(4, valueOf.longValue());
        }
        statement.bindText(5, transactionEntity.note);
        // The same id fills the SET and the WHERE, so for transactionId 40 the row stays at 40
        // while its other columns change.
        statement.bindLong(6, id);
    }

    @Override
    protected final String createQuery() {
        // OR REPLACE settles a constraint conflict by deleting the conflicting row, so the update
        // does not fail.
        return "UPDATE OR REPLACE `Transactions` SET `transactionId` = ?,`categoryId` = ?,`amount` = ?,`date` = ?,`note` = ? WHERE `transactionId` = ?";
    }
}
