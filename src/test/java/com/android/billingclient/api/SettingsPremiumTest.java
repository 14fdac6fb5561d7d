/*
 * Starts the program with two expense categories, opens the settings tab and checks two
 * premium-gated settings before and after a purchase is taken in. buyPremium reaches the store by
 * reflection through the settings fragment's billing query runner, adds a paid purchase and runs
 * the runner's own queryPurchases to completion, so premium is set without a relaunch. The
 * grid-size test checks that the choice sheet opens only once the user is premium, and that
 * Compact gives the categories grid five columns. The app-lock test turns the lock on through a
 * biometric prompt, then uses awayFor to show that the lock appears after five minutes away but
 * not after four.
 */
package com.android.billingclient.api;

import static org.fennora.justexpenses.AppTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.hardware.biometrics.BiometricManager;

import androidx.recyclerview.widget.GridLayoutManager;

import java.lang.reflect.Field;
import java.time.Duration;

import org.fennora.justexpenses.AppTestSupport;
import org.fennora.justexpenses.R;
import org.fennora.justexpenses.app.helper.billing.ConnectedBillingClient;
import org.fennora.justexpenses.features.app_lock.AppLockFragment;
import org.fennora.justexpenses.features.categories.CategoriesFragment;
import org.fennora.justexpenses.features.main.MainActivity;
import org.fennora.justexpenses.features.settings.SettingsFragment;
import org.fennora.justexpenses.features.shared.single_choice.SingleChoiceBottomSheet;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowLooper;

/**
 * The premium-gated settings (grid size, app lock) from the program's start. Lives in the
 * billing stand-in's package so the test alone can make the store answer paid.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsPremiumTest {
    /**
     * Set by openSettings and kept so awayFor can pause, stop, restart and resume the same
     * activity; it is null until openSettings runs.
     */
    private ActivityController<MainActivity> main;

    @After
    public void tearDown() {
        AppTestSupport.tearDown();
    }

    private SettingsFragment openSettings() throws Exception {
        main = AppTestSupport.startMainWithCategories("Food", "Travel");
        // Tab index 3 must be the settings screen, as the cast below requires.
        main.get().selectTab(3);
        idle();
        return (SettingsFragment) main.get().fragNavController.currentFragment();
    }

    /** The store reports a bought subscription, and the program's own purchase refresh takes it in. */
    private static void buyPremium(SettingsFragment settings) throws Exception {
        // getDeclaredField looks only at the runner's exact class, so billingClient must be
        // declared there and not in a superclass.
        Field field = settings.getBillingQueryRunner().getClass().getDeclaredField("billingClient");
        field.setAccessible(true);
        BillingClient store = ((ConnectedBillingClient) field.get(settings.getBillingQueryRunner())).getConnected().blockingGet();
        store.paid.add(new Purchase("{\"productIds\":[\"premium\"],\"purchaseState\":1,\"purchaseToken\":\"t1\"}", ""));
        // blockingAwait makes the refresh finish before the next click, so premium is already set
        // when the setting is tried again.
        settings.getBillingQueryRunner().queryPurchases().blockingAwait();
    }

    /** The program goes to the background and comes back; the last unlock is {@code minutes} ago. */
    private void awayFor(int minutes) {
        // The activity is stopped before the timestamp is written, so restart and resume see a
        // last unlock exactly that long ago; for example, awayFor(5) saves now minus 300000 ms.
        main.pause().stop();
        AppTestSupport.app().appPreferences.preferenceManager.saveLong("pref_successful_auth_timestamp",
                System.currentTimeMillis() - Duration.ofMinutes(minutes).toMillis());
        main.restart().resume();
        idle();
    }

    private static SingleChoiceBottomSheet choiceSheet(SettingsFragment settings) {
        return (SingleChoiceBottomSheet) settings.getChildFragmentManager().findFragmentByTag("SingleChoiceBottomSheet");
    }

    @Test
    public void gridSizeIsPremiumOnlyAndChangesTheCategoriesGrid() throws Exception {
        SettingsFragment settings = openSettings();
        settings.requireView().findViewById(R.id.grid_column_span).performClick();
        idle();
        // Before buying, the click opens no choice sheet, so the lookup by tag returns null.
        assertNull(choiceSheet(settings));

        buyPremium(settings);
        settings.requireView().findViewById(R.id.grid_column_span).performClick();
        idle();
        // The option is found by view id inside the choice group, and the next assertion shows
        // that id 2 gives the Compact label.
        choiceSheet(settings).binding.choiceGroup.findViewById(2).performClick(); // compact
        idle();
        assertEquals("Compact", settings.getBinding().tvCurrentGridSize.getText().toString());
        main.get().selectTab(0);
        idle();
        CategoriesFragment categories = (CategoriesFragment) main.get().fragNavController.currentFragment();
        // After switching back to tab 0, Compact must show as a span count of five on the
        // categories expense grid.
        assertEquals(5, ((GridLayoutManager) categories.binding.expenseList.getLayoutManager()).getSpanCount());
    }

    @Test
    public void appLockShowsAfterFiveMinutesAwayAndBiometricPromptUnlocks() throws Exception {
        BiometricManager biometrics = AppTestSupport.app().getSystemService(BiometricManager.class);
        ((ShadowBiometricManager) Shadow.extract(biometrics)).setCanAuthenticate(true);
        SettingsFragment settings = openSettings();
        buyPremium(settings);
        settings.getBinding().sAppLock.performClick();
        idle();
        // Only after the prompt succeeds is the lock stored, which isAppLocked then confirms.
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        idle();
        assertTrue(settings.getAppPreferences().isAppLocked());

        // Four minutes away leaves the current screen as it was, while five minutes brings up
        // AppLockFragment, so the lock starts at five minutes.
        awayFor(4);
        assertFalse(main.get().fragNavController.currentFragment() instanceof AppLockFragment);
        awayFor(5);
        assertTrue(main.get().fragNavController.currentFragment() instanceof AppLockFragment);

        // The main looper is advanced 100 ms so the lock screen's pending work runs before the
        // prompt is answered. Success must then return to the settings screen.
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        idle();
        assertTrue(main.get().fragNavController.currentFragment() instanceof SettingsFragment);
    }
}
