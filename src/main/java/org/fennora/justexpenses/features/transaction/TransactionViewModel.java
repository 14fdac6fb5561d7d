/*
 * Holds the state of the filtered transaction list: a DataFilterManager that must be supplied
 * before use, the filter chips it implies, and a LiveData of list items grouped by month.
 * setDataFilterManager rebuilds the chips and reloads. onFilterSelected edits the manager from a
 * chip id and goes back through setDataFilterManager. Search text pushed into filterInput sets the
 * manager's query and reloads. Each reload queries TransactionRepo, inserts month headers and
 * posts the result wrapped in an Event.
 */
package org.fennora.justexpenses.features.transaction;

import android.text.format.DateUtils;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;

import org.fennora.justexpenses.app.App;
import org.fennora.justexpenses.app.extensions.DateExtensionsKt;
import org.fennora.justexpenses.app.extensions.ExtensionsKt;
import org.fennora.justexpenses.app.helper.data_filter.DataFilterManager;
import org.fennora.justexpenses.app.model.Category;
import org.fennora.justexpenses.app.model.CategoryType;
import org.fennora.justexpenses.app.model.DateRangeKt;
import org.fennora.justexpenses.app.model.Filter;
import org.fennora.justexpenses.app.model.SortType;
import org.fennora.justexpenses.app.model.Transaction;
import org.fennora.justexpenses.app.model.TransactionAndCategory;
import org.fennora.justexpenses.app.model.TransactionItem;
import org.fennora.justexpenses.app.storage.TransactionRepo;
import org.fennora.justexpenses.app.storage.shared.AppPreferences;
import org.fennora.justexpenses.app.viewmodel.DisposableViewModel;
import org.fennora.justexpenses.app.viewmodel.Event;

import timber.log.Timber;

public final class TransactionViewModel extends DisposableViewModel {
    /**
     * Source of search text; its subscriber calls dataFilterManager, so nothing may be emitted
     * before setDataFilterManager has run.
     */
    public final PublishSubject<String> filterInput;
    public DataFilterManager dataFilterManager;
    public final MutableLiveData<List<Pair<String, Integer>>> filterChips;
    public final TransactionRepo repo;
    public final AppPreferences preferences;
    public final MutableLiveData<Event<List<TransactionItem>>> transactionsLiveData;

    public String searchQuery;
    /**
     * These four ints double as chip ids: date chips use the three fixed values, category type
     * chips use categoryColorBase * 10 plus the type index, and category chips use the category's
     * own id.
     */
    public final int categoryColorBase;
    public final int dateRangeColor;
    public final int startDateColor;
    public final int endDateColor;

    public TransactionViewModel(TransactionRepo repo, AppPreferences preferences) {
        super();
        this.repo = repo;
        this.preferences = preferences;
        PublishSubject<String> publishSubject = PublishSubject.create();
        this.filterInput = publishSubject;
        this.filterChips = new MutableLiveData<>();
        this.transactionsLiveData = new MutableLiveData<>();
        this.searchQuery = "";
        // A zero debounce only moves emissions onto the computation scheduler, and observeOn
        // brings them back to the main thread. This subscription is not added to disposables, so
        // the clear() in loadTransactions does not cancel it.
        publishSubject.debounce(0, TimeUnit.MILLISECONDS, Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(text -> {
                    dataFilterManager.setSearchQuery(text);
                    loadTransactions(dataFilterManager.getFilter());
                });
        dateRangeColor = -190519990;
        startDateColor = -2403018;
        endDateColor = -3010020;
        categoryColorBase = -12873631;
    }

    /** Builds the chips for the active filters and reloads the transactions. */
    public final void setDataFilterManager(DataFilterManager dataFilterManager) {
        this.dataFilterManager = dataFilterManager;
        ArrayList<Pair<String, Integer>> chips = new ArrayList<>();
        if (this.dataFilterManager.hasCategoryTypeFilter()) {
            for (Number number : this.dataFilterManager.getCategoryTypeIds()) {
                int intValue = number.intValue();
                // The type id indexes a string array resource directly, so it must be a valid
                // index into that array.
                String[] stringArray = App.Companion.getInstance().getResources().getStringArray(2130903042);
                String label = stringArray[intValue];
                // For type index 1: -12873631 * 10 + 1 = -128736309, which onFilterSelected turns
                // back into 1 by subtracting the same product.
                Integer chipId = categoryColorBase * 10 + intValue;
                chips.add(new Pair<>(label, chipId));
            }
        }
        if (this.dataFilterManager.hasMillisRange()) {
            long min = ((Number) this.dataFilterManager.getMillisRange().getFirst()).longValue();
            AppPreferences preferences = this.preferences;
            // Long.MIN_VALUE marks an unset bound, so each side of the millis range gets its own
            // chip only when set; the boolean passed to formatFilterBound is true for the start
            // and false for the end.
            if (min != Long.MIN_VALUE) {
                String label = ExtensionsKt.formatFilterBound(((Number) this.dataFilterManager.getMillisRange().getFirst()).longValue(), true, preferences);
                Integer chipId = startDateColor;
                chips.add(new Pair<>(label, chipId));
            }
            if (((Number) this.dataFilterManager.getMillisRange().getSecond()).longValue() != Long.MIN_VALUE) {
                String label = ExtensionsKt.formatFilterBound(((Number) this.dataFilterManager.getMillisRange().getSecond()).longValue(), false, preferences);
                Integer chipId = endDateColor;
                chips.add(new Pair<>(label, chipId));
            }
        }
        // A single chip covers the whole date range, added only when hasNonZeroBound accepts the
        // manager's range.
        if (DateRangeKt.hasNonZeroBound(this.dataFilterManager.getDateRange())) {
            Object start = this.dataFilterManager.getDateRange().range.first;
            long startMillis = ((Number) start).longValue();
            Object end = this.dataFilterManager.getDateRange().range.second;
            // 65552 = FORMAT_ABBREV_MONTH | FORMAT_SHOW_DATE
            String label = DateUtils.formatDateRange(null, startMillis, ((Number) end).longValue(), 65552);
            Integer chipId = dateRangeColor;
            chips.add(new Pair<>(label, chipId));
        }
        if (this.dataFilterManager.hasCategories()) {
            for (Category category : this.dataFilterManager.getCategories()) {
                String name = category.getName();
                Integer chipId = category.getId();
                chips.add(new Pair<>(name, chipId));
            }
        }
        // LiveData.setValue must run on the main thread, so this method has to be called from it.
        filterChips.setValue(chips);
        loadTransactions(dataFilterManager.getFilter());
    }

    public final void loadTransactions(Filter filter) {
        CompositeDisposable disposables = this.disposables;
        // Clearing first drops the previous query's subscription, so an older, slower result
        // cannot overwrite a newer one.
        disposables.clear();
        Observable<List<TransactionAndCategory>> transactions = repo.getFilteredTransactions(filter, 1000);
        Function<List<TransactionAndCategory>, List<TransactionItem>> mapper = items -> {
                Filter filter2 = filter;
                SortType sortType = filter2.sortType;
                ArrayList mutableList2 = new ArrayList<>();
                // Start values that match no real month or year, so the first item always gets a header.
                int lastMonth = -1231423;
                int lastYear = -1988223;

                for (TransactionAndCategory item3 : items) {
                    Transaction transaction = item3.transaction;
                    int month = DateExtensionsKt.getMonthOfYear(transaction.getDate());
                    Date date = transaction.getDate();
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(date);
                    int year = calendar.get(Calendar.YEAR);
                    // Headers are inserted only for sort types declared before AMOUNT_DESCENDING,
                    // since enum compareTo compares ordinals. For those, an item whose month or
                    // year differs from the previous one starts a new group: two March items
                    // followed by a February one give Header, item, item, Header, item. Checking
                    // the year too keeps the same month of different years apart.
                    if ((month != lastMonth || year != lastYear) && sortType.compareTo(SortType.AMOUNT_DESCENDING) < 0) {
                        mutableList2.add(new TransactionItem.Header(transaction.getDate()));
                        lastMonth = month;
                        lastYear = year;
                    }

                    mutableList2.add(new TransactionItem.Transaction(item3));
                }

                return mutableList2;
        };
        // postValue may be called from whatever thread the repo emits on; errors are only logged.
        disposables.add(transactions.map(mapper).subscribe(
                items -> transactionsLiveData.postValue(new Event<>(items)), Timber::e));
    }

    /**
     * Drops the filter behind a removed chip, picked by the chip's id as setDataFilterManager
     * built it, and reloads.
     */
    public final void onFilterSelected(int chipId) {
        // Computed up front so that a type chip built as categoryColorBase * 10 + index yields its
        // index here; the fixed date ids are checked before it is used.
        int typeIndex = chipId - categoryColorBase * 10;
        if (chipId == startDateColor) {
            dataFilterManager.clearRangeStart();
        } else if (chipId == endDateColor) {
            dataFilterManager.clearRangeEnd();
        } else if (chipId == dateRangeColor) {
            dataFilterManager.resetDateRange();
        } else if (typeIndex == CategoryType.EXPENSE.value || typeIndex == CategoryType.INCOME.value) {
            dataFilterManager.removeCategoryType(typeIndex == CategoryType.EXPENSE.value ? CategoryType.EXPENSE : CategoryType.INCOME);
        } else {
            dataFilterManager.removeCategoryById(chipId);
        }
        // Going back through setDataFilterManager rebuilds the chip list without the removed chip
        // and reloads the transactions.
        setDataFilterManager(dataFilterManager);
    }
}
