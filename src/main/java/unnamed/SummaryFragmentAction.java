/*
 * Runs one of three summary-screen actions chosen by kind and returns Unit. Kind 0 starts an
 * in-app review when review info is waiting in dataHolder, kind 1 opens the data filter for
 * premium users and the subscription screen for everyone else, and kind 2 opens the category
 * screen. The NavigationCache fields each destination uses are written before navigateTo is
 * called.
 */
package unnamed;

import kotlin.Unit;

import org.fennora.justexpenses.app.helper.navigation.NavigationCache;
import org.fennora.justexpenses.app.helper.navigation.NavigationDestination;
import org.fennora.justexpenses.features.analitycs.SummaryFragment;
import org.fennora.justexpenses.features.shared.filter.DataFilterOption;

/**
 * The summary's time filter actions, picked by kind: 0 a filter change (launches a due review),
 * 1 the filter button (premium opens the data filter), 2 the add button.
 */
public final class SummaryFragmentAction implements ek0 {
    public final SummaryFragment fragment;
    public final int kind;

    public SummaryFragmentAction(SummaryFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object a() {
        SummaryFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                // Review info is single-use; the threshold rises by 5 once the flow completes.
                if (fragment.dataHolder != null) {
                    fragment.eventHandler.launchReviewFlow(fragment.requireActivity(), fragment.dataHolder)
                            .addOnCompleteListener(task -> fragment.getAppPreferences().incrementReviewRecordCount());
                    // Cleared right after launching, so a later filter change cannot reuse the
                    // same info.
                    fragment.dataHolder = null;
                }
                break;
            case 1:
                if (fragment.getAppPreferences().isPremiumUser()) {
                    DataFilterOption.Builder builder = new DataFilterOption.Builder();
                    // Only resultCountEnabled is set; every other option keeps the builder's
                    // default.
                    builder.resultCountEnabled = true;
                    NavigationCache.dataFilterOption = builder.build();
                    fragment.getNavigation().navigateTo(NavigationDestination.DATA_FILTER_SCREEN);
                } else {
                    // All three cache fields are written before navigating, with the colour left
                    // empty.
                    NavigationCache.categoryName = "SummaryFragment";
                    NavigationCache.categoryIcon = "advanced_filter";
                    NavigationCache.categoryColor = "";
                    fragment.getNavigation().navigateTo(NavigationDestination.SUBSCRIPTION_SCREEN);
                }
                break;
            default:
                // Kind 2 and any other kind land here, and only categoryName is set.
                NavigationCache.categoryName = "SummaryFragment";
                fragment.getNavigation().navigateTo(NavigationDestination.CATEGORY_SCREEN);
                break;
        }
        return Unit.INSTANCE;
    }
}
