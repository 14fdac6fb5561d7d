/*
 * Holds a next button, a RecyclerView named pagerList and a TabLayout, each stored as passed to
 * the constructor. The ConstraintLayout root given to the constructor is not kept, so this binding
 * offers no getRoot.
 */
package org.fennora.justexpenses.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

public final class FWelcomeBinding {
	@NonNull
	public final MaterialButton nextButton;
	@NonNull
	public final RecyclerView pagerList;
	@NonNull
	public final TabLayout tabLayout;

	public FWelcomeBinding(
			@NonNull ConstraintLayout rootView,
			@NonNull MaterialButton nextButton,
			@NonNull RecyclerView pagerList,
			@NonNull TabLayout tabLayout) {
		this.nextButton = nextButton;
		this.pagerList = pagerList;
		this.tabLayout = tabLayout;
	}
}
