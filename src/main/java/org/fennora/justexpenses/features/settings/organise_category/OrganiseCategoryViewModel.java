package org.fennora.justexpenses.features.settings.organise_category;

import org.fennora.justexpenses.app.helper.time_filter.TimeFilterManager;
import org.fennora.justexpenses.app.model.CategoryType;
import org.fennora.justexpenses.app.storage.CategoryRepo;
import org.fennora.justexpenses.app.viewmodel.DisposableViewModel;

import unnamed.ErrorCallback;
import unnamed.ListenerAdapter;
import unnamed.ViewModelCallback;
import unnamed.bd1;
import unnamed.i91;
import unnamed.ot1;
import unnamed.sv0;

public final class OrganiseCategoryViewModel extends DisposableViewModel {
    public final TimeFilterManager timeFilterManager;
    public final CategoryRepo categoryRepo;
    public final i91 categories;
    public final i91 archivedCategories;
    public final i91 emptyState;
    public final i91 selectedType;

    public OrganiseCategoryViewModel(TimeFilterManager timeFilterManager, CategoryRepo categoryRepo) {
        super();
        this.timeFilterManager = timeFilterManager;
        this.categoryRepo = categoryRepo;
        categories = new i91();
        archivedCategories = new i91();
        emptyState = new i91();
        // This runs before selectedType is assigned. Anything in the subscription that reads
        // selectedType synchronously would see null.
        subscribeCategories();
        selectedType = new i91(CategoryType.EXPENSE);
    }

    public final void subscribeCategories() {
        bd1 single = categoryRepo.getAllCategories().f(ot1.b);
        sv0 observer = new sv0(new ListenerAdapter(3, new ViewModelCallback(11, this)),
                new ListenerAdapter(4, new ErrorCallback(5)));
        single.d(observer);
        // The observer is kept in disposables alongside the subscription, so its lifetime is tied
        // to this view model's disposables.
        disposables.a(observer);
    }
}
