/*
 * Loads every category from CategoryRepo, keeps those of the selected type, and publishes the
 * available ones, the unavailable ones and an empty flag as LiveData. selectedType starts as
 * EXPENSE. Each subscribeCategories call starts a new subscription whose results are delivered on
 * the main thread.
 */
package org.fennora.justexpenses.features.settings.organise_category;

import java.util.ArrayList;
import java.util.List;

import org.fennora.justexpenses.app.helper.time_filter.TimeFilterManager;
import org.fennora.justexpenses.app.model.Category;
import org.fennora.justexpenses.app.model.CategoryType;
import org.fennora.justexpenses.app.storage.CategoryRepo;
import org.fennora.justexpenses.app.viewmodel.DisposableViewModel;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import timber.log.Timber;


public final class OrganiseCategoryViewModel extends DisposableViewModel {
    public final TimeFilterManager timeFilterManager;
    public final CategoryRepo categoryRepo;
    public final MutableLiveData categories;
    public final MutableLiveData archivedCategories;
    /**
     * True only when the selected type has no categories at all, whether available or not.
     */
    public final MutableLiveData emptyState;
    public final MutableLiveData selectedType;

    public OrganiseCategoryViewModel(TimeFilterManager timeFilterManager, CategoryRepo categoryRepo) {
        super();
        this.timeFilterManager = timeFilterManager;
        this.categoryRepo = categoryRepo;
        categories = new MutableLiveData();
        archivedCategories = new MutableLiveData();
        emptyState = new MutableLiveData();
        // This runs before selectedType is assigned. Its callback reads selectedType only when a
        // list arrives through the main-thread scheduler, so selectedType must be set by then.
        subscribeCategories();
        selectedType = new MutableLiveData(CategoryType.EXPENSE);
    }

    public final void subscribeCategories() {
        // The lists are split by selectedType and availability on the main thread.
        Disposable observer = categoryRepo.getAllCategories().observeOn(AndroidSchedulers.mainThread())
                .subscribe(input -> {
                    OrganiseCategoryViewModel organiseCategoryViewModel = this;
                    Iterable iterable = (List) input;
                    ArrayList itemCategory = new ArrayList<>();
                    for (Object item : iterable) {
                        // The type is compared by identity against the current selectedType, which
                        // is read when the list arrives, not when subscribing.
                        if (((Category) item).getType() == organiseCategoryViewModel.selectedType.getValue()) {
                            itemCategory.add(item);
                        }
                    }
                    ArrayList availableItems = new ArrayList<>();
                    for (Object item : itemCategory) {
                        if (((Category) item).isAvailable()) {
                            availableItems.add(item);
                        }
                    }
                    ArrayList itemType = new ArrayList<>();
                    for (Object item : itemCategory) {
                        if (!((Category) item).isAvailable()) {
                            itemType.add(item);
                        }
                    }
                    // For example, with three expense categories, one of them unavailable, and
                    // EXPENSE selected, categories gets 2, archivedCategories gets 1, and
                    // emptyState is false.
                    organiseCategoryViewModel.categories.setValue(new ArrayList<>(availableItems));
                    organiseCategoryViewModel.archivedCategories.setValue(new ArrayList<>(itemType));
                    organiseCategoryViewModel.emptyState.setValue(availableItems.isEmpty() && itemType.isEmpty());
                }, Timber::e);
        // The subscription is kept in the inherited disposables collection.
        disposables.add(observer);
    }
}
