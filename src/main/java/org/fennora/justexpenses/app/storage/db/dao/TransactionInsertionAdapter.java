/*
 * Maps a TransactionEntity onto the five parameters of an INSERT OR REPLACE into Transactions,
 * storing the date as epoch milliseconds.
 */
package org.fennora.justexpenses.app.storage.db.dao;

import java.util.Date;

import org.fennora.justexpenses.app.storage.db.entity.TransactionEntity;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

public final class TransactionInsertionAdapter extends EntityInsertAdapter {
    @Override
    protected final void bind(SQLiteStatement statement, Object item) {
        TransactionEntity transactionEntity = (TransactionEntity) item;
        statement.bindLong(1, transactionEntity.transactionId);
        statement.bindLong(2, transactionEntity.categoryId);
        statement.bindDouble(3, transactionEntity.amount);
        Date date = transactionEntity.date;
        // A null date is bound as SQL NULL, and readTransaction later rejects such a row with an
        // IllegalStateException.
        Long valueOf = date != null ? Long.valueOf(date.getTime()) : null;
        if (valueOf == null) {
            statement.bindNull(4);
        } else {
            statement.bindLong(4, valueOf.longValue());
        }
        statement.bindText(5, transactionEntity.note);
    }

    @Override
    protected final String createQuery() {
        // nullif turns an id of 0 into NULL, which an integer primary key replaces with a new
        // rowid, so a new transaction never overwrites a row with id 0.
        return "INSERT OR REPLACE INTO `Transactions` (`transactionId`,`categoryId`,`amount`,`date`,`note`) VALUES (nullif(?, 0),?,?,?,?)";
    }
}
