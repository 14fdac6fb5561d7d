/*
 * Feeds the onboarding category picker as a ListAdapter of PickCategory items, diffed with
 * PickCategory's DIFF_CALLBACK, each drawn as a card with a colored view, icon, name and check
 * mark. A tap flips the item's selected flag in place, rebinds that row and calls the owning
 * PickCategoriesFragment's updateActionVisibility. Selection state therefore lives in the
 * PickCategory objects themselves rather than in the adapter.
 */
package org.fennora.justexpenses.features.onboarding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import org.fennora.justexpenses.R;
import org.fennora.justexpenses.app.AppConstants;
import org.fennora.justexpenses.app.model.Category;
import org.fennora.justexpenses.app.model.PickCategory;
import org.fennora.justexpenses.app.utils.AppUtils;
import org.fennora.justexpenses.databinding.LiPickCategoryBinding;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import unnamed.ViewLookup;

public final class PickCategoriesAdapter extends ListAdapter<PickCategory, RecyclerView.ViewHolder> {

    /**
     * Receives an updateActionVisibility call after every tap.
     */
    public final PickCategoriesFragment fragment;

    public PickCategoriesAdapter(PickCategoriesFragment pickCategoriesFragment) {
        super(PickCategory.Companion.getDIFF_CALLBACK());
        this.fragment = pickCategoriesFragment;
    }

    @Override public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.li_pick_category, parent, false);
        // i tracks the id being checked, so the exception names the first of the five required
        // views that is missing.
        int i = 2131361974;
        ConstraintLayout categoryCardContainer = (ConstraintLayout) ViewLookup.findChildViewById(root, i);
        if (categoryCardContainer != null) {
            i = 2131362203;
            ImageView categoryIconIv = (ImageView) ViewLookup.findChildViewById(root, i);
            if (categoryIconIv != null) {
                i = 2131362209;
                FrameLayout checkIcon = (FrameLayout) ViewLookup.findChildViewById(root, i);
                if (checkIcon != null) {
                    i = 2131362657;
                    TextView categoryNameTv = (TextView) ViewLookup.findChildViewById(root, i);
                    if (categoryNameTv != null) {
                        i = 2131362694;
                        View view3 = ViewLookup.findChildViewById(root, i);
                        if (view3 != null) {
                            LiPickCategoryBinding binding = new LiPickCategoryBinding((CardView) root, categoryCardContainer, categoryIconIv, checkIcon, categoryNameTv, view3);
                            return new PickCategoryViewHolder(binding);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
    }

    @Override public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        PickCategoryViewHolder holder = (PickCategoryViewHolder) viewHolder;
        PickCategory category = getItem(position);
        final LiPickCategoryBinding binding = holder.binding;
        // A null item is skipped, leaving the holder showing whatever it was last bound to.
        if (category == null) {
            return;
        }
        Category cat = category.getCategory();

        int color = AppUtils.parseColorOrDefault(cat.getColor());
        View view3 = binding.view3;
        View categoryCardContainer = binding.categoryCardContainer;
        view3.setBackgroundColor(color);
        // iconIndex must be within AppConstants.iconResIds, or this throws
        // ArrayIndexOutOfBoundsException.
        binding.categoryIconIv.setImageResource(AppConstants.iconResIds[cat.getIconIndex()]);
        binding.categoryNameTv.setText(cat.getName());

        View checkIcon = binding.checkIcon;
        // Both branches set visibility and background, so a recycled holder never keeps the
        // previous item's selected look.
        if (category.getSelected()) {
            checkIcon.setVisibility(View.VISIBLE);
            categoryCardContainer.setBackgroundResource(2131231117);
        } else {
            checkIcon.setVisibility(View.GONE);
            categoryCardContainer.setBackgroundResource(2131099713);
        }

        View cardRoot = binding.getRoot();
        // The listener is replaced on every bind so it uses the current item and holder.
        // A tap flips the selection, redraws the item and updates the fragment's bottom bar.
        cardRoot.setOnClickListener(v -> {
            category.setSelected(!category.getSelected());
            // The item is changed without submitting a new list, so the diff would not notice;
            // notifyItemChanged forces this row to rebind and show the new state.
            notifyItemChanged(holder.getBindingAdapterPosition());
            fragment.updateActionVisibility();
        });

    }

    public interface OnCategoryClickListener {}

    /**
     * Inner class holding the bound card views; created only in onCreateViewHolder and cast back
     * in onBindViewHolder.
     */
    public final class PickCategoryViewHolder extends RecyclerView.ViewHolder {

        public static final int DEFAULT_CODE = 0;
        public final LiPickCategoryBinding binding;

        public PickCategoryViewHolder(@NonNull LiPickCategoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
