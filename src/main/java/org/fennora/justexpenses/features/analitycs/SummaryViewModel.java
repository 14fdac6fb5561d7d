package org.fennora.justexpenses.features.analitycs;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.fennora.justexpenses.app.helper.time_filter.TimeFilterManager;
import org.fennora.justexpenses.app.model.CategorySummaryData;
import org.fennora.justexpenses.app.model.CategoryType;
import org.fennora.justexpenses.app.storage.CategoryRepo;
import org.fennora.justexpenses.app.storage.TransactionRepo;
import org.fennora.justexpenses.app.storage.shared.AppPreferences;
import org.fennora.justexpenses.app.viewmodel.DisposableViewModel;

import unnamed.ConsumerAdapter;
import unnamed.DelegatingCallback;
import unnamed.Dispatchers2;
import unnamed.DisposableHelper;
import unnamed.ErrorLogger;
import unnamed.Flow;
import unnamed.Functions;
import unnamed.LiveValue;
import unnamed.Logger;
import unnamed.ObjectHelper;
import unnamed.PropertyChecks;
import unnamed.PublishSubject;
import unnamed.ResultObserver;
import unnamed.Scheduler;
import unnamed.Schedulers;
import unnamed.SingleOp;
import unnamed.SummaryCallback;

/**
 * View model for the analytics summary: exposes results as LiveValue fields and reloads them from
 * the repos for the current time filter and query.
 */
public final class SummaryViewModel extends DisposableViewModel {
    public List incomeCategories;
    public List expenseCategories;
    public final TimeFilterManager timeFilterManager;
    public final TransactionRepo transactionRepo;
    public final CategoryRepo categoryRepo;
    public final AppPreferences preferences;
    // Integer.MIN_VALUE marks that no category is selected
    public int selectedCategoryId;
    public final LiveValue expenseSummaries;
    public final LiveValue incomeSummaries;
    public final LiveValue totalExpenses;
    public final LiveValue totalIncome;
    public final LiveValue balance;
    public final LiveValue chartEntries;
    public final LiveValue selectedCategoryDetails;
    public final LiveValue categoryTransactions;
    public final LiveValue categoryTypeFilter;
    public String query;
    public final LiveValue timeFilterTitle;
    public final LiveValue emptyState;
    public final LiveValue loading;
    public final LiveValue expensePercentages;
    public final LiveValue incomePercentages;
    public final LiveValue errorMessage;
    public final LiveValue transactionsCount;
    public final PublishSubject searchSubject;
    public final LiveValue searchQuery;
    public final LiveValue searchResults;
    public final ResultObserver categoriesDisposable;
    public final ResultObserver searchDisposable;

    public SummaryViewModel(TimeFilterManager timeFilterManager, TransactionRepo transactionRepo, CategoryRepo categoryRepo, AppPreferences appPreferences) {
        this.timeFilterManager = timeFilterManager;
        this.transactionRepo = transactionRepo;
        this.categoryRepo = categoryRepo;
        this.preferences = appPreferences;
        this.selectedCategoryId = Integer.MIN_VALUE;
        this.expenseSummaries = new LiveValue();
        this.incomeSummaries = new LiveValue();
        this.totalExpenses = new LiveValue();
        this.totalIncome = new LiveValue();
        this.balance = new LiveValue();
        this.chartEntries = new LiveValue();
        this.selectedCategoryDetails = new LiveValue();
        this.categoryTransactions = new LiveValue();
        LiveValue filterValue = new LiveValue();
        appPreferences.getCategoryTypeFilter();
        this.categoryTypeFilter = filterValue;
        this.query = "";
        this.timeFilterTitle = new LiveValue();
        this.emptyState = new LiveValue();
        this.loading = new LiveValue();
        new LiveValue();
        this.expensePercentages = new LiveValue();
        this.incomePercentages = new LiveValue();
        new LiveValue();
        this.errorMessage = new LiveValue();
        this.transactionsCount = new LiveValue();
        this.searchSubject = new PublishSubject();
        this.searchQuery = new LiveValue();
        this.searchResults = new LiveValue();
        // Filter changes are listened to on the IO scheduler for the model's whole life; this
        // subscription sits in its own field, not in disposables, so fetchData's clear() leaves it
        // running until onCleared.
        SingleOp filterChanges = timeFilterManager.getFilterChanges().subscribeOn(Schedulers.IO);
        SummaryCallback onFilterChanged = new SummaryCallback(this, 0);
        DelegatingCallback onSuccess = new DelegatingCallback(27, onFilterChanged);
        ErrorLogger errorLogger = new ErrorLogger(11);
        DelegatingCallback onError = new DelegatingCallback(28, errorLogger);
        ResultObserver resultObserver = new ResultObserver(onSuccess, onError);
        filterChanges.subscribe(resultObserver);
        this.categoriesDisposable = resultObserver;
        Scheduler scheduler = Schedulers.COMPUTATION;
        ObjectHelper.requireNonNull(TimeUnit.MILLISECONDS, "unit is null");
        ObjectHelper.requireNonNull(scheduler, "scheduler is null");
        // Search texts from setSearchQuery pass through Flow on the computation scheduler, then
        // reach the SummaryCallback built with 2 on the main thread.
        SingleOp observeOn = new Flow(this.searchSubject, scheduler, 0).observeOn(Dispatchers2.mainThread());
        SummaryCallback onSearch = new SummaryCallback(this, 2);
        DelegatingCallback onSearchChanged = new DelegatingCallback(29, onSearch);
        // Search errors go to the default handler, not ErrorLogger; this subscription is also kept
        // out of disposables.
        ResultObserver resultObserver2 = new ResultObserver(onSearchChanged, Functions.DEFAULT_ERROR_HANDLER);
        observeOn.subscribe(resultObserver2);
        this.searchDisposable = resultObserver2;
    }

    @Override // org.fennora.justexpenses.app.viewmodel.DisposableViewModel
    public final void onCleared() {
        // Both long-lived subscriptions are disposed here, since disposables holds only the
        // per-fetch ones.
        super.onCleared();
        ResultObserver categoriesObserver = this.categoriesDisposable;
        if (categoriesObserver != null) {
            DisposableHelper.dispose(categoriesObserver);
        }
        ResultObserver searchObserver = this.searchDisposable;
        if (searchObserver != null) {
            DisposableHelper.dispose(searchObserver);
        }
    }

    /**
     * Stores the id before the lookup, so it is kept even if the lists are unset. Income is
     * searched first, then expenses: if both hold the id, the expense details win; if neither
     * does, the previous details remain.
     */
    public final void selectCategory(int categoryId) {
        this.selectedCategoryId = categoryId;
        try {
            List income = this.incomeCategories;
            if (income == null) {
                // The lists are null until assigned; calling this earlier throws, the catch logs
                // it, and loadTransactions still runs.
                PropertyChecks.throwUninitialized("incomeCategories");
                throw null;
            }
            CategorySummaryData incomeData = null;
            for (Object item : income) {
                if (((CategorySummaryData) item).category.id == categoryId) {
                    incomeData = (CategorySummaryData) item;
                    break;
                }
            }
            if (incomeData != null) {
                this.selectedCategoryDetails.setValue(incomeData.details);
            }
            List expenses = this.expenseCategories;
            if (expenses == null) {
                PropertyChecks.throwUninitialized("expenseCategories");
                throw null;
            }
            CategorySummaryData expenseData = null;
            for (Object item : expenses) {
                if (((CategorySummaryData) item).category.id == categoryId) {
                    expenseData = (CategorySummaryData) item;
                    break;
                }
            }
            if (expenseData != null) {
                this.selectedCategoryDetails.setValue(expenseData.details);
            }
        } catch (Exception e) {
            Logger.logError();
        }
        loadTransactions(categoryId);
    }

    /**
     * Shows the text at once; the subject emission feeds the search pipeline set up in the
     * constructor.
     */
    public final void setSearchQuery(String text) {
        this.searchQuery.setValue(text);
        this.searchSubject.onNext(text);
    }

    /**
     * Integer.MIN_VALUE means no category, so nothing is loaded. The range comes from the time
     * filter at call time, with the current query.
     */
    public final void loadTransactions(int i2) {
        Logger.log(new Object[0]);
        if (i2 == Integer.MIN_VALUE) {
            return;
        }
        long startTime = this.timeFilterManager.getStartDate().getTime();
        long endTime = this.timeFilterManager.getEndDate().getTime();
        SingleOp transactionsByCategoryAndDateRange = this.transactionRepo.getTransactionsByCategoryAndDateRange(i2, startTime, endTime, this.query);
        SummaryCallback summaryCallback = new SummaryCallback(this, 3);
        ConsumerAdapter onSuccess = new ConsumerAdapter(0, summaryCallback);
        ErrorLogger errorLogger = new ErrorLogger(12);
        ConsumerAdapter onError = new ConsumerAdapter(1, errorLogger);
        ResultObserver resultObserver = new ResultObserver(onSuccess, onError);
        transactionsByCategoryAndDateRange.subscribe(resultObserver);
        // Kept in disposables, so the next fetchData clear() also drops a pending category load.
        this.disposables.add(resultObserver);
    }

    /**
     * Clears disposables first, dropping earlier summary and category loads before a new summary
     * for the current range and query starts.
     */
    public final void fetchData() {
        this.disposables.clear();
        System.currentTimeMillis();
        long startTime = this.timeFilterManager.getStartDate().getTime();
        long endTime = this.timeFilterManager.getEndDate().getTime();
        SingleOp summary = this.transactionRepo.getSummaryByDateRange(startTime, endTime, this.query).subscribeOn(Schedulers.IO);
        SummaryCallback summaryCallback = new SummaryCallback(this, 1);
        DelegatingCallback onSuccess = new DelegatingCallback(25, summaryCallback);
        ErrorLogger errorLogger = new ErrorLogger(10);
        DelegatingCallback onError = new DelegatingCallback(26, errorLogger);
        ResultObserver resultObserver = new ResultObserver(onSuccess, onError);
        summary.subscribe(resultObserver);
        this.disposables.add(resultObserver);
    }

    /**
     * ALL counts as expense here and as income in isIncomeFilter, so both return true for it.
     */
    public final boolean isExpenseFilter() {
        CategoryTypeFilter filter = this.preferences.getCategoryTypeFilter();
        return filter == CategoryTypeFilter.EXPENSE || filter == CategoryTypeFilter.ALL;
    }

    public final boolean isIncomeFilter() {
        CategoryTypeFilter filter = this.preferences.getCategoryTypeFilter();
        return filter == CategoryTypeFilter.INCOME || filter == CategoryTypeFilter.ALL;
    }

    public static final class WhenMappings {
        static {
            int[] mapping = new int[CategoryType.values().length];
            try {
                mapping[1] = 1;
            } catch (NoSuchFieldError e) {}
            try {
                mapping[0] = 2;
            } catch (NoSuchFieldError e) {}
        }
    }
}
