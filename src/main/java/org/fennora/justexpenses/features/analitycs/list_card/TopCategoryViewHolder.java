/*
 * Holds a top-category row's binding and the preferences that TopCategoryAdapter formats its
 * amounts with, and turns row taps into calls to clickHandler.
 */
package org.fennora.justexpenses.features.analitycs.list_card;

import org.fennora.justexpenses.app.storage.shared.AppPreferences;
import org.fennora.justexpenses.databinding.LiTopCategoryBinding;

import androidx.recyclerview.widget.RecyclerView;

import unnamed.ClickCallback;

public final class TopCategoryViewHolder extends RecyclerView.ViewHolder {
    public final LiTopCategoryBinding binding;
    public final AppPreferences preferences;
    /**
     * Receives the adapter position, which can be -1 while the holder has none; the handler built
     * by TopCategoryAdapter ignores that value.
     */
    public final ClickCallback clickHandler;

    public TopCategoryViewHolder(LiTopCategoryBinding binding, AppPreferences preferences, ClickCallback clickHandler) {
        super(binding.getRoot());

        this.binding = binding;
        this.preferences = preferences;
        this.clickHandler = clickHandler;
        // The whole row is clickable, and a click reports the holder's adapter position.
        binding.getRoot().setOnClickListener(v -> clickHandler.invoke(getAdapterPosition()));
    }

}
