/*
 * Builds an OrganiseCategoryViewModel from two providers. Every get call fetches a value from each
 * provider and constructs a new view model from them.
 */
package org.fennora.justexpenses.features.settings.organise_category;

import org.fennora.justexpenses.app.helper.time_filter.TimeFilterManager;
import org.fennora.justexpenses.app.storage.CategoryRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrganiseCategoryViewModel_Factory implements Factory {
  public final Provider timeFilterManagerProvider;

  public final Provider categoryRepoProvider;

  public OrganiseCategoryViewModel_Factory(Provider timeFilterManagerProvider, Provider categoryRepoProvider) {
    this.timeFilterManagerProvider = timeFilterManagerProvider;
    this.categoryRepoProvider = categoryRepoProvider;
  }

  @Override
  public final Object get() {
    // The providers are untyped, so each value is cast; a provider that returns another type
    // throws ClassCastException here.
    TimeFilterManager timeFilterManager = (TimeFilterManager) timeFilterManagerProvider.get();
    CategoryRepo categoryRepo = (CategoryRepo) categoryRepoProvider.get();
    return new OrganiseCategoryViewModel(timeFilterManager, categoryRepo);
  }
}
