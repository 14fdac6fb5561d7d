/*
 * Drives the running program from its transaction list to the summary tab and into one category's
 * details, after adding a paid premium purchase to the billing client's list of paid purchases.
 * The purchase is added before the tab switch, so the summary's purchase query finds it. The test
 * waits on background work through AppTestSupport.await and lays out the category list by hand so
 * a row exists to click. It then checks the header texts, including a per-day amount computed from
 * today's day of the month.
 */
package com.android.billingclient.api;

import static org.fennora.justexpenses.AppTestSupport.app;
import static com.android.billingclient.api.DataPremiumTest.field;
import static org.fennora.justexpenses.AppTestSupport.await;
import static org.fennora.justexpenses.features.analitycs.SummaryTest.current;
import static org.junit.Assert.assertEquals;

import java.util.Calendar;

import org.fennora.justexpenses.R;
import org.fennora.justexpenses.AppTestSupport;
import org.fennora.justexpenses.app.extensions.ExtensionsKt;
import org.fennora.justexpenses.features.analitycs.SummaryFragment;
import org.fennora.justexpenses.features.analitycs.SummaryTest;
import org.fennora.justexpenses.features.analitycs.category_details.CategoryDetailsFragment;
import org.fennora.justexpenses.features.categories.CategoriesFragment;
import org.fennora.justexpenses.features.main.MainActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A paid user (the billing stand-in set paid here) sees a category's count and trend. */
@RunWith(RobolectricTestRunner.class)
public class PaidCategoryDetailsTest {
    @After
    public void tearDown() {
        AppTestSupport.tearDown();
    }

    @Test
    public void categoryDetailsShowTotalCountAndTrend() throws Exception {
        MainActivity activity = SummaryTest.startWithTransactions();
        Object runner = ((CategoriesFragment) current(activity)).billingQueryRunner;
        // Two lookups by field name: the runner's billingClient, then that object's own
        // billingClient, which is cast to the BillingClient whose paid list is changed next.
        BillingClient store = (BillingClient) field(field(runner, "billingClient"), "billingClient");
        store.paid.add(new Purchase("{\"productIds\":[\"premium\"],\"purchaseState\":1,\"purchaseToken\":\"t1\"}", ""));

        // The summary tab asks the store for purchases and finds the paid one.
        activity.binding.bottomNavigation.setSelectedItemId(R.id.id_7f0a0227);
        SummaryFragment summary = (SummaryFragment) current(activity);
        // Both conditions are awaited together: premium must be on, and the list must hold exactly
        // two rows, before the first row is clicked.
        await(() -> app().appPreferences.isPremiumUser() && summary.binding.reportByExpenses.categoryList.getAdapter().getItemCount() == 2);
        // Measuring and laying out the list in a 1000 by 2000 box creates the row views, so
        // findViewHolderForAdapterPosition(0) has a holder to click rather than null.
        summary.binding.reportByExpenses.categoryList.measure(0, 0);
        summary.binding.reportByExpenses.categoryList.layout(0, 0, 1000, 2000);
        summary.binding.reportByExpenses.categoryList.findViewHolderForAdapterPosition(0).itemView.performClick();

        CategoryDetailsFragment details = (CategoryDetailsFragment) current(activity);
        // The click makes the details screen current, but its count is filled by background work,
        // so every header read waits until countText is non-empty.
        await(() -> details.binding.header.countText.getText().length() > 0);
        assertEquals("Food", details.binding.header.categoryNameText.getText().toString());
        assertEquals("25", details.binding.header.totalText.getText().toString());
        assertEquals("2", details.binding.header.countText.getText().toString());
        assertEquals("Daily trend", details.binding.header.periodText.getText().toString());
        // This month's Food per day so far.
        double perDay = 25.0 / Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        // Example: on the 10th of a month, 25 / 10 gives 2.5 per day. On the 1st it is 25. The
        // value goes through the app's own formatter and preferences, so the expected text matches
        // the app's formatting.
        assertEquals(ExtensionsKt.formatAmountOrDefault(perDay, app().appPreferences, ""),
                details.binding.header.periodAmountText.getText().toString());
    }
}
