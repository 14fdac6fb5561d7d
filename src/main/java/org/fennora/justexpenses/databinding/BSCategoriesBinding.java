/*
 * Holds an add button, a RecyclerView of categories and a nested CEmptyCategoryBinding for the
 * empty state.
 */
package org.fennora.justexpenses.databinding;

import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class BSCategoriesBinding {
	@NonNull
	public final Button addButton;
	@NonNull
	public final CEmptyCategoryBinding emptyState;
	@NonNull
	public final RecyclerView categoriesList;

	/**
	 * The FrameLayout root is taken but not kept.
	 */
	public BSCategoriesBinding(
			@NonNull FrameLayout rootView,
			@NonNull CEmptyCategoryBinding emptyState,
			@NonNull Button addButton,
			@NonNull RecyclerView categoriesList) {
		this.emptyState = emptyState;
		this.addButton = addButton;
		this.categoriesList = categoriesList;
	}
}
