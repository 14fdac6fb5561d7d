/*
 * Handles the callbacks of a category edit bottom sheet in one class, with the constructor's mode
 * picking the action. Modes 0, 2 and 3 set the colour, icon index and name on the category held in
 * the view model's titleLiveData, and mode 1 dismisses the sheet. Any other mode copies a given
 * category into the sheet's views. Edits change the Category object inside the LiveData in place,
 * and modes 0 and 2 then set that same object again so observers redraw. Every mode returns
 * Unit.INSTANCE.
 */
package unnamed;

import android.content.res.ColorStateList;

import org.fennora.justexpenses.app.AppConstants;
import org.fennora.justexpenses.app.model.Category;
import org.fennora.justexpenses.app.model.CategoryType;
import org.fennora.justexpenses.app.utils.AppUtils;
import org.fennora.justexpenses.databinding.BSManageCategoryBinding;
import org.fennora.justexpenses.features.shared.manage_category.ManageCategoryBottomSheet;
import org.fennora.justexpenses.features.shared.manage_category.ManageCategoryViewModel;

import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;

/**
 * Each instance serves one callback; the sheet reference lets every mode reach the sheet's view
 * model, binding and dismiss.
 */
public final class CategoryEditAction implements ClickCallback {
    public final int mode;
    public final ManageCategoryBottomSheet sheet;

    public CategoryEditAction(ManageCategoryBottomSheet manageCategoryBottomSheet, int i) {
        this.mode = i;
        this.sheet = manageCategoryBottomSheet;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        ManageCategoryBottomSheet manageCategoryBottomSheet = this.sheet;
        switch (this.mode) {
            case 0:
                // Mode 0 expects obj to be a String colour; any other type throws a
                // ClassCastException here.
                String color = (String) obj;
                MutableLiveData mutableLiveData = manageCategoryBottomSheet.getViewModel().titleLiveData;
                Category category = (Category) mutableLiveData.getValue();
                // With no category in the LiveData the colour is dropped, but observers are still
                // notified below.
                if (category != null) {
                    category.setColor(color);
                }
                // Setting the same object again makes LiveData notify its observers; changing the
                // category in place alone would not, so the sheet would not show the new colour.
                mutableLiveData.setValue(mutableLiveData.getValue());
                break;
            case 1:
                manageCategoryBottomSheet.dismiss();
                break;
            case 2:
                // Mode 2 expects an Integer icon index; a null obj throws when unboxed.
                int intValue = ((Integer) obj).intValue();
                MutableLiveData mutableLiveData2 = manageCategoryBottomSheet.getViewModel().titleLiveData;
                Category category2 = (Category) mutableLiveData2.getValue();
                if (category2 != null) {
                    category2.setIconIndex(intValue);
                }
                mutableLiveData2.setValue(mutableLiveData2.getValue());
                break;
            case 3:
                String name = (String) obj;
                ManageCategoryViewModel viewModel = manageCategoryBottomSheet.getViewModel();
                // An empty name is not taken over; the category keeps its name.
                if (name.length() != 0 && (category = (Category) viewModel.titleLiveData.getValue()) != null) {
                    category.setName(name);
                    break;
                }
                break;
            default:
                // Any mode other than 0 to 3 expects obj to be a Category and fills the sheet's
                // views from it.
                Category category3 = (Category) obj;
                BSManageCategoryBinding bSManageCategoryBinding = manageCategoryBottomSheet.binding;
                // getClass on the binding throws a NullPointerException if the binding is null,
                // before any view is touched.
                bSManageCategoryBinding.getClass();
                bSManageCategoryBinding.nameEditText.setText(category3.getName());
                // One ColorStateList, made from the stored colour string through
                // parseColorOrDefault, tints both the preview view and the chip background.
                ColorStateList valueOf = ColorStateList.valueOf(AppUtils.parseColorOrDefault(category3.getColor()));
                BSManageCategoryBinding bSManageCategoryBinding2 = manageCategoryBottomSheet.binding;
                bSManageCategoryBinding2.getClass();
                bSManageCategoryBinding2.viewLast.setBackgroundTintList(valueOf);
                BSManageCategoryBinding bSManageCategoryBinding3 = manageCategoryBottomSheet.binding;
                bSManageCategoryBinding3.getClass();
                bSManageCategoryBinding3.chipFourth.setChipBackgroundColor(valueOf);
                BSManageCategoryBinding bSManageCategoryBinding4 = manageCategoryBottomSheet.binding;
                bSManageCategoryBinding4.getClass();
                // iconIndex indexes AppConstants.iconResIds directly, so it must lie between 0 and
                // the array length minus one, or an ArrayIndexOutOfBoundsException is thrown.
                bSManageCategoryBinding4.chipFourth.setChipIconResource(AppConstants.iconResIds[category3.getIconIndex()]);
                BSManageCategoryBinding bSManageCategoryBinding5 = manageCategoryBottomSheet.binding;
                bSManageCategoryBinding5.getClass();
                bSManageCategoryBinding5.chipFourth.setChipIconTintResource(android.R.color.white);
                CategoryType categoryType = category3.getType();
                BSManageCategoryBinding bSManageCategoryBinding6 = manageCategoryBottomSheet.binding;
                // Check the chip that matches the category type
                if (categoryType == CategoryType.EXPENSE) {
                    bSManageCategoryBinding6.getClass();
                    bSManageCategoryBinding6.chipGroup.check(bSManageCategoryBinding6.chipFirst.getId());
                    break;
                } else {
                    // Every type other than EXPENSE, a null type included, checks chipSecond.
                    bSManageCategoryBinding6.getClass();
                    bSManageCategoryBinding6.chipGroup.check(bSManageCategoryBinding6.chipSecond.getId());
                    break;
                }
        }
        return unit;
    }
}
