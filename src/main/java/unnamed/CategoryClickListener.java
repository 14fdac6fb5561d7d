/*
 * Handles clicks for several category screens, picking behaviour by an integer kind given at
 * construction and casting target and holder to match that kind. Kind 0 hands the clicked row's
 * category to the categories adapter's callback. Kind 1 records a picked icon index or colour in
 * the chooser adapter, emits it and redraws. Kind 2 saves the category being edited in the manage
 * sheet, by insert or update. Any other kind opens a category menu sheet for a row of the organise
 * screen. A kind that does not match the object types fails with a ClassCastException at click
 * time.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.fennora.justexpenses.app.misc.BaseActivity;
import org.fennora.justexpenses.app.model.Category;
import org.fennora.justexpenses.app.utils.AppUtils;
import org.fennora.justexpenses.features.categories.CategoriesAdapter;
import org.fennora.justexpenses.features.settings.category_chooser.CategoryChooseAdapter;
import org.fennora.justexpenses.features.settings.category_chooser.CategoryChooserType;
import org.fennora.justexpenses.features.settings.organise_category.OrganiseCategoryAdapter;
import org.fennora.justexpenses.features.settings.organise_category.OrganiseCategoryFragment;
import org.fennora.justexpenses.features.shared.category_menu.CategoryMenuBottomSheet;
import org.fennora.justexpenses.features.shared.manage_category.ManageCategoryBottomSheet;
import org.fennora.justexpenses.features.shared.manage_category.ManageCategoryViewModel;
import org.fennora.justexpenses.features.shared.manage_category.ManageMode;

import io.reactivex.Completable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.observers.CallbackCompletableObserver;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import timber.log.Timber;

// Shared click handler; kind selects which adapter or sheet the click belongs to
public final class CategoryClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0, 1, 2, or any other value for the organise menu.
     */
    public final int kind;
    /**
     * Adapter or bottom sheet the click acts on; its type must match kind.
     */
    public final Object target;
    /**
     * View holder for kinds 0 and 1 and the default branch, or the ManageMode passed in for kind
     * 2.
     */
    public final Object holder;

    public CategoryClickListener(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.holder = obj2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                int defaultValue = CategoriesAdapter.EditCategoryViewHolder.defaultValue;
                // A holder that is not bound to an adapter position reports NO_POSITION, and the
                // click is dropped instead of calling get(-1) on the list.
                if (((CategoriesAdapter.EditCategoryViewHolder) this.holder).getBindingAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }
                ((CategoriesAdapter) this.target).onCategoryClick.invoke(((CategoriesAdapter) this.target).getCurrentList().get(((CategoriesAdapter.EditCategoryViewHolder) this.holder).getBindingAdapterPosition()));
                return;
            case 1:
                CategoryChooseAdapter categoryChooseAdapter = (CategoryChooseAdapter) this.target;
                int initialValue = CategoryChooseAdapter.IconChooseViewHolder.initialValue;
                // Icon choosers store and emit the row position itself, while colour choosers look
                // up the colour at that position.
                if (categoryChooseAdapter.chooserType == CategoryChooserType.ICON) {
                    int position = categoryChooseAdapter.selectedIconIndex = ((CategoryChooseAdapter.IconChooseViewHolder) this.holder).getPosition();
                    categoryChooseAdapter.onPicked.emit(position);
                    // notifyDataSetChanged rebinds every row, so all rows can reflect the newly
                    // stored selection.
                    categoryChooseAdapter.notifyDataSetChanged();
                    return;
                }
                // The colour list holds numbers; the picked one becomes a hex string, is stored as
                // selectedColor and is emitted through onDismissed.
                String color = categoryChooseAdapter.selectedColor = AppUtils.toHexColor(((Number) categoryChooseAdapter.colors.get(((CategoryChooseAdapter.IconChooseViewHolder) this.holder).getPosition())).intValue());
                categoryChooseAdapter.onDismissed.emit(color);
                categoryChooseAdapter.notifyDataSetChanged();
                return;
            case 2:
                ManageCategoryBottomSheet manageCategoryBottomSheet = (ManageCategoryBottomSheet) this.target;
                ManageMode manageMode = (ManageMode) this.holder;
                ManageCategoryViewModel viewModel = manageCategoryBottomSheet.getViewModel();
                // Fallback title from a string resource, used when the name is blank.
                String string = manageCategoryBottomSheet.getString(2131952045);
                CompositeDisposable disposables = viewModel.disposables;
                Category current = (Category) viewModel.titleLiveData.getValue();
                String currentName;
                String trimmedName;
                // The name is trimmed, so a name made only of spaces counts as blank; a missing
                // category or a null name counts as blank too.
                if (current != null && (currentName = current.getName()) != null) {
                    trimmedName = StringsKt.trim((CharSequence) currentName).toString();
                } else {
                    trimmedName = null;
                }
                // A blank name falls back to the default title
                if (trimmedName == null || trimmedName.length() == 0) {
                    Category category = (Category) viewModel.titleLiveData.getValue();
                    // With no category there is nothing to rename, so only a present category gets
                    // the fallback title.
                    if (category != null) {
                        category.setName(string);
                    }
                }
                // mode is a late-initialised property; if it was never set, the branch at the end
                // throws the uninitialised-property exception and nothing is saved.
                if (viewModel.mode != null) {
                    if (viewModel.mode == ManageMode.MODE_UPDATE) {
                        // The sheet closes once the category is stored.
                        Completable updateCategory = viewModel.categoryRepo.updateCategory((Category) viewModel.titleLiveData.getValue());
                        // Errors are only logged through Timber; on success the close event is
                        // posted, which LiveData allows from any thread.
                        CallbackCompletableObserver observer = new CallbackCompletableObserver(Timber::e, () -> viewModel.closeEventLiveData.postValue(Unit.INSTANCE));
                        updateCategory.subscribe(observer);
                        // Adding the observer to the view model's disposables lets the pending
                        // save be cancelled when those disposables are cleared.
                        disposables.add(observer);
                    } else {
                        // Any mode other than update inserts the category instead.
                        Completable insertCategory = viewModel.categoryRepo.insertCategory((Category) viewModel.titleLiveData.getValue());
                        CallbackCompletableObserver observer = new CallbackCompletableObserver(Timber::e, () -> viewModel.closeEventLiveData.postValue(Unit.INSTANCE));
                        insertCategory.subscribe(observer);
                        disposables.add(observer);
                    }
                    // The confirmation depends on the mode passed to this listener, not the view
                    // model's mode, and is shown only while the sheet is attached to an activity.
                    if (manageMode == ManageMode.MODE_UPDATE && manageCategoryBottomSheet.getActivity() != null) {
                        BaseActivity baseActivity = (BaseActivity) manageCategoryBottomSheet.getActivity();
                        BaseActivity.showMessage(baseActivity, baseActivity.getString(2131951841, baseActivity.navigationBarView));
                        return;
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mode");
                // The helper above always throws, so this line is never reached.
                throw null;
            default:
                OrganiseCategoryAdapter organiseCategoryAdapter = (OrganiseCategoryAdapter) this.target;
                OrganiseCategoryAdapter.EditCategoryViewHolder editCategoryViewHolder = (OrganiseCategoryAdapter.EditCategoryViewHolder) this.holder;
                int defaultFlag = OrganiseCategoryAdapter.EditCategoryViewHolder.DEFAULT_FLAG;
                OrganiseCategoryFragment fragment = organiseCategoryAdapter.fragment;
                // The holder's position picks the category from the adapter's list, and that
                // category becomes the menu's argument.
                Category item = (Category) organiseCategoryAdapter.categories.get(editCategoryViewHolder.getPosition());
                Bundle bundle = new Bundle();
                CategoryMenuBottomSheet categoryMenuBottomSheet = new CategoryMenuBottomSheet();
                bundle.putParcelable("arg_category", item);
                // The restore option is switched off for this menu.
                bundle.putBoolean("arg_restore_option", false);
                categoryMenuBottomSheet.setArguments(bundle);
                // The organise screen reloads its categories once the menu, or the sheet it opens,
                // closes.
                categoryMenuBottomSheet.dismissListener = fragment::reloadCategories;
                // Shown through the fragment's manager under a fixed tag.
                categoryMenuBottomSheet.show(fragment.getFragmentManager(), "CategoryMenuBottomSheet");
                return;
        }
    }
}
