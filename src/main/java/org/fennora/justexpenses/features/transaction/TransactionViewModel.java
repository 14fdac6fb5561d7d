package org.fennora.justexpenses.features.transaction;

import android.text.format.DateUtils;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.fennora.justexpenses.app.App;
import org.fennora.justexpenses.app.extensions.ExtensionsKt;
import org.fennora.justexpenses.app.helper.data_filter.DataFilterManager;
import org.fennora.justexpenses.app.model.Category;
import org.fennora.justexpenses.app.model.DateRangeKt;
import org.fennora.justexpenses.app.model.Filter;
import org.fennora.justexpenses.app.storage.TransactionRepo;
import org.fennora.justexpenses.app.storage.shared.AppPreferences;
import org.fennora.justexpenses.app.viewmodel.DisposableViewModel;

import unnamed.BoundFunction;
import unnamed.CallbackObserver;
import unnamed.ChipItem;
import unnamed.DefaultCallbacks;
import unnamed.DisposableSet;
import unnamed.Dispatchers2;
import unnamed.ErrorHooks;
import unnamed.ErrorUtils;
import unnamed.EventSubject;
import unnamed.LambdaAdapter;
import unnamed.LiveValue;
import unnamed.MappingObserver;
import unnamed.NullChecks;
import unnamed.ScheduledSource;
import unnamed.SchedulerProvider;
import unnamed.SimpleFunction;
import unnamed.Stream;
import unnamed.TaskScheduler;
import unnamed.ViewModelAction;

/**
 * Turns the active filters into chips and loads the matching transactions into
 * transactionsLiveData.
 */
public final class TransactionViewModel extends DisposableViewModel {
    public final EventSubject filterInput;
    public DataFilterManager dataFilterManager;
    public final LiveValue filterChips;
    public final TransactionRepo repo;
    public final AppPreferences preferences;
    public final LiveValue transactionsLiveData;

    public String searchQuery;
    public final int categoryColorBase;
    public final int dateRangeColor;
    public final int startDateColor;
    public final int endDateColor;

    public TransactionViewModel(TransactionRepo repo, AppPreferences preferences) {
        super();
        this.repo = repo;
        this.preferences = preferences;
        EventSubject publishSubject = new EventSubject();
        this.filterInput = publishSubject;
        this.filterChips = new LiveValue();
        this.transactionsLiveData = new LiveValue();
        this.searchQuery = "";
        TaskScheduler scheduler = SchedulerProvider.defaultScheduler;
        // TimeUnit.MILLISECONDS is a constant, so only the scheduler check can fail here.
        NullChecks.requireNonNull(TimeUnit.MILLISECONDS, "unit is null");
        NullChecks.requireNonNull(scheduler, "scheduler is null");
        // Filter input events are delivered on the main thread before filterDataCollector handles
        // them.
        Stream debouncedFiltered = new ScheduledSource(publishSubject, scheduler, 0).observeOn(Dispatchers2.mainThread());
        ViewModelAction filterDataCollector = new ViewModelAction(this, 0);
        LambdaAdapter onFilter = new LambdaAdapter(24, filterDataCollector);
        debouncedFiltered.subscribe(new CallbackObserver(onFilter, DefaultCallbacks.missingErrorHandler));
        dateRangeColor = -190519990;
        startDateColor = -2403018;
        endDateColor = -3010020;
        categoryColorBase = -12873631;
    }

    /** Builds the chips for the active filters and reloads the transactions. */
    public final void setDataFilterManager(DataFilterManager dataFilterManager) {
        this.dataFilterManager = dataFilterManager;
        ArrayList<ChipItem> chips = new ArrayList<>();
        if (this.dataFilterManager.hasTypeFilter()) {
            for (Number number : this.dataFilterManager.getSelectedTypes()) {
                int intValue = number.intValue();
                String[] stringArray = App.Companion.getInstance().getResources().getStringArray(2130903042);
                String label = stringArray[intValue];
                // Type chips get ids derived from categoryColorBase. For example, type index 1
                // gives -12873631 * 10 + 1 = -128736309, which still fits in an int.
                Integer chipId = categoryColorBase * 10 + intValue;
                chips.add(new ChipItem(label, chipId));
            }
        }
        if (this.dataFilterManager.hasAmountFilter()) {
            long min = ((Number) this.dataFilterManager.getAmountRange().min).longValue();
            AppPreferences preferences = this.preferences;
            // Long.MIN_VALUE marks an unset bound. A chip is added only for a bound that is set,
            // so a range may produce zero, one or two chips.
            if (min != Long.MIN_VALUE) {
                String label = ExtensionsKt.formatFilterBound(((Number) this.dataFilterManager.getAmountRange().min).longValue(), true, preferences);
                Integer chipId = startDateColor;
                chips.add(new ChipItem(label, chipId));
            }
            if (((Number) this.dataFilterManager.getAmountRange().max).longValue() != Long.MIN_VALUE) {
                String label = ExtensionsKt.formatFilterBound(((Number) this.dataFilterManager.getAmountRange().max).longValue(), false, preferences);
                Integer chipId = endDateColor;
                chips.add(new ChipItem(label, chipId));
            }
        }
        // A single chip covers the whole date range, built from the start and end millis.
        if (DateRangeKt.isSet(this.dataFilterManager.getDateRange())) {
            Object start = this.dataFilterManager.getDateRange().selection.first;
            long startMillis = ((Number) start).longValue();
            Object end = this.dataFilterManager.getDateRange().selection.second;
            // 65552 = FORMAT_ABBREV_MONTH | FORMAT_SHOW_DATE
            String label = DateUtils.formatDateRange(null, startMillis, ((Number) end).longValue(), 65552);
            Integer chipId = dateRangeColor;
            chips.add(new ChipItem(label, chipId));
        }
        // Category chips use the category id as the chip id.
        if (this.dataFilterManager.hasCategoryFilter()) {
            for (Category category : this.dataFilterManager.getSelectedCategories()) {
                String name = category.name;
                Integer chipId = category.id;
                chips.add(new ChipItem(name, chipId));
            }
        }
        // Chips are published before the reload starts. They reflect the filter even while results
        // are pending or if loading fails.
        filterChips.setValue(chips);
        loadTransactions(dataFilterManager.getFilter());
    }

    public final void loadTransactions(Filter filter) {
        DisposableSet disposables = this.disposables;
        // Clearing first means the set holds only the subscription created below.
        disposables.clear();
        Stream transactions = repo.getTransactions(filter, 1000);
        BoundFunction mapper = new BoundFunction(21, filter);
        LambdaAdapter mapFunction = new LambdaAdapter(25, mapper);
        ViewModelAction resultAction = new ViewModelAction(this, 1);
        LambdaAdapter onResult = new LambdaAdapter(26, resultAction);
        SimpleFunction errorFunction = new SimpleFunction(28);
        LambdaAdapter onError = new LambdaAdapter(27, errorFunction);
        CallbackObserver observer = new CallbackObserver(onResult, onError);
        try {
            transactions.subscribe(new MappingObserver(observer, mapFunction));
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            ErrorUtils.throwIfFatal(e);
            ErrorHooks.onError(e);
            NullPointerException wrapped = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
            wrapped.initCause(e);
            throw wrapped;
        }
        // The observer is added only after subscribe returned normally. A throwing subscribe
        // leaves the set empty.
        disposables.add(observer);
    }
}
