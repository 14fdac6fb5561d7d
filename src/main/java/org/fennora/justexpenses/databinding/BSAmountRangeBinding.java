/*
 * Holds typed references to a chip, minimum and maximum amount inputs and an apply button, all
 * passed to the constructor and stored unchanged.
 */
package org.fennora.justexpenses.databinding;

import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.chip.Chip;
import com.google.android.material.textfield.TextInputEditText;

public final class BSAmountRangeBinding {
	@NonNull
	public final Button applyButton;
	@NonNull
	public final Chip amountChip;
	@NonNull
	public final TextInputEditText maxAmountInput;
	@NonNull
	public final TextInputEditText minAmountInput;

	/**
	 * rootView is accepted but not stored, so this binding gives no way back to the root
	 * LinearLayout.
	 */
	public BSAmountRangeBinding(
			@NonNull LinearLayout rootView,
			@NonNull Chip amountChip,
			@NonNull TextInputEditText maxAmountInput,
			@NonNull TextInputEditText minAmountInput,
			@NonNull Button applyButton) {
		this.amountChip = amountChip;
		this.maxAmountInput = maxAmountInput;
		this.minAmountInput = minAmountInput;
		this.applyButton = applyButton;
	}
}
