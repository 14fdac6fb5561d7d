/*
 * Wraps a CardView row and five of its child views, each child exposed under two public field
 * names that hold the same object. inflate builds layout V and calls bind, which finds the
 * children by id in the order Z, J1, O1, P4, t5 and throws, naming the first absent one. The
 * public constructor takes already-found views in the same order the fields are declared, with no
 * checks.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import org.fennora.justexpenses.ResourceIds;

public final class LiPickCategoryBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout contentLayout;
  public final ConstraintLayout categoryCardContainer;

  @NonNull
  public final ImageView iconView;
  public final ImageView categoryIconIv;

  @NonNull
  public final FrameLayout iconFrame;
  public final FrameLayout checkIcon;

  @NonNull
  public final TextView labelText;
  public final TextView categoryNameTv;

  @NonNull
  public final View divider;
  public final View view3;

  /**
   * The parameter order matches the fields, so bind passes its lookups straight through without
   * reordering.
   */
  public LiPickCategoryBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView iconView,
      @NonNull FrameLayout iconFrame, @NonNull TextView labelText, @NonNull View divider) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    // Each alias is assigned from the field just set, so both names always point at the same view.
    this.categoryCardContainer = this.contentLayout;
    this.iconView = iconView;
    this.categoryIconIv = this.iconView;
    this.iconFrame = iconFrame;
    this.checkIcon = this.iconFrame;
    this.labelText = labelText;
    this.categoryNameTv = this.labelText;
    this.divider = divider;
    this.view3 = this.divider;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LiPickCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the parent's layout params while leaving the add to
    // attachToParent.
    View root = inflater.inflate(ResourceIds.layout.V, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiPickCategoryBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path with id unchanged.
    missingId: {
      id = ResourceIds.id.Z;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ResourceIds.id.J1;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = ResourceIds.id.O1;
      FrameLayout iconFrame = ViewBindings.findChildViewById(rootView, id);
      if (iconFrame == null) {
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

      // The cast throws ClassCastException when the root is not a CardView.
      return new LiPickCategoryBinding((CardView) rootView, contentLayout, iconView, iconFrame,
          labelText, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
