package unnamed;

import android.content.res.ColorStateList;

import java.util.HashMap;

import org.fennora.justexpenses.R;
import org.fennora.justexpenses.app.AppConstants;
import org.fennora.justexpenses.app.model.Category;
import org.fennora.justexpenses.app.model.CategoryType;
import org.fennora.justexpenses.app.utils.AppUtils;
import org.fennora.justexpenses.databinding.BSManageCategoryBinding;
import org.fennora.justexpenses.features.shared.manage_category.ManageCategoryBottomSheet;
import org.fennora.justexpenses.features.shared.manage_category.ManageCategoryViewModel;

public final class CategoryEditAction implements gk0 {
    public final int mode;
    public final ManageCategoryBottomSheet sheet;

    public CategoryEditAction(ManageCategoryBottomSheet manageCategoryBottomSheet, int i) {
        this.mode = i;
        this.sheet = manageCategoryBottomSheet;
    }

    @Override
    public final Object i(Object obj) {
        la2 unit = la2.a;
        ManageCategoryBottomSheet manageCategoryBottomSheet = this.sheet;
        switch (this.mode) {
            case 0:
                String color = (String) obj;
                ez0 mutableLiveData = manageCategoryBottomSheet.getViewModel().titleLiveData;
                Category category = (Category) mutableLiveData.d();
                if (category != null) {
                    category.color = color;
                }
                mutableLiveData.i(mutableLiveData.d());
                break;
            case 1:
                manageCategoryBottomSheet.R();
                break;
            case 2:
                int intValue = ((Integer) obj).intValue();
                ez0 mutableLiveData2 = manageCategoryBottomSheet.getViewModel().titleLiveData;
                Category category2 = (Category) mutableLiveData2.d();
                if (category2 != null) {
                    category2.iconIndex = intValue;
                }
                mutableLiveData2.i(mutableLiveData2.d());
                break;
            case 3:
                String name = (String) obj;
                ManageCategoryViewModel viewModel = manageCategoryBottomSheet.getViewModel();
                if (name.length() != 0 && (category = (Category) viewModel.titleLiveData.d()) != null) {
                    category.name = name;
                    break;
                }
                break;
            default:
                Category category3 = (Category) obj;
                BSManageCategoryBinding bSManageCategoryBinding = manageCategoryBottomSheet.binding;
                bSManageCategoryBinding.getClass();
                bSManageCategoryBinding.nameInput.setText(category3.name);
                ColorStateList valueOf = ColorStateList.valueOf(AppUtils.parseColorOrDefault(category3.color));
                BSManageCategoryBinding bSManageCategoryBinding2 = manageCategoryBottomSheet.binding;
                bSManageCategoryBinding2.getClass();
                bSManageCategoryBinding2.colorPreview.setBackgroundTintList(valueOf);
                BSManageCategoryBinding bSManageCategoryBinding3 = manageCategoryBottomSheet.binding;
                bSManageCategoryBinding3.getClass();
                bSManageCategoryBinding3.iconChip.setChipBackgroundColor(valueOf);
                BSManageCategoryBinding bSManageCategoryBinding4 = manageCategoryBottomSheet.binding;
                bSManageCategoryBinding4.getClass();
                bSManageCategoryBinding4.iconChip.setChipIconResource(AppConstants.iconResIds[category3.iconIndex]);
                BSManageCategoryBinding bSManageCategoryBinding5 = manageCategoryBottomSheet.binding;
                bSManageCategoryBinding5.getClass();
                bSManageCategoryBinding5.iconChip.setChipIconTintResource(android.R.color.white);
                CategoryType categoryType = category3.type;
                BSManageCategoryBinding bSManageCategoryBinding6 = manageCategoryBottomSheet.binding;
                // Check the chip that matches the category type
                if (categoryType == CategoryType.EXPENSE) {
                    bSManageCategoryBinding6.getClass();
                    ip checkableGroup = bSManageCategoryBinding6.typeGroup.s;
                    s51 checkable = (s51) ((HashMap) checkableGroup.c).get(R.id.type_expense);
                    if (checkable != null && checkableGroup.a(checkable)) {
                        checkableGroup.d();
                    }
                    break;
                } else {
                    bSManageCategoryBinding6.getClass();
                    ip checkableGroup = bSManageCategoryBinding6.typeGroup.s;
                    s51 checkable = (s51) ((HashMap) checkableGroup.c).get(R.id.type_income);
                    if (checkable != null && checkableGroup.a(checkable)) {
                        checkableGroup.d();
                    }
                    break;
                }
        }
        return unit;
    }
}
