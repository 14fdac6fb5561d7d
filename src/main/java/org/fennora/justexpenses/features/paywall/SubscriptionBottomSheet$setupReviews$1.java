/*
 * Sets item offsets for a horizontal list: each item gets the fixed spacing on its left, and the
 * item at the adapter's last position also gets it on its right, so the row has a gap at both
 * ends.
 */
package org.fennora.justexpenses.features.paywall;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SubscriptionBottomSheet$setupReviews$1 extends RecyclerView.ItemDecoration {
    public final int spacing;

    public SubscriptionBottomSheet$setupReviews$1(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int leftSpacing = outRect.left = spacing;
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter adapter = parent.getAdapter();
        // Without an adapter the count is 0, so the last-item test compares the position against
        // -1.
        int itemCount = adapter != null ? adapter.getItemCount() : 0;
        // The last item also gets spacing on its right edge.
        if (position == itemCount - 1) {
            outRect.right = leftSpacing;
        }
    }
}
