/*
 * Holds just the root FrameLayout of a layout, with no references to child views.
 */
package org.fennora.justexpenses.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public final class FAppLockBinding {
	@NonNull
	public final FrameLayout rootView;

	public FAppLockBinding(@NonNull FrameLayout rootView) {
		this.rootView = rootView;
	}
}
