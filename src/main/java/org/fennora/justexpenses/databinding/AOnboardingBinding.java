/*
 * Holds the root ConstraintLayout of a layout and hands it back from getRoot.
 */
package org.fennora.justexpenses.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class AOnboardingBinding {
	@NonNull
	public final ConstraintLayout rootView;

	/**
	 * The first parameter is discarded; only rootView is stored.
	 */
	public AOnboardingBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout rootView) {
		this.rootView = rootView;
	}

	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}
}
