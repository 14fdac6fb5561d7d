package org.fennora.justexpenses.app.storage.db.dao;

import java.util.Date;

import org.fennora.justexpenses.app.storage.db.entity.TransactionEntity;

import unnamed.Identity;
import unnamed.ParcelWriter;

public final class TransactionInsertionAdapter extends Identity {
    @Override
    public final void bind(ParcelWriter statement, Object item) {
        TransactionEntity transactionEntity = (TransactionEntity) item;
        statement.bindLong(transactionEntity.transactionId, 1);
        statement.bindLong(transactionEntity.categoryId, 2);
        // bindDouble takes the index first, unlike bindLong and bindString here.
        statement.bindDouble(3, transactionEntity.amount);
        Date date = transactionEntity.date;
        // A null date is bound as SQL NULL; otherwise it is stored as epoch milliseconds.
        Long valueOf = date != null ? Long.valueOf(date.getTime()) : null;
        if (valueOf == null) {
            statement.bindNull(4);
        } else {
            statement.bindLong(valueOf.longValue(), 4);
        }
        statement.bindString(transactionEntity.note, 5);
    }

    @Override
    public final String createQuery() {
        // nullif(?, 0) turns transactionId 0 into NULL, leaving the id for the database to assign.
        return "INSERT OR REPLACE INTO `Transactions` (`transactionId`,`categoryId`,`amount`,`date`,`note`) VALUES (nullif(?, 0),?,?,?,?)";
    }
}
