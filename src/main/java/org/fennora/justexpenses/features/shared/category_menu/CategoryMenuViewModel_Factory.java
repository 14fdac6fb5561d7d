/*
 * Dagger factory that builds a CategoryMenuViewModel from the repo its provider supplies. Each get
 * call asks the provider again and returns a new instance, so any sharing comes from the provider
 * or the ViewModelStore.
 */
package org.fennora.justexpenses.features.shared.category_menu;

import org.fennora.justexpenses.app.storage.CategoryRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CategoryMenuViewModel_Factory implements Factory {
    public final Provider repoProvider;

    public CategoryMenuViewModel_Factory(Provider repoProvider) {
        this.repoProvider = repoProvider;
    }

    @Override
    public Object get() {
        CategoryRepo repo = (CategoryRepo) repoProvider.get();
        return new CategoryMenuViewModel(repo);
    }
}
