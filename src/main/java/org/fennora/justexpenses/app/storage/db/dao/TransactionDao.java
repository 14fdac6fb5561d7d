/*
 * Declares the transaction reads and writes that TransactionDao_Impl backs with Room. Reads are
 * RxJava Observables that emit again after the tables they read change. Writes are blocking void
 * calls. newTransactionScope is a Single that emits the number of deleted rows.
 */
package org.fennora.justexpenses.app.storage.db.dao;

import androidx.room.RoomRawQuery;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import org.fennora.justexpenses.app.storage.db.dto.TransactionAndCategoryDTO;
import org.fennora.justexpenses.app.storage.db.entity.TransactionEntity;

/**
 * Transaction access contract. Reads that pull in categories observe both tables; paged and
 * filtered reads take a RoomRawQuery built by the caller.
 */
public interface TransactionDao {
    Observable<Integer> count();

    void deleteTransaction(TransactionEntity transaction);

    void insertTransaction(TransactionEntity transaction);

    void insertTransactions(ArrayList transactions);

    Observable<List<TransactionEntity>> getTransactions();

    /**
     * The dates are compared with the millisecond values the adapters store. An empty search
     * matches every note that is not NULL.
     */
    Observable<List<TransactionAndCategoryDTO>> getTransactionsBetween(long startDate, long endDate, String search);

    /**
     * The implementation compares id with Transactions.transactionId.
     */
    Observable<List<TransactionAndCategoryDTO>> getTransactionsByCategory(int id);

    Observable<List<TransactionAndCategoryDTO>> getTransactionsByCategoryBetween(int categoryId, long startDate, long endDate, String search);

    /**
     * The caller's SQL must yield a count in its first column. That value is emitted as an
     * Integer, or 0 when there is no row.
     */
    Observable<Integer> observeTransactionsPaged(RoomRawQuery query);

    Observable<List<TransactionAndCategoryDTO>> observeTransactionsWithCategories(RoomRawQuery query);

    Single<Integer> newTransactionScope();

    void updateTransaction(TransactionEntity transaction);
}
