/*
 * Row holder for a date header. bind formats the header's date as a month label: the month alone
 * for the current year, and the month with the year otherwise.
 */
package org.fennora.justexpenses.features.transaction;

import org.fennora.justexpenses.app.extensions.DateExtensionsKt;
import org.fennora.justexpenses.app.model.TransactionItem;
import org.fennora.justexpenses.app.utils.DateFormatUtils;
import org.fennora.justexpenses.databinding.LiTransactionHeaderBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class TransactionHeaderViewHolder extends RecyclerView.ViewHolder implements ITransactionViewHolder {

    public final LiTransactionHeaderBinding binding;

    public TransactionHeaderViewHolder(LiTransactionHeaderBinding binding) {
        super(binding.rootView);
        this.binding = binding;
    }

    @Override
    public final void bind(TransactionItem transactionAndCategory) {
        // The adapter creates this holder only for the header view type, so the cast holds for the
        // items it binds.
        var date = ((TransactionItem.Header) transactionAndCategory).date;
        var pattern = DateExtensionsKt.isThisYear(date) ? "filter_just_month" : "filter_month_year";
        binding.headerText.setText(DateFormatUtils.Companion.formatDate(pattern, date.getTime()));
    }
}
