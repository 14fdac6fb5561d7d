/*
 * Drives the categories tab and its organise screen inside a Robolectric MainActivity that starts
 * with Food and Travel stored, and checks that each sheet's action reaches both the category
 * repository and the tab's grid. The helpers cover the navigation: openOrganise goes through the
 * toolbar menu, holder lays a grid out and finds a row by its text, sheet looks bottom sheets up
 * by tag, and confirm presses the latest AlertDialog's positive button. Each step that posts work
 * is followed by idle(), so fragment transactions, sheets and database writes settle before
 * anything is asserted.
 */
package org.fennora.justexpenses.features.settings.organise_category;

import static org.fennora.justexpenses.AppTestSupport.app;
import static org.fennora.justexpenses.AppTestSupport.idle;
import static org.fennora.justexpenses.AppTestSupport.textsOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.fennora.justexpenses.AppTestSupport;
import org.fennora.justexpenses.R;
import org.fennora.justexpenses.app.model.Category;
import org.fennora.justexpenses.app.model.CategoryType;
import org.fennora.justexpenses.app.model.Filter;
import org.fennora.justexpenses.app.model.Transaction;
import org.fennora.justexpenses.app.utils.AppUtils;
import org.fennora.justexpenses.features.categories.CategoriesFragment;
import org.fennora.justexpenses.features.main.MainActivity;
import org.fennora.justexpenses.features.paywall.SubscriptionBottomSheet;
import org.fennora.justexpenses.features.settings.category_chooser.CategoryChooseAdapter;
import org.fennora.justexpenses.features.settings.category_chooser.CategoryChooserBottomSheet;
import org.fennora.justexpenses.features.shared.category_menu.CategoryMenuBottomSheet;
import org.fennora.justexpenses.features.shared.manage_category.ManageCategoryBottomSheet;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** From the program's start: the categories tab, its organise screen and the category sheets. */
@RunWith(RobolectricTestRunner.class)
public class OrganiseCategoryTest {
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        // The support setup runs before the activity starts; the started activity already holds
        // Food and Travel, in the order the drag test expects.
        AppTestSupport.setUp();
        activity = AppTestSupport.startMainWithCategories("Food", "Travel").get();
    }

    @After
    public void tearDown() {
        AppTestSupport.tearDown();
    }

    private Fragment current() {
        // Helpers cast this result to the screen they expect, so calling one on the wrong screen
        // fails with a ClassCastException.
        return activity.fragNavController.currentFragment();
    }

    /** The names the categories tab shows in its expense grid. */
    private List<String> categoriesTab() {
        return shown(((CategoriesFragment) current()).binding.expenseList);
    }

    private OrganiseCategoryFragment openOrganise() {
        ((CategoriesFragment) current()).binding.toolbar.getMenu().performIdentifierAction(R.id.organise_category, 0);
        idle();
        return (OrganiseCategoryFragment) current();
    }

    private void back() {
        // The idle lets the pop finish, so the categories tab is current again for
        // categoriesTab().
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
    }

    /** Lays the grid out and returns the texts it shows. */
    private static List<String> shown(RecyclerView list) {
        // Without a measure and layout the RecyclerView binds no rows and textsOf finds nothing;
        // the width is fixed at 1080 px and the height is capped at 2000 px, so only rows inside
        // that area get bound.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return textsOf(list);
    }

    private static RecyclerView.ViewHolder holder(RecyclerView list, String name) {
        shown(list);
        // Takes the first bound row whose texts contain the name; every row must fit in the
        // laid-out area, since an unbound position yields a null holder.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(i);
            if (textsOf(h.itemView).contains(name)) return h;
        }
        // The failure message lists what the grid did show.
        throw new AssertionError(name + " not in " + textsOf(list));
    }

    private <T extends Fragment> T sheet(Fragment host, String tag) {
        // The idle first attaches a sheet shown by the previous click; an unknown tag gives null,
        // and a wrong type only fails at the caller's assignment.
        idle();
        @SuppressWarnings("unchecked") T t = (T) host.getParentFragmentManager().findFragmentByTag(tag);
        return t;
    }

    private void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private Category stored(String name) {
        // Null when no stored category has the name, which the delete test relies on.
        for (Category c : app().categoryRepo.getAllCategories().blockingGet()) if (c.getName().equals(name)) return c;
        return null;
    }

    /** Opens a category's menu from the organise grid and the edit sheet from it. */
    private ManageCategoryBottomSheet edit(OrganiseCategoryFragment organise, String name) {
        // The row tap opens the category menu, and that menu's archiveRow opens the edit sheet.
        holder(organise.binding.recyclerView2, name).itemView.performClick();
        CategoryMenuBottomSheet menu = sheet(organise, "CategoryMenuBottomSheet");
        menu.binding.archiveRow.performClick();
        return sheet(organise, "ManageCategoryBottomSheet");
    }

    /** Opens the colour or icon chooser from the sheet's row, taps the grid cell and confirms; returns the grid's adapter. */
    private CategoryChooseAdapter pick(ManageCategoryBottomSheet manage, View row, int position) {
        // The chooser opens as a child of the manage sheet, so it is looked up in that sheet's
        // child fragment manager, not in the activity's.
        row.performClick();
        idle();
        CategoryChooserBottomSheet chooser = (CategoryChooserBottomSheet)
                manage.getChildFragmentManager().findFragmentByTag("CategoryChooserBottomSheet");
        RecyclerView grid = chooser.binding.categoriesList;
        // The grid has to be laid out before findViewHolderForAdapterPosition can return the cell
        // for the position.
        shown(grid);
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        // This chip confirms the choice and closes the chooser.
        chooser.binding.showHiddenChip.performClick();
        idle();
        return (CategoryChooseAdapter) grid.getAdapter();
    }

    /** Add "Books" (expense, a colour, an icon), rename it, refuse an empty name; the type stays premium-gated. */
    @Test
    public void newCategoryIsAddedRenamedAndKeepsItsNameWhenEmptied() {
        OrganiseCategoryFragment organise = openOrganise();
        organise.binding.toolbar.getMenu().performIdentifierAction(R.id.action_add_new, 0);
        ManageCategoryBottomSheet add = sheet(organise, "ManageCategoryBottomSheet");
        add.binding.nameEditText.setText("Books");
        // Colour cell 3 is chosen, and the hex of the adapter's colour at index 3 is later
        // compared with what was stored.
        String colour = AppUtils.toHexColor(pick(add, add.binding.frameFirst, 3).colors.get(3));
        // Icon cell 7 is expected back as iconIndex 7.
        pick(add, add.binding.frameSecond, 7);
        // chipThird saves the sheet; this works both for adding a category and for editing one.
        add.binding.chipThird.performClick();
        idle();

        Category books = stored("Books");
        // No type chip was touched, so the new category is stored as an expense.
        assertEquals(CategoryType.EXPENSE, books.getType());
        assertEquals(7, books.getIconIndex());
        assertEquals(colour, books.getColor());
        assertTrue(shown(organise.binding.recyclerView2).contains("Books"));
        back();
        // Passing the list as the message shows what the tab held if the assertion fails.
        assertTrue(categoriesTab().toString(), categoriesTab().contains("Books"));

        organise = openOrganise();
        ManageCategoryBottomSheet rename = edit(organise, "Books");
        rename.binding.nameEditText.setText("Novels");
        rename.binding.chipThird.performClick();
        idle();
        assertTrue(shown(organise.binding.recyclerView2).contains("Novels"));

        ManageCategoryBottomSheet empty = edit(organise, "Novels");
        // Changing the type is premium-gated: the lock over the type chips leads to the subscription sheet.
        assertEquals(View.VISIBLE, empty.binding.viewSecond.getVisibility());
        // The sheet stays open under the subscription sheet, so its name field can still be edited
        // afterwards.
        empty.binding.viewSecond.performClick();
        idle();
        assertTrue(activity.fragNavController.currentDialogFragment instanceof SubscriptionBottomSheet);
        empty.binding.nameEditText.setText("");
        empty.binding.chipThird.performClick();
        idle();
        // Saving with an empty name leaves the stored row as Novels, and its type stays EXPENSE.
        assertEquals("Novels", app().categoryRepo.getCategoryById(books.getId()).blockingGet().getName());
        assertEquals(CategoryType.EXPENSE, app().categoryRepo.getCategoryById(books.getId()).blockingGet().getType());
        back();
        assertTrue(categoriesTab().contains("Novels"));
    }

    /** Dragging a category to the top stores the new order, which the categories tab follows. */
    @Test
    public void draggingToTheTopStoresTheOrder() {
        // Books is stored after Food and Travel, so the grid starts as Food, Travel, Books.
        AppTestSupport.storeCategories(AppTestSupport.category("Books", 2, CategoryType.EXPENSE));
        OrganiseCategoryFragment organise = openOrganise();
        RecyclerView grid = organise.binding.recyclerView2;
        // The helper's callbacks are called directly instead of sending touch events.
        DragItemHelper drag = new DragItemHelper();
        RecyclerView.ViewHolder books = holder(grid, "Books");
        // Books moves over Travel and then over Food; its holder is fetched again between the
        // moves because its position has changed.
        drag.onMove(grid, books, holder(grid, "Travel"));
        books = holder(grid, "Books");
        drag.onMove(grid, books, holder(grid, "Food"));
        // clearView ends the drag, and the test expects the new order to be stored at that point.
        drag.clearView(grid, holder(grid, "Books"));
        idle();

        List<String> order = new ArrayList<>();
        // The categories that clearCategories() returns are expected in their stored order.
        for (Category c : app().categoryRepo.clearCategories().blockingGet()) order.add(c.getName());
        assertEquals(List.of("Books", "Food", "Travel"), order);
        back();
        assertEquals(List.of("Books", "Food", "Travel"), categoriesTab());
    }

    /** Archive hides it from the tab and shows it archived, restore brings it back, delete removes it and its transactions. */
    @Test
    public void archiveRestoreAndDelete() {
        AppTestSupport.storeCategories(AppTestSupport.category("Books", 2, CategoryType.EXPENSE));
        int booksId = stored("Books").getId();
        // Books gets "atlas" and Food gets "tea", so the later delete must remove only the first.
        app().transactionRepo.insertTransaction(new Transaction(0, booksId, 9.0, new Date(), "atlas")).blockingAwait();
        app().transactionRepo.insertTransaction(new Transaction(0, stored("Food").getId(), 3.0, new Date(), "tea")).blockingAwait();

        OrganiseCategoryFragment organise = openOrganise();
        holder(organise.binding.recyclerView2, "Books").itemView.performClick();
        CategoryMenuBottomSheet menu = sheet(organise, "CategoryMenuBottomSheet");
        // editRow and the confirmation archive the category.
        menu.binding.editRow.performClick();
        confirm();
        assertFalse(shown(organise.binding.recyclerView2).contains("Books"));
        // The archived section (linearLayout with recyclerView1) shows while at least one category
        // is archived.
        assertEquals(View.VISIBLE, organise.binding.linearLayout.getVisibility());
        assertTrue(shown(organise.binding.recyclerView1).contains("Books"));
        back();
        // An archived category is gone from the tab's grid.
        assertEquals(List.of("Food", "Travel"), categoriesTab());

        organise = openOrganise();
        holder(organise.binding.recyclerView1, "Books").itemView.performClick();
        menu = sheet(organise, "CategoryMenuBottomSheet");
        // moveRow restores the category without asking for confirmation, and the archived section
        // hides again once it is empty.
        menu.binding.moveRow.performClick();
        idle();
        assertTrue(shown(organise.binding.recyclerView2).contains("Books"));
        assertEquals(View.GONE, organise.binding.linearLayout.getVisibility());

        holder(organise.binding.recyclerView2, "Books").itemView.performClick();
        menu = sheet(organise, "CategoryMenuBottomSheet");
        // deleteRow needs a confirmation, after which both the category and its transactions are
        // gone.
        menu.binding.deleteRow.performClick();
        confirm();
        assertFalse(shown(organise.binding.recyclerView2).contains("Books"));
        assertEquals(null, stored("Books"));
        List<String> notes = new ArrayList<>();
        // An empty Filter on page 0 lists every transaction left, and only "tea" should remain.
        app().transactionRepo.getFilteredTransactions(new Filter(), 0).blockingFirst().forEach(t -> notes.add(t.transaction.getNote()));
        assertEquals(List.of("tea"), notes);
        back();
        assertEquals(List.of("Food", "Travel"), categoriesTab());
    }
}
