package org.fennora.justexpenses.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Has no root field; only the list, the title and the empty container are kept.
 */
public final class CLastTransactionsBinding {
	@NonNull
	public final LinearLayout emptyContainer;
	@NonNull
	public final RecyclerView transactionsList;
	@NonNull
	public final AppCompatTextView titleText;

	/**
	 * Argument types all differ, so a reordered call fails to compile.
	 */
	public CLastTransactionsBinding(
			@NonNull RecyclerView transactionsList,
			@NonNull AppCompatTextView titleText,
			@NonNull LinearLayout emptyContainer) {
		this.transactionsList = transactionsList;
		this.titleText = titleText;
		this.emptyContainer = emptyContainer;
	}
}
