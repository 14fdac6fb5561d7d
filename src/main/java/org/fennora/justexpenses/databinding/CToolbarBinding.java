/*
 * Links a FrameLayout root view to its MaterialToolbar child with the ID toolbar, so callers reach
 * the toolbar through a typed field instead of searching for it.
 */
package org.fennora.justexpenses.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.appbar.MaterialToolbar;

import org.fennora.justexpenses.R;


public final class CToolbarBinding {
  private final FrameLayout rootView;

  public final MaterialToolbar toolbar;

  private CToolbarBinding(FrameLayout rootView, MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  public static CToolbarBinding bind(View rootView) {

    int id = R.id.toolbar;
    MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
    // Fails at bind time with the full resource name of the missing ID, instead of returning a
    // binding whose field is null.
    if (toolbar == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // The cast throws ClassCastException if the given root is not a FrameLayout.
    return new CToolbarBinding((FrameLayout) rootView, toolbar);
  }
}
