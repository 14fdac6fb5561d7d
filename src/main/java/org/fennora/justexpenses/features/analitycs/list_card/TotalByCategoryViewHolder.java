/*
 * Fills a category-total row: bind writes the category's name as stored, its sum formatted with
 * appPreferences, and the divider's visibility based on isLast.
 */
package org.fennora.justexpenses.features.analitycs.list_card;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.fennora.justexpenses.app.extensions.ExtensionsKt;
import org.fennora.justexpenses.app.model.CategorySum;
import org.fennora.justexpenses.app.storage.shared.AppPreferences;
import org.fennora.justexpenses.app.utils.AppUtils;
import org.fennora.justexpenses.databinding.LiTotalByCategoryBinding;

/**
 * One category and its total; a tap reports the holder's adapter position.
 */
public final class TotalByCategoryViewHolder extends RecyclerView.ViewHolder {
    public final LiTotalByCategoryBinding binding;
    public final AppPreferences appPreferences;

    public TotalByCategoryViewHolder(LiTotalByCategoryBinding binding, AppPreferences appPreferences, Function1<Integer, Unit> onClick) {
        super(binding.getRoot());
        this.binding = binding;
        this.appPreferences = appPreferences;
        // The position is passed on unfiltered, so onClick can receive -1 when the holder has no
        // adapter position.
        binding.getRoot().setOnClickListener(v -> onClick.invoke(getAdapterPosition()));
    }

    /**
     * The last row hides its divider.
     */
    public void bind(CategorySum categorySum, boolean isLast) {
        // Unlike TopCategoryAdapter, this shows an empty name as it is, with no placeholder.
        binding.categoryName.setText(categorySum.getCategory().getName());
        binding.categoryTotal.setText(AppUtils.formatMoney(categorySum.getSum(), appPreferences));
        binding.divider.setVisibility(ExtensionsKt.visibilityOf(!isLast));
    }
}
