/*
 * Holds the category shown by the category menu sheet as LiveData that the sheet writes and
 * observes, together with the injected CategoryRepo.
 */
package org.fennora.justexpenses.features.shared.category_menu;

import org.fennora.justexpenses.app.storage.CategoryRepo;
import org.fennora.justexpenses.app.viewmodel.DisposableViewModel;

import androidx.lifecycle.MutableLiveData;

public final class CategoryMenuViewModel extends DisposableViewModel {
    public final CategoryRepo repo;

    /**
     * Untyped; the sheet stores a Category in it and casts on read.
     */
    public final MutableLiveData category = new MutableLiveData();

    public CategoryMenuViewModel(CategoryRepo repo) {
        super();

        this.repo = repo;
    }
}
