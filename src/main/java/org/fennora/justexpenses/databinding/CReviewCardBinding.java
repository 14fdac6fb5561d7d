/*
 * Holds a CardView and a review TextView, both passed to the constructor and stored unchanged.
 */
package org.fennora.justexpenses.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

public final class CReviewCardBinding {
	@NonNull
	public final CardView card;
	@NonNull
	public final TextView reviewText;

	public CReviewCardBinding(
			@NonNull CardView card,
			@NonNull TextView reviewText) {
		this.card = card;
		this.reviewText = reviewText;
	}
}
