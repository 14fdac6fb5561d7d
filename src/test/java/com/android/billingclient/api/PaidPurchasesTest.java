/*
 * Runs three purchase flows and one start-up refresh against the billing client behind the app's
 * ConnectedBillingClient wrapper. Each test adds an unacknowledged purchase to that client's paid
 * list, then triggers the flow. The flow tests wait until the screen's offer or product has
 * loaded, pay, click buy, and then wait on isCategoryFilterEnabled as the sign of premium.
 * Subscription and one-time purchases must end acknowledged, while a tip must be consumed and
 * leave the user not premium. The refresh test launches the program twice, so the second launch
 * sees the paid list emptied.
 */
package com.android.billingclient.api;

import static org.fennora.justexpenses.AppTestSupport.await;
import static org.fennora.justexpenses.features.paywall.PurchasesTest.shownSheet;
import static org.fennora.justexpenses.features.paywall.PurchasesTest.start;
import static org.fennora.justexpenses.features.paywall.PurchasesTest.tapIncomeCategory;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.fennora.justexpenses.AppTestSupport;
import org.fennora.justexpenses.app.helper.billing.ConnectedBillingClient;
import org.fennora.justexpenses.app.helper.navigation.NavigationDestination;
import org.fennora.justexpenses.features.categories.CategoriesFragment;
import org.fennora.justexpenses.features.main.MainActivity;
import org.fennora.justexpenses.features.paywall.PurchaseFragment;
import org.fennora.justexpenses.features.paywall.SubscriptionBottomSheet;
import org.fennora.justexpenses.features.settings.tip_jar.TipJarFragment;
import org.fennora.justexpenses.features.shared.manage_transaction.ManageTransactionBottomSheet;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Paywall, purchases and the start-up purchase refresh with the billing stand-in set to paid (test
 * code only: the package-private list of paid purchases): each flow makes the user premium only once the store has the purchase acknowledged.
 */
@RunWith(RobolectricTestRunner.class)
public class PaidPurchasesTest {
    @After public void tearDown() { AppTestSupport.tearDown(); }

    /** The store's client behind the app's billing wrapper, with an unacknowledged paid purchase of product. */
    static Purchase pay(ConnectedBillingClient connected, String product) throws Exception {
        // The token is built from the product id, so each product gets its own token; for example,
        // product premium gives token-premium.
        Purchase purchase = new Purchase("{\"productIds\":[\"" + product + "\"],\"purchaseState\":1,"
                + "\"purchaseToken\":\"token-" + product + "\",\"acknowledged\":false}", "");
        // blockingGet waits for the wrapper's connected client, so the purchase is in the paid
        // list before the caller clicks buy.
        connected.getConnected().blockingGet().paid.add(purchase);
        return purchase;
    }

    @Test
    public void buyingOnTheSubscriptionSheetMakesThePremiumUserAndIncomeOpensTheAddSheet() throws Exception {
        MainActivity activity = start(0).get();
        tapIncomeCategory(activity);
        SubscriptionBottomSheet sheet = (SubscriptionBottomSheet) shownSheet(activity);
        // The offer token is filled by background work, so the test waits for it before paying and
        // clicking.
        await(() -> sheet.offerToken != null);
        Purchase purchase = pay(sheet.connectedBillingClient, "premium_subscription");
        sheet.binding.purchaseButton.performClick();
        // Premium being on and the sheet no longer being added are awaited together, so the sheet
        // must close after the purchase.
        await(() -> activity.preferences.isCategoryFilterEnabled() && !sheet.isAdded());
        assertTrue(purchase.isAcknowledged());
        tapIncomeCategory(activity);
        // With premium on, tapping the income category now leads to ManageTransactionBottomSheet
        // instead of the subscription sheet.
        assertTrue(activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ManageTransactionBottomSheet));
    }

    @Test
    public void buyingOnThePurchaseScreenMakesThePremiumUserAndGoesBack() throws Exception {
        MainActivity activity = start(0).get();
        activity.navigateTo(NavigationDestination.PURCHASE_SCREEN);
        // idle lets the navigation and its background work settle before currentFragment is read
        // and cast.
        AppTestSupport.idle();
        PurchaseFragment screen = (PurchaseFragment) activity.fragNavController.currentFragment();
        await(() -> screen.productInfo != null);
        Purchase purchase = pay(screen.billingClient, "premium");
        screen.binding.purchaseButton.performClick();
        await(() -> activity.preferences.isCategoryFilterEnabled());
        assertTrue(purchase.isAcknowledged());
        // After the purchase the screen goes back, which the test sees as the categories screen
        // becoming current.
        await(() -> activity.fragNavController.currentFragment() instanceof CategoriesFragment);
    }

    @Test
    public void aPaidTipIsConsumedWithThanks() throws Exception {
        MainActivity activity = start(0).get();
        activity.navigateTo(NavigationDestination.TIP_JAR_SCREEN);
        AppTestSupport.idle();
        TipJarFragment tipJar = (TipJarFragment) activity.fragNavController.currentFragment();
        // Waits for the third tip product to load, since tipThreeCard is the card clicked below.
        await(() -> tipJar.tipProductThree != null);
        pay(tipJar.billingClient, "tip_3");
        tipJar.binding.tipThreeCard.performClick();
        await(() -> activity.navigationCallback != null);
        // An empty paid list means the tip was consumed rather than kept, and the next assertion
        // shows a tip does not turn on premium.
        assertTrue(tipJar.billingClient.getConnected().blockingGet().paid.isEmpty());
        assertFalse(activity.preferences.isCategoryFilterEnabled());
    }

    @Test
    public void purchaseRefreshAtStartAcknowledgesThenMakesPremiumAndARefundEndsIt() throws Exception {
        MainActivity activity = start(0).get();
        activity.navigateTo(NavigationDestination.TIP_JAR_SCREEN);
        AppTestSupport.idle();
        // The tip jar screen is used only to reach the ConnectedBillingClient. Paying does nothing
        // by itself, as the assertion below shows, until a purchase refresh runs.
        ConnectedBillingClient connected = ((TipJarFragment) activity.fragNavController.currentFragment()).billingClient;
        Purchase purchase = pay(connected, "premium");
        assertFalse(activity.preferences.isCategoryFilterEnabled());

        // A launch from the launcher runs the start-up purchase refresh, which must acknowledge
        // the purchase first. follow then starts the activity that launch started.
        AppTestSupport.launch();
        await(purchase::isAcknowledged);
        MainActivity restarted = AppTestSupport.<MainActivity>follow().get();
        await(() -> restarted.preferences.isCategoryFilterEnabled());

        // Clearing the paid list acts as a refund. The next launch's refresh must then turn
        // premium off in the same restarted activity's preferences.
        connected.getConnected().blockingGet().paid.clear();
        AppTestSupport.launch();
        await(() -> !restarted.preferences.isCategoryFilterEnabled());
    }
}
