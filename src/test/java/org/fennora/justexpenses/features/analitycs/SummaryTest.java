/*
 * Drives the summary tab of the running app and the screens it opens, using data stored through
 * the app's own repos before launch. setUp selects the tab, takes the fragment on top and waits
 * until the balance text is filled, because the sums arrive asynchronously. The tests then read
 * bound views and fragment fields: this and last month's sums, navigation into category details
 * and lists, the prompt tied to the record count, and controls that open the subscription sheet.
 * tearDown resets the shared AppTestSupport state.
 */
package org.fennora.justexpenses.features.analitycs;

import static org.fennora.justexpenses.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.play.core.review.testing.FakeReviewManager;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.fennora.justexpenses.R;
import org.fennora.justexpenses.app.helper.navigation.NavigationCache;
import org.fennora.justexpenses.app.helper.review.AppsReviewManagerImpl;
import org.fennora.justexpenses.app.helper.time_filter.TimeFilter;
import org.fennora.justexpenses.app.model.Category;
import org.fennora.justexpenses.app.model.CategoryType;
import org.fennora.justexpenses.app.model.Transaction;
import org.fennora.justexpenses.features.analitycs.category_details.CategoryDetailsFragment;
import org.fennora.justexpenses.features.analitycs.category_details.CategoryTransactionListFragment;
import org.fennora.justexpenses.features.analitycs.category_list.CategoryListFragment;
import org.fennora.justexpenses.features.main.MainActivity;
import org.fennora.justexpenses.features.paywall.SubscriptionBottomSheet;
import org.fennora.justexpenses.features.shared.single_choice.SingleChoiceBottomSheet;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The summary tab and the screens it opens, from the program's start with transactions entered
 * through the app's repos: Food 10 + 15 and Taxi 5 (expenses), Salary 100 this month; Food 7 and
 * Salary 50 last month.
 */
@RunWith(RobolectricTestRunner.class)
public class SummaryTest {
    private MainActivity activity;
    private SummaryFragment summary;

    @Before
    public void setUp() throws Exception {
        activity = startWithTransactions();
        // Selects the summary tab by its menu item id; current then returns the fragment that the
        // tab put on top.
        activity.binding.bottomNavigation.setSelectedItemId(R.id.id_7f0a0227);
        summary = (SummaryFragment) current(activity);
        // Waits for a non-empty balance, so every test starts from loaded sums.
        await(() -> summary.binding.reportBalance.firstText.getText().length() > 0);
    }

    @After
    public void tearDown() {
        org.fennora.justexpenses.AppTestSupport.tearDown();
    }

    /** Stores the categories and transactions (DB work off the main thread, before Rx runs in place), then starts the program. */
    public static MainActivity startWithTransactions() throws Exception {
        // Categories are stored first so that ids exist for the transactions, and those ids are
        // then found by name.
        storeCategories(category("Food", 0, CategoryType.EXPENSE), category("Taxi", 1, CategoryType.EXPENSE),
                category("Salary", 2, CategoryType.INCOME));
        int food = 0, taxi = 0, salary = 0;
        for (Category c : app().categoryRepo.getAllCategories().blockingGet()) {
            if (c.getName().equals("Food")) food = c.getId();
            if (c.getName().equals("Taxi")) taxi = c.getId();
            if (c.getName().equals("Salary")) salary = c.getId();
        }
        // Days 1 to 4 exist in every month, so each date lands in the intended month whatever
        // today is.
        add(food, 10, day(0, 1)); add(food, 15, day(0, 2)); add(taxi, 5, day(0, 2)); add(salary, 100, day(0, 1));
        add(food, 7, day(1, 3)); add(salary, 50, day(1, 4));
        org.fennora.justexpenses.AppTestSupport.setUp();
        // A returning user: the paywall was seen today, so none opens over the screens.
        app().appPreferences.updatePaywallLastShown();
        launch();
        // follow returns the activity that the launched one went on to start, and the cast expects
        // it to be MainActivity.
        return (MainActivity) follow().get();
    }

    private static void add(int category, double amount, Date date) {
        app().transactionRepo.insertTransaction(new Transaction(0, category, amount, date, "")).blockingAwait();
    }

    /**
     * Moves the current date back by monthsBack months, then sets the day and 10 o'clock, keeping
     * minutes and seconds from now; for example, monthsBack 1 and day 3 give the 3rd of last month
     * at 10.
     */
    private static Date day(int monthsBack, int day) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MONTH, -monthsBack);
        c.set(Calendar.DAY_OF_MONTH, day);
        c.set(Calendar.HOUR_OF_DAY, 10);
        return c.getTime();
    }

    public static Fragment current(MainActivity activity) {
        // idle lets pending fragment transactions finish before the top fragment is read.
        idle();
        return activity.fragNavController.currentFragment();
    }

    private static void tapRow(RecyclerView list, int position) {
        // A RecyclerView has no view holders until it is measured and laid out; measure(0, 0)
        // passes unspecified specs, and the fixed bounds give the rows room.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so a row
        // outside the 2000-pixel bounds would throw here.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private List<String> texts() {
        return textsOf(summary.getView());
    }

    @Test
    public void summaryShowsTheMonthsBalanceTotalsAndTopCategories() {
        // Balance 70 is income 100 minus expenses 10 + 15 + 5 = 30, and reportStats shows the 100
        // in its first text and the 30 in its fourth.
        assertEquals("70", summary.binding.reportBalance.firstText.getText().toString());
        assertEquals("100", summary.binding.reportStats.firstText.getText().toString());
        assertEquals("30", summary.binding.reportStats.fourthText.getText().toString());
        List<String> texts = texts();
        String all = String.join("|", texts);
        assertTrue(all, all.contains("Income|Salary|100|Salary| 100%|100|"));
        // Food's 25 of the 30 expenses is 83.33% and Taxi's 5 is 16.67%; the joined texts give
        // each category's name, share and sum in turn.
        assertTrue(all, all.contains("Expenses|Food|25|Food| 83.33%|25|Taxi| 16.67%|5|"));
    }

    @Test
    public void previousAndNextMoveThePeriodAndTheSumsFollow() throws Exception {
        String month = summary.binding.timeFilterLayout.timeRangeText.getText().toString();
        // Moving back one period shows last month: income 50 minus expenses 7 gives 43.
        summary.getView().findViewById(R.id.action_backward).performClick();
        await(() -> summary.binding.reportBalance.firstText.getText().toString().equals("43"));
        assertEquals("43", summary.binding.reportBalance.firstText.getText().toString());
        String all = String.join("|", texts());
        assertTrue(all, all.contains("Expenses|Food|7|Food| 100%|7|"));
        // The period label must change on moving back and return to its first value after moving
        // forward.
        assertTrue(!month.equals(summary.binding.timeFilterLayout.timeRangeText.getText().toString()));

        summary.getView().findViewById(R.id.action_forward).performClick();
        await(() -> summary.binding.reportBalance.firstText.getText().toString().equals("70"));
        assertEquals("70", summary.binding.reportBalance.firstText.getText().toString());
        assertEquals(month, summary.binding.timeFilterLayout.timeRangeText.getText().toString());
    }

    @Test
    public void tappedCategoryOpensItsDetailsAndFullList() throws Exception {
        // Row 0 of the expenses list is Food, the larger of the two categories.
        tapRow(summary.binding.reportByExpenses.categoryList, 0);
        CategoryDetailsFragment details = (CategoryDetailsFragment) current(activity);
        await(() -> details.binding.header.totalText.getText().length() > 0);
        assertEquals("Food", details.binding.header.categoryNameText.getText().toString());
        assertEquals("25", details.binding.header.totalText.getText().toString());
        assertEquals("83.33%", details.binding.header.percentText.getText().toString());

        // The title of the last-transactions block opens the category's full list, which holds
        // Food's two entries for this month, 15 and 10.
        details.binding.lastTransactions.titleText.performClick();
        CategoryTransactionListFragment list = (CategoryTransactionListFragment) current(activity);
        await(() -> list.expenseListAdapter.getItemCount() == 2);
        assertEquals(2, list.expenseListAdapter.getItemCount());
        list.binding.recyclerView.measure(0, 0);
        list.binding.recyclerView.layout(0, 0, 1000, 2000);
        String all = String.join("|", textsOf(list.binding.recyclerView));
        assertTrue(all, all.contains("15") && all.contains("10"));
    }

    @Test
    public void showAllListsTheCategoryTotals() throws Exception {
        summary.binding.reportByExpenses.moreButton.performClick();
        CategoryListFragment list = (CategoryListFragment) current(activity);
        // The type's header row, then its two categories.
        await(() -> list.binding.categoryList.getAdapter().getItemCount() == 3);
        // The list is laid out so that its rows exist for textsOf.
        list.binding.categoryList.measure(0, 0);
        list.binding.categoryList.layout(0, 0, 1000, 2000);
        String all = String.join("|", textsOf(list.binding.categoryList));
        // endsWith skips the header row's texts and checks only the two category rows.
        assertTrue(all, all.endsWith("Food| 83.33%|25|Taxi| 16.67%|5"));
    }

    @Test
    public void reviewIsAskedPastTheRecordCountWhichThenRisesByFive() throws Exception {
        // 6 transactions > 5 (the default): the summary asked Play for the review.
        assertEquals(5, app().appPreferences.getReviewRecordCount());
        // eventHandler is filled once the answer to requestReviewFlow arrives, so the test waits
        // for it.
        await(() -> summary.eventHandler != null);
        assertNotNull(summary.eventHandler);
        // Play is not on the host: its own fake answers; the next filter change launches the flow.
        FakeReviewManager play = new FakeReviewManager(activity);
        summary.eventHandler = play;
        // With the fake's result in dataHolder, the next filter change launches the flow;
        // afterwards dataHolder is cleared and the record count rises by five to 10.
        summary.dataHolder = play.requestReviewFlow().getResult();
        summary.getView().findViewById(R.id.action_forward).performClick();
        await(() -> app().appPreferences.getReviewRecordCount() == 10);
        assertEquals(10, app().appPreferences.getReviewRecordCount());
        assertNull(summary.dataHolder);

        // 6 is not past 10: no new prompt.
        AppsReviewManagerImpl reviews = (AppsReviewManagerImpl) summary.appsReviewManager;
        // The subject's last value is kept so that an unchanged value after requestReview shows
        // that no new prompt was emitted.
        Object lastPrompt = reviews.reviewSubject.getValue();
        reviews.requestReview();
        // Disposal of the subscription marks the end of the check, so the comparison runs only
        // after it.
        await(() -> reviews.reviewSubscription.isDisposed());
        assertTrue(reviews.reviewSubscription.isDisposed());
        assertSame(lastPrompt, reviews.reviewSubject.getValue());
    }

    @Test
    public void typeSwitchCustomRangeAndSearchStayPremium() {
        MainActivity a = activity;
        // Tapping the time range opens a single-choice sheet, which is found by its tag.
        summary.getView().findViewById(R.id.tv_time_range).performClick();
        idle();
        SingleChoiceBottomSheet choice = (SingleChoiceBottomSheet) a.getSupportFragmentManager().findFragmentByTag("SingleChoiceBottomSheet");
        // Calls the sheet's listener directly with the arguments shown; the filter stays at MONTH
        // and the subscription sheet opens instead.
        choice.listener.onItemChosen(9126304, 4);
        assertEquals(TimeFilter.MONTH, summary.viewModel.timeFilterManager.getFilter());
        // NavigationCache.categoryColor is set to a string naming the blocked control: data_range
        // here, then type_switch and text_search below.
        assertEquals("data_range", NavigationCache.categoryColor);
        assertTrue(a.fragNavController.currentDialogFragment instanceof SubscriptionBottomSheet);

        summary.getView().findViewById(R.id.action_change).performClick();
        assertEquals("type_switch", NavigationCache.categoryColor);
        // The type switch leaves the filter at ALL.
        assertEquals(CategoryTypeFilter.ALL, summary.viewModel.timeFilterManager.getCategoryTypeFilter());

        // The search field is disabled, so a tap goes to searchOverlay, which opens the
        // subscription sheet.
        assertTrue(!summary.binding.searchInput.isEnabled());
        summary.binding.searchOverlay.performClick();
        assertEquals("text_search", NavigationCache.categoryColor);
        assertTrue(a.fragNavController.currentDialogFragment instanceof SubscriptionBottomSheet);
    }
}
