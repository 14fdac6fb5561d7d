/*
 * Routes several fragment updates through one invoke callback, with the branch fixed by the int
 * kind at construction. Kind 0 takes a Boolean for the loading overlay, kinds 1 and 2 take a list
 * for the income or expense section, and kind 3 and every other value take a clicked Category.
 * Each branch casts obj to the type its kind expects, so a mismatch fails with ClassCastException.
 * The binding, adapters and navigation that a branch reads must already be set on the fragment, or
 * that branch throws.
 */
package unnamed;

import android.view.View;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import org.fennora.justexpenses.app.extensions.ExtensionsKt;
import org.fennora.justexpenses.app.helper.navigation.Navigation;
import org.fennora.justexpenses.app.helper.navigation.NavigationCache;
import org.fennora.justexpenses.app.helper.navigation.NavigationDestination;
import org.fennora.justexpenses.app.model.Category;
import org.fennora.justexpenses.app.model.CategoryType;
import org.fennora.justexpenses.databinding.FCategoriesBinding;
import org.fennora.justexpenses.features.categories.CategoriesAdapter;
import org.fennora.justexpenses.features.categories.CategoriesFragment;
import org.fennora.justexpenses.features.shared.manage_transaction.ManageTransactionBottomSheet;

/**
 * One callback class serves four roles chosen by kind: 0 empty state, 1 income list, 2 expense
 * list, and any other value a category click.
 */
public final class CategoriesObserver implements ClickCallback {
    /**
     * Selects the switch branch in invoke; any value outside 0 to 3 takes the default click path.
     */
    public final int kind;
    public final CategoriesFragment fragment;

    public CategoriesObserver(CategoriesFragment categoriesFragment, int i) {
        this.kind = i;
        this.fragment = categoriesFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        CategoriesFragment categoriesFragment = this.fragment;
        switch (i) {
            // Kind 0 sets the loading overlay root's visibility from the flag through
            // visibilityOf.
            case 0:
                Boolean bool = (Boolean) obj;
                FCategoriesBinding fCategoriesBinding = categoriesFragment.binding;
                // getClass serves only as a null check: a null binding or value throws
                // NullPointerException here before any view is touched.
                fCategoriesBinding.getClass();
                View linearLayout = fCategoriesBinding.loadingOverlay.rootView;
                bool.getClass();
                linearLayout.setVisibility(ExtensionsKt.visibilityOf(bool));
                break;
            case 1:
                List list = (List) obj;
                FCategoriesBinding fCategoriesBinding2 = categoriesFragment.binding;
                fCategoriesBinding2.getClass();
                View listEmptyView = fCategoriesBinding2.incomeContainer;
                list.getClass();
                // The income container is visible only for a non-empty list; for example, an empty
                // list passes false to visibilityOf.
                listEmptyView.setVisibility(ExtensionsKt.visibilityOf(!list.isEmpty()));
                CategoriesAdapter incomeAdapter = categoriesFragment.incomeAdapter;
                // A null adapter means the lateinit property was never assigned, so Kotlin's
                // uninitialized-property exception is thrown instead of submitting the list.
                if (incomeAdapter != null) {
                    incomeAdapter.submitList(list);
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("incomeAdapter");
                    throw null;
                }
            // Same steps as kind 1, but for the expense container and expense adapter.
            case 2:
                List list2 = (List) obj;
                FCategoriesBinding fCategoriesBinding3 = categoriesFragment.binding;
                fCategoriesBinding3.getClass();
                View listEmptyView2 = fCategoriesBinding3.expenseContainer;
                list2.getClass();
                listEmptyView2.setVisibility(ExtensionsKt.visibilityOf(!list2.isEmpty()));
                CategoriesAdapter expenseAdapter = categoriesFragment.expenseAdapter;
                if (expenseAdapter != null) {
                    expenseAdapter.submitList(list2);
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("expenseAdapter");
                    throw null;
                }
            case 3:
                Category category = (Category) obj;
                category.getClass();
                // Income categories are gated: only when the category filter preference is off
                // does the click go to the subscription screen. Expense categories, and income
                // categories with the filter on, open the add sheet instead.
                if (category.getType() == CategoryType.INCOME && !categoriesFragment.getAppPreferences().isCategoryFilterEnabled()) {
                    // The three cache fields are written before navigateTo is called, with
                    // categoryColor left empty.
                    NavigationCache.categoryName = "CategoriesFragment";
                    NavigationCache.categoryIcon = "log_income";
                    NavigationCache.categoryColor = "";
                    Navigation navigation = categoriesFragment.navigation;
                    if (navigation != null) {
                        navigation.navigateTo(NavigationDestination.SUBSCRIPTION_SCREEN);
                        break;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("navigation");
                        throw null;
                    }
                } else {
                    // Shows the sheet built by newAdd with this category's id, on the parent
                    // fragment manager and under this fragment's own tag.
                    ManageTransactionBottomSheet.Companion.newAdd("CategoriesFragment", category.getId()).show(categoriesFragment.getParentFragmentManager(), categoriesFragment.getTag());
                    break;
                }
            // Any kind other than 0 to 3 opens the add sheet for every category, with no income
            // check.
            default:
                Category category2 = (Category) obj;
                category2.getClass();
                ManageTransactionBottomSheet.Companion.newAdd("CategoriesFragment", category2.getId()).show(categoriesFragment.getParentFragmentManager(), categoriesFragment.getTag());
                break;
        }
        // Every branch that does not throw returns Unit, so the result carries no data.
        return unit;
    }
}
