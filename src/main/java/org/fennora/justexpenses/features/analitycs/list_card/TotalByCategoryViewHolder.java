package org.fennora.justexpenses.features.analitycs.list_card;

import unnamed.BaseViewHolder;

public final class TotalByCategoryViewHolder extends BaseViewHolder {
    /**
     * Protected, with no item view and no fields of its own.
     */
    protected TotalByCategoryViewHolder() {
        super(null);
    }
}
