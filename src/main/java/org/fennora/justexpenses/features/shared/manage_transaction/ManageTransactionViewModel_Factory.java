/*
 * Dagger factory that builds a new ManageTransactionViewModel on each get, taking preferences,
 * transaction repo and category repo from its three providers in that order.
 */
package org.fennora.justexpenses.features.shared.manage_transaction;

import org.fennora.justexpenses.app.storage.CategoryRepo;
import org.fennora.justexpenses.app.storage.TransactionRepo;
import org.fennora.justexpenses.app.storage.shared.AppPreferences;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ManageTransactionViewModel_Factory implements Factory {
  public final Provider appPreferencesProvider;

  public final Provider transactionRepoProvider;

  public final Provider categoryRepoProvider;

  public ManageTransactionViewModel_Factory(
      Provider appPreferencesProvider,
      Provider transactionRepoProvider,
      Provider categoryRepoProvider) {
    this.appPreferencesProvider = appPreferencesProvider;
    this.transactionRepoProvider = transactionRepoProvider;
    this.categoryRepoProvider = categoryRepoProvider;
  }

  /**
   * Each call asks every provider again and casts the result to the constructor's parameter type.
   */
  @Override
  public final Object get() {
    return new ManageTransactionViewModel((AppPreferences) appPreferencesProvider.get(),
        (TransactionRepo) transactionRepoProvider.get(), (CategoryRepo) categoryRepoProvider.get());
  }
}
