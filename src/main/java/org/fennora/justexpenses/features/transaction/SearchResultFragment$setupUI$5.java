/*
 * Scroll listener that finds the row at the leading edge of the list on each scroll. When that row
 * is a date header, it passes the header to SearchResultFragment.showHeaderDate, which briefly
 * shows the floating month label.
 */
package org.fennora.justexpenses.features.transaction;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.function.Function;

import org.fennora.justexpenses.app.model.TransactionItem;

import timber.log.Timber;

public final class SearchResultFragment$setupUI$5 extends RecyclerView.OnScrollListener {

    public final SearchResultFragment fragment;

    public SearchResultFragment$setupUI$5(SearchResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        Function<RecyclerView, Integer> function;
        // Scrolling down (dy > 0) checks the last visible row. Scrolling up, or dy of 0, checks
        // the first.
        if (dy > 0) {
            function = recyclerView1 -> {
                var layoutManager = (LinearLayoutManager) recyclerView1.getLayoutManager();
                return layoutManager.findLastVisibleItemPosition();
            };
        } else {
            function = recyclerView2 -> {
                var layoutManager = (LinearLayoutManager) recyclerView2.getLayoutManager();
                return layoutManager.findFirstVisibleItemPosition();
            };
        }

        var position = function.apply(recyclerView);
        try {
            // View type 0 is the header type in TransactionListAdapter. A position of -1 (no
            // visible row), or a list that changed during the scroll, can throw
            // IndexOutOfBoundsException, which is logged and otherwise ignored.
            if (fragment.adapter.getItemCount() > 0 && fragment.adapter.getItemViewType(position) == 0) {
                var item = fragment.adapter.getCurrentList().get(position);
                SearchResultFragment.showHeaderDate(fragment, (TransactionItem) item);
            }
        } catch (IndexOutOfBoundsException e) {
            Timber.e(e);
        }
    }
}
