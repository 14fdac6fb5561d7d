package org.fennora.justexpenses.features.transaction;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Returns the list to the top whenever rows are replaced, removed or inserted.
 */
public final class SearchResultFragment$setupUI$6 extends RecyclerView.AdapterDataObserver {

    public final SearchResultFragment fragment;

    public SearchResultFragment$setupUI$6(SearchResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged() {
        fragment.binding.recyclerView.scrollToPosition(0);
    }

    @Override
    public final void onItemRangeRemoved(int i, int i2) {
        fragment.binding.recyclerView.scrollToPosition(0);
    }

    @Override
    public final void onItemRangeInserted(int i, int i2) {
        // A single row inserted at position 0 is the only change that keeps the scroll position.
        if (i == 0 && i2 == 1) return;
        fragment.binding.recyclerView.scrollToPosition(0);
    }
}
