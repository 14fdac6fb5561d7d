package org.fennora.justexpenses.app.storage;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import org.fennora.justexpenses.app.model.Filter;
import org.fennora.justexpenses.app.model.SumCategoryAndTransactions;
import org.fennora.justexpenses.app.model.SummaryData;
import org.fennora.justexpenses.app.model.Transaction;
import org.fennora.justexpenses.app.model.TransactionAndCategory;

/**
 * Transaction storage contract; reads return a Single and writes a Completable, except getCount and
 * getFilteredTransactions, which return an Observable that follows every change of the tables.
 */
public interface TransactionRepo
{
  Single<Integer> observeTransactions();

  Single<List<Transaction>> getAllTransactions();

  Single<TransactionAndCategory> getTransactionById(int id);

  Completable insertTransaction(Transaction transaction);

  Completable insertTransactions(ArrayList<Transaction> transactions);

  Completable updateTransaction(Transaction transaction);

  Completable deleteTransaction(Transaction transaction);

  Single<Integer> fetchFilterResult(Filter filter);

  Single<SummaryData> getSummaryByDateRange(long from, long to, String text);

  /**
   * Takes the same arguments as getSummaryByDateRange, with a categoryId added in front.
   */
  Single<SumCategoryAndTransactions> getTransactionsByCategoryAndDateRange(int categoryId, long from, long to, String text);

  Observable<List<TransactionAndCategory>> getFilteredTransactions(Filter filter, int limit);

  Observable<Integer> getCount();
}
