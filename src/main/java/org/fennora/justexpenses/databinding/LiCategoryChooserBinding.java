/*
 * Holds a root FrameLayout and its icon ImageView, both stored as given; getRoot returns the same
 * root field.
 */
package org.fennora.justexpenses.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

public final class LiCategoryChooserBinding {
	@NonNull
	public final FrameLayout rootView;
	@NonNull
	public final ImageView iconImage;

	public LiCategoryChooserBinding(@NonNull FrameLayout rootView, @NonNull ImageView iconImage) {
		this.rootView = rootView;
		this.iconImage = iconImage;
	}

	@NonNull
	public FrameLayout getRoot() {
		return rootView;
	}
}
