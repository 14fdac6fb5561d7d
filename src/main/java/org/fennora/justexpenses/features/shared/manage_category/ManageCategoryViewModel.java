/*
 * Plain holder for the category sheet's state: the two repositories, a LiveData for the category
 * being edited, one for close events, and the current mode. No field is set at construction;
 * ManageCategoryViewModel_Factory assigns the repositories and LiveData fields, and the sheet
 * assigns mode before loading.
 */
package org.fennora.justexpenses.features.shared.manage_category;

import org.fennora.justexpenses.app.storage.CategoryRepo;
import org.fennora.justexpenses.app.storage.TransactionRepo;
import org.fennora.justexpenses.app.viewmodel.DisposableViewModel;

import unnamed.ValueLiveData;

public final class ManageCategoryViewModel extends DisposableViewModel {

    public TransactionRepo transactionRepo;
    public CategoryRepo categoryRepo;
    public ValueLiveData titleLiveData;
    public ValueLiveData closeEventLiveData;
    public ManageMode mode;
}
