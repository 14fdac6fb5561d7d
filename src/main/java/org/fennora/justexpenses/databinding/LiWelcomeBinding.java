/*
 * Holds a root ConstraintLayout with an image, a title text and a description text, each stored
 * unchanged from the constructor; no bind or inflate method is declared to look them up.
 */
package org.fennora.justexpenses.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class LiWelcomeBinding {
	@NonNull
	public final ConstraintLayout rootView;
	@NonNull
	public final TextView descriptionText;
	@NonNull
	public final ImageView imageView;
	@NonNull
	public final TextView titleText;

	public LiWelcomeBinding(
			@NonNull ConstraintLayout rootView,
			@NonNull ImageView imageView,
			@NonNull TextView descriptionText,
			@NonNull TextView titleText) {
		this.rootView = rootView;
		this.imageView = imageView;
		this.descriptionText = descriptionText;
		this.titleText = titleText;
	}
}
