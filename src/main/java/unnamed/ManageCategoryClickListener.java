package unnamed;

import android.view.View;

import java.util.Objects;

import org.fennora.justexpenses.app.helper.navigation.Navigation;
import org.fennora.justexpenses.app.helper.navigation.NavigationCache;
import org.fennora.justexpenses.app.helper.navigation.NavigationDestination;
import org.fennora.justexpenses.app.model.Category;
import org.fennora.justexpenses.features.settings.category_chooser.CategoryChooserBottomSheet;
import org.fennora.justexpenses.features.settings.category_chooser.CategoryChooserType;
import org.fennora.justexpenses.features.shared.manage_category.ManageCategoryBottomSheet;

/**
 * One listener type serves several controls of the manage category sheet. Each instance keeps its
 * mode, and onClick branches on it.
 */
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
                sheet.R();
                break;
            case 1: {
                // Both chooser modes need the current color and icon. requireNonNull throws a
                // NullPointerException if no category is loaded or either value is null.
                Category category = (Category) sheet.getViewModel().category.d();
                String color = category != null ? category.color : null;
                Objects.requireNonNull(color);
                Category current = (Category) sheet.getViewModel().category.d();
                Integer icon = current != null ? current.icon : null;
                Objects.requireNonNull(icon);
                // Modes 1 and 2 differ only in the chooser type. Both open the chooser starting
                // from the category's current color and icon.
                CategoryChooserBottomSheet.Companion.newInstance(CategoryChooserType.COLOR, color, icon.intValue()).X(sheet.f(), "CategoryChooserBottomSheet");
                break;
            }
            case 2: {
                Category category2 = (Category) sheet.getViewModel().category.d();
                String color2 = category2 != null ? category2.color : null;
                Objects.requireNonNull(color2);
                Category current2 = (Category) sheet.getViewModel().category.d();
                Integer icon2 = current2 != null ? current2.icon : null;
                Objects.requireNonNull(icon2);
                CategoryChooserBottomSheet.Companion.newInstance(CategoryChooserType.ICON, color2, icon2.intValue()).X(sheet.f(), "CategoryChooserBottomSheet");
                break;
            }
            default:
                // The cache fields are written before navigateTo, so they are already set when
                // navigation starts.
                NavigationCache.sourceScreen = "ManageCategoryBottomSheet";
                NavigationCache.resultKey = "update_data";
                NavigationCache.resultValue = "change_type";
                Navigation navigation = sheet.navigation;
                // If navigation was never set, ss0.K gets the field name and throw null raises a
                // NullPointerException.
                if (navigation == null) {
                    ss0.K("navigation");
                    throw null;
                }
                navigation.navigateTo(NavigationDestination.SUBSCRIPTION_SCREEN);
                break;
        }
    }
}
