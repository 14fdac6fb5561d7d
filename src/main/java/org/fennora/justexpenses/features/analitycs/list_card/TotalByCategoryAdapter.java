/*
 * Shows per-category totals in a RecyclerView. ListAdapter diffs each submitted CategorySum list
 * using the callback from CategorySum's companion. onCreateViewHolder inflates a row for each
 * holder, and onBindViewHolder passes each item to its holder with a flag for the final row. A
 * click on a row goes through the holder's lambda to onItemClicked, which looks up the item's
 * category id for the listener.
 */
package org.fennora.justexpenses.features.analitycs.list_card;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;

import org.fennora.justexpenses.app.model.CategorySum;
import org.fennora.justexpenses.app.storage.shared.AppPreferences;
import org.fennora.justexpenses.databinding.LiTotalByCategoryBinding;

public final class TotalByCategoryAdapter extends ListAdapter<CategorySum, TotalByCategoryViewHolder> {
    /**
     * Receives the category id of a clicked row, and is set only by the public constructor.
     */
    private Function1<Integer, Unit> categoryClickListener;
    private AppPreferences appPreferences;
    /**
     * Holds only the most recently inflated row binding, and each onCreateViewHolder call
     * overwrites it; each holder keeps its own binding.
     */
    private LiTotalByCategoryBinding binding;

    /**
     * Returns the last inflated binding, and Intrinsics fails fast if no binding has been inflated
     * yet.
     */
    private final LiTotalByCategoryBinding requireBinding() {
        LiTotalByCategoryBinding liTotalByCategoryBinding = this.binding;
        Intrinsics.checkNotNull(liTotalByCategoryBinding);
        return liTotalByCategoryBinding;
    }

    // Passes the clicked item's category id to the listener unless the position is invalid (-1).
    private final Unit onItemClicked(int position) {
        return (position == -1 || this.categoryClickListener.invoke(Integer.valueOf(getItem(position).getCategory().getId())) == null) ? Unit.INSTANCE : Unit.INSTANCE;
    }

    /**
     * Supplies ListAdapter with its diff callback; the public constructor calls this one before it
     * stores its dependencies.
     */
    protected TotalByCategoryAdapter() {
        super(CategorySum.Companion.getDIFF_CALLBACK());
    }

    public TotalByCategoryAdapter(AppPreferences appPreferences, Function1<Integer, Unit> categoryClickListener) {
        this();
        this.appPreferences = appPreferences;
        this.categoryClickListener = categoryClickListener;
    }

    @Override
    public void onBindViewHolder(TotalByCategoryViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        CategorySum categorySum = getItem(position);
        if (categorySum != null) {
            // The flag is true only for the last row, e.g. position 4 when there are 5 items.
            holder.bind(categorySum, position == getItemCount() - 1);
        }
    }

    @Override
    public TotalByCategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        this.binding = LiTotalByCategoryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // The lambda defers to onItemClicked, so the position is resolved against the current list
        // when the click happens.
        return new TotalByCategoryViewHolder(requireBinding(), this.appPreferences, position -> onItemClicked(position));
    }
}
