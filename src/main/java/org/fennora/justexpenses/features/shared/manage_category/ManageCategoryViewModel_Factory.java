package org.fennora.justexpenses.features.shared.manage_category;

import org.fennora.justexpenses.app.storage.CategoryRepo;
import org.fennora.justexpenses.app.storage.TransactionRepo;
import org.fennora.justexpenses.app.storage.shared.AppPreferences;

import unnamed.ObservableMarker;
import unnamed.ProviderFactory;
import unnamed.ValueLiveData;

public final class ManageCategoryViewModel_Factory implements ProviderFactory<ManageCategoryViewModel> {
  public final ObservableMarker<AppPreferences> preferencesProvider;

  public final ObservableMarker<TransactionRepo> transactionRepoProvider;

  public final ObservableMarker<CategoryRepo> categoryRepoProvider;

  public ManageCategoryViewModel_Factory(
      ObservableMarker<AppPreferences> preferencesProvider,
      ObservableMarker<TransactionRepo> transactionRepoProvider,
      ObservableMarker<CategoryRepo> categoryRepoProvider) {
    this.preferencesProvider = preferencesProvider;
    this.transactionRepoProvider = transactionRepoProvider;
    this.categoryRepoProvider = categoryRepoProvider;
  }

  /**
   * Each call creates a fresh model and sets both repositories and both live data fields before
   * returning it.
   */
  @Override
  public ManageCategoryViewModel get() {
    preferencesProvider.get();
    TransactionRepo transactionRepo = transactionRepoProvider.get();
    CategoryRepo categoryRepo = categoryRepoProvider.get();
    ManageCategoryViewModel model = new ManageCategoryViewModel();
    model.transactionRepo = transactionRepo;
    model.categoryRepo = categoryRepo;
    model.titleLiveData = new ValueLiveData();
    model.closeEventLiveData = new ValueLiveData();
    return model;
  }

}
