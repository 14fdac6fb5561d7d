package org.fennora.justexpenses.app.storage;

import java.util.ArrayList;

import org.fennora.justexpenses.app.model.Filter;
import org.fennora.justexpenses.app.model.Transaction;

import unnamed.gd1;
import unnamed.jd1;

/**
 * Transaction storage contract; every method returns a jd1 except getCount, which alone returns a
 * gd1.
 */
public interface TransactionRepo
{
  jd1 observeTransactions();

  jd1 getAllTransactions();

  jd1 getTransactionById(int id);

  jd1 insertTransaction(Transaction transaction);

  jd1 insertTransactions(ArrayList<Transaction> transactions);

  jd1 updateTransaction(Transaction transaction);

  jd1 deleteTransaction(Transaction transaction);

  jd1 deleteTransactionsByFilter(Filter filter);

  jd1 getTransactionsByDateRange(long from, long to, String text);

  /**
   * Takes the same arguments as getTransactionsByDateRange, with a categoryId added in front.
   */
  jd1 getTransactionsByCategoryAndDateRange(int categoryId, long from, long to, String text);

  jd1 getFilteredTransactions(Filter filter, int limit);

  gd1 getCount();
}
