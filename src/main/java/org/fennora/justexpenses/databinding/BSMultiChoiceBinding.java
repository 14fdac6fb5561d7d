/*
 * Gives typed access to the root LinearLayout of R.layout.b_s_multi_choice and seven children,
 * each under one field name. inflate builds the tree and passes its root to bind. bind finds every
 * child under that root and calls the private constructor only when none is missing; otherwise it
 * throws NullPointerException with the name of the first absent ID.
 */
package org.fennora.justexpenses.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.chip.Chip;

import org.fennora.justexpenses.R;

/**
 * Typed references to the views of layout R.layout.b_s_multi_choice. All seven children are required and checked
 * in bind.
 */
public final class BSMultiChoiceBinding {
  /**
   * Set from the View given to bind; the cast there throws ClassCastException if the layout's root
   * is not a LinearLayout.
   */
  private final LinearLayout rootView;

  public final Chip chip;

  public final MaterialCheckBox checkBox;

  public final Button actionButton;

  public final LinearLayoutCompat choiceContainer;

  public final ConstraintLayout contentLayout;

  public final TextView labelText;

  public final AppCompatTextView titleText;

  private BSMultiChoiceBinding(@NonNull LinearLayout rootView, @NonNull Chip chip,
      @NonNull MaterialCheckBox checkBox, @NonNull Button actionButton,
      @NonNull LinearLayoutCompat choiceContainer, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView labelText, @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.chip = chip;
    this.checkBox = checkBox;
    this.actionButton = actionButton;
    this.choiceContainer = choiceContainer;
    this.contentLayout = contentLayout;
    this.labelText = labelText;
    this.titleText = titleText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BSMultiChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BSMultiChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout's own root and uses parent only for
    // layout params; a true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.b_s_multi_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BSMultiChoiceBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by resource name.
    int id;
    // Each null result breaks out with id holding the ID just tried; only a complete pass reaches
    // the return.
    missingId: {
      id = R.id.chip;
      Chip chip = ViewBindings.findChildViewById(rootView, id);
      if (chip == null) {
        break missingId;
      }

      id = R.id.id_7f0a009e;
      // The lookup result is cast to MaterialCheckBox at this assignment, so a view of another
      // class under this ID throws ClassCastException rather than breaking out.
      MaterialCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.id_7f0a01d1;
      LinearLayoutCompat choiceContainer = ViewBindings.findChildViewById(rootView, id);
      if (choiceContainer == null) {
        break missingId;
      }

      id = R.id.id_7f0a01de;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.id_7f0a0369;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.id_7f0a0376;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new BSMultiChoiceBinding((LinearLayout) rootView, chip, checkBox, actionButton,
          choiceContainer, contentLayout, labelText, titleText);
    }
    // For example, if the chip, check box and button are found but the LinearLayoutCompat is not,
    // the block exits with id set to R.id.id_7f0a01d1, and getResourceName turns that into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
