/*
 * inflate creates the row detached from its parent, adds it if asked, then hands it to bind. bind
 * looks up the name text, the total text and the divider in that order and builds the binding
 * through a private constructor. A missing view leaves the labeled block with id set to that view,
 * and the code after the block turns id into a resource name for a NullPointerException.
 */
package org.fennora.justexpenses.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import org.fennora.justexpenses.R;

/**
 * Typed references to the views of one row of the totals-by-category list (li_total_by_category).
 */
public final class LiTotalByCategoryBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView categoryName;

  @NonNull
  public final TextView categoryTotal;

  @NonNull
  public final View divider;

  /**
   * Private, so inflate and bind are the only routes to an instance, and every instance has passed
   * all three lookups.
   */
  private LiTotalByCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView categoryName, @NonNull TextView categoryTotal, @NonNull View divider) {
    this.rootView = rootView;
    this.categoryName = categoryName;
    this.categoryTotal = categoryTotal;
    this.divider = divider;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiTotalByCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the row layout params without adding it; parent
    // may be null unless attachToParent is true, when addView would throw.
    View root = inflater.inflate(R.layout.li_total_by_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiTotalByCategoryBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this block is the only way to reach the throw below; the successful path
    // returns from inside it.
    missingId: {
      id = R.id.category_name;
      TextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      id = R.id.category_total;
      TextView categoryTotal = ViewBindings.findChildViewById(rootView, id);
      if (categoryTotal == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a ConstraintLayout.
      return new LiTotalByCategoryBinding((ConstraintLayout) rootView, categoryName, categoryTotal,
          divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
