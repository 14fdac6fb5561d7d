package org.fennora.justexpenses.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Only the animation view is kept; the root layout is taken but not stored.
 */
public final class FPersonalizingBinding {
	@NonNull
	public final LottieAnimationView animationView;

	public FPersonalizingBinding(
			@NonNull ConstraintLayout rootView,
			@NonNull LottieAnimationView animationView) {
		this.animationView = animationView;
	}
}
