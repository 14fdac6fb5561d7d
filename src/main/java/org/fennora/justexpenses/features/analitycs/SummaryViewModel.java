/*
 * Loads a summary of transactions for the time filter's date range and the current search query,
 * then splits it by category type into sorted per-category totals and shares. It posts type
 * totals, per-period chart groups, balance figures and per-category lists to LiveValue fields.
 * Time-filter changes and debounced search texts both lead to fetchData, which cancels earlier
 * loads and starts a new summary query. onSummaryLoaded stores the category lists and calls
 * loadTransactions for the selected category, and onCategoryLoaded turns that result into the
 * detail values. selectCategory and onCategoryLoaded read the lists that onSummaryLoaded last
 * stored.
 */
package org.fennora.justexpenses.features.analitycs;

import androidx.core.util.Pair;
import androidx.lifecycle.LiveData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.fennora.justexpenses.app.extensions.ExtensionsKt;
import org.fennora.justexpenses.app.helper.time_filter.TimeFilterManager;
import org.fennora.justexpenses.app.model.BalanceData;
import org.fennora.justexpenses.app.model.BalanceStatusData;
import org.fennora.justexpenses.app.model.ByPeriodData;
import org.fennora.justexpenses.app.model.Category;
import org.fennora.justexpenses.app.model.CategorySummaryData;
import org.fennora.justexpenses.app.model.CategoryType;
import org.fennora.justexpenses.app.model.SumCategoryAndTransactions;
import org.fennora.justexpenses.app.model.SummaryData;
import org.fennora.justexpenses.app.model.Transaction;
import org.fennora.justexpenses.app.storage.CategoryRepo;
import org.fennora.justexpenses.app.storage.TransactionRepo;
import org.fennora.justexpenses.app.storage.shared.AppPreferences;
import org.fennora.justexpenses.app.utils.ChartUtils;
import org.fennora.justexpenses.app.utils.ExpenseUtils;
import org.fennora.justexpenses.app.viewmodel.DisposableViewModel;

import timber.log.Timber;
import unnamed.LiveValue;

/**
 * View model for the analytics summary: exposes results as LiveData fields and reloads them from
 * the repos for the current time filter and query.
 */
public final class SummaryViewModel extends DisposableViewModel {
    /**
     * Set only by onSummaryLoaded, sorted by total with the largest first and not reduced by the
     * type filter; null until the first summary arrives.
     */
    public List incomeCategories;
    /**
     * Same as incomeCategories but for every category whose type is not INCOME.
     */
    public List expenseCategories;
    public final TimeFilterManager timeFilterManager;
    public final TransactionRepo transactionRepo;
    public final CategoryRepo categoryRepo;
    public final AppPreferences preferences;
    // Integer.MIN_VALUE marks that no category is selected
    public int selectedCategoryId;
    // Type of the categories the category list screen shows in searchResults
    public CategoryType listType = CategoryType.EXPENSE;
    /**
     * Holds the sorted expense categories when the type filter includes expenses, otherwise an
     * empty list.
     */
    public final LiveValue expenseSummaries;
    public final LiveValue incomeSummaries;
    // The selected category's total, on the details screens.
    public final LiveValue totalExpenses;
    // The period's totals and averages (BalanceStatusData).
    public final LiveValue totalIncome;
    public final LiveValue balance;
    public final LiveValue chartEntries;
    public final LiveValue selectedCategoryDetails;
    public final LiveValue categoryTransactions;
    public final LiveValue categoryTypeFilter;
    public String query;
    // The selected category's chart by period with its type, its average per period unit with
    // the unit's label, and its share of its type's total.
    public final LiveValue timeFilterTitle;
    public final LiveValue emptyState;
    public final LiveValue loading;
    public final LiveValue expensePercentages;
    public final LiveValue incomePercentages;
    // The selected category's three latest transactions.
    public final LiveValue errorMessage;
    public final LiveValue transactionsCount;
    public final PublishSubject searchSubject;
    public final LiveValue searchQuery;
    public final LiveValue searchResults;
    public final Disposable categoriesDisposable;
    public final Disposable searchDisposable;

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
        filterValue.setValue(appPreferences.getCategoryTypeFilter());
        this.categoryTypeFilter = filterValue;
        // The first fetch passes this empty query to the repo; only the debounced search
        // subscription changes it.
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
        // A PublishSubject replays nothing, so a text is reloaded only if it is pushed after the
        // subscription below exists.
        this.searchSubject = PublishSubject.create();
        this.searchQuery = new LiveValue();
        this.searchResults = new LiveValue();
        // Filter changes are listened to on the IO scheduler for the model's whole life; this
        // subscription sits in its own field, not in disposables, so fetchData's clear() leaves it
        // running until onCleared.
        // The first load runs at once for the current range.
        this.categoriesDisposable = timeFilterManager.getFilterChanges().startWith(0).subscribeOn(Schedulers.io())
                .subscribe(it -> fetchData(), Timber::e);
        // Search texts from setSearchQuery are debounced on the computation scheduler, then
        // reload the data for the new query on the main thread.
        // Search errors go to the default handler; this subscription is also kept out of disposables.
        this.searchDisposable = this.searchSubject.debounce(300, TimeUnit.MILLISECONDS, Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(text -> { this.query = (String) text; fetchData(); }, Functions.ON_ERROR_MISSING);
    }

    /**
     * Returns categoryTransactions, the selected category's transactions with the newest first,
     * not expenseSummaries.
     */
    public final LiveData<List<Transaction>> getExpenseSummariesLive() {
        return this.categoryTransactions;
    }

    /**
     * Returns totalExpenses, which holds the selected category's sum whatever that category's type
     * is.
     */
    public final LiveData<Double> getExpenseTotalLive() {
        return this.totalExpenses;
    }

    public final LiveData<String> getSearchQueryLive() {
        return this.searchQuery;
    }

    public final LiveData<List<CategorySummaryData>> getSearchResultLive() {
        return this.searchResults;
    }

    public final TimeFilterManager getTimeFilterManager() {
        return this.timeFilterManager;
    }

    /**
     * The filter and search subscriptions are kept outside disposables, so they have to be
     * disposed here explicitly.
     */
    @Override // org.fennora.justexpenses.app.viewmodel.DisposableViewModel
    public final void onCleared() {
        super.onCleared();
        Disposable categoriesObserver = this.categoriesDisposable;
        if (categoriesObserver != null) {
            categoriesObserver.dispose();
        }
        Disposable searchObserver = this.searchDisposable;
        if (searchObserver != null) {
            searchObserver.dispose();
        }
    }

    /**
     * Stores the id first, so later summary reloads keep loading this category even when the
     * lookup below fails.
     */
    public final void selectCategory(int categoryId) {
        this.selectedCategoryId = categoryId;
        // A list still null throws, and the catch only logs it; the expense lookup is then
        // skipped, but the transaction load after the catch still runs.
        try {
            List income = this.incomeCategories;
            if (income == null) {
                Intrinsics.throwUninitializedPropertyAccessException("incomeCategories");
                throw null;
            }
            CategorySummaryData incomeData = null;
            // Linear search in which the first category with a matching id wins.
            for (Object item : income) {
                if (((CategorySummaryData) item).category.getId() == categoryId) {
                    incomeData = (CategorySummaryData) item;
                    break;
                }
            }
            if (incomeData != null) {
                this.selectedCategoryDetails.setValue(incomeData.category);
            }
            List expenses = this.expenseCategories;
            if (expenses == null) {
                Intrinsics.throwUninitializedPropertyAccessException("expenseCategories");
                throw null;
            }
            CategorySummaryData expenseData = null;
            for (Object item : expenses) {
                if (((CategorySummaryData) item).category.getId() == categoryId) {
                    expenseData = (CategorySummaryData) item;
                    break;
                }
            }
            // An id found in both lists ends with the expense category; an id found in neither
            // leaves the previous details unchanged.
            if (expenseData != null) {
                this.selectedCategoryDetails.setValue(expenseData.category);
            }
        } catch (Exception e) {
            Timber.e(e);
        }
        loadTransactions(categoryId);
    }

    /**
     * The raw text is shown at once, while the reload waits for the debounce on searchSubject.
     */
    public final void setSearchQuery(String text) {
        this.searchQuery.setValue(text);
        this.searchSubject.onNext(text);
    }

    /**
     * The range is read when the method is called, so the load follows the filter's current dates
     * and query.
     */
    public final void loadTransactions(int i2) {
        Timber.d("loadTransactions %d", i2);
        // Integer.MIN_VALUE means no category is selected, so nothing is loaded.
        if (i2 == Integer.MIN_VALUE) {
            return;
        }
        long startTime = this.timeFilterManager.getStartDate().getTime();
        long endTime = this.timeFilterManager.getEndDate().getTime();
        // Because this is added to disposables, the next fetchData's clear() cancels a category
        // load still in flight.
        this.disposables.add(this.transactionRepo.getTransactionsByCategoryAndDateRange(i2, startTime, endTime, this.query)
                .subscribe(this::onCategoryLoaded, Timber::e));
    }

    /**
     * Runs on the IO thread for filter changes and on the main thread for searches, which is why
     * the result handlers use postValue.
     */
    public final void fetchData() {
        // Cancels earlier summary and category loads so a result for an older range or query is
        // not posted after a newer one.
        this.disposables.clear();
        System.currentTimeMillis();
        long startTime = this.timeFilterManager.getStartDate().getTime();
        long endTime = this.timeFilterManager.getEndDate().getTime();
        this.disposables.add(this.transactionRepo.getSummaryByDateRange(startTime, endTime, this.query).subscribeOn(Schedulers.io())
                .subscribe(this::onSummaryLoaded, Timber::e));
    }

    /**
     * Sums the period's transactions by category and by type, for the cards and charts of the
     * summary, then reloads the selected category so its share uses the new lists.
     */
    public final void onSummaryLoaded(SummaryData data) {
        // A type with no entry gets an empty list, so its total is 0.0.
        List<Transaction> incomeList = (List<Transaction>) data.sums.getOrDefault(CategoryType.INCOME, Collections.emptyList());
        List<Transaction> expenseList = (List<Transaction>) data.sums.getOrDefault(CategoryType.EXPENSE, Collections.emptyList());
        double totalIncome = sum(incomeList);
        double totalExpense = sum(expenseList);
        List income = new ArrayList();
        List expense = new ArrayList();
        // The cast requires data.transactions to be a LinkedHashMap, and the categories are
        // visited in that map's order.
        for (Map.Entry<Category, List<Transaction>> entry : ((LinkedHashMap<Category, List<Transaction>>) data.transactions).entrySet()) {
            // Any type other than INCOME is counted as an expense.
            boolean isIncome = entry.getKey().getType() == CategoryType.INCOME;
            double total = sum(entry.getValue());
            // Share of the type total; example: 30 out of 120 gives 25.0, and a type total of 0
            // gives a share of 0.0 instead of dividing by zero.
            double typeTotal = isIncome ? totalIncome : totalExpense;
            (isIncome ? income : expense).add(new CategorySummaryData(entry.getKey(), total, entry.getValue().size(), typeTotal == 0.0 ? 0.0 : total / typeTotal * 100.0));
        }
        // Example: totals 10, 40 and 25 become 40, 25, 10; List.sort is stable, so equal totals
        // keep the map's order.
        income.sort(new SummaryViewModel$fetchData$lambda$0$$inlined$sortedByDescending$1());
        expense.sort(new SummaryViewModel$fetchData$lambda$0$$inlined$sortedByDescending$2());
        // Stored unfiltered, so selectCategory and onCategoryLoaded still find categories whose
        // type the filter hides.
        this.incomeCategories = income;
        this.expenseCategories = expense;
        // A hidden type still gets an empty list posted, so its views drop old entries.
        List shownIncome = isIncomeFilter() ? income : new ArrayList();
        List shownExpense = isExpenseFilter() ? expense : new ArrayList();
        this.incomeSummaries.postValue(shownIncome);
        this.incomePercentages.postValue(shownIncome);
        this.expenseSummaries.postValue(shownExpense);
        this.expensePercentages.postValue(shownExpense);
        // Follows listType rather than the type filter.
        this.searchResults.postValue(this.listType == CategoryType.INCOME ? income : expense);
        // The number of period groups here is the divisor that divideByPeriod uses for each type's
        // average.
        LinkedHashMap incomeByPeriod = ExpenseUtils.Companion.groupByFilter(incomeList, this.timeFilterManager);
        LinkedHashMap expenseByPeriod = ExpenseUtils.Companion.groupByFilter(expenseList, this.timeFilterManager);
        this.chartEntries.postValue(new ByPeriodData(isIncomeFilter() ? incomeByPeriod : new LinkedHashMap(), isExpenseFilter() ? expenseByPeriod : new LinkedHashMap()));
        // The arguments go in this order: expense total, income total, income average, expense
        // average.
        this.totalIncome.postValue(new BalanceStatusData(totalExpense, totalIncome,
                ExpenseUtils.Companion.divideByPeriod(this.timeFilterManager, totalIncome, incomeByPeriod.size()),
                ExpenseUtils.Companion.divideByPeriod(this.timeFilterManager, totalExpense, expenseByPeriod.size())));
        // Without income there is no share to show, marked by -1.
        double balanceAmount = totalIncome - totalExpense;
        // Example: income 200 and expenses 150 give a balance of 50, with 25.0 percent kept and
        // 75.0 percent spent.
        this.balance.postValue(new BalanceData(balanceAmount, totalIncome == 0.0 ? -1.0 : balanceAmount / totalIncome * 100.0, totalIncome == 0.0 ? -1.0 : totalExpense / totalIncome * 100.0));
        // Re-posts the stored filter so observers get it together with the lists it shaped.
        this.categoryTypeFilter.postValue(this.preferences.getCategoryTypeFilter());
        // Reloads the selected category for the new range and query, and does nothing when none is
        // selected.
        loadTransactions(this.selectedCategoryId);
    }

    /**
     * Total, share, count, chart by period, average per period unit and the latest three
     * transactions of the selected category.
     */
    public final void onCategoryLoaded(SumCategoryAndTransactions result) {
        // Sorts a copy, so result.transactionList keeps its order.
        List<Transaction> transactions = new ArrayList<>(result.transactionList);
        // Newest first, so the first three items taken below are the latest ones.
        transactions.sort((a, b) -> b.getDate().compareTo(a.getDate()));
        // Stays -1 when the category is in neither list or the lists are still null.
        double percentage = -1.0;
        // Has no break, so an id found in both lists ends with the expense share.
        for (List list : new List[]{this.incomeCategories, this.expenseCategories}) {
            for (Object item : list != null ? list : new ArrayList()) {
                if (((CategorySummaryData) item).category.getId() == this.selectedCategoryId) {
                    percentage = ((CategorySummaryData) item).totalPercentage;
                }
            }
        }
        LinkedHashMap byPeriod = ExpenseUtils.Companion.groupByFilter(transactions, this.timeFilterManager);
        // Falls back to the details set by selectCategory; if both are null, the chart type
        // defaults to EXPENSE.
        Category category = result.category != null ? result.category : (Category) this.selectedCategoryDetails.getValue();
        this.totalExpenses.postValue(result.sum);
        // The loading field gets the category's share, -1.0 when it is unknown.
        this.loading.postValue(percentage);
        this.transactionsCount.postValue(transactions.size());
        this.timeFilterTitle.postValue(new Pair(ChartUtils.Companion.createPieDataSet(byPeriod), category != null ? category.getType() : CategoryType.EXPENSE));
        // Divides the category sum by the number of period groups, using divideByPeriod, and pairs
        // the result with the filter's label.
        this.emptyState.postValue(new Pair(ExpenseUtils.Companion.divideByPeriod(this.timeFilterManager, result.sum, byPeriod.size()), ExtensionsKt.timeFilterLabel(this.timeFilterManager.getFilter())));
        // Copies the first min(3, size) items; example: 5 transactions give 3, 2 give 2, and none
        // give an empty list.
        this.errorMessage.postValue(new ArrayList<>(transactions.subList(0, Math.min(3, transactions.size()))));
        this.categoryTransactions.postValue(transactions);
    }

    /**
     * Returns 0.0 for an empty list; the amounts are added as doubles, so totals can carry
     * rounding error.
     */
    private static double sum(List<Transaction> transactions) {
        double total = 0.0;
        for (Transaction transaction : transactions) {
            total += transaction.getAmount();
        }
        return total;
    }

    /**
     * ALL counts as both types, so the expense and income checks are both true for it.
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
