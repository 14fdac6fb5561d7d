/*
 * Robolectric end-to-end tests of the transactions tab's advanced filter. openFilterAsPaidUser
 * stores three categories and four transactions, starts MainActivity, shows that a free user's
 * filter tap brings up the subscription sheet, then adds a paid purchase to the connected billing
 * client and re-enters the tab before opening DataFilterFragment. The two tests drive the filter's
 * bottom sheets through the shared helpers, check the result count text after each step, then
 * apply the filter and read the transaction notes from the laid-out list.
 */
package com.android.billingclient.api;

import static org.fennora.justexpenses.AppTestSupport.app;
import static org.fennora.justexpenses.AppTestSupport.idle;
import static org.fennora.justexpenses.AppTestSupport.textsOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.fennora.justexpenses.AppTestSupport;
import org.fennora.justexpenses.R;
import org.fennora.justexpenses.app.model.Category;
import org.fennora.justexpenses.app.model.CategoryType;
import org.fennora.justexpenses.app.model.SortType;
import org.fennora.justexpenses.app.model.Transaction;
import org.fennora.justexpenses.features.main.MainActivity;
import org.fennora.justexpenses.features.paywall.SubscriptionBottomSheet;
import org.fennora.justexpenses.features.shared.amount_range.AmountRangeBottomSheet;
import org.fennora.justexpenses.features.shared.filter.DataFilterFragment;
import org.fennora.justexpenses.features.shared.multi_choice.MultiChoiceBottomSheet;
import org.fennora.justexpenses.features.shared.single_choice.SingleChoiceBottomSheet;
import org.fennora.justexpenses.features.transaction.SearchResultFragment;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * From the program's start: the advanced filter of the transactions tab (premium-gated, so this
 * test sits in the billing stand-in's package to make the store answer paid).
 */
@RunWith(RobolectricTestRunner.class)
public class AdvancedFilterTest {
    /**
     * Set by openFilterAsPaidUser; current and tab read it, so they may be called only after that
     * helper has run.
     */
    private MainActivity activity;

    @Before
    public void setUp() {
        AppTestSupport.setUp();
    }

    @After
    public void tearDown() {
        AppTestSupport.tearDown();
    }

    /**
     * The helper casts that follow assume this is SearchResultFragment or DataFilterFragment,
     * depending on the step.
     */
    private Fragment current() {
        return activity.fragNavController.currentFragment();
    }

    private void tab(int index) {
        // Picks the bottom navigation item by its menu position, then idles so the tab's fragment
        // has been swapped in before the next step.
        activity.binding.bottomNavigation.setSelectedItemId(activity.binding.bottomNavigation.getMenu().getItem(index).getItemId());
        idle();
    }

    private void openFilter() {
        ((SearchResultFragment) current()).binding.searchLayout
                .findViewById(com.google.android.material.R.id.text_input_end_icon).performClick();
        idle();
    }

    private List<String> listedNotes() {
        RecyclerView list = ((SearchResultFragment) current()).binding.recyclerView;
        // The RecyclerView creates no child rows until it is measured and laid out; an exact width
        // of 1080 and a height of at most 4000 make all four rows bind.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return textsOf(list);
    }

    /**
     * Stores Food and Travel (expense), Salary (income) and four transactions, starts the program,
     * shows that a free user gets the subscription sheet for the filter icon, makes the store answer
     * paid and opens the advanced filter.
     */
    private DataFilterFragment openFilterAsPaidUser() throws Exception {
        AppTestSupport.storeCategories(AppTestSupport.category("Salary", 2, CategoryType.INCOME));
        activity = AppTestSupport.startMainWithCategories("Food", "Travel").get();
        // Ids are read back by name because the repository assigns them; a missing name leaves its
        // id at 0.
        int food = 0, travel = 0, salary = 0;
        for (Category c : app().categoryRepo.getAllCategories().blockingGet()) {
            if (c.getName().equals("Food")) food = c.getId();
            if (c.getName().equals("Travel")) travel = c.getId();
            if (c.getName().equals("Salary")) salary = c.getId();
        }
        // Amounts 12.5, 60, 20 and 30 are chosen so that a 10–50 range keeps three of them and
        // excludes the 60 flight.
        app().transactionRepo.insertTransactions(new ArrayList<>(Arrays.asList(
                new Transaction(0, travel, 12.5, new Date(), "taxi"),
                new Transaction(0, travel, 60.0, new Date(), "flight"),
                new Transaction(0, food, 20.0, new Date(), "lunch"),
                new Transaction(0, salary, 30.0, new Date(), "bonus")))).blockingAwait();

        // A free user who taps the filter icon gets the subscription sheet.
        tab(1);
        openFilter();
        assertTrue(current() instanceof SearchResultFragment);
        // The cast fails with ClassCastException unless the free tap actually showed the
        // subscription sheet.
        SubscriptionBottomSheet offer = (SubscriptionBottomSheet) activity.fragNavController.currentDialogFragment;
        // The store now answers paid; the tab asks it again when it is shown next.
        Purchase purchase = new Purchase("{\"productIds\":[\"premium\"],\"purchaseState\":1,\"purchaseToken\":\"t1\"}", "");
        // blockingGet waits for the billing client to connect; the purchase is added to its paid
        // list before the tab is re-entered.
        offer.connectedBillingClient.getConnected().blockingGet().paid.add(purchase);
        offer.dismiss();
        tab(0);
        tab(1);
        // All four notes must be listed before the filter opens, so every count below starts from
        // the full set.
        assertTrue(listedNotes().containsAll(Arrays.asList("taxi", "flight", "lunch", "bonus")));
        openFilter();
        return (DataFilterFragment) current();
    }

    private void amountRange(DataFilterFragment filter, String min, String max) {
        // The first card opens the amount sheet; both bounds are typed, and the chip applies them
        // and closes the sheet.
        filter.binding.cardView1.performClick();
        idle();
        AmountRangeBottomSheet amount = (AmountRangeBottomSheet) filter.getParentFragmentManager().findFragmentByTag("AmountRangeBottomSheet");
        amount.binding.minAmountInput.setText(min);
        amount.binding.maxAmountInput.setText(max);
        amount.binding.amountChip.performClick();
        idle();
    }

    /** Ticks the boxes of the shown multi-choice sheet whose labels are given, and applies. */
    private void choose(DataFilterFragment filter, String... labels) {
        MultiChoiceBottomSheet choice = (MultiChoiceBottomSheet) filter.getParentFragmentManager().findFragmentByTag("MultiChoiceBottomSheet");
        // Each box is set explicitly, so any box whose label is not given is unticked; labels must
        // match the box text exactly.
        for (Object box : choice.checkBoxes) {
            CompoundButton checkBox = (CompoundButton) box;
            checkBox.setChecked(Arrays.asList(labels).contains(checkBox.getText().toString()));
        }
        choice.binding.chip.performClick();
        idle();
    }

    private String count(DataFilterFragment filter, int n) {
        // The expected text comes from the same string resource and count, so the check does not
        // depend on the resource's wording.
        return filter.getString(R.string.result_count, n);
    }

    /** An amount range and a category narrow the list; the filter screen shows the result count. */
    @Test
    public void amountRangeAndCategoryNarrowTheListAndShowTheCount() throws Exception {
        DataFilterFragment filter = openFilterAsPaidUser();
        assertEquals(count(filter, 4), filter.binding.textView11.getText().toString());

        amountRange(filter, "10", "50");
        // The 10–50 range keeps 12.5, 20 and 30 and drops 60, giving 3.
        assertEquals(count(filter, 3), filter.binding.textView11.getText().toString());

        filter.binding.cardView2.performClick();
        idle();
        choose(filter, "Travel");
        // Travel inside 10–50 leaves only the 12.5 taxi, and the category card's summary shows the
        // picked name.
        assertEquals(count(filter, 1), filter.binding.textView11.getText().toString());
        assertEquals("Travel", filter.binding.textView3.getText().toString());

        // This button applies the filter and returns to the list, which must now hold taxi and
        // none of the other three notes.
        filter.binding.materialButton1.performClick();
        idle();
        List<String> shown = listedNotes();
        assertTrue(shown.toString(), shown.contains("taxi"));
        assertTrue(shown.toString(), !shown.contains("flight") && !shown.contains("lunch") && !shown.contains("bonus"));
    }

    /** Reversed bounds are swapped, the category type narrows by type, and the sort orders the list. */
    @Test
    public void reversedBoundsTypeAndSort() throws Exception {
        DataFilterFragment filter = openFilterAsPaidUser();
        amountRange(filter, "50", "10");
        // Bounds typed as 50 and 10 give the same three results as 10 and 50, and the summary
        // shows them in ascending order.
        assertEquals(count(filter, 3), filter.binding.textView11.getText().toString());
        assertEquals("min 10 max 50", filter.binding.textView1.getText().toString());

        filter.binding.cardView3.performClick();
        idle();
        choose(filter, "Expense");
        // Expense inside 10–50 keeps the 12.5 taxi and the 20 lunch; bonus is income and flight is
        // out of range, giving 2.
        assertEquals(count(filter, 2), filter.binding.textView11.getText().toString());

        filter.binding.cardView5.performClick();
        idle();
        SingleChoiceBottomSheet sort = (SingleChoiceBottomSheet) filter.getParentFragmentManager().findFragmentByTag("SingleChoiceBottomSheet");
        // The sheet's option view ids equal the SortType values, so the option is found by
        // AMOUNT_DESCENDING's value.
        sort.binding.choiceGroup.findViewById(SortType.AMOUNT_DESCENDING.getValue()).performClick();
        idle();
        assertEquals(filter.getResources().getStringArray(R.array.sort_type)[2], filter.binding.textView9.getText().toString());

        filter.binding.materialButton1.performClick();
        idle();
        List<String> notes = new ArrayList<>(listedNotes());
        // retainAll keeps the list order and drops any other rows, so the assertion checks the
        // order itself: 20 (lunch) before 12.5 (taxi).
        notes.retainAll(Arrays.asList("taxi", "flight", "lunch", "bonus"));
        assertEquals(Arrays.asList("lunch", "taxi"), notes);
    }
}
