/*
 * Runs the program from launch under Robolectric with Food and Taxi stored, and follows
 * transactions through the keypad sheet, the transactions tab, the row menu's edit, duplicate and
 * delete, and the search box, checking both the repository and the list adapter. Database writes
 * and list updates arrive asynchronously, so tests wait with await or waitWithoutIdle rather than
 * a single idle. calculatorRules instead builds a ManageTransactionViewModel directly and feeds it
 * keys. The activity field is set only by start(), so each UI test stores its transactions first
 * and then calls start().
 */
package org.fennora.justexpenses.features.shared.manage_transaction;

import static org.fennora.justexpenses.AppTestSupport.app;
import static org.fennora.justexpenses.AppTestSupport.category;
import static org.fennora.justexpenses.AppTestSupport.await;
import static org.fennora.justexpenses.AppTestSupport.idle;
import static org.fennora.justexpenses.features.categories.CategoriesTest.find;
import static org.fennora.justexpenses.features.categories.CategoriesTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.fennora.justexpenses.AppTestSupport;
import org.fennora.justexpenses.R;
import org.fennora.justexpenses.app.model.Category;
import org.fennora.justexpenses.app.model.CategoryType;
import org.fennora.justexpenses.app.model.Transaction;
import org.fennora.justexpenses.app.model.TransactionItem;
import org.fennora.justexpenses.features.categories.CategoriesFragment;
import org.fennora.justexpenses.features.main.MainActivity;
import org.fennora.justexpenses.features.shared.manage_transaction.calculator.Expression;
import org.fennora.justexpenses.features.shared.transaction_menu.TransactionMenuBottomSheet;
import org.fennora.justexpenses.features.transaction.SearchResultFragment;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** From the program's start: add with the keypad, the transactions tab, the menu's edit/duplicate/delete, search. */
@RunWith(RobolectricTestRunner.class)
public class TransactionFlowTest {
    /**
     * Formats to the calendar day only, so a transaction saved a moment later on the same day
     * still compares equal.
     */
    private static final SimpleDateFormat DAY = new SimpleDateFormat("yyyy-MM-dd");
    private MainActivity activity;
    private Category food;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.storeCategories(category("Food", 0, CategoryType.EXPENSE), category("Taxi", 1, CategoryType.EXPENSE));
        // Food is the first category returned; store() and the category assertions use it.
        food = app().categoryRepo.getAllCategories().blockingGet().get(0);
        app().appPreferences.updatePaywallLastShown(); // no start paywall over these screens
    }

    @After
    public void tearDown() {
        AppTestSupport.tearDown();
    }

    /**
     * The controller is returned so a test can recreate the activity later.
     */
    private ActivityController<MainActivity> start() throws Exception {
        AppTestSupport.launch();
        ActivityController<MainActivity> main = AppTestSupport.follow();
        activity = main.get();
        return main;
    }

    private void store(double amount, String note) {
        app().transactionRepo.insertTransaction(new Transaction(0, food.getId(), amount, new Date(), note)).blockingAwait();
    }

    private List<Transaction> stored() {
        return app().transactionRepo.getAllTransactions().blockingGet();
    }

    private ManageTransactionBottomSheet openAddSheetOnFood() {
        CategoriesFragment categories = find(activity.getSupportFragmentManager(), CategoriesFragment.class);
        // Both categories must be in the expense grid before the tap; position 0 is Food.
        await(() -> categories.expenseAdapter.getItemCount() == 2);
        tap(categories.binding.expenseList, 0);
        return loadedSheet();
    }

    private ManageTransactionBottomSheet loadedSheet() {
        ManageTransactionBottomSheet sheet = find(activity.getSupportFragmentManager(), ManageTransactionBottomSheet.class);
        assertNotNull(sheet);
        // The sheet is usable only once both viewEvent and displayValue hold values.
        await(() -> sheet.getViewModel().viewEvent.getValue() != null && sheet.getViewModel().displayValue.getValue() != null);
        return sheet;
    }

    private static void press(ManageTransactionBottomSheet sheet, int... ids) {
        // Clicks each key in order, followed by a single idle for the whole sequence.
        for (int id : ids) sheet.binding.numericKeyboard.findViewById(id).performClick();
        idle();
    }

    /**
     * Saves and waits for the write at a user's pace: the sheet closes (and its view model disposes
     * the write it started) only when the main looper runs again, so it is not run until then.
     */
    private void saveAndWait(ManageTransactionBottomSheet sheet, BooleanSupplier written) {
        // buttonProceed on the keypad saves the transaction.
        sheet.binding.numericKeyboard.findViewById(R.id.buttonProceed).performClick();
        waitWithoutIdle(written);
    }

    private static void waitWithoutIdle(BooleanSupplier cond) {
        // Polls up to 500 times at 10 ms, about 5 s, while the main looper stays paused; the idle
        // that follows then runs the queued work, and a condition that is still false fails the
        // assertion.
        for (int i = 0; i < 500 && !cond.getAsBoolean(); i++) {
            try { Thread.sleep(10); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
        idle();
        assertTrue(cond.getAsBoolean());
    }

    /** Tab 1 through the bottom navigation; the list as the adapter holds it once loaded. */
    private SearchResultFragment openList(int rows) {
        // The list tab is chosen through the bottom navigation, as a user would choose it.
        activity.binding.bottomNavigation.setSelectedItemId(R.id.id_7f0a0233);
        idle();
        SearchResultFragment list = find(activity.getSupportFragmentManager(), SearchResultFragment.class);
        // The row count includes day headers: one transaction gives a header plus a row, that is
        // 2.
        await(() -> list.adapter.getItemCount() == rows);
        return list;
    }

    private TransactionMenuBottomSheet openMenu(SearchResultFragment list, int position) {
        tap(list.binding.recyclerView, position);
        TransactionMenuBottomSheet menu = find(activity.getSupportFragmentManager(), TransactionMenuBottomSheet.class);
        // The menu is ready once its updates LiveData holds a value.
        await(() -> menu.getViewModel().updates.getValue() != null);
        return menu;
    }

    private static EditText editText(View v) {
        // Searches the views depth-first and returns the first EditText in child order, or null
        // when there is none.
        if (v instanceof EditText) return (EditText) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText e = editText(((ViewGroup) v).getChildAt(i));
                if (e != null) return e;
            }
        }
        return null;
    }

    @Test
    public void keypadAmountNoteAndCategoryAreStoredAndListedUnderTheirDate() throws Exception {
        start();
        ManageTransactionBottomSheet sheet = openAddSheetOnFood();
        press(sheet, R.id.btnKey1, R.id.btnKey2, R.id.id_7f0a01b8, R.id.btnKey3, R.id.btnKeyDot, R.id.btnKey5);
        sheet.binding.chipNote.performClick();
        idle();
        AlertDialog noteDialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The note dialog's field is found by searching its window, since the test has no
        // reference to it.
        editText(noteDialog.getWindow().getDecorView()).setText("lunch");
        noteDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The note dialog is closed first, so the saved transaction carries "lunch".
        saveAndWait(sheet, () -> stored().size() == 1);
        Transaction t = stored().get(0);
        assertEquals(food.getId(), t.getCategoryId());
        assertEquals(15.50, t.getAmount(), 0.0);
        assertEquals("lunch", t.getNote());
        assertEquals(DAY.format(new Date()), DAY.format(t.getDate()));

        SearchResultFragment list = openList(2);
        // Position 0 is the day header, carrying the transaction's date, and position 1 is the
        // transaction itself.
        assertEquals(t.getDate(), ((TransactionItem.Header) list.adapter.getCurrentList().get(0)).date);
        assertEquals(t.getId(), ((TransactionItem.Transaction) list.adapter.getCurrentList().get(1)).data.transaction.getId());
        assertTrue(AppTestSupport.textsOf(list.binding.recyclerView).contains("lunch"));
    }

    @Test
    public void editingToTwentyThenDuplicatingGiveTwoRowsOfTwenty() throws Exception {
        store(15.5, "lunch");
        start();
        // Position 1 is the only transaction row, just under its header.
        openMenu(openList(2), 1).binding.editLayout.performClick();
        idle();
        ManageTransactionBottomSheet edit = loadedSheet();
        assertEquals(InputMode.UPDATE, edit.getViewModel().inputMode);
        // The long press clears the loaded 15.5, so keys 2 and 0 give 20.
        edit.binding.imageDelete.performLongClick();
        press(edit, R.id.btnKey2, R.id.btnKey0);
        saveAndWait(edit, () -> stored().get(0).getAmount() == 20.0);
        // Moves to another navigation item, so openList's selection switches back to the list.
        activity.binding.bottomNavigation.setSelectedItemId(R.id.id_7f0a0230);
        idle();
        // Duplicate opens a sheet already filled with 20 and "lunch"; saving it straight away
        // stores the second row.
        openMenu(openList(2), 1).binding.duplicateLayout.performClick();
        idle();
        saveAndWait(loadedSheet(), () -> stored().size() == 2);
        for (Transaction t : stored()) {
            assertEquals(20.0, t.getAmount(), 0.0);
            assertEquals("lunch", t.getNote());
        }
        activity.binding.bottomNavigation.setSelectedItemId(R.id.id_7f0a0230);
        idle();
        // A header plus the two rows from the same day gives 3.
        openList(3);
    }

    @Test
    public void anEditInProgressKeepsItsAmountWhenTheScreenIsRebuilt() throws Exception {
        store(15.5, "lunch");
        ActivityController<MainActivity> main = start();
        openMenu(openList(2), 1).binding.editLayout.performClick();
        idle();
        ManageTransactionBottomSheet edit = loadedSheet();
        edit.binding.imageDelete.performLongClick();
        press(edit, R.id.btnKey2, R.id.btnKey0);
        // The activity field is replaced so later lookups use the rebuilt activity.
        activity = main.recreate().get();
        idle();
        // The sheet found after the rebuild still holds 20, not the stored 15.5.
        assertEquals(20.0, loadedSheet().getViewModel().lastValue, 0.0);
    }

    @Test
    public void deleteRemovesTheTransactionOnlyAfterConfirming() throws Exception {
        store(15.5, "keep");
        store(7, "drop");
        start();
        SearchResultFragment list = openList(3);
        // Both rows sit under one header at 0, and the test does not fix their order, so it picks
        // whichever of 1 or 2 holds "drop".
        int position = ((TransactionItem.Transaction) list.adapter.getCurrentList().get(1)).data.transaction.getNote().equals("drop") ? 1 : 2;
        openMenu(list, position).binding.deleteLayout.performClick();
        idle();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // Opening the confirmation alone deletes nothing.
        assertEquals(2, stored().size());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).runOneTask(); // the OK listener alone: delete, then dismiss
        waitWithoutIdle(() -> stored().size() == 1);
        assertEquals("keep", stored().get(0).getNote());
        // the open list follows the database: the row goes without leaving the tab
        await(() -> list.adapter.getItemCount() == 2);
    }

    @Test
    public void searchWordMatchesNotesAndCategoryNames() throws Exception {
        store(5, "Lunch with Ann");
        Category taxi = app().categoryRepo.getAllCategories().blockingGet().get(1);
        app().transactionRepo.insertTransaction(new Transaction(0, taxi.getId(), 30, new Date(), "airport")).blockingAwait();
        start();
        SearchResultFragment list = openList(3);
        list.binding.searchInput.setText("ann");
        // The lowercase "ann" matches the note "Lunch with Ann", giving one header and one row.
        await(() -> list.adapter.getItemCount() == 2);
        assertEquals("Lunch with Ann", ((TransactionItem.Transaction) list.adapter.getCurrentList().get(1)).data.transaction.getNote());
        list.binding.searchInput.setText("taxi");
        // "taxi" matches no note but does match the category name Taxi, so only the "airport" row
        // is left.
        await(() -> list.adapter.getItemCount() == 2
                && ((TransactionItem.Transaction) list.adapter.getCurrentList().get(1)).data.transaction.getNote().equals("airport"));
        // blanks alone search for nothing: the whole list comes back
        list.binding.searchInput.setText(" ");
        await(() -> list.adapter.getItemCount() == 3);
    }

    @Test
    public void anEmptyAmountIsRefusedAndNothingIsStored() throws Exception {
        start();
        ManageTransactionBottomSheet sheet = openAddSheetOnFood();
        press(sheet, R.id.buttonProceed);
        // Proceeding with no amount keeps the sheet open and shows the invalid_amount message in
        // it.
        assertTrue(sheet.isAdded());
        assertTrue(AppTestSupport.textsOf(sheet.requireDialog().getWindow().getDecorView()).contains(activity.getString(R.string.invalid_amount)));
        assertEquals(0, stored().size());
    }

    private static ManageTransactionViewModel calculator(Object... keys) {
        // Both collaborators are null; only the keypad and calculator paths are used here.
        ManageTransactionViewModel vm = new ManageTransactionViewModel(app().appPreferences, null, null);
        vm.prepareNewTransaction(new Category(1, "Food", 0, "#ff4caf50", true, 1, CategoryType.EXPENSE));
        for (Object key : keys) {
            if (key instanceof Expression.Operator) vm.setOperator((Expression.Operator) key);
            else if (key.equals("<")) vm.removeLast();
            else vm.pressKey(key.equals(".") ? org.fennora.justexpenses.app.AppConstants.decimalSeparator : (String) key);
        }
        // Runs pending main-looper work before the caller reads lastValue and viewState.
        idle();
        return vm;
    }

    /**
     * Worked: 2 + 3×4 − 6÷4 = 2 + 12 − 1.5 = 12.5, with the final ADD dropped; of the twelve 1s
     * pressed only ten are kept, giving 1111111111.
     */
    @Test
    public void calculatorRules() {
        // × and ÷ before + and −; a trailing operator is left out of the result.
        assertEquals(12.5, calculator("2", Expression.Operator.ADD, "3", Expression.Operator.MULTIPLY, "4",
                Expression.Operator.SUBTRACT, "6", Expression.Operator.DIVIDE, "4", Expression.Operator.ADD).lastValue, 0.0);
        // A leading zero gives way to the next digit in the shown expression too, and deleting works on what is shown.
        ManageTransactionViewModel vm = calculator("0", "5", ".", "2");
        // Typing "0" and then "5" replaces the zero, so the keys 0 5 . 2 give 5.2.
        assertEquals(5.2, vm.lastValue, 0.0);
        assertEquals("5" + org.fennora.justexpenses.app.AppConstants.decimalSeparator + "2", vm.viewState.getValue().getFirst());
        // The first removal drops the "2" and the second drops the separator, which leaves 5.
        vm.removeLast();
        vm.removeLast();
        assertEquals(5.0, vm.lastValue, 0.0);
        // A number takes one separator: a second one is ignored, so deleting still works on a number.
        vm = calculator("1", ".", "5", ".", "2", ".", "<");
        // The second and third separators are ignored, so the input 1.5.2.< becomes 1.52 and the
        // final removal leaves 1.5.
        assertEquals(1.5, vm.lastValue, 0.0);
        assertEquals("1" + org.fennora.justexpenses.app.AppConstants.decimalSeparator + "5", vm.viewState.getValue().getFirst());
        // A whole number stops at ten digits.
        assertEquals(1111111111.0, calculator("1", "1", "1", "1", "1", "1", "1", "1", "1", "1", "1", "1").lastValue, 0.0);
    }
}
