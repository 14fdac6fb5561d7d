/*
 * One callback class whose kind, fixed at construction, decides how invoke treats its argument for
 * a category transaction list fragment. Kind 0 sets the adapter header from a Category. Kind 1
 * submits a transaction list and toggles the list and empty-state views. Kind 2 syncs the search
 * box with a query string. Kind 3 stores filter details in NavigationCache and opens the
 * subscription screen. Any other kind opens a transaction menu for an Integer. The argument must
 * match the kind's type or the cast throws, and invoke returns Unit whenever it completes.
 */
package unnamed;

import android.text.Editable;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.fennora.justexpenses.app.extensions.ExtensionsKt;
import org.fennora.justexpenses.app.helper.navigation.Navigation;
import org.fennora.justexpenses.app.helper.navigation.NavigationCache;
import org.fennora.justexpenses.app.helper.navigation.NavigationDestination;
import org.fennora.justexpenses.app.model.Category;
import org.fennora.justexpenses.app.model.Transaction;
import org.fennora.justexpenses.databinding.FCategoryTransactionBinding;
import org.fennora.justexpenses.features.analitycs.category_details.CategoryTransactionListFragment;
import org.fennora.justexpenses.features.analitycs.category_details.ExpenseListAdapter;
import org.fennora.justexpenses.features.analitycs.time_date_filter.TimeFilterPremium;
import org.fennora.justexpenses.features.shared.transaction_menu.TransactionMenuBottomSheet;

public final class CategoryFragmentCallback implements ClickCallback {
    /**
     * Set by the creator; every value outside 0 to 3 takes the default branch.
     */
    public final int kind;
    public final CategoryTransactionListFragment fragment;

    public CategoryFragmentCallback(CategoryTransactionListFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind;
        kind = this.kind;

        final Unit unit = Unit.INSTANCE;
        final CategoryTransactionListFragment fragment = this.fragment;
        switch(kind) {
            case 0:
                Category category = (Category) obj;
                // This getClass() call, like the ones below, is a null check: a null argument or
                // binding throws NullPointerException at that point.
                category.getClass();
                ExpenseListAdapter expenseListAdapter = fragment.expenseListAdapter;
                // The adapter field must be set before callbacks fire; otherwise
                // throwUninitialized reports the field name.
                if (expenseListAdapter == null) {
                    RuntimeChecks.throwUninitialized("expenseListAdapter");
                    throw null;
                }
                String categoryName = category.getName();
                categoryName.getClass();
                expenseListAdapter.headerTitle = categoryName;
                break;
            case 1:
                List list = (List) obj;
                list.getClass();
                if (!list.isEmpty()) {
                    // A copy gets a blank Transaction at index 0, so three results submit four
                    // items, the first being the blank one; the caller's list is not modified.
                    List transactionsList = new ArrayList(list);
                    transactionsList.add(0, new Transaction());
                    ExpenseListAdapter expenseListAdapter2 = fragment.expenseListAdapter;
                    if (expenseListAdapter2 != null) {
                        expenseListAdapter2.submitList(transactionsList);
                    } else {
                        RuntimeChecks.throwUninitialized("expenseListAdapter");
                        throw null;
                    }
                } else {
                    // An empty list is submitted as is, with no blank entry added.
                    ExpenseListAdapter expenseListAdapter3 = fragment.expenseListAdapter;
                    if (expenseListAdapter3 == null) {
                        RuntimeChecks.throwUninitialized("expenseListAdapter");
                        throw null;
                    }
                    expenseListAdapter3.submitList(list);
                }
                FCategoryTransactionBinding binding = fragment.binding;
                binding.getClass();
                // Visibility follows the original list, not the copy: the recycler view shows only
                // when there are results, and the animation view only when there are none.
                binding.recyclerView.setVisibility(ExtensionsKt.visibilityOf(!list.isEmpty()));
                FCategoryTransactionBinding binding2 = fragment.binding;
                binding2.getClass();
                binding2.animationView.setVisibility(ExtensionsKt.visibilityOf(list.isEmpty()));
                break;

            case 2:
                String query = (String) obj;
                fragment.binding.getClass();
                Editable text = fragment.binding.searchInput.getText();
                // Writes only when the current text differs, so a query that already matches
                // leaves the field untouched.
                if (!RuntimeChecks.areEqual(text != null ? text.toString() : null, query)) {
                    fragment.binding.getClass();
                    fragment.binding.searchInput.setText(query);
                }
                fragment.binding.getClass();

                CharSequence currentText = fragment.binding.searchInput.getText();
                // Focus is requested only for non-empty text, so an empty query does not move
                // focus to the search box.
                if (currentText != null && currentText.length() > 0) {
                    fragment.binding.getClass();
                    fragment.binding.searchInput.requestFocus();
                }
                break;

            case 3:
                TimeFilterPremium timeFilterPremium = (TimeFilterPremium) obj;
                timeFilterPremium.getClass();
                // All three cache fields are written before navigateTo is called; the filter type
                // lands in categoryColor, with DATA_RANGE mapping to "data_range" and any other
                // value to "type_switch".
                NavigationCache.categoryName = "CategoryTransactionListFragment";
                NavigationCache.categoryIcon = "advanced_filter";
                String filterType = timeFilterPremium == TimeFilterPremium.DATA_RANGE ? "data_range" : "type_switch";
                NavigationCache.categoryColor = filterType;
                // If navigation was never set, throwUninitialized reports it and no navigation
                // happens.
                Navigation navigation = fragment.navigation;
                if (navigation != null) {
                    NavigationDestination screen = NavigationDestination.SUBSCRIPTION_SCREEN;
                    navigation.navigateTo(screen);
                    break;
                } else {
                    RuntimeChecks.throwUninitialized("navigation");
                    throw null;
                }
            default:
                String sourceScreen = "CategoryTransactionListFragment";
                // obj must be an Integer; it is passed with the fragment name to a new menu sheet,
                // shown on the parent fragment manager under a fixed tag.
                TransactionMenuBottomSheet.Companion.newInstance(sourceScreen, (Integer) obj).show(fragment.getParentFragmentManager(), "TransactionMenuBottomSheet");
                break;

        }
        return unit;
    }
}
