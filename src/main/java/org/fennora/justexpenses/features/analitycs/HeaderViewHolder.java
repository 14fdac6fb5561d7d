/*
 * Wraps the view binding of a transaction list header so a RecyclerView adapter can reach its
 * views, with the binding's root as the holder's item view.
 */
package org.fennora.justexpenses.features.analitycs;

import org.fennora.justexpenses.databinding.LiTransactionHeaderBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class HeaderViewHolder extends RecyclerView.ViewHolder {
    public final LiTransactionHeaderBinding binding;

    public HeaderViewHolder(LiTransactionHeaderBinding liTransactionHeaderBinding) {
        super(liTransactionHeaderBinding.rootView);
        this.binding = liTransactionHeaderBinding;
    }
}
