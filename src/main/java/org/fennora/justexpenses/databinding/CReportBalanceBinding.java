/*
 * Binds a balance card: bind checks seven children of the root in a fixed order, and the
 * constructor keeps the root, three texts and an indicator view. Each text is also exposed under a
 * second field name. The first missing child stops the checks with a NullPointerException naming
 * its resource.
 */
package org.fennora.justexpenses.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import org.fennora.justexpenses.R;

public final class CReportBalanceBinding {
	@NonNull
	public final View rootView;
	public final View balanceIndicator;
	@NonNull
	public final AppCompatTextView balanceText;
	public final AppCompatTextView firstText;
	@NonNull
	public final AppCompatTextView expenseText;
	public final AppCompatTextView secondText;
	@NonNull
	public final AppCompatTextView incomeText;
	public final AppCompatTextView thirdText;

	public CReportBalanceBinding(
			@NonNull View rootView,
			@NonNull AppCompatTextView balanceText,
			@NonNull AppCompatTextView expenseText,
			@NonNull AppCompatTextView incomeText) {
		this.rootView = rootView;
		// The indicator is looked up again on the root rather than passed in, so a binding built
		// directly through the constructor gets null here when that id is absent.
		this.balanceIndicator = this.rootView.findViewById(R.id.id_7f0a0183);
		this.balanceText = balanceText;
		// firstText, secondText and thirdText are the same objects as balanceText, expenseText and
		// incomeText.
		this.firstText = this.balanceText;
		this.expenseText = expenseText;
		this.secondText = this.expenseText;
		this.incomeText = incomeText;
		this.thirdText = this.incomeText;
	}

	/**
	 * Looks the card's views up in the order SummaryFragment does; the first missing one is named.
	 */
	@NonNull
	public static CReportBalanceBinding bind(@NonNull View rootView) {
		// Three of the seven lookups only test that the view exists, and their results are not
		// kept.
		int id = R.id.id_7f0a00ba;
		// The cast comes before the null test, so a view with this id that is not a
		// ConstraintLayout throws ClassCastException; an absent one just yields null.
		if ((ConstraintLayout) ViewBindings.findChildViewById(rootView, id) != null) {
			id = R.id.id_7f0a0134;
			if (ViewBindings.findChildViewById(rootView, id) != null) {
				id = R.id.id_7f0a0183;
				View balanceIndicator = ViewBindings.findChildViewById(rootView, id);
				if (balanceIndicator != null) {
					id = R.id.id_7f0a01da;
					if ((LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id) != null) {
						id = R.id.id_7f0a034e;
						AppCompatTextView firstText = ViewBindings.findChildViewById(rootView, id);
						if (firstText != null) {
							id = R.id.id_7f0a035a;
							AppCompatTextView secondText = ViewBindings.findChildViewById(rootView, id);
							if (secondText != null) {
								id = R.id.id_7f0a0378;
								AppCompatTextView thirdText = ViewBindings.findChildViewById(rootView, id);
								if (thirdText != null) {
									// The three texts found last become balanceText, expenseText
									// and incomeText, in that order.
									return new CReportBalanceBinding(rootView, firstText, secondText, thirdText);
								}
							}
						}
					}
				}
			}
		}
		// getResourceName turns the last id tried into a readable name for the message.
		throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
	}
}
