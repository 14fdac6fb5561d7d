package unnamed;

import android.net.Uri;
import android.view.MenuItem;

import org.fennora.justexpenses.app.helper.data_filter.DataFilterManagerImpl;
import org.fennora.justexpenses.app.model.DateRange;
import org.fennora.justexpenses.app.model.Filter;
import org.fennora.justexpenses.app.model.SortType;
import org.fennora.justexpenses.features.shared.filter.DataFilterFragment;
import org.fennora.justexpenses.features.shared.filter.DataFilterViewModel;
import org.fennora.justexpenses.features.shared.filter.DataTargetType;

/**
 * Starts the download export once a target URI is received, and resets the
 * current filter state to initial values when the menu item is clicked.
 */
public final class DataFilterResetListener implements ResultHandler, MenuItemClickListener {

    public final DataFilterFragment fragment;

    public DataFilterResetListener(final DataFilterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onUriReceived(Object result) {
        Uri uri = (Uri) result;
        if (uri != null) {
            fragment.exportUri = uri;
            fragment.getViewModel().exportData(DataTargetType.DOWNLOAD);
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        DataFilterViewModel viewModel = fragment.getViewModel();
        DataFilterManagerImpl filterManager = viewModel.filterManager;
        Filter filter = filterManager.filter;
        filter.timeBounds = new ValuePair(Long.MIN_VALUE, Long.MIN_VALUE);
        filter.dateRange = new DateRange();
        filter.selectedCategories.clear();
        filter.categories = EmptyItems.INSTANCE;
        filter.sortType = SortType.DATE_DESCENDING;

        viewModel.amountRangeLiveData.i(filterManager.filter.timeBounds);
        viewModel.dateRangeLiveData.i(filterManager.filter.dateRange);
        viewModel.transactionsLiveData.i(filterManager.filter.selectedCategories);
        viewModel.categoryTypeLiveData.i(filterManager.getCategoryTypeIds());
        viewModel.sortTypeLiveData.i(filterManager.filter.sortType);

        viewModel.refreshTransactions();
        return true;
    }
}
