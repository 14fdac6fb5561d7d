/*
 * Turns each tap on the filter screen into one action chosen by kind, reading the current choices
 * from the fragment's DataFilterViewModel. Amount, date, category-type and sort taps open bottom
 * sheets seeded with live-data values, the categories tap first loads the full list
 * asynchronously, done, save and share go through the fragment or the view model, and the rest
 * navigate back. A picker's listener or NavigationCache callback is put in place before its sheet
 * is shown.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;

import io.reactivex.android.schedulers.AndroidSchedulers;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

import org.fennora.justexpenses.R;
import org.fennora.justexpenses.app.extensions.ExtensionsKt;
import org.fennora.justexpenses.app.helper.navigation.NavigationCache;
import org.fennora.justexpenses.app.helper.navigation.NavigationDestination;
import org.fennora.justexpenses.app.model.DateRange;
import org.fennora.justexpenses.app.model.DateRangeType;
import org.fennora.justexpenses.app.model.SortType;
import org.fennora.justexpenses.app.viewmodel.Event;
import org.fennora.justexpenses.features.shared.amount_range.AmountRangeBottomSheet;
import org.fennora.justexpenses.features.shared.filter.DataFilterFragment;
import org.fennora.justexpenses.features.shared.filter.DataFilterFragment$setupUI$2$1;
import org.fennora.justexpenses.features.shared.filter.DataFilterViewModel;
import org.fennora.justexpenses.features.shared.filter.DataTargetType;
import org.fennora.justexpenses.features.shared.filter.OmittedCategoryComparator;
import org.fennora.justexpenses.features.shared.multi_choice.MultiChoiceBottomSheet;
import org.fennora.justexpenses.features.shared.single_choice.SingleChoiceBottomSheet;

import timber.log.Timber;

/**
 * Clicks of the filter screen: 0 amount range, 1 date range, 2 category type, 3 categories,
 * 4 sort, 5 done, 6 save CSV, 7 share CSV, 8 back.
 */
public final class DataFilterClickListener implements View.OnClickListener {
    public final DataFilterFragment fragment;
    public final int kind;

    public DataFilterClickListener(DataFilterFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Fetched once per tap and shared by the branches that need it.
        DataFilterViewModel viewModel = fragment.getViewModel();
        switch (kind) {
            case 0:
                // The sheet reports the picked bounds through NavigationCache.onRangeSelected.
                NavigationCache.onRangeSelected = new DataFilterCallback(fragment, 3);
                // The current amountRangeLiveData pair seeds the new sheet.
                AmountRangeBottomSheet.Companion.newInstance((Pair) viewModel.amountRangeLiveData.getValue())
                        .show(fragment.getParentFragmentManager(), "AmountRangeBottomSheet");
                return;
            case 1: {
                // Date range and sort picks come back through DataFilterFragment$setupUI$2$1.
                DateRange range = (DateRange) viewModel.dateRangeLiveData.getValue();
                // A null range falls back to DateRangeType.ALL_TIME for the value handed to the
                // sheet.
                SingleChoiceBottomSheet sheet = SingleChoiceBottomSheet.Companion.newInstance(9126304, R.string.date_range,
                        R.array.date_range_types, ExtensionsKt.h(range != null ? range.type : DateRangeType.ALL_TIME));
                // Set on the new instance before show() so a tap in the sheet can reach it.
                sheet.listener = new DataFilterFragment$setupUI$2$1(fragment);
                sheet.show(fragment.getParentFragmentManager(), "SingleChoiceBottomSheet");
                return;
            }
            case 2:
                // The picked indexes come back through the activity-scoped MultiChoiceViewModel.
                MultiChoiceBottomSheet.Companion.newInstance(87236432, R.string.category_type,
                        Arrays.asList(fragment.getResources().getStringArray(R.array.filter_category_type)),
                        (ArrayList) viewModel.categoryTypeLiveData.getValue()).show(fragment.getParentFragmentManager(), "MultiChoiceBottomSheet");
                return;
            case 3:
                // The sheet opens when filterTypeLiveData fires with the loaded list, sorted by name;
                // omittedCategories keeps that list so the picked indexes map back to categories.
                viewModel.disposables.add(viewModel.categoryRepo.getAllCategories().observeOn(AndroidSchedulers.mainThread())
                        .subscribe(list -> {
                            viewModel.omittedCategories = CollectionsKt.sortedWith(list, new OmittedCategoryComparator<>());
                            viewModel.filterTypeLiveData.setValue(new Event<>(viewModel.omittedCategories));
                        }, Timber::e));
                return;
            case 4: {
                SingleChoiceBottomSheet sheet = SingleChoiceBottomSheet.Companion.newInstance(1827361723, R.string.sort_by,
                        R.array.sort_type, ((SortType) viewModel.sortTypeLiveData.getValue()).getValue());
                sheet.listener = new DataFilterFragment$setupUI$2$1(fragment);
                sheet.show(fragment.getParentFragmentManager(), "SingleChoiceBottomSheet");
                return;
            }
            case 5:
            case 6:
                // Done and save share the single handler onPrimaryAction.
                fragment.onPrimaryAction();
                return;
            case 7:
                // Share exports straight from the view model without going through the fragment.
                viewModel.exportData(DataTargetType.SHARE);
                return;
            default:
                // Kind 8 and any other unmatched kind go back.
                fragment.navigation.navigateTo(NavigationDestination.BACK);
        }
    }
}
