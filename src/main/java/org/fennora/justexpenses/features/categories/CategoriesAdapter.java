/*
 * Shows categories in a RecyclerView as cards with a colour strip, an icon, a name and an income
 * badge. ListAdapter diffs each submitted list with Category.DIFF_CALLBACK. onCreateViewHolder
 * inflates li_category and binds its child views. onBindViewHolder hands the item at a position to
 * the holder, which fills the views and sets a click listener built from the adapter and the
 * holder.
 */
package org.fennora.justexpenses.features.categories;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import kotlin.jvm.functions.Function1;

import org.fennora.justexpenses.R;
import org.fennora.justexpenses.app.AppConstants;
import org.fennora.justexpenses.app.extensions.ExtensionsKt;
import org.fennora.justexpenses.app.model.Category;
import org.fennora.justexpenses.app.model.CategoryType;
import org.fennora.justexpenses.app.utils.AppUtils;
import org.fennora.justexpenses.databinding.LiCategoryBinding;

import unnamed.CategoryClickListener;

public final class CategoriesAdapter extends ListAdapter {

    /**
     * Passed in by the owner; when true, the income badge stays hidden on every row.
     */
    public final boolean isEditable;
    public final Function1 onCategoryClick;
    /**
     * Replaced on every onCreateViewHolder call, so it points at the most recently created row;
     * each holder keeps its own binding.
     */
    public LiCategoryBinding binding;

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.li_category, parent, false);

        // Look up each required child view; the first missing one is reported below
        int missingId = 2131362203;
        ImageView categoryIcon = (ImageView) ViewBindings.findChildViewById(view, 2131362203);
        if (categoryIcon != null) {
            missingId = 2131362209;
            FrameLayout incomeBadge = (FrameLayout) ViewBindings.findChildViewById(view, 2131362209);
            if (incomeBadge != null) {
                missingId = 2131362657;
                TextView categoryName = (TextView) ViewBindings.findChildViewById(view, 2131362657);
                if (categoryName != null) {
                    missingId = 2131362694;
                    View categoryColor = ViewBindings.findChildViewById(view, 2131362694);
                    if (categoryColor != null) {
                        // The root is cast to CardView, so li_category must have a CardView root
                        // or a ClassCastException is thrown here.
                        binding = new LiCategoryBinding(categoryColor, incomeBadge, categoryIcon,
                                categoryName, (CardView) view);
                        return new EditCategoryViewHolder(Objects.requireNonNull(binding));
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder oldHolder, int position) {
        EditCategoryViewHolder holder = (EditCategoryViewHolder) oldHolder;
        // getItem reads from the list last passed to submitList, and the cast assumes every item
        // is a Category.
        holder.viewHolder((Category) getItem(position));
    }

    public CategoriesAdapter(boolean isEditable, Function1 onCategoryClick) {
        super(Category.DIFF_CALLBACK);

        this.isEditable = isEditable;
        this.onCategoryClick = onCategoryClick;
    }

    /**
     * Holds one row's binding and refills it from a Category each time the row is bound.
     */
    public final class EditCategoryViewHolder extends RecyclerView.ViewHolder {
        public final LiCategoryBinding binding;

        public static final int defaultValue;

        public final void viewHolder(Category category) {
            CategoriesAdapter adapter = CategoriesAdapter.this;
            String color = category.getColor();

            // A category without a colour fails here with a NullPointerException before any view
            // of the row is updated.
            color = Objects.requireNonNull(color);
            int defaultValue = AppUtils.parseColorOrDefault(color);

            binding.categoryColor.setBackgroundColor(defaultValue);

            // iconIndex indexes AppConstants.iconResIds, so a value outside the array throws
            // ArrayIndexOutOfBoundsException.
            binding.categoryIcon.setImageResource(AppConstants.iconResIds[category.getIconIndex()]);

            binding.categoryName.setText(category.getName());
            // The income badge only shows when the adapter is not editable
            boolean incomeIconVisibility = category.getType() ==
                    CategoryType.INCOME && !adapter.isEditable;

            binding.incomeBadge.setVisibility(ExtensionsKt.visibilityOf(incomeIconVisibility));
            // The listener is replaced on every bind, so a recycled row never keeps the previous
            // category's listener.
            binding.root.setOnClickListener(new CategoryClickListener(
                    0, adapter, this));
        }

        public EditCategoryViewHolder(LiCategoryBinding binding) {
            super(binding.root);
            this.binding = binding;
        }

        static {
            defaultValue = 0;
        }
    }
}
