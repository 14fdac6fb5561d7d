/*
 * Holds a cancel button, a RadioGroup of choices and a title text, each stored unchanged from the
 * constructor.
 */
package org.fennora.justexpenses.databinding;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

public final class BSSingleChoiceBinding {
	@NonNull
	public final Button cancelButton;
	@NonNull
	public final RadioGroup choiceGroup;
	@NonNull
	public final AppCompatTextView titleText;

	/**
	 * The LinearLayout root is accepted and then dropped.
	 */
	public BSSingleChoiceBinding(
			@NonNull LinearLayout rootView,
			@NonNull Button cancelButton,
			@NonNull RadioGroup choiceGroup,
			@NonNull AppCompatTextView titleText) {
		this.cancelButton = cancelButton;
		this.choiceGroup = choiceGroup;
		this.titleText = titleText;
	}
}
