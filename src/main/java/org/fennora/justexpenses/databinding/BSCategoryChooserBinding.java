/*
 * Holds a show-hidden chip, a done button, a RecyclerView of categories and a title text, each
 * stored as passed to the constructor.
 */
package org.fennora.justexpenses.databinding;

import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;

public final class BSCategoryChooserBinding {
	@NonNull
	public final Button doneButton;
	@NonNull
	public final RecyclerView categoriesList;
	@NonNull
	public final Chip showHiddenChip;
	@NonNull
	public final AppCompatTextView titleText;

	/**
	 * rootView is accepted but not stored, so this binding offers no access to the root layout.
	 */
	public BSCategoryChooserBinding(
			@NonNull LinearLayoutCompat rootView,
			@NonNull Chip showHiddenChip,
			@NonNull Button doneButton,
			@NonNull RecyclerView categoriesList,
			@NonNull AppCompatTextView titleText) {
		this.showHiddenChip = showHiddenChip;
		this.doneButton = doneButton;
		this.categoriesList = categoriesList;
		this.titleText = titleText;
	}
}
