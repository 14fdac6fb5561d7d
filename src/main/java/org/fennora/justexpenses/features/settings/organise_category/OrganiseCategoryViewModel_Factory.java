package org.fennora.justexpenses.features.settings.organise_category;

import org.fennora.justexpenses.app.helper.time_filter.TimeFilterManager;
import org.fennora.justexpenses.app.storage.CategoryRepo;

import unnamed.ek1;
import unnamed.td0;

public final class OrganiseCategoryViewModel_Factory implements td0 {
  public final ek1 timeFilterManagerProvider;

  public final ek1 categoryRepoProvider;

  public OrganiseCategoryViewModel_Factory(ek1 timeFilterManagerProvider, ek1 categoryRepoProvider) {
    this.timeFilterManagerProvider = timeFilterManagerProvider;
    this.categoryRepoProvider = categoryRepoProvider;
  }

  @Override
  public final Object get() {
    TimeFilterManager timeFilterManager = (TimeFilterManager) timeFilterManagerProvider.get();
    CategoryRepo categoryRepo = (CategoryRepo) categoryRepoProvider.get();
    return new OrganiseCategoryViewModel(timeFilterManager, categoryRepo);
  }
}
