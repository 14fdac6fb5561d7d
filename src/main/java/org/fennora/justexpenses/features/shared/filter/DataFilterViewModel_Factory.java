package org.fennora.justexpenses.features.shared.filter;

import org.fennora.justexpenses.app.storage.CategoryRepo;
import org.fennora.justexpenses.app.storage.TransactionRepo;

import unnamed.ObservableMarker;
import unnamed.ProviderFactory;

/**
 * Each get() builds a new view model, reading both repositories from their providers at that
 * moment rather than when the factory is created.
 */
public final class DataFilterViewModel_Factory implements ProviderFactory<DataFilterViewModel> {
  public final ObservableMarker<TransactionRepo> transactionRepoProvider;

  public final ObservableMarker<CategoryRepo> categoryRepoProvider;

  public DataFilterViewModel_Factory(
      ObservableMarker<TransactionRepo> transactionRepoProvider,
      ObservableMarker<CategoryRepo> categoryRepoProvider) {
    this.transactionRepoProvider = transactionRepoProvider;
    this.categoryRepoProvider = categoryRepoProvider;
  }

  @Override
  public DataFilterViewModel get() {
    return new DataFilterViewModel(transactionRepoProvider.get(), categoryRepoProvider.get());
  }

}
