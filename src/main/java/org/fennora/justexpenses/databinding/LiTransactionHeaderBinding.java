/*
 * Inflates a header row and binds its single AppCompatTextView. inflate never attaches to the
 * given ViewGroup, which only supplies layout params. It then looks up headerText and either
 * builds the binding or throws a NullPointerException naming the missing id.
 */
package org.fennora.justexpenses.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import org.fennora.justexpenses.R;


public final class LiTransactionHeaderBinding {
	@NonNull
	public final FrameLayout rootView;
	@NonNull
	public final AppCompatTextView headerText;

	public LiTransactionHeaderBinding(@NonNull FrameLayout rootView, @NonNull AppCompatTextView headerText) {
		this.rootView = rootView;
		this.headerText = headerText;
	}

	@NonNull
	public static LiTransactionHeaderBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root) {
		View root_ = inflater.inflate(R.layout.li_transaction_header, root, false);
		int id = R.id.headerText;
		AppCompatTextView headerText = (AppCompatTextView) ViewBindings.findChildViewById(root_, id);
		if (headerText != null) {
			// The cast throws ClassCastException if the inflated root is not a FrameLayout.
			return new LiTransactionHeaderBinding((FrameLayout) root_, headerText);
		}
		throw new NullPointerException("Missing required view with ID: ".concat(root_.getResources().getResourceName(id)));
	}
}
