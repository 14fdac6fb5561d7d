/*
 * RecyclerView adapter for organising categories. It shows each Category from the categories list
 * with its colour, icon and name, starts a drag through dragHelper when the item's handle is
 * touched, and swaps entries in moveItem as DragItemHelper reports moves. DragItemHelper also
 * reads the fragment and categories fields when a drag ends, to number the list and save it.
 */
package org.fennora.justexpenses.features.settings.organise_category;

import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;

import org.fennora.justexpenses.app.AppConstants;
import org.fennora.justexpenses.app.model.Category;
import org.fennora.justexpenses.app.utils.AppUtils;
import org.fennora.justexpenses.databinding.LiOrganiseCategoryBinding;

import unnamed.CategoryClickListener;
import unnamed.du2;

public final class OrganiseCategoryAdapter extends RecyclerView.Adapter {
    public OrganiseCategoryFragment fragment;
    public ArrayList categories;
    public ItemTouchHelper dragHelper;

    @Override
    public int getItemCount() {
        // The count comes straight from categories, so that list must be set before the
        // RecyclerView asks for items.
        return categories.size();
    }

    @Override
    public void onBindViewHolder(
            RecyclerView.ViewHolder holder,
            int position) {
        final EditCategoryViewHolder holder1 = (EditCategoryViewHolder) holder;
        final Category category = (Category) categories.get(position);
        category.getClass();
        // The category's colour is parsed, and a default is used when parsing fails.
        final int colorOrDefault = AppUtils.parseColorOrDefault(category.getColor());
        final LiOrganiseCategoryBinding organiseCategoryBinding = holder1.binding;
        organiseCategoryBinding.iconFrame.setBackgroundColor(colorOrDefault);
        final int i = category.getIconIndex();
        // iconIndex is used as the index into iconResIds, so it must lie within that array.
        organiseCategoryBinding.iconView.setImageResource(AppConstants.iconResIds[i]);
        organiseCategoryBinding.labelText.setText(category.getName());
        // Both listeners are replaced on every bind, so a recycled holder never keeps one from its
        // earlier item.
        // Touching the handle starts the drag at once.
        organiseCategoryBinding.divider.setOnTouchListener((v, event) -> {
            // Only ACTION_DOWN starts the drag. Returning false leaves the event for any other
            // handling of the view.
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                dragHelper.startDrag(holder1);
            }
            return false;
        });
        // A click on the whole card goes to a CategoryClickListener built with 3, this adapter and
        // the holder.
        organiseCategoryBinding.getRoot().setOnClickListener(new CategoryClickListener(3, OrganiseCategoryAdapter.this, holder1));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
            ViewGroup parent,
            int viewType) {
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        // Passing parent with attachToRoot false gives the view the parent's layout params but
        // leaves adding it to the RecyclerView.
        View itemView = from.inflate(2131558508, parent, false);
        // i tracks the id being checked so the exception below can name the first missing view.
        // These lookups only confirm the views exist; the binding is then built from the root
        // card.
        int i = 2131362195;
        final FrameLayout frameLayout = (FrameLayout) du2.p(itemView, i);
        if (frameLayout != null) {
            i = 2131362203;
            final ImageView imageView = (ImageView) du2.p(itemView, i);
            if (imageView != null) {
                i = 2131362657;
                final TextView textView = (TextView) du2.p(itemView, i);
                if (textView != null) {
                    i = 2131362694;
                    final View view = du2.p(itemView, i);
                    if (view != null) {
                        LiOrganiseCategoryBinding binding = LiOrganiseCategoryBinding.bind((CardView) itemView);
                        return new EditCategoryViewHolder(binding);
                    }
                }
            }
        }
        // Reached only when one of the required views is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(i)));
    }

    /**
     * Moves one category while it is dragged; the new order is stored when the drag ends.
     */
    public final void moveItem(int from, int to) {
        // The entries are swapped in the backing list before the adapter is told, so the list and
        // the screen stay in step. For example, moveItem(1, 2) turns [A, B, C] into [A, C, B].
        Collections.swap(categories, from, to);
        notifyItemMoved(from, to);
    }

    /**
     * Keeps the item's binding so onBindViewHolder can reach its views without looking them up
     * again.
     */
    public final class EditCategoryViewHolder extends RecyclerView.ViewHolder {
        public static final int DEFAULT_FLAG = 0;

        public final LiOrganiseCategoryBinding binding;

        public EditCategoryViewHolder(
                LiOrganiseCategoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
