/*
 * ListAdapter over TransactionItem lists with two row kinds. Headers (view type 0) use
 * TransactionHeaderViewHolder, and transactions (view type 1) use TransactionViewHolder.
 * getItemViewType picks the type from the item's class, onCreateViewHolder builds the matching
 * holder, and onBindViewHolder calls bind through ITransactionViewHolder, so every holder created
 * here must implement it. List diffs come from TransactionItemDiffUtil.
 */
package org.fennora.justexpenses.features.transaction;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;

import kotlin.NoWhenBranchMatchedException;

import org.fennora.justexpenses.R;
import org.fennora.justexpenses.app.model.TransactionItem;
import org.fennora.justexpenses.app.storage.shared.AppPreferences;
import org.fennora.justexpenses.databinding.LiTransactionBinding;
import org.fennora.justexpenses.databinding.LiTransactionHeaderBinding;

import unnamed.SearchResultObserver;
import unnamed.TransactionCallback;
import unnamed.ViewFinder;

public final class TransactionListAdapter extends ListAdapter {
    /**
     * These values must agree with SearchResultFragment's scroll listener, which treats 0 as the
     * header type.
     */
    private static final int TRANSACTION_VIEW_TYPE = 1;
    private static final int HEADER_VIEW_TYPE = 0;
    public final AppPreferences appPreferences;
    /**
     * Stored as given by the fragment; nothing in this class calls them.
     */
    public final SearchResultObserver onItemClick;
    public final SearchResultObserver onItemLongClick;
    /**
     * Holds only the binding of the most recently created transaction row, because each new row
     * replaces it.
     */
    public LiTransactionBinding binding;

    public TransactionListAdapter(AppPreferences appPreferences, SearchResultObserver onItemClick, SearchResultObserver onItemLongClick) {
        super(new TransactionItemDiffUtil());
        this.appPreferences = appPreferences;
        this.onItemClick = onItemClick;
        this.onItemLongClick = onItemLongClick;
    }

    @Override
    public final int getItemViewType(int position) {
        // Any TransactionItem subtype other than Header or Transaction throws
        // NoWhenBranchMatchedException.
        var transactionItem = (TransactionItem) getItem(position);
        if (transactionItem instanceof TransactionItem.Header) {
            return HEADER_VIEW_TYPE;
        }
        if (transactionItem instanceof TransactionItem.Transaction) {
            return TRANSACTION_VIEW_TYPE;
        }
        throw new NoWhenBranchMatchedException();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ITransactionViewHolder) holder).bind((TransactionItem) getItem(position));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Header rows are inflated through LiTransactionHeaderBinding. Any type other than 0 or 1
        // is rejected below.
        if (viewType == 0) {
            var binding = LiTransactionHeaderBinding.inflate(
                    LayoutInflater.from(parent.getContext()), parent);
            return new TransactionHeaderViewHolder(binding);
        }
        if (viewType != TRANSACTION_VIEW_TYPE) {
            throw new IllegalArgumentException("Invalid view type");
        }
        // Transaction rows are bound by hand. Each required child is looked up in turn, and i is
        // set before each lookup so the exception names the first missing view.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(2131558513, parent, false);
        int i = 2131361936;
        Chip chip = (Chip) ViewFinder.findChildView(inflate, R.id.categoryChip);
        if (chip != null) {
            i = 2131362206;
            ImageView imageView = (ImageView) ViewFinder.findChildView(inflate, R.id.categoryImage);
            if (imageView != null) {
                i = 2131362260;
                LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewFinder.findChildView(inflate, R.id.contentLayout);
                if (linearLayoutCompat != null) {
                    // The row's root view is used as the LinearLayout passed to the binding.
                    LinearLayout linearLayout = (LinearLayout) inflate;
                    i = 2131362627;
                    AppCompatTextView appCompatTextView = (AppCompatTextView) ViewFinder.findChildView(inflate, R.id.categoryText);
                    if (appCompatTextView != null) {
                        i = 2131362635;
                        AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewFinder.findChildView(inflate, R.id.currency);
                        if (appCompatTextView2 != null) {
                            i = 2131362643;
                            AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewFinder.findChildView(inflate, R.id.amount);
                            if (appCompatTextView3 != null) {
                                i = 2131362664;
                                AppCompatTextView noteView = (AppCompatTextView) ViewFinder.findChildView(inflate, R.id.note);
                                if (noteView != null) {
                                    i = 2131362673;
                                    AppCompatTextView appCompatTextView5 = (AppCompatTextView) ViewFinder.findChildView(inflate, R.id.time);
                                    if (appCompatTextView5 != null) {
                                        this.binding = new LiTransactionBinding(chip, imageView, linearLayoutCompat, linearLayout, appCompatTextView, appCompatTextView2, appCompatTextView3, noteView, appCompatTextView5);
                                        // Each holder gets the preferences and two
                                        // TransactionCallback instances built on this adapter,
                                        // tagged 0 and 1.
                                        return new TransactionViewHolder(this.binding, this.appPreferences, new TransactionCallback(this, 0), new TransactionCallback(this, 1));
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    public static final class Companion {}
}
