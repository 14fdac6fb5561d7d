/*
 * One click listener class serves several buttons of the category bottom sheet, and mode picks the
 * action. Modes 1 and 2 read the current Category from the sheet's view model and open a
 * CategoryChooserBottomSheet as a child fragment, seeded with that category's color and icon
 * index. The default branch sets three static NavigationCache fields and then navigates to the
 * subscription screen.
 */
package unnamed;

import android.view.View;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import org.fennora.justexpenses.app.helper.navigation.Navigation;
import org.fennora.justexpenses.app.helper.navigation.NavigationCache;
import org.fennora.justexpenses.app.helper.navigation.NavigationDestination;
import org.fennora.justexpenses.app.model.Category;
import org.fennora.justexpenses.features.settings.category_chooser.CategoryChooserBottomSheet;
import org.fennora.justexpenses.features.settings.category_chooser.CategoryChooserType;
import org.fennora.justexpenses.features.shared.manage_category.ManageCategoryBottomSheet;

public final class ManageCategoryClickListener implements View.OnClickListener {
    // 0 closes the sheet, 1 and 2 open the color and icon choosers, anything else opens the subscription screen.
    public final int mode;
    public final ManageCategoryBottomSheet sheet;

    public ManageCategoryClickListener(ManageCategoryBottomSheet sheet, int mode) {
        this.mode = mode;
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View view) {
        ManageCategoryBottomSheet sheet = this.sheet;
        switch (mode) {
            case 0:
                sheet.dismiss();
                break;
            case 1: {
                // The LiveData value is read twice, and each read must give a category with a
                // non-null value, or requireNonNull throws a NullPointerException before any
                // chooser is created.
                Category category = (Category) sheet.getViewModel().titleLiveData.getValue();
                String color = category != null ? category.getColor() : null;
                Objects.requireNonNull(color);
                Category current = (Category) sheet.getViewModel().titleLiveData.getValue();
                Integer icon = current != null ? current.getIconIndex() : null;
                Objects.requireNonNull(icon);
                // The chooser is shown on the child fragment manager under a fixed tag; the COLOR
                // type is the only difference from mode 2.
                CategoryChooserBottomSheet.Companion.newInstance(CategoryChooserType.COLOR, color, icon.intValue()).show(sheet.getChildFragmentManager(), "CategoryChooserBottomSheet");
                break;
            }
            case 2: {
                Category category2 = (Category) sheet.getViewModel().titleLiveData.getValue();
                String color2 = category2 != null ? category2.getColor() : null;
                Objects.requireNonNull(color2);
                Category current2 = (Category) sheet.getViewModel().titleLiveData.getValue();
                Integer icon2 = current2 != null ? current2.getIconIndex() : null;
                Objects.requireNonNull(icon2);
                // Identical to mode 1 apart from the ICON chooser type.
                CategoryChooserBottomSheet.Companion.newInstance(CategoryChooserType.ICON, color2, icon2.intValue()).show(sheet.getChildFragmentManager(), "CategoryChooserBottomSheet");
                break;
            }
            default:
                // These static fields are written before navigateTo is called, so they already
                // hold these values when navigation starts.
                NavigationCache.categoryName = "ManageCategoryBottomSheet";
                NavigationCache.categoryIcon = "update_data";
                NavigationCache.categoryColor = "change_type";
                Navigation navigation = sheet.navigation;
                // If navigation was never set, the field name is reported and throw null raises a
                // NullPointerException.
                if (navigation == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("navigation");
                    throw null;
                }
                navigation.navigateTo(NavigationDestination.SUBSCRIPTION_SCREEN);
                break;
        }
    }
}
