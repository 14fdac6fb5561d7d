package org.fennora.justexpenses.app.storage.db.dao;

import java.util.ArrayList;

import org.fennora.justexpenses.app.storage.db.entity.TransactionEntity;

import unnamed.AsyncResult;
import unnamed.QuerySource;
import unnamed.QueryStream;
import unnamed.SqlQuery;

/**
 * Transaction access contract. Reads that pull in categories observe both tables; paged and
 * filtered reads take a SqlQuery built by the caller.
 */
public interface TransactionDao {
    QueryStream count();

    void deleteTransaction(TransactionEntity transaction);

    void insertTransaction(TransactionEntity transaction);

    void insertTransactions(ArrayList transactions);

    QueryStream getTransactions();

    QueryStream getTransactionsBetween(long startDate, long endDate, String search);

    QueryStream getTransactionsByCategory(int id);

    QueryStream getTransactionsByCategoryBetween(int categoryId, long startDate, long endDate, String search);

    /**
     * The SQL comes whole from the caller, so which columns and tables it reads is decided outside
     * this interface.
     */
    QuerySource observeTransactionsPaged(SqlQuery query);

    QuerySource observeTransactionsWithCategories(SqlQuery query);

    AsyncResult newTransactionScope();

    void updateTransaction(TransactionEntity transaction);
}
