package org.fennora.justexpenses.features.analitycs;

import org.fennora.justexpenses.databinding.LiTransactionHeaderBinding;

import unnamed.BaseViewHolder;

/**
 * Wraps the transaction header layout; the item view is the binding's root.
 */
public final class HeaderViewHolder extends BaseViewHolder {
    public final LiTransactionHeaderBinding binding;

    public HeaderViewHolder(LiTransactionHeaderBinding liTransactionHeaderBinding) {
        super(liTransactionHeaderBinding.rootView);
        this.binding = liTransactionHeaderBinding;
    }
}
