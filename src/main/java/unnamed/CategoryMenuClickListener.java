package unnamed;

import android.view.View;

import org.fennora.justexpenses.R;
import org.fennora.justexpenses.app.extensions.ActivityExtensionsKt;
import org.fennora.justexpenses.app.model.Category;
import org.fennora.justexpenses.app.model.CategoryType;
import org.fennora.justexpenses.app.storage.CategoryRepo;
import org.fennora.justexpenses.features.shared.category_menu.CategoryMenuBottomSheet;
import org.fennora.justexpenses.features.shared.category_menu.CategoryMenuViewModel;
import org.fennora.justexpenses.features.shared.manage_category.ManageCategoryBottomSheet;
import org.fennora.justexpenses.features.shared.manage_category.ManageMode;

/**
 * One listener class serves every menu action; actionId picks the branch, and any id other than 0
 * to 3 takes the default branch.
 */
public final class CategoryMenuClickListener implements View.OnClickListener {
    public final int actionId;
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
                categoryMenuBottomSheet.R();
                return;
            case 1:
                // Unlike the default branch, this reads the category without a null check before
                // using its type and id.
                Category category = (Category) categoryMenuBottomSheet.getViewModel().category.d();
                CategoryType categoryType = category.type;
                ManageCategoryBottomSheet.Companion.newInstance(ManageMode.MODE_UPDATE, categoryType, category.id).X(categoryMenuBottomSheet.l(), "ManageCategoryBottomSheet");
                categoryMenuBottomSheet.R();
                return;
            case 2:
                oi0 activity = categoryMenuBottomSheet.M();
                Category category3 = (Category) categoryMenuBottomSheet.getViewModel().category.d();
                // Archive and delete only ask for confirmation here; CategoryMenuConfirmAction
                // with flag 0 or 1 does the work, and R() is not called in these branches.
                ActivityExtensionsKt.showConfirmDialogWithMessageArg(activity, category3.name, new CategoryMenuConfirmAction(categoryMenuBottomSheet, 0), R.string.category_menu_dlg_msg_archive);
                return;
            case 3:
                oi0 activity2 = categoryMenuBottomSheet.M();
                Category category4 = (Category) categoryMenuBottomSheet.getViewModel().category.d();
                ActivityExtensionsKt.showConfirmDialogWithMessageArg(activity2, category4.name, new CategoryMenuConfirmAction(categoryMenuBottomSheet, 1), R.string.category_menu_dlg_msg_delete);
                return;
            default:
                CategoryMenuViewModel viewModel = categoryMenuBottomSheet.getViewModel();
                Category category5 = (Category) viewModel.category.d();
                // A null category skips the update, but R() still runs afterwards.
                if (category5 != null) {
                    CategoryRepo categoryRepo = viewModel.repo;
                    int i = category5.id;
                    String str = category5.name;
                    int i2 = category5.position;
                    String str2 = category5.color;
                    int i3 = category5.iconIndex;
                    CategoryType categoryType2 = category5.type;
                    // Copies every field and passes true as the last argument. The constructor
                    // order is id, position, iconIndex, name, color, type, so id 5 and position 2
                    // become new Category(5, 2, ...).
                    bd1 completable = categoryRepo.updateCategory(new Category(i, i2, i3, str, str2, categoryType2, true)).f(ot1.b);
                    CallbackLambda lambda = new CallbackLambda(7);
                    CallbackAdapter adapter = new CallbackAdapter(lambda, 0);
                    CallbackLambda lambda2 = new CallbackLambda(8);
                    IndexedCallbackAdapter adapter2 = new IndexedCallbackAdapter(16, lambda2);
                    sv0 observer = new sv0(adapter, adapter2);
                    completable.d(observer);
                    // The observer joins the view model's disposables so it is tracked with them.
                    viewModel.disposables.a(observer);
                }
                categoryMenuBottomSheet.R();
                return;
        }
    }
}
