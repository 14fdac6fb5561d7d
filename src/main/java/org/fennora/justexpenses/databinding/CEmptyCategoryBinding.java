/*
 * Binds an empty-state layout: bind checks that the root contains a LottieAnimationView and a hint
 * TextView, but keeps only the root ConstraintLayout.
 */
package org.fennora.justexpenses.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import org.fennora.justexpenses.R;


public final class CEmptyCategoryBinding {
	@NonNull
	public final ConstraintLayout rootView;

	public CEmptyCategoryBinding(@NonNull ConstraintLayout rootView) {
		this.rootView = rootView;
	}

	@NonNull
	public static CEmptyCategoryBinding bind(@NonNull View rootView) {
		// id is overwritten before each lookup so that the exception below names the first view
		// found missing.
		int id = R.id.emptyView;
		LottieAnimationView emptyView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
		if (emptyView != null) {
			id = R.id.hintText;
			TextView hintText = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (hintText != null) {
				// This cast throws ClassCastException if the root is not a ConstraintLayout.
				return new CEmptyCategoryBinding((ConstraintLayout) rootView);
			}
		}
		throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
	}
}
