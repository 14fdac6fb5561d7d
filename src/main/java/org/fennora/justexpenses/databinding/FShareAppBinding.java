/*
 * Keeps the root layout and the toolbar. The shareButton constructor argument is accepted but not
 * stored, so callers cannot reach it through this binding.
 */
package org.fennora.justexpenses.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

public final class FShareAppBinding {
	@NonNull
	public final LinearLayoutCompat rootView;
	@NonNull
	public final MaterialToolbar toolbar;

	public FShareAppBinding(
			@NonNull LinearLayoutCompat rootView,
			@NonNull MaterialButton shareButton,
			@NonNull MaterialToolbar toolbar) {
		this.rootView = rootView;
		this.toolbar = toolbar;
	}
}
