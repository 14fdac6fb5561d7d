/*
 * Binds one transaction row of a RecyclerView list and routes its clicks. The constructor stores
 * the binding, preferences and two position callbacks. It registers this holder as click listener
 * on the row, and on the category chip only when the category filter preference is on. onClick
 * turns a click into the holder's current adapter position and hands it to one callback, while
 * bind fills the chip, income marker, amount, date, time and note from a
 * TransactionItem.Transaction.
 */
package org.fennora.justexpenses.features.transaction;

import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;

import org.fennora.justexpenses.app.AppConstants;
import org.fennora.justexpenses.app.extensions.ExtensionsKt;
import org.fennora.justexpenses.app.model.CategoryType;
import org.fennora.justexpenses.app.model.TransactionAndCategory;
import org.fennora.justexpenses.app.model.TransactionItem;
import org.fennora.justexpenses.app.storage.shared.AppPreferences;
import org.fennora.justexpenses.app.utils.AppUtils;
import org.fennora.justexpenses.app.utils.DateFormatUtils;
import org.fennora.justexpenses.databinding.LiTransactionBinding;

import timber.log.Timber;

import unnamed.TransactionCallback;

public final class TransactionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, ITransactionViewHolder {

    public final TransactionCallback editCallback;
    public final AppPreferences preferences;
    public final LiTransactionBinding binding;
    public final TransactionCallback removeCallback;

    public TransactionViewHolder(LiTransactionBinding binding,
                                 AppPreferences preferences,
                                 TransactionCallback removeCallback,
                                 TransactionCallback editCallback) {
        super(binding.getRoot());
        View view = binding.getRoot();
        this.binding = binding;
        this.preferences = preferences;
        this.removeCallback = removeCallback;
        this.editCallback = editCallback;
        View itemContainer = view;
        // The row forwards clicks to onClick; the chip does so only under the condition below,
        // otherwise no listener from this class is set on the chip.
        itemContainer.setOnClickListener((View.OnClickListener) this);
        if (preferences.isCategoryFilterEnabled()) {
            binding.chip.setOnClickListener((View.OnClickListener) this);
        }
    }

    @Override
    public void onClick(View v) {
        // The chip and the row are told apart by the view itself.
        switch (v == binding.chip ? 2131361936 : 2131362449) {
            // Any view other than the chip, that is the row, lands here and passes its position to
            // removeCallback.
            case 2131362449:
                // getAdapterPosition returns -1 (RecyclerView.NO_POSITION) while the item is being
                // removed or a layout is pending, so the click is then only logged and no callback
                // gets a stale index.
                if (getAdapterPosition() != -1) {
                    Integer position = getAdapterPosition();
                    this.removeCallback.invoke(position);
                    return;
                }
                Timber.e("No adapter position");
                return;
            // Chip clicks pass the position to editCallback instead.
            case 2131361936:
                if (getAdapterPosition() != -1) {
                    Integer position2 = getAdapterPosition();
                    this.editCallback.invoke(position2);
                    return;
                }
                Timber.e("No adapter position");
                return;
            default:
                return;
        }
    }

    @Override
    public void bind(TransactionItem item) {
        // Only TransactionItem.Transaction is accepted here; a Header passed in fails the cast
        // with a ClassCastException.
        TransactionAndCategory it = ((TransactionItem.Transaction) item).data;
        LiTransactionBinding binding2 = this.binding;
        Chip chip = binding2.chip;
        AppCompatTextView noteView = binding2.noteText;
        // The category's icon index picks an entry of AppConstants.iconResIds, so it must lie
        // within that array's bounds.
        chip.setChipIconResource(AppConstants.iconResIds[it.category.getIconIndex()]);
        Chip chip2 = binding2.chip;
        // The stored colour string goes through parseColorOrDefault and is wrapped as a
        // single-state tint list for the chip.
        chip2.setChipBackgroundColor(ColorStateList.valueOf(AppUtils.parseColorOrDefault(it.category.getColor())));
        chip2.setText(it.category.getName());
        binding2.incomeIcon.setVisibility(ExtensionsKt.visibilityOf(it.category.getType() == CategoryType.INCOME));
        // Every branch in bind sets visibility both ways because holders are recycled; an amount
        // of 0 or less hides the whole amount block, otherwise it is shown and formatted using the
        // preferences.
        if (it.transaction.getAmount() > 0.0d) {
            binding2.amountContainer.setVisibility(0);
            binding2.amountText.setText(AppUtils.formatMoney(it.transaction.getAmount(), this.preferences));
        } else {
            binding2.amountContainer.setVisibility(8);
        }
        // Date and time both come from the same transaction date, formatted with two named
        // patterns.
        binding2.dateText.setText(DateFormatUtils.Companion.formatDateValue(it.transaction.getDate(), "abbrev_weekday_month"));
        binding2.timeText.setText(DateFormatUtils.Companion.formatDateValue(it.transaction.getDate(), "time"));
        // A null or empty note hides the note view and ends the bind early; otherwise the view is
        // shown again, undoing a hide left from an earlier item.
        if (TextUtils.isEmpty(it.transaction.getNote())) {
            noteView.setVisibility(8);
            return;
        }
        noteView.setVisibility(0);
        noteView.setText(it.transaction.getNote());
    }
}
