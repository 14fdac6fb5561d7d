package org.fennora.justexpenses.features.analitycs.list_card;

import org.fennora.justexpenses.app.storage.shared.AppPreferences;
import org.fennora.justexpenses.databinding.LiTopCategoryBinding;

import unnamed.ActionDispatcher;
import unnamed.BaseViewHolder;
import unnamed.ClickDispatcher;

/**
 * Row holder for one category. It keeps the binding, the preferences used for formatting, and a
 * dispatcher for row actions.
 */
public final class TopCategoryViewHolder extends BaseViewHolder {
    public final LiTopCategoryBinding binding;
    public final AppPreferences preferences;
    public final ActionDispatcher clickHandler;

    public TopCategoryViewHolder(LiTopCategoryBinding binding, AppPreferences preferences, ActionDispatcher clickHandler) {
        super(binding.getRoot());

        this.binding = binding;
        this.preferences = preferences;
        this.clickHandler = clickHandler;
        // The whole row is clickable, and clicks go through ClickDispatcher bound to this holder.
        binding.getRoot().setOnClickListener(new ClickDispatcher(11, this));
    }

}
