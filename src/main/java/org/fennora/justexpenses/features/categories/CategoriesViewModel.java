/*
 * Holds the category repository and the live values the categories screens observe: categoryList
 * for the bottom sheet, and incomeCategories, expenseCategories and emptyState for the fragment.
 * The constructor sets nothing; CategoriesViewModel_Factory fills every field.
 */
package org.fennora.justexpenses.features.categories;

import androidx.lifecycle.MutableLiveData;

import org.fennora.justexpenses.app.helper.time_filter.TimeFilterManager;
import org.fennora.justexpenses.app.storage.CategoryRepo;
import org.fennora.justexpenses.app.viewmodel.DisposableViewModel;

public final class CategoriesViewModel extends DisposableViewModel {

    public TimeFilterManager timeFilterManager;
    public CategoryRepo categoryRepo;

    public MutableLiveData categoryList;
    public MutableLiveData incomeCategories;
    public MutableLiveData expenseCategories;
    public MutableLiveData emptyState;

    public CategoriesViewModel() {
    }
}
