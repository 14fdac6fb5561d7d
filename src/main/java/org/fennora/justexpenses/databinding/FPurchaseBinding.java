package org.fennora.justexpenses.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

/**
 * Only the purchase button is kept; the root layout is taken but not stored.
 */
public final class FPurchaseBinding {
	@NonNull
	public final MaterialButton purchaseButton;

	public FPurchaseBinding(
			@NonNull ConstraintLayout rootView,
			@NonNull MaterialButton purchaseButton) {
		this.purchaseButton = purchaseButton;
	}
}
