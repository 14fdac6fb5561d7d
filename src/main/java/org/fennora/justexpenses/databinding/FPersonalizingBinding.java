/*
 * The root is private and reachable only through getRoot, while the animation view is a public
 * field.
 */
package org.fennora.justexpenses.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Keeps the animation view and the root layout.
 */
public final class FPersonalizingBinding {
	@NonNull
	public final LottieAnimationView animationView;
	@NonNull
	private final ConstraintLayout rootView;

	public FPersonalizingBinding(
			@NonNull ConstraintLayout rootView,
			@NonNull LottieAnimationView animationView) {
		this.animationView = animationView;
		this.rootView = rootView;
	}

	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}
}
