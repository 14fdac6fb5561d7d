/*
 * Binds a card with a list: bind looks up a RecyclerView, a title text and a LinearLayout under
 * the root in that order, then passes them to the constructor, which also exposes them under
 * second field names. The first view found missing ends the lookup with a NullPointerException
 * naming its resource.
 */
package org.fennora.justexpenses.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import org.fennora.justexpenses.R;

public final class CLastTransactionsBinding {
	@NonNull
	public final LinearLayout emptyContainer;
	/**
	 * Same object as emptyContainer; emptyLayout below is also set to it.
	 */
	public final LinearLayout showMoreContainer;
	public final LinearLayout emptyLayout;
	@NonNull
	public final RecyclerView transactionsList;
	/**
	 * Same object as transactionsList.
	 */
	public final RecyclerView transactionList;
	@NonNull
	public final AppCompatTextView titleText;

	public CLastTransactionsBinding(
			@NonNull RecyclerView transactionsList,
			@NonNull AppCompatTextView titleText,
			@NonNull LinearLayout emptyContainer) {
		this.transactionsList = transactionsList;
		this.transactionList = this.transactionsList;
		this.titleText = titleText;
		this.emptyContainer = emptyContainer;
		this.showMoreContainer = this.emptyContainer;
		this.emptyLayout = this.emptyContainer;
	}

	/**
	 * Looks the card's views up in the order CategoryDetailsFragment does.
	 */
	@NonNull
	public static CLastTransactionsBinding bind(@NonNull View rootView) {
		// id always holds the lookup in progress; if the list and title are found but the
		// LinearLayout is not, id still holds the third id and the message names it.
		int id = R.id.id_7f0a029c;
		RecyclerView transactionsList = ViewBindings.findChildViewById(rootView, id);
		if (transactionsList != null) {
			id = R.id.id_7f0a02b7;
			AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
			if (titleText != null) {
				id = R.id.id_7f0a031e;
				LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
				if (emptyLayout != null) {
					// The root itself is not kept; only its three children are.
					return new CLastTransactionsBinding(transactionsList, titleText, emptyLayout);
				}
			}
		}
		throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
	}
}
