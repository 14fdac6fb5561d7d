/*
 * Starts the app with three stored categories (two expense, one income) and the start paywall
 * marked as seen. It then checks the category grid of the first tab, the picker opened by the
 * expense shortcut, and which sheet a category tap opens. find searches the fragment tree depth
 * first through child fragment managers, because the wanted fragment may be nested. tap lays out a
 * list before clicking a row, then idles so that the sheet it opens is attached before the test
 * looks for it.
 */
package org.fennora.justexpenses.features.categories;

import static org.fennora.justexpenses.AppTestSupport.await;
import static org.fennora.justexpenses.AppTestSupport.category;
import static org.fennora.justexpenses.AppTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import org.fennora.justexpenses.AppTestSupport;
import org.fennora.justexpenses.app.model.Category;
import org.fennora.justexpenses.app.model.CategoryType;
import org.fennora.justexpenses.features.main.MainActivity;
import org.fennora.justexpenses.features.paywall.SubscriptionBottomSheet;
import org.fennora.justexpenses.features.shared.manage_transaction.ManageTransactionBottomSheet;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** From the program's start: the category grid of tab 0, the picker sheet, and what a tap on a category opens. */
@RunWith(RobolectricTestRunner.class)
public class CategoriesTest {
    @Before
    public void setUp() throws Exception {
        // Salary is the only income category, so the expense grid holds Food then Taxi by
        // position, and Taxi is expense row 1.
        AppTestSupport.storeCategories(category("Food", 0, CategoryType.EXPENSE),
                category("Salary", 1, CategoryType.INCOME), category("Taxi", 2, CategoryType.EXPENSE));
        // The start paywall (shown when it was never shown) is not what these tests look at.
        AppTestSupport.app().appPreferences.updatePaywallLastShown();
    }

    private static MainActivity start(Intent intent) throws Exception {
        AppTestSupport.launch(intent);
        // follow returns the activity that the launch went on to start, typed here as
        // MainActivity.
        return AppTestSupport.<MainActivity>follow().get();
    }

    private static CategoriesFragment grid(MainActivity activity) {
        CategoriesFragment fragment = find(activity.getSupportFragmentManager(), CategoriesFragment.class);
        // Waits until both expense categories have loaded into the adapter.
        await(() -> fragment.expenseAdapter.getItemCount() == 2);
        return fragment;
    }

    @After
    public void tearDown() {
        AppTestSupport.tearDown();
    }

    public static <T extends Fragment> T find(FragmentManager manager, Class<T> cls) {
        for (Fragment f : manager.getFragments()) {
            if (cls.isInstance(f)) return cls.cast(f);
            // Recurses into each fragment's children; the first match in fragment order wins, and
            // null means there is none.
            T inner = find(f.getChildFragmentManager(), cls);
            if (inner != null) return inner;
        }
        return null;
    }

    public static void tap(RecyclerView list, int position) {
        // An exact width and an at-most height give the list a real size, so view holders exist
        // for findViewHolderForAdapterPosition.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // idle runs the work posted by the click, so the opened sheet is attached when the caller
        // looks for it.
        idle();
    }

    @Test
    public void expenseCategoryOpensTheAddSheetInAGridOfGridSizePlusThreeColumns() throws Exception {
        MainActivity activity = start(AppTestSupport.launchIntent());
        CategoriesFragment fragment = grid(activity);
        assertEquals(2, fragment.expenseAdapter.getItemCount());
        assertEquals(1, fragment.incomeAdapter.getItemCount());
        assertEquals("Taxi", ((Category) fragment.expenseAdapter.getCurrentList().get(1)).getName());
        // The span count is the stored grid size plus three.
        assertEquals(fragment.getAppPreferences().getGridSize() + 3,
                ((GridLayoutManager) fragment.binding.expenseList.getLayoutManager()).getSpanCount());
        tap(fragment.binding.expenseList, 1);
        ManageTransactionBottomSheet sheet = find(activity.getSupportFragmentManager(), ManageTransactionBottomSheet.class);
        assertNotNull(sheet);
        await(() -> sheet.binding.chipCategory.getText().length() > 0);
        assertEquals("Taxi", sheet.binding.chipCategory.getText().toString());
    }

    @Test
    public void incomeCategoryOpensTheSubscriptionSheetForANonPremiumUser() throws Exception {
        MainActivity activity = start(AppTestSupport.launchIntent());
        CategoriesFragment fragment = grid(activity);
        assertNull(find(activity.getSupportFragmentManager(), SubscriptionBottomSheet.class));
        // For a user without premium, tapping an income category opens the subscription sheet and
        // no add sheet.
        tap(fragment.binding.incomeList, 0);
        assertNotNull(find(activity.getSupportFragmentManager(), SubscriptionBottomSheet.class));
        assertNull(find(activity.getSupportFragmentManager(), ManageTransactionBottomSheet.class));
    }

    @Test
    public void pickerSheetOfTheExpenseShortcutOpensTheAddSheetForThePickedCategory() throws Exception {
        // The enter_expense shortcut extra opens the category picker over the main screen, showing
        // the two expense categories.
        MainActivity shortcut = start(AppTestSupport.launchIntent().putExtra("shortcut_id", "enter_expense"));
        CategoriesBottomSheet picker = find(shortcut.getSupportFragmentManager(), CategoriesBottomSheet.class);
        await(() -> picker.categoriesAdapter.getItemCount() == 2);
        tap(picker.binding.categoriesList, 1);
        ManageTransactionBottomSheet sheet = find(shortcut.getSupportFragmentManager(), ManageTransactionBottomSheet.class);
        await(() -> sheet.binding.chipCategory.getText().length() > 0);
        assertEquals("Taxi", sheet.binding.chipCategory.getText().toString());
        // Once the add sheet is shown, the picker is gone.
        assertNull(find(shortcut.getSupportFragmentManager(), CategoriesBottomSheet.class));
    }
}
