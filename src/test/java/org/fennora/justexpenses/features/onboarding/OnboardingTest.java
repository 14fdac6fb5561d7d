/*
 * Drives a fresh install through onboarding with Robolectric: the welcome screen, picking five
 * categories, confirming them in a dialog, then the personalizing screen that hands off to
 * MainActivity. It then checks that the main screen shows the picked names, and that a second
 * launch skips onboarding and forwards straight to MainActivity. AppTestSupport sets up and tears
 * down shared state around each test, so the second launch sees the onboarding result stored by
 * the first part. The tap helper lays out a list before clicking, because rows exist only after
 * layout.
 */
package org.fennora.justexpenses.features.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.fennora.justexpenses.AppTestSupport;
import org.fennora.justexpenses.app.model.Category;
import org.fennora.justexpenses.features.categories.CategoriesFragment;
import org.fennora.justexpenses.features.main.MainActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The launcher runs onboarding on a fresh install, then goes straight to MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {
    @Before public void setUp() { AppTestSupport.setUp(); }
    @After public void tearDown() { AppTestSupport.tearDown(); }

    private static void tap(RecyclerView list, int position) {
        // RecyclerView binds rows only during layout, so the list is measured at an exact width of
        // 1080 and a height of up to 20000 before clicking. Without this,
        // findViewHolderForAdapterPosition returns null for the tapped position.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Runs the work the click posted, so the selection state is current before the caller
        // asserts.
        AppTestSupport.idle();
    }

    @Test
    public void freshStartOnboardsThenSecondStartGoesStraightToMain() throws Exception {
        OnboardingActivity onboarding = AppTestSupport.<OnboardingActivity>launch().get();
        // A fresh install opens on the welcome screen.
        assertTrue(onboarding.fragNavController.currentFragment() instanceof WelcomeFragment);
        ((WelcomeFragment) onboarding.fragNavController.currentFragment()).binding.nextButton.performClick();
        AppTestSupport.idle();

        // Pressing next on the welcome screen leads to the category picker.
        PickCategoriesFragment pick = (PickCategoriesFragment) onboarding.fragNavController.currentFragment();
        tap(pick.binding.expenseList, 0);
        tap(pick.binding.expenseList, 1);
        tap(pick.binding.expenseList, 2);
        tap(pick.binding.incomeList, 0);
        // four picked: the bar with the confirm buttons stays hidden
        assertEquals(View.GONE, pick.binding.bottomBar.getVisibility());
        // The fifth pick is what reveals the confirm bar, so five is the threshold in this flow.
        tap(pick.binding.expenseList, 3);
        assertEquals(View.VISIBLE, pick.binding.bottomBar.getVisibility());
        List<String> picked = new ArrayList<>();
        // The names are kept so they can be compared later with the texts MainActivity shows.
        for (Object c : pick.getSelectedCategories()) picked.add(((Category) c).getName());
        assertEquals(5, picked.size());

        pick.binding.firstButton.performClick();
        AppTestSupport.idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppTestSupport.idle();
        assertTrue(onboarding.fragNavController.currentFragment() instanceof PersonalizingFragment);
        // Advances the main looper's clock by 3600 ms so the personalizing screen's delayed work
        // runs and starts MainActivity.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(3600));

        // Picks up the activity that onboarding started.
        MainActivity main = AppTestSupport.<MainActivity>follow().get();
        assertTrue(onboarding.isFinishing());
        assertEquals(4, main.binding.bottomNavigation.getMenu().size());
        assertTrue(main.fragNavController.currentFragment() instanceof CategoriesFragment);
        View root = main.getWindow().getDecorView();
        // The decor view is measured and laid out at 1080 by 2160 so the fragment's lists bind
        // their rows and their texts can be collected.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2160, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 2160);
        List<String> texts = AppTestSupport.textsOf(main.fragNavController.currentFragment().requireView());
        // If the assertion fails, its message prints both lists.
        assertTrue(texts + " should hold " + picked, texts.containsAll(picked));

        // second start: straight to MainActivity, extras handed on, CLEAR_TOP
        Intent launch = AppTestSupport.launchIntent().putExtra("shortcut_id", "x");
        OnboardingActivity second = AppTestSupport.<OnboardingActivity>launch(launch).get();
        Intent next = shadowOf(AppTestSupport.app()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("x", next.getStringExtra("shortcut_id"));
        // A non-zero result means the CLEAR_TOP bit is set in the forwarded intent's flags.
        assertNotEquals(0, next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
        assertTrue(second.isFinishing());
    }
}
