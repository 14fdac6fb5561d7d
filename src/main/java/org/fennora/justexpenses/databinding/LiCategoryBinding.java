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

/**
 * Binding for a layout rooted at a CardView. Its fields are fixed at bind time.
 */
public final class LiCategoryBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final FrameLayout iconFrame;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final View divider;

  private LiCategoryBinding(@NonNull CardView rootView, @NonNull ImageView iconView,
      @NonNull FrameLayout iconFrame, @NonNull TextView labelText, @NonNull View divider) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.iconFrame = iconFrame;
    this.labelText = labelText;
    this.divider = divider;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LiCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the card itself rather than parent, while parent still
    // supplies the layout params.
    View root = inflater.inflate(ResourceIds.layout.P, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiCategoryBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. Only the first missing id is reported, and the lookups after it
    // are not tried.
    missingId: {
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

      // If the layout root is not a CardView, this cast throws ClassCastException rather than the
      // NullPointerException below.
      return new LiCategoryBinding((CardView) rootView, iconView, iconFrame, labelText, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
