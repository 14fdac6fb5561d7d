/*
 * Holds the four child views and the CardView root of one row layout in plain public fields with
 * no alias names. The constructor is private, so instances come only from bind, called directly or
 * through inflate with layout resource U. bind throws, naming the first child id it cannot find.
 */
package org.fennora.justexpenses.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import org.fennora.justexpenses.ResourceIds;

public final class LiOrganiseCategoryBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final FrameLayout iconFrame;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final View divider;

  /**
   * Private, so a binding cannot be built from views that bind has not checked.
   */
  private LiOrganiseCategoryBinding(@NonNull CardView rootView, @NonNull FrameLayout iconFrame,
      @NonNull ImageView iconView, @NonNull TextView labelText, @NonNull View divider) {
    this.rootView = rootView;
    this.iconFrame = iconFrame;
    this.iconView = iconView;
    this.labelText = labelText;
    this.divider = divider;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LiOrganiseCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; it receives the view only when
    // attachToParent is true.
    View root = inflater.inflate(ResourceIds.layout.U, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiOrganiseCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The frame here is looked up under C1, whereas the other category rows in this package use
      // O1; lookups stop at the first null.
      id = ResourceIds.id.C1;
      FrameLayout iconFrame = ViewBindings.findChildViewById(rootView, id);
      if (iconFrame == null) {
        break missingId;
      }

      id = ResourceIds.id.J1;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = ResourceIds.id.P4;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = ResourceIds.id.t5;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new LiOrganiseCategoryBinding((CardView) rootView, iconFrame, iconView, labelText,
          divider);
    }
    // id still holds the lookup that returned null, so the message names that view; a root that is
    // not a CardView fails earlier, with ClassCastException at the cast above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
