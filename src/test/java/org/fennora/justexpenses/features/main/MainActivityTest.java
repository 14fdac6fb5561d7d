/*
 * Checks the main screen from the app's start: the bottom tabs and back navigation, the
 * home-screen widgets that launch the app with a shortcut extra, analytics events as they reach
 * the log, and the crash handler writing stack traces to a file. Each test runs between
 * AppTestSupport.setUp and tearDown. One helper taps a widget through Robolectric's
 * AppWidgetManager shadow, and another searches the log for an event together with its parameters.
 */
package org.fennora.justexpenses.features.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.fennora.justexpenses.AppTestSupport;
import org.fennora.justexpenses.R;
import org.fennora.justexpenses.app.helper.navigation.NavigationDestination;
import org.fennora.justexpenses.app.model.CategoryType;
import org.fennora.justexpenses.features.analitycs.SummaryFragment;
import org.fennora.justexpenses.features.app_widget.AddExpenseWidget;
import org.fennora.justexpenses.features.app_widget.AddIncomeWidget;
import org.fennora.justexpenses.features.categories.CategoriesBottomSheet;
import org.fennora.justexpenses.features.categories.CategoriesFragment;
import org.fennora.justexpenses.features.onboarding.OnboardingActivity;
import org.fennora.justexpenses.features.paywall.SubscriptionBottomSheet;
import org.fennora.justexpenses.features.settings.SettingsFragment;
import org.fennora.justexpenses.features.settings.about.AboutFragment;
import org.fennora.justexpenses.features.transaction.SearchResultFragment;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Tabs and back, widgets (shortcut to the category sheet), analytics log and crash file. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Before public void setUp() { AppTestSupport.setUp(); }
    @After public void tearDown() { AppTestSupport.tearDown(); }

    private static void back(MainActivity main) {
        // Sends back through the dispatcher as the system would, then idles so fragment changes
        // finish before the next check.
        main.getOnBackPressedDispatcher().onBackPressed();
        AppTestSupport.idle();
    }

    @Test
    public void tabsSwitchAndBackPopsThenReturnsToFirstTabThenLeaves() throws Exception {
        MainActivity main = AppTestSupport.startMainWithCategories("Food").get();
        // The expected fragment class for each of the four menu items, by index.
        Class<?>[] tabs = {CategoriesFragment.class, SearchResultFragment.class, SummaryFragment.class, SettingsFragment.class};
        for (int i = 0; i < 4; i++) {
            main.binding.bottomNavigation.setSelectedItemId(main.binding.bottomNavigation.getMenu().getItem(i).getItemId());
            AppTestSupport.idle();
            assertEquals(tabs[i], main.fragNavController.currentFragment().getClass());
        }
        // A screen outside the tabs hides the bottom bar, and back returns to the last tab,
        // Settings, and shows the bar again.
        main.navigate(NavigationDestination.ABOUT_SCREEN);
        AppTestSupport.idle();
        assertTrue(main.fragNavController.currentFragment() instanceof AboutFragment);
        assertEquals(View.GONE, main.binding.bottomNavigation.getVisibility());
        back(main);
        assertTrue(main.fragNavController.currentFragment() instanceof SettingsFragment);
        assertEquals(View.VISIBLE, main.binding.bottomNavigation.getVisibility());
        // Back from a tab other than the first goes to the first tab, and back from the first tab
        // finishes the activity.
        back(main);
        assertTrue(main.fragNavController.currentFragment() instanceof CategoriesFragment);
        back(main);
        assertTrue(main.isFinishing());
    }

    /** Fires the widget's button and returns the intent it started (OnboardingActivity with shortcut_id). */
    private static Intent tapWidget(Class<? extends android.appwidget.AppWidgetProvider> widget, int layout) {
        AppWidgetManager manager = AppWidgetManager.getInstance(AppTestSupport.app());
        // The widget is inflated with the given layout, and the click on its R.id.widget view must
        // start OnboardingActivity, which is read back as the next started activity.
        int id = shadowOf(manager).createWidget(widget, layout);
        shadowOf(manager).getViewFor(id).findViewById(R.id.widget).performClick();
        Intent started = shadowOf(AppTestSupport.app()).getNextStartedActivity();
        assertEquals(OnboardingActivity.class.getName(), started.getComponent().getClassName());
        return started;
    }

    @Test
    public void widgetsOpenTheAddExpenseCategorySheetAndIncomeIsPremiumGated() throws Exception {
        Intent expense = tapWidget(AddExpenseWidget.class, R.layout.w_add_expense);
        assertEquals("enter_expense", expense.getStringExtra("shortcut_id"));
        // Launching with the expense intent shows the category sheet, and its arg_category_type
        // argument is true for expenses.
        MainActivity main = AppTestSupport.startMain(expense, "Food").get();
        CategoriesBottomSheet sheet = (CategoriesBottomSheet) main.fragNavController.currentDialogFragment;
        assertTrue(sheet.isAdded() && sheet.getDialog().isShowing());
        assertTrue(sheet.requireArguments().getBoolean("arg_category_type"));

        Intent income = tapWidget(AddIncomeWidget.class, R.layout.w_add_income);
        assertEquals("enter_income", income.getStringExtra("shortcut_id"));
        // The income shortcut opens the subscription sheet instead for a user without premium.
        AppTestSupport.launch(income);
        main = AppTestSupport.<MainActivity>follow().get();
        assertTrue(main.fragNavController.currentDialogFragment instanceof SubscriptionBottomSheet);
        assertTrue(main.fragNavController.currentDialogFragment.isAdded());
    }

    private static void assertLogged(String event, String... params) {
        List<String> msgs = new ArrayList<>();
        // Gathers the messages logged under the FirebaseAnalytics tag; a message matches when it
        // starts with the event name and a space and contains every given parameter text.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseAnalytics")) msgs.add(item.msg);
        assertTrue(msgs.toString(), msgs.stream().anyMatch(m -> m.startsWith(event + " ") && Arrays.stream(params).allMatch(m::contains)));
    }

    @Test
    public void screenViewsEventsAndCrashesAreLogged() throws Exception {
        AppTestSupport.storeCategories(AppTestSupport.category("Food", 0, CategoryType.EXPENSE));
        AppTestSupport.launch();
        AppTestSupport.follow();
        // first start of the main screen: the paywall shows and its trigger is logged
        assertLogged("screen_view", "screen_name=OnboardingActivity", "screen_class=OnboardingActivity");
        assertLogged("screen_view", "screen_name=CategoriesFragment");
        assertLogged("je_paywall_trigger", "source=PersonalizingFragment", "method=onboarding");

        // Calls the installed default handler directly with a test exception; it must leave a file
        // under StackTraces in the files dir, and the first file listed must hold the message.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
        File[] traces = new File(AppTestSupport.app().getFilesDir(), "StackTraces").listFiles();
        assertTrue(traces.length > 0 && new String(Files.readAllBytes(traces[0].toPath())).contains("boom"));
    }
}
