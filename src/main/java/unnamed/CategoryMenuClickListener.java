/*
 * A single click listener class drives every button of a category menu bottom sheet, and the
 * actionId given at construction picks the action. Action 0 closes the menu, and action 1 swaps it
 * for an edit sheet on the same category. Actions 2 and 3 ask for confirmation before archiving or
 * deleting, and any other id marks the category available again. Each repository call is observed
 * on the main thread, closes the menu on success and is logged through Timber on error, which
 * leaves the menu open. Every subscription is added to the view model's disposables.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import timber.log.Timber;

import org.fennora.justexpenses.R;
import org.fennora.justexpenses.app.extensions.ActivityExtensionsKt;
import org.fennora.justexpenses.app.model.Category;
import org.fennora.justexpenses.app.model.CategoryType;
import org.fennora.justexpenses.app.storage.CategoryRepo;
import org.fennora.justexpenses.features.shared.category_menu.CategoryMenuBottomSheet;
import org.fennora.justexpenses.features.shared.category_menu.CategoryMenuViewModel;
import org.fennora.justexpenses.features.shared.manage_category.ManageCategoryBottomSheet;
import org.fennora.justexpenses.features.shared.manage_category.ManageMode;

public final class CategoryMenuClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 to 3 each have their own action, and any other value
     * restores the category.
     */
    public final int actionId;
    /**
     * The menu whose view model, activity and fragment manager each action uses.
     */
    public final CategoryMenuBottomSheet sheet;

    public CategoryMenuClickListener(CategoryMenuBottomSheet categoryMenuBottomSheet, int i) {
        this.actionId = i;
        this.sheet = categoryMenuBottomSheet;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CategoryMenuBottomSheet categoryMenuBottomSheet = this.sheet;
        switch (this.actionId) {
            case 0:
                categoryMenuBottomSheet.dismiss();
                return;
            case 1:
                Category category = (Category) categoryMenuBottomSheet.getViewModel().category.getValue();
                CategoryType categoryType = category.getType();
                // Update mode with the category's type and id makes the edit sheet work on this
                // stored category rather than create one.
                ManageCategoryBottomSheet manageSheet = ManageCategoryBottomSheet.Companion.newInstance(ManageMode.MODE_UPDATE, categoryType, category.getId());
                // Whoever listens for this menu closing hears the edit sheet close instead.
                manageSheet.dismissListener = categoryMenuBottomSheet.dismissListener;
                // Cleared before the menu is dismissed below, so the handed-over listener is held
                // only by the edit sheet.
                categoryMenuBottomSheet.dismissListener = null;
                // Shown through the manager that holds the menu rather than the menu's own child
                // manager, since the menu is dismissed right after.
                manageSheet.show(categoryMenuBottomSheet.getParentFragmentManager(), "ManageCategoryBottomSheet");
                categoryMenuBottomSheet.dismiss();
                return;
            case 2:
                // requireActivity throws IllegalStateException if the sheet is not attached to an
                // activity.
                FragmentActivity activity = categoryMenuBottomSheet.requireActivity();
                Category category3 = (Category) categoryMenuBottomSheet.getViewModel().category.getValue();
                // Archive and delete only ask for confirmation here; the confirmed action does the
                // work and closes the sheet once it is stored, and dismiss() is not called in these
                // branches.
                ActivityExtensionsKt.showConfirmDialogWithMessageArg(activity, category3.getName(), () -> {
                    // The view model is fetched again inside the confirmation callback, at the
                    // moment the user confirms.
                    CategoryMenuViewModel menuViewModel = categoryMenuBottomSheet.getViewModel();
                    // On success the menu is dismissed; on error the throwable is only logged and
                    // the menu stays open.
                    menuViewModel.disposables.add(menuViewModel.repo.archiveCategory(category3)
                            .observeOn(AndroidSchedulers.mainThread()).subscribe(categoryMenuBottomSheet::dismiss, Timber::e));
                    return null;
                }, R.string.category_menu_dlg_msg_archive);
                return;
            case 3:
                FragmentActivity activity2 = categoryMenuBottomSheet.requireActivity();
                Category category4 = (Category) categoryMenuBottomSheet.getViewModel().category.getValue();
                // Deleting the category also deletes its transactions (the foreign key cascades).
                ActivityExtensionsKt.showConfirmDialogWithMessageArg(activity2, category4.getName(), () -> {
                    CategoryMenuViewModel menuViewModel = categoryMenuBottomSheet.getViewModel();
                    // Same completion handling as archiving: dismiss on success, log on error.
                    menuViewModel.disposables.add(menuViewModel.repo.deleteCategory(category4)
                            .observeOn(AndroidSchedulers.mainThread()).subscribe(categoryMenuBottomSheet::dismiss, Timber::e));
                    return null;
                }, R.string.category_menu_dlg_msg_delete);
                return;
            default:
                // Unlike the branches above, this one checks the loaded category for null before
                // using it.
                CategoryMenuViewModel viewModel = categoryMenuBottomSheet.getViewModel();
                Category category5 = (Category) viewModel.category.getValue();
                // A null category skips the update and closes the sheet at once; otherwise it
                // closes once the restored category is stored.
                if (category5 != null) {
                    CategoryRepo categoryRepo = viewModel.repo;
                    int i = category5.getId();
                    String str = category5.getName();
                    int i2 = category5.getPosition();
                    String str2 = category5.getColor();
                    int i3 = category5.getIconIndex();
                    CategoryType categoryType2 = category5.getType();
                    // Copies every field and makes the category available again. The constructor
                    // order is id, name, position, color, isAvailable, iconIndex, type.
                    Disposable observer = categoryRepo.updateCategory(new Category(i, str, i2, str2, true, i3, categoryType2))
                            .observeOn(AndroidSchedulers.mainThread()).subscribe(categoryMenuBottomSheet::dismiss, Timber::e);
                    // Kept in the view model's disposables like the other repository calls.
                    viewModel.disposables.add(observer);
                    return;
                }
                // Reached only when no category is loaded.
                categoryMenuBottomSheet.dismiss();
                return;
        }
    }
}
