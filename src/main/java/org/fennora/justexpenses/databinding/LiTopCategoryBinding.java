/*
 * Binds a row whose root is a ConstraintLayout to one image view and three text views, each
 * reachable under two public field names that point at the same object. inflate builds layout X
 * and passes the root to bind. bind looks up the four ids and either constructs the binding or
 * throws, naming the first missing view. The public constructor skips those lookups and takes the
 * views directly.
 */
package org.fennora.justexpenses.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import org.fennora.justexpenses.R;
import org.fennora.justexpenses.ResourceIds;

public final class LiTopCategoryBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iconView;
  public final AppCompatImageView categoryIcon;

  @NonNull
  public final AppCompatTextView titleText;
  public final AppCompatTextView categoryName;

  @NonNull
  public final AppCompatTextView subtitleText;
  public final AppCompatTextView categoryPercentPart;

  @NonNull
  public final AppCompatTextView amountText;
  public final AppCompatTextView categoryTotal;

  public LiTopCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconView, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView amountText) {
    this.rootView = rootView;
    this.iconView = iconView;
    // Every alias copies the field assigned just before it, so updating a view through either name
    // affects the same widget.
    this.categoryIcon = this.iconView;
    this.titleText = titleText;
    this.categoryName = this.titleText;
    this.subtitleText = subtitleText;
    this.categoryPercentPart = this.subtitleText;
    this.amountText = amountText;
    this.categoryTotal = this.amountText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiTopCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params during inflation; attaching happens solely through
    // addView when attachToParent is true.
    View root = inflater.inflate(ResourceIds.layout.X, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiTopCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This id comes from R rather than ResourceIds; like the others, it must exist under the
      // root or bind breaks out.
      id = R.id.category_icon;
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = ResourceIds.id.X3;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.id.g4;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ResourceIds.id.l5;
      AppCompatTextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new LiTopCategoryBinding((ConstraintLayout) rootView, iconView, titleText, subtitleText,
          amountText);
    }
    // The checks run category_icon, X3, g4, l5, so when several views are missing only the
    // earliest is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
