/*
 * Dagger factory that builds ManageCategoryViewModel by assigning its public fields after
 * construction, since the model takes no constructor arguments. Each get call creates a new model
 * with two new LiveData objects and the repositories taken from their providers at that moment.
 */
package org.fennora.justexpenses.features.shared.manage_category;

import org.fennora.justexpenses.app.storage.CategoryRepo;
import org.fennora.justexpenses.app.storage.TransactionRepo;
import org.fennora.justexpenses.app.storage.shared.AppPreferences;

import javax.inject.Provider;
import dagger.internal.Factory;
import unnamed.ValueLiveData;

public final class ManageCategoryViewModel_Factory implements Factory<ManageCategoryViewModel> {
  public final Provider<AppPreferences> preferencesProvider;

  public final Provider<TransactionRepo> transactionRepoProvider;

  public final Provider<CategoryRepo> categoryRepoProvider;

  public ManageCategoryViewModel_Factory(
      Provider<AppPreferences> preferencesProvider,
      Provider<TransactionRepo> transactionRepoProvider,
      Provider<CategoryRepo> categoryRepoProvider) {
    this.preferencesProvider = preferencesProvider;
    this.transactionRepoProvider = transactionRepoProvider;
    this.categoryRepoProvider = categoryRepoProvider;
  }

  @Override
  public ManageCategoryViewModel get() {
    preferencesProvider.get();
    TransactionRepo transactionRepo = transactionRepoProvider.get();
    CategoryRepo categoryRepo = categoryRepoProvider.get();
    ManageCategoryViewModel model = new ManageCategoryViewModel();
    model.transactionRepo = transactionRepo;
    model.categoryRepo = categoryRepo;
    // Both LiveData fields must be set here, because the sheet calls observe on them right after
    // getting the model and a null field would throw.
    model.titleLiveData = new ValueLiveData();
    model.closeEventLiveData = new ValueLiveData();
    return model;
  }

}
