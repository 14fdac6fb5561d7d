package unnamed;

import com.google.android.material.chip.ChipGroup;

import java.util.List;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

import org.fennora.justexpenses.app.model.Category;
import org.fennora.justexpenses.app.model.CategoryType;
import org.fennora.justexpenses.features.shared.manage_category.ManageCategoryBottomSheet;

/**
 * Listeners of the manage-category sheet: 13 the type chips (any chip but the income chip is
 * EXPENSE), 14 and 17 log a failed load, 15 maps the loaded categories to their count, 16 and 22
 * hand a loaded value to the wrapped function.
 */
public final class SelectionListener implements ChipGroup.OnCheckedChangeListener, Consumer, Function {
    public final int kind;
    public final Object target;

    public SelectionListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(ChipGroup group, int checkedId) {
        ManageCategoryBottomSheet sheet = (ManageCategoryBottomSheet) target;
        Category category = (Category) sheet.getViewModel().titleLiveData.getValue();
        if (category != null) {
            category.setType(checkedId == sheet.binding.chipSecond.getId() ? CategoryType.INCOME : CategoryType.EXPENSE);
        }
    }

    @Override
    public final void accept(Object value) {
        if (kind == 14 || kind == 17) {
            timber.log.Timber.e((Throwable) value);
        } else {
            ((Function1) target).invoke(value);
        }
    }

    @Override
    public final Object apply(Object value) {
        return ((List) value).size();
    }
}
