/*
 * Holds one expense row's binding and turns taps on the row root into position callbacks. The
 * constructor registers the holder as the root's click listener and loads todayLabel once, so
 * binding rows reuses the label instead of fetching the string each time. onClick forwards the
 * current adapter position to the listener, which the adapter maps to a transaction id.
 */
package org.fennora.justexpenses.features.analitycs.category_details;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.fennora.justexpenses.R;
import org.fennora.justexpenses.app.storage.shared.AppPreferences;
import org.fennora.justexpenses.databinding.LiExpenseBinding;

import timber.log.Timber;

import unnamed.ClickCallback;

public final class ExpenseViewHolder
        extends RecyclerView.ViewHolder
        implements View.OnClickListener {

    public final LiExpenseBinding binding;
    public final AppPreferences appPreferences;
    public final ClickCallback listener;
    public final String todayLabel;

    public ExpenseViewHolder(
            LiExpenseBinding binding,
            AppPreferences appPreferences,
            ClickCallback listener
    ){
        super(binding.rootView);
        this.binding = binding;
        this.appPreferences = appPreferences;
        this.listener = listener;
        this.binding.rootView.setOnClickListener(this);
        todayLabel = this.binding.rootView.getContext()
                .getString(2131952042);
    }

    @Override
    public void onClick(View v) {
        // Only clicks on the root view are handled. NO_POSITION, which RecyclerView reports when
        // the holder is not tied to an item (for instance after removal), is logged instead of
        // forwarded.
        if ((v.getId() == R.id.li_expense_root_view)) {

            if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                listener.invoke(getAdapterPosition());
            } else {
                Timber.d("Click without a position");
            }
        }
    }
}
