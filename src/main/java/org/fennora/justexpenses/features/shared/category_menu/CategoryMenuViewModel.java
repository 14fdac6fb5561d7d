package org.fennora.justexpenses.features.shared.category_menu;

import org.fennora.justexpenses.app.storage.CategoryRepo;
import org.fennora.justexpenses.app.viewmodel.DisposableViewModel;

import unnamed.i91;

/**
 * Holds the category repository and the category shown in the menu. Each instance gets its own
 * category holder.
 */
public final class CategoryMenuViewModel extends DisposableViewModel {
    public final CategoryRepo repo;

    public final i91 category = new i91();

    public CategoryMenuViewModel(CategoryRepo repo) {
        super();

        this.repo = repo;
    }
}
