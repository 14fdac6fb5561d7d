/*
 * Builds a CategoriesViewModel for dependency injection. Each get() call asks both providers for a
 * value and creates a new view model. It assigns the time filter manager and the category
 * repository, then gives the model four new empty MutableLiveData holders.
 */
package org.fennora.justexpenses.features.categories;

import androidx.lifecycle.MutableLiveData;

import dagger.internal.Factory;

import org.fennora.justexpenses.app.helper.time_filter.TimeFilterManager;
import org.fennora.justexpenses.app.storage.CategoryRepo;

import javax.inject.Provider;

public final class CategoriesViewModel_Factory implements Factory<CategoriesViewModel> {
    public final Provider timeFilterManagerProvider;

    public final Provider categoryRepoProvider;

    public CategoriesViewModel_Factory(Provider timeFilterManagerProvider,
                                       Provider categoryRepoProvider) {

        this.timeFilterManagerProvider = timeFilterManagerProvider;
        this.categoryRepoProvider = categoryRepoProvider;
    }

    @Override
    public CategoriesViewModel get() {

        // The casts assume the providers hold a TimeFilterManager and a CategoryRepo; a mismatch
        // throws ClassCastException.
        TimeFilterManager timeFilterManager = (TimeFilterManager) timeFilterManagerProvider.get();
        CategoryRepo categoryRepo = (CategoryRepo) categoryRepoProvider.get();

        CategoriesViewModel model = new CategoriesViewModel();
        model.timeFilterManager = timeFilterManager;
        model.categoryRepo = categoryRepo;
        // Each call creates its own LiveData holders, so two view model instances never share
        // values.
        model.categoryList = new MutableLiveData();
        model.incomeCategories = new MutableLiveData();
        model.expenseCategories = new MutableLiveData();
        model.emptyState = new MutableLiveData();
        return model;
    }
}
