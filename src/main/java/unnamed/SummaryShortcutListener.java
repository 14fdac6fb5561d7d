/*
 * Click handlers for the summary screen's shortcut buttons, each fixed to one kind at
 * construction. Every click first marks NavigationCache as coming from the summary, then either
 * prepares the view model's category list and opens it, or records the wanted category type and
 * opens the add-category screen, or fills the cache for the subscription screen and opens it. Kind
 * 3 is checked for premium: a premium user falls through to the same add path as kind 2, and a
 * non-premium user goes to the subscription screen.
 */
package unnamed;

import android.view.View;

import org.fennora.justexpenses.app.helper.navigation.NavigationCache;
import org.fennora.justexpenses.app.helper.navigation.NavigationDestination;
import org.fennora.justexpenses.app.model.CategoryType;
import org.fennora.justexpenses.features.analitycs.SummaryFragment;
import org.fennora.justexpenses.features.analitycs.SummaryViewModel;

/**
 * The summary's shortcuts, picked by kind: 0 and 1 open the income or expense category list, 2
 * adds an expense, 3 adds an income (premium-only), 4 is the locked search field.
 */
public final class SummaryShortcutListener implements View.OnClickListener {
    public final SummaryFragment fragment;
    public final int kind;

    public SummaryShortcutListener(SummaryFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        SummaryFragment fragment = this.fragment;
        SummaryViewModel viewModel = fragment.viewModel;
        // Set for every kind before the switch, so each destination sees the summary as its
        // origin.
        NavigationCache.categoryName = "SummaryFragment";
        switch (kind) {
            case 0:
            case 1:
                viewModel.listType = kind == 0 ? CategoryType.INCOME : CategoryType.EXPENSE;
                // searchResults is seeded only when incomeCategories is non-null, for either kind;
                // the list screen opens in both cases.
                if (viewModel.incomeCategories != null) {
                    viewModel.searchResults.setValue(kind == 0 ? viewModel.incomeCategories : viewModel.expenseCategories);
                }
                fragment.getNavigation().navigateTo(NavigationDestination.CATEGORY_LIST_SCREEN);
                break;
            case 3:
                if (!fragment.getAppPreferences().isPremiumUser()) {
                    NavigationCache.categoryIcon = "log_income";
                    NavigationCache.categoryColor = "summary_widget";
                    fragment.getNavigation().navigateTo(NavigationDestination.SUBSCRIPTION_SCREEN);
                    // This break ends only the non-premium path; a premium user continues into
                    // case 2 with kind 3, which selects INCOME.
                    break;
                }
            case 2:
                NavigationCache.selectedCategoryType = kind == 3 ? CategoryType.INCOME : CategoryType.EXPENSE;
                fragment.getNavigation().navigateTo(NavigationDestination.CATEGORY_SCREEN);
                break;
            // Handles kind 4 and any kind not listed above.
            default:
                NavigationCache.categoryIcon = "advanced_filter";
                NavigationCache.categoryColor = "text_search";
                fragment.getNavigation().navigateTo(NavigationDestination.SUBSCRIPTION_SCREEN);
                break;
        }
    }
}
