/*
 * Holds references to the views of one row layout, and each field has a second public name that
 * points at the same object. inflate creates the layout from resource P and hands its root to
 * bind. bind looks up four child views by id and throws, naming the first one that is absent. The
 * public constructor lets a caller supply views that were already found.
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

public final class LiCategoryBinding {
  /**
   * Backing field for getRoot; the public root field below holds the same object.
   */
  @NonNull
  private final CardView rootView;
  public final CardView root;

  @NonNull
  public final ImageView iconView;
  public final ImageView categoryIcon;

  @NonNull
  public final FrameLayout iconFrame;
  public final FrameLayout incomeBadge;

  @NonNull
  public final TextView labelText;
  public final TextView categoryName;

  @NonNull
  public final View divider;
  public final View categoryColor;

  /**
   * The arguments arrive in a different order than the private constructor takes them, so this
   * call reorders them: root first, then icon, frame, label text and the view stored as divider.
   */
  public LiCategoryBinding(@NonNull View categoryColor, @NonNull FrameLayout incomeBadge,
      @NonNull ImageView categoryIcon, @NonNull TextView categoryName, @NonNull CardView root) {
    this(root, categoryIcon, incomeBadge, categoryName, categoryColor);
  }

  private LiCategoryBinding(@NonNull CardView rootView, @NonNull ImageView iconView,
      @NonNull FrameLayout iconFrame, @NonNull TextView labelText, @NonNull View divider) {
    this.rootView = rootView;
    this.root = this.rootView;
    this.iconView = iconView;
    this.categoryIcon = this.iconView;
    this.iconFrame = iconFrame;
    this.incomeBadge = this.iconFrame;
    this.labelText = labelText;
    this.categoryName = this.labelText;
    this.divider = divider;
    this.categoryColor = this.divider;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LiCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets it supply layout params, while the lines
    // below decide whether the view is actually added.
    View root = inflater.inflate(ResourceIds.layout.P, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiCategoryBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so when a lookup returns null and breaks out of this
    // block, id still holds the one that failed.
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

      // The cast throws ClassCastException when the inflated root is not a CardView.
      return new LiCategoryBinding((CardView) rootView, iconView, iconFrame, labelText, divider);
    }
    // getResourceName turns the failed id into its full resource name for the message; lookups run
    // J1, O1, P4, t5, so only the first missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
