/*
 * Reacts to edits in the summary search field. The premium flag is read again on every edit. For
 * non-premium users, non-empty text stores a subscription context in NavigationCache and opens the
 * subscription screen, and the query is not passed on. For premium users, the final text of every
 * edit goes to the view model's setSearchQuery.
 */
package org.fennora.justexpenses.features.analitycs;

import android.text.Editable;
import android.text.TextWatcher;

import org.fennora.justexpenses.app.helper.navigation.NavigationCache;
import org.fennora.justexpenses.app.helper.navigation.NavigationDestination;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

public final class SummaryFragment$setupUI$1 implements TextWatcher {
    public final SummaryFragment fragment;

    public SummaryFragment$setupUI$1(SummaryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        if (!this.fragment.getAppPreferences().isPremium()) {
            // When the field is emptied, nothing happens here. Only text that is typed or pasted
            // triggers the redirect.
            if (String.valueOf(s).length() > 0) {
                NavigationCache.categoryName = SummaryFragment.class.getSimpleName();
                NavigationCache.categoryIcon = "advanced_filter";
                NavigationCache.categoryColor = "text_search";
                this.fragment.getNavigation().navigateTo(NavigationDestination.SUBSCRIPTION_SCREEN);
            }
            return;
        }
        // viewModel is set in onViewCreated; an edit that arrives before then throws
        // UninitializedPropertyAccessException.
        SummaryViewModel summaryViewModel = this.fragment.viewModel;
        if (summaryViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        summaryViewModel.setSearchQuery(String.valueOf(s));
        Timber.d(String.valueOf(s));
    }
}
