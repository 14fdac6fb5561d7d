package org.fennora.justexpenses.features.transaction;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Returns the list to the top whenever rows are replaced, removed or inserted.
 * A list diff can land after the view is destroyed (the tab changed meanwhile): nothing to scroll then.
 */
public final class SearchResultFragment$setupUI$6 extends RecyclerView.AdapterDataObserver {

    public final SearchResultFragment fragment;

    public SearchResultFragment$setupUI$6(SearchResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged() {
        if (fragment.binding == null) return;
        fragment.binding.recyclerView.scrollToPosition(0);
    }

    @Override
    public final void onItemRangeRemoved(int i, int i2) {
        if (fragment.binding == null) return;
        fragment.binding.recyclerView.scrollToPosition(0);
    }

    @Override
    public final void onItemRangeInserted(int i, int i2) {
        // A single row inserted at position 0 is the only change that keeps the scroll position.
        if (i == 0 && i2 == 1) return;
        if (fragment.binding == null) return;
        fragment.binding.recyclerView.scrollToPosition(0);
    }
}
