/*
 * Feeds a RecyclerView with category summaries and uses CategorySummaryData's diff callback to
 * update rows. When searchText is non-empty, position 0 gets a header view showing that text and
 * every other position gets a category row; with empty text every position is a row. Each row
 * shows the category's name, a percentage, an icon tinted with the category colour, and the total.
 * A tap on a row passes the category's id to listener.
 */
package org.fennora.justexpenses.features.analitycs.list_card;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

import org.fennora.justexpenses.R;
import org.fennora.justexpenses.app.AppConstants;
import org.fennora.justexpenses.app.extensions.ExtensionsKt;
import org.fennora.justexpenses.app.model.Category;
import org.fennora.justexpenses.app.model.CategorySummaryData;
import org.fennora.justexpenses.app.storage.shared.AppPreferences;
import org.fennora.justexpenses.app.utils.AppUtils;
import org.fennora.justexpenses.databinding.LiTopCategoryBinding;
import org.fennora.justexpenses.databinding.LiTransactionHeaderBinding;
import org.fennora.justexpenses.features.analitycs.HeaderViewHolder;

import kotlin.Unit;

import unnamed.ArgumentChecks;
import unnamed.ClickCallback;
import unnamed.ViewFinder;

public final class TopCategoryAdapter extends ListAdapter<CategorySummaryData, RecyclerView.ViewHolder> {
    public final AppPreferences preferences;
    public final ClickCallback listener;
    /**
     * Each of these two fields is overwritten by every onCreateViewHolder of its type, so each
     * holds only the most recently created binding.
     */
    public LiTopCategoryBinding categoryBinding;
    public LiTransactionHeaderBinding headerBinding;
    /**
     * Starts empty; any non-empty value turns position 0 into the header.
     */
    public String searchText;

    public TopCategoryAdapter(AppPreferences preferences, ClickCallback listener) {
        super(CategorySummaryData.DIFF_CALLBACK);
        this.preferences = preferences;
        this.listener = listener;
        this.searchText = "";
    }

    @Override
    public final int getItemViewType(int position) {
        byte viewType;
        // Example: with searchText "food", position 0 is type 0 and position 1 is type 1; with "",
        // both are type 1.
        if(this.searchText.length() > 0 && position == 0) {
            viewType = 0;
        } else {
            viewType = 1;
        }

        return viewType;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The branch follows the holder's class, not the position, so it matches the type chosen
        // in onCreateViewHolder.
        if(holder instanceof HeaderViewHolder) {
            HeaderViewHolder headerHolder = (HeaderViewHolder)holder;
            String text = this.searchText;
            headerHolder.binding.headerText.setText(text);
        } else {
            // Rows are read straight from the list at this position; a null item is skipped and
            // the row is not rebound.
            CategorySummaryData data = (CategorySummaryData)this.getItem(position);
            if(data != null) {
                TopCategoryViewHolder categoryHolder = (TopCategoryViewHolder)holder;
                AppPreferences preferences = categoryHolder.preferences;
                View context = categoryHolder.itemView;
                LiTopCategoryBinding binding = categoryHolder.binding;
                Category category = data.category;
                String categoryName;
                // An empty name is replaced by the category_no_name string.
                if(category.getName().length() == 0){
                    categoryName = context.getContext().getString(R.string.category_no_name);
                } else {
                    categoryName = category.getName();
                }
                AppCompatImageView iconView = binding.categoryIcon;
                binding.categoryName.setText(categoryName);
                // The percentage goes through the currency formatter, gets a percent sign
                // appended, and is prefixed with a space.
                binding.categoryPercentPart.setText(" ".concat(ExtensionsKt.appendPercent(AppUtils.formatCurrency(data.totalPercentage, preferences))));
                // The category's icon index must lie within AppConstants.iconResIds.
                iconView.setImageResource(AppConstants.iconResIds[category.getIconIndex()]);
                // parseColorOrDefault turns the stored colour string into a colour int, which
                // tints the icon background.
                int color = AppUtils.parseColorOrDefault(category.getColor());
                context.getContext().getColor(R.color.blank_category_color);
                iconView.setBackgroundTintList(ColorStateList.valueOf(color));
                binding.categoryTotal.setText(AppUtils.formatMoney(data.totalAmount, preferences));
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 is the search header; its binding is inflated with the parent and kept in
        // headerBinding.
        if(viewType == 0) {
            this.headerBinding = LiTransactionHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
            LiTransactionHeaderBinding headerBinding = this.headerBinding;
            return new HeaderViewHolder(Objects.requireNonNull(headerBinding));
        }
        // Inflated without attaching, because the RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.li_top_category, parent, false);
        // As in the fragment, missingId follows each lookup so that a failure names the first
        // absent child.
        int missingId = R.id.category_icon;
        AppCompatImageView iconView = (AppCompatImageView)ViewFinder.findViewById(itemView, R.id.category_icon);
        if(iconView != null) {
            missingId = R.id.category_name;
            AppCompatTextView categoryName = (AppCompatTextView)ViewFinder.findViewById(itemView, R.id.category_name);
            if(categoryName != null) {
                missingId = R.id.category_percent_part;
                AppCompatTextView percentPart = (AppCompatTextView)ViewFinder.findViewById(itemView, R.id.category_percent_part);
                if(percentPart != null) {
                    missingId = R.id.category_total;
                    AppCompatTextView categoryTotal = (AppCompatTextView)ViewFinder.findViewById(itemView, R.id.category_total);
                    if(categoryTotal != null) {
                        ConstraintLayout rootView = (ConstraintLayout)itemView;
                        this.categoryBinding = new LiTopCategoryBinding(rootView, iconView, categoryName, percentPart, categoryTotal);
                        LiTopCategoryBinding categoryBinding = this.categoryBinding;
                        AppPreferences preferences = this.preferences;
                        // A tapped row reports its category's id; a position of -1 reports nothing.
                        return new TopCategoryViewHolder(categoryBinding, preferences, position -> {
                            if ((Integer) position != -1) {
                                // Positions index the adapter list directly, so a tap on position
                                // p reports the category id of item p.
                                listener.invoke(getItem((Integer) position).category.getId());
                            }
                            return Unit.INSTANCE;
                        });
                    }
                }
            }
        }

        ArgumentChecks.fail("Missing required view with ID: ".concat(itemView.getResources().getResourceName(missingId)));
        return null;
    }

    public static final class Companion {
    }
}
