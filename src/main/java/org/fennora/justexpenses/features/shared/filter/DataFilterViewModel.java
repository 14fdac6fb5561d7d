/*
 * Holds the state of a data filter screen: LiveData values the UI observes, a filter manager whose
 * single Filter object the setters change in place, and the repositories used for queries.
 * setDateRange stores a range in that filter, publishes it and then calls refreshTransactions,
 * which queries only while refreshEnabled is true. exportData takes the first filtered transaction
 * list and posts it to one of two LiveData fields chosen by target type. Each subscription is
 * added to the inherited disposables collection.
 */
package org.fennora.justexpenses.features.shared.filter;

import java.util.ArrayList;
import java.util.List;

import org.fennora.justexpenses.app.helper.data_filter.DataFilterManagerImpl;
import org.fennora.justexpenses.app.model.DateRange;
import org.fennora.justexpenses.app.model.Filter;
import org.fennora.justexpenses.app.model.SortType;
import org.fennora.justexpenses.app.storage.CategoryRepo;
import org.fennora.justexpenses.app.storage.TransactionRepo;
import org.fennora.justexpenses.app.viewmodel.DisposableViewModel;

import unnamed.ValueLiveData;

import io.reactivex.disposables.Disposable;

import kotlin.Pair;

import timber.log.Timber;

public final class DataFilterViewModel extends DisposableViewModel {

    public final ValueLiveData dateRangeLiveData = new ValueLiveData();
    public final ValueLiveData amountRangeLiveData;
    public final ValueLiveData categoriesLiveData = new ValueLiveData();
    public List omittedCategories = new ArrayList<>();
    public final ValueLiveData transactionsLiveData = new ValueLiveData();
    public final ValueLiveData categoryTypeLiveData = new ValueLiveData();
    public final ValueLiveData sortByLiveData = new ValueLiveData();
    public final ValueLiveData resultCountLiveData = new ValueLiveData();
    /**
     * Sorting starts at DATE_DESCENDING; every other LiveData here starts without a value.
     */
    public final ValueLiveData sortTypeLiveData = new ValueLiveData(SortType.DATE_DESCENDING);
    public final ValueLiveData filterTypeLiveData = new ValueLiveData();

    public final TransactionRepo transactionRepo;
    public final CategoryRepo categoryRepo;

    public final DataFilterManagerImpl filterManager = new DataFilterManagerImpl();

    /**
     * Defaults to false, so refreshTransactions does nothing until a caller sets this to true.
     */
    public boolean refreshEnabled;

    // constructor
    public DataFilterViewModel(TransactionRepo transactionRepo, CategoryRepo categoryRepo) {
        this.transactionRepo = transactionRepo;
        this.categoryRepo = categoryRepo;
        // no amount bounds set yet
        Long noBound = Long.valueOf(Long.MIN_VALUE);
        this.amountRangeLiveData = new ValueLiveData(new Pair(noBound, noBound));
    }

    public final void refreshTransactions() {
        if (!refreshEnabled) {
            return;
        }
        // The query reads the shared filter object that the setters modify in place.
        // The count goes to categoriesLiveData, which the fragment shows as the result count.
        Disposable fetchTransactionsObserver = transactionRepo.fetchFilterResult(filterManager.filter)
                .subscribe(categoriesLiveData::postValue, Timber::e);

        // Kept with the other subscriptions in the inherited collection.
        disposables.add(fetchTransactionsObserver);
    }

    public final void setDateRange(DateRange dateRange) {
        Filter filter = filterManager.filter;
        filter.dateRange = dateRange;
        // Reads the value back from the filter, which is the same object just assigned.
        dateRangeLiveData.setValue(filterManager.filter.dateRange);
        // The refresh runs after the filter is updated so the query sees the new range; with
        // refreshEnabled false the range is still stored and published, but no query runs.
        refreshTransactions();
    }

    public final void exportData(DataTargetType targetType) {
        // firstOrError keeps only the first list emitted and turns a stream that completes empty
        // into an error, which goes to Timber like any other failure.
        Filter filter = filterManager.filter;
        // SHARE lists go to sortByLiveData, DOWNLOAD lists to resultCountLiveData.
        Disposable exportObserver = transactionRepo.getFilteredTransactions(filter, 0).firstOrError()
                .subscribe(list -> (targetType == DataTargetType.SHARE ? sortByLiveData : resultCountLiveData).postValue(list), Timber::e);

        disposables.add(exportObserver);
    }

}
