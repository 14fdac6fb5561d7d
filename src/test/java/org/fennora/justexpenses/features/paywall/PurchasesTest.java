/*
 * Tests the subscription sheet, the automatic paywall timing, the tip jar and the one-time
 * purchase screen, each starting from app launch. The start helper stores when the paywall was
 * last shown and adds one income category before launching, then waits until that category is
 * listed. Each purchase is clicked and then settled across the io and main threads. The tests then
 * check the unpaid outcome: no navigation callback is left and the category filter stays disabled.
 * The shownSheet and tapIncomeCategory helpers find the visible dialog fragment and tap the first
 * income row.
 */
package org.fennora.justexpenses.features.paywall;

import static org.fennora.justexpenses.AppTestSupport.await;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;


import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.fennora.justexpenses.AppTestSupport;
import org.fennora.justexpenses.app.helper.navigation.NavigationDestination;
import org.fennora.justexpenses.app.model.CategoryType;
import org.fennora.justexpenses.app.storage.shared.AppPreferences;
import org.fennora.justexpenses.features.categories.CategoriesFragment;
import org.fennora.justexpenses.features.main.MainActivity;
import org.fennora.justexpenses.features.settings.tip_jar.TipJarFragment;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** Paywall, one-time purchase and tip jar from the program's start, with the billing stand-in as it is: unpaid. */
@RunWith(RobolectricTestRunner.class)
public class PurchasesTest {
    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86400000.
     */
    private static final long DAY = 86400000L;

    @After public void tearDown() { AppTestSupport.tearDown(); }

    /** Lets a billing flow (io thread, then main thread) run to its end, including messages posted for later. */
    public static void settle() {
        // Thirty rounds of idling plus a 10 ms sleep give roughly 300 ms of real time for
        // io-thread results to be posted back. The main looper is then advanced one second so that
        // delayed messages also run.
        for (int i = 0; i < 30; i++) {
            AppTestSupport.idle();
            try { Thread.sleep(10); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /** Starts the program with an income category; the paywall was last shown {@code daysAgo} days ago. */
    public static ActivityController<MainActivity> start(long daysAgo) throws Exception {
        // This is saved before launch so the paywall check at startup sees it. For example,
        // daysAgo 4 sets the value 345600000 ms before now.
        AppTestSupport.app().appPreferences.preferenceManager.saveLong("pref_paywall_last_shown",
                System.currentTimeMillis() - daysAgo * DAY);
        AppTestSupport.storeCategories(AppTestSupport.category("Salary", 0, CategoryType.INCOME));
        AppTestSupport.launch();
        ActivityController<MainActivity> controller = AppTestSupport.follow();
        CategoriesFragment categories = (CategoriesFragment) controller.get().fragNavController.currentFragment();
        // The income list loads asynchronously, so the test waits until it shows the one stored
        // category.
        await(() -> categories.incomeAdapter.getItemCount() == 1);
        return controller;
    }

    public static DialogFragment shownSheet(MainActivity activity) {
        DialogFragment sheet = activity.fragNavController.currentDialogFragment;
        // Returns null unless the dialog fragment is both attached and showing its dialog, so a
        // sheet that was dismissed counts as not shown.
        return sheet != null && sheet.isAdded() && sheet.getDialog().isShowing() ? sheet : null;
    }

    public static void tapIncomeCategory(MainActivity activity) {
        RecyclerView list = ((CategoriesFragment) activity.fragNavController.currentFragment()).binding.incomeList;
        // measure(0, 0) passes an UNSPECIFIED spec, and the 1000 by 1000 layout is enough to bind
        // the first row.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        AppTestSupport.idle();
    }

    @Test
    public void incomeCategoryOpensSubscriptionSheetWithPriceAndBuyingLeavesUserFree() throws Exception {
        // Starting with daysAgo 0 means the paywall was just shown, so no automatic sheet should
        // appear.
        MainActivity activity = start(0).get();
        assertNull(shownSheet(activity));
        tapIncomeCategory(activity);
        SubscriptionBottomSheet sheet = (SubscriptionBottomSheet) shownSheet(activity);
        // The price arrives asynchronously from billing, so the test waits for the formatted text.
        await(() -> AppTestSupport.textsOf(sheet.getView()).contains("$9.99 per year"));
        sheet.binding.purchaseButton.performClick();
        settle();
        // This is the unpaid outcome: no pending navigation callback remains, the category filter
        // stays disabled and the sheet stays attached.
        assertNull(activity.navigationCallback);
        assertFalse(activity.preferences.isCategoryFilterEnabled());
        assertTrue(sheet.isAdded());
    }

    @Test
    public void automaticPaywallShowsAfterFiveDaysAndNotBefore() throws Exception {
        // At four days the automatic paywall has not yet come due.
        ActivityController<MainActivity> controller = start(4);
        AppPreferences preferences = controller.get().preferences;
        assertNull(shownSheet(controller.get()));
        // Moving the last-shown time back to exactly five days and then pausing and resuming makes
        // the activity run its check again.
        preferences.preferenceManager.saveLong("pref_paywall_last_shown", System.currentTimeMillis() - 5 * DAY);
        controller.pause().resume();
        AppTestSupport.idle();
        assertTrue(shownSheet(controller.get()) instanceof SubscriptionBottomSheet);
        // Showing the paywall rewrites the last-shown time to now, so less than a day has passed
        // since it.
        assertTrue(System.currentTimeMillis() - preferences.getPaywallLastShown() < DAY);
    }

    @Test
    public void tipJarListsThreeProductsAndATipEndsUnpaid() throws Exception {
        MainActivity activity = start(0).get();
        activity.navigateTo(NavigationDestination.TIP_JAR_SCREEN);
        AppTestSupport.idle();
        TipJarFragment tipJar = (TipJarFragment) activity.fragNavController.currentFragment();
        // All three tip prices load asynchronously before the cards are tapped.
        await(() -> AppTestSupport.textsOf(tipJar.getView()).containsAll(Arrays.asList("$0.99", "$2.99", "$4.99")));
        tipJar.binding.tipTwoCard.performClick();
        settle();
        assertNull(activity.navigationCallback);
        assertFalse(activity.preferences.isCategoryFilterEnabled());
    }

    @Test
    public void purchaseScreenShowsPriceAndEndsUnpaid() throws Exception {
        MainActivity activity = start(0).get();
        activity.navigateTo(NavigationDestination.PURCHASE_SCREEN);
        AppTestSupport.idle();
        PurchaseFragment purchase = (PurchaseFragment) activity.fragNavController.currentFragment();
        // The button text carries the loaded price, so matching it exactly confirms that the price
        // was fetched.
        await(() -> purchase.binding.purchaseButton.getText().toString().equals("Get Just Expenses Pro ($19.99)"));
        purchase.binding.purchaseButton.performClick();
        settle();
        assertNull(activity.navigationCallback);
        assertFalse(activity.preferences.isCategoryFilterEnabled());
        // Because the purchase ends unpaid, the app stays on the purchase screen.
        assertTrue(activity.fragNavController.currentFragment() instanceof PurchaseFragment);
    }
}
