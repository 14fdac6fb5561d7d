/*
 * Keeps only the version TextView; the RelativeLayout root passed to the constructor is discarded.
 */
package org.fennora.justexpenses.databinding;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class FAboutBinding {
	@NonNull
	public final TextView versionText;

	public FAboutBinding(
			@NonNull RelativeLayout rootView,
			@NonNull TextView versionText) {
		this.versionText = versionText;
	}
}
