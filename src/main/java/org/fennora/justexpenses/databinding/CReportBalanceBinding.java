package org.fennora.justexpenses.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * The root is a plain View, so any layout type can back this binding.
 */
public final class CReportBalanceBinding {
	@NonNull
	public final View rootView;
	@NonNull
	public final AppCompatTextView balanceText;
	@NonNull
	public final AppCompatTextView expenseText;
	@NonNull
	public final AppCompatTextView incomeText;

	/**
	 * The three texts share one type, so swapped arguments compile; the order is balance, expense,
	 * income.
	 */
	public CReportBalanceBinding(
			@NonNull View rootView,
			@NonNull AppCompatTextView balanceText,
			@NonNull AppCompatTextView expenseText,
			@NonNull AppCompatTextView incomeText) {
		this.rootView = rootView;
		this.balanceText = balanceText;
		this.expenseText = expenseText;
		this.incomeText = incomeText;
	}
}
