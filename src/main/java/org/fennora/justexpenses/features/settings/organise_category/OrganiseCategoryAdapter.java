package org.fennora.justexpenses.features.settings.organise_category;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import java.util.ArrayList;

import org.fennora.justexpenses.app.AppConstants;
import org.fennora.justexpenses.app.model.Category;
import org.fennora.justexpenses.app.utils.AppUtils;
import org.fennora.justexpenses.databinding.LiOrganiseCategoryBinding;

import unnamed.CategoryClickListener;
import unnamed.ConsumerLambda;
import unnamed.DragTouchListener;
import unnamed.du2;
import unnamed.gn1;
import unnamed.hm1;
import unnamed.rt0;

/**
 * Shows the same categories list that DragItemHelper renumbers after a drag. The order here
 * therefore becomes the persisted position order.
 */
public final class OrganiseCategoryAdapter extends hm1 {
    public OrganiseCategoryFragment fragment;
    public ArrayList categories;
    public rt0 dragHelper;

    @Override
    public int a() {
        // categories must be set before the first layout, or this call throws.
        return categories.size();
    }

    @Override
    public void d(
            gn1 holder,
            int position) {
        // The cast holds because e only ever creates EditCategoryViewHolder.
        final EditCategoryViewHolder holder1 = (EditCategoryViewHolder) holder;
        final Category category = (Category) categories.get(position);
        category.getClass();
        final int colorOrDefault = AppUtils.parseColorOrDefault(category.color);
        final LiOrganiseCategoryBinding organiseCategoryBinding = holder1.binding;
        organiseCategoryBinding.viewBg.setBackgroundColor(colorOrDefault);
        final int i = category.iconIndex;
        // iconIndex is used directly as an array index. It must be within 0 to iconResIds.length -
        // 1, or the call throws ArrayIndexOutOfBoundsException.
        organiseCategoryBinding.ivIcon.setImageResource(AppConstants.iconResIds[i]);
        organiseCategoryBinding.tvCategoryName.setText(category.name);
        // Both listeners are replaced on every bind, so a recycled holder never keeps one from its
        // earlier item.
        organiseCategoryBinding.btnMove.setOnTouchListener(
                new DragTouchListener(OrganiseCategoryAdapter.this, holder1));
        organiseCategoryBinding.rootView.setOnClickListener(new CategoryClickListener(3, OrganiseCategoryAdapter.this, holder1));
    }

    @Override
    public gn1 e(
            ViewGroup parent,
            int viewType) {
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        // The parent is passed for layout params but the view is not attached here. RecyclerView
        // adds it itself.
        View itemView = from.inflate(2131558508, parent, false);
        // i tracks the last id looked up, so the failure message names the first missing child.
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
                        // The inflated root must be a CardView, and it becomes the holder's
                        // itemView.
                        LiOrganiseCategoryBinding binding = new LiOrganiseCategoryBinding(view, frameLayout, imageView, textView, (CardView) itemView);
                        return new EditCategoryViewHolder(binding);
                    }
                }
            }
        }
        ConsumerLambda.fail("Missing required view with ID: ".concat(itemView.getResources().getResourceName(i)));
        return null;
    }

    public final class EditCategoryViewHolder extends gn1 {
        public static final int DEFAULT_FLAG = 0;

        public final LiOrganiseCategoryBinding binding;

        public EditCategoryViewHolder(
                LiOrganiseCategoryBinding binding) {
            super(binding.rootView);
            this.binding = binding;
        }
    }
}
