/*
 * Inflates the purchase layout and binds two of its children: a MaterialButton, stored as both
 * purchaseButton and buyButton, and a MaterialToolbar assigned after construction. inflate creates
 * the view detached, adds it to parent if asked, then looks up the button and the toolbar in that
 * order.
 */
package org.fennora.justexpenses.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import org.fennora.justexpenses.R;

/**
 * Keeps the purchase button (also reached as buyButton) and the root layout.
 */
public final class FPurchaseBinding {
	@NonNull
	public final MaterialButton purchaseButton;
	@NonNull
	public final MaterialButton buyButton;
	@NonNull
	private final ConstraintLayout rootView;
	// Set by bind (the older purchase screen sets its toolbar as the action bar).
	public MaterialToolbar toolbar;

	public FPurchaseBinding(
			@NonNull ConstraintLayout rootView,
			@NonNull MaterialButton purchaseButton) {
		this.purchaseButton = purchaseButton;
		this.buyButton = purchaseButton;
		this.rootView = rootView;
	}

	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static FPurchaseBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		// Inflating with attachToRoot false lets parent supply layout params, while the code
		// decides separately whether to add the view.
		View root = inflater.inflate(R.layout.f_purchase, parent, false);
		if (attachToParent) {
			// With attachToParent true, parent must be non-null or addView throws; the view stays
			// attached even if a later lookup fails.
			parent.addView(root);
		}
		int id = R.id.id_7f0a0135;
		MaterialButton button = ViewBindings.findChildViewById(root, id);
		if (button != null) {
			id = R.id.toolbar;
			MaterialToolbar toolbar = ViewBindings.findChildViewById(root, id);
			if (toolbar != null) {
				// toolbar is not a constructor argument, so a binding built directly through the
				// constructor keeps a null toolbar until one is assigned.
				FPurchaseBinding binding = new FPurchaseBinding((ConstraintLayout) root, button);
				binding.toolbar = toolbar;
				return binding;
			}
		}
		// If the button is missing the message names it; if only the toolbar is missing, id has
		// already moved on and the message names the toolbar.
		throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
	}
}
