/*
 * Dagger factory that builds a new DataFilterViewModel on each get call, passing it the
 * TransactionRepo and CategoryRepo taken from its two providers.
 */
package org.fennora.justexpenses.features.shared.filter;

import org.fennora.justexpenses.app.storage.CategoryRepo;
import org.fennora.justexpenses.app.storage.TransactionRepo;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class DataFilterViewModel_Factory implements Factory<DataFilterViewModel> {
  public final Provider<TransactionRepo> transactionRepoProvider;

  public final Provider<CategoryRepo> categoryRepoProvider;

  public DataFilterViewModel_Factory(
      Provider<TransactionRepo> transactionRepoProvider,
      Provider<CategoryRepo> categoryRepoProvider) {
    this.transactionRepoProvider = transactionRepoProvider;
    this.categoryRepoProvider = categoryRepoProvider;
  }

  @Override
  public DataFilterViewModel get() {
    // The repositories are fetched at call time, not in the constructor, so the providers are
    // consulted only when a model is actually built.
    return new DataFilterViewModel(transactionRepoProvider.get(), categoryRepoProvider.get());
  }

}
