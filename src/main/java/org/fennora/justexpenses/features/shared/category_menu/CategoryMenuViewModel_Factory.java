package org.fennora.justexpenses.features.shared.category_menu;

import org.fennora.justexpenses.app.storage.CategoryRepo;

import unnamed.ek1;
import unnamed.td0;

public final class CategoryMenuViewModel_Factory implements td0 {
    public final ek1 repoProvider;

    public CategoryMenuViewModel_Factory(ek1 repoProvider) {
        this.repoProvider = repoProvider;
    }

    /**
     * Creates a new view model on every call. The repository is fetched from its provider at call
     * time, not when the factory is built.
     */
    @Override
    public Object get() {
        CategoryRepo repo = (CategoryRepo) repoProvider.get();
        return new CategoryMenuViewModel(repo);
    }
}
