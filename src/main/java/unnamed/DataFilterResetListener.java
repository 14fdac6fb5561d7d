/*
 * Handles two callbacks for a DataFilterFragment. On an activity result carrying a Uri, it stores
 * the Uri on the fragment and asks the view model to export to the download target. On a menu
 * click, it resets the fields of the filter manager's Filter in place. It then pushes each reset
 * value into the view model's LiveData and refreshes transactions. The Filter object owned by the
 * manager is the shared state, so the fields are reset before any of them is published.
 */
package unnamed;

import android.net.Uri;
import android.view.MenuItem;

import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.Toolbar;

import org.fennora.justexpenses.app.helper.data_filter.DataFilterManagerImpl;
import org.fennora.justexpenses.app.model.DateRange;
import org.fennora.justexpenses.app.model.Filter;
import org.fennora.justexpenses.app.model.SortType;
import org.fennora.justexpenses.features.shared.filter.DataFilterFragment;
import org.fennora.justexpenses.features.shared.filter.DataFilterViewModel;
import org.fennora.justexpenses.features.shared.filter.DataTargetType;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

/**
 * Starts the download export once a target URI is received, and resets the
 * current filter state to initial values when the menu item is clicked.
 */
public final class DataFilterResetListener implements ActivityResultCallback, Toolbar.OnMenuItemClickListener {

    public final DataFilterFragment fragment;

    public DataFilterResetListener(final DataFilterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(Object result) {
        // A null result skips the export entirely; otherwise the Uri is stored on the fragment
        // before exportData is called.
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
        // Both bounds become Long.MIN_VALUE; the Filter is mutated rather than replaced, so every
        // holder of this same Filter sees the reset.
        filter.timeBounds = new Pair(Long.MIN_VALUE, Long.MIN_VALUE);
        filter.dateRange = new DateRange();
        // Selected categories are cleared in place, while the categories field is pointed at a new
        // empty list.
        filter.selectedCategories.clear();
        filter.categories = CollectionsKt.emptyList();
        filter.sortType = SortType.DATE_DESCENDING;

        // LiveData.setValue must be called on the main thread, which holds here since this runs
        // from a menu click.
        viewModel.amountRangeLiveData.setValue(filterManager.filter.timeBounds);
        viewModel.dateRangeLiveData.setValue(filterManager.filter.dateRange);
        viewModel.transactionsLiveData.setValue(filterManager.filter.selectedCategories);
        viewModel.categoryTypeLiveData.setValue(filterManager.getCategoryTypeIds());
        viewModel.sortTypeLiveData.setValue(filterManager.filter.sortType);

        viewModel.refreshTransactions();
        // Returning true marks the menu click as handled.
        return true;
    }
}
