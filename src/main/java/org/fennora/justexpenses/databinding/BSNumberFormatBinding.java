/*
 * Gives typed access to the root LinearLayout of R.layout.b_s_number_format and ten children.
 * Eight of them can also be reached under a second field name holding the same object, while
 * thirdRow and firstLabel have one name each. bind finds the ten children under the root and calls
 * the private constructor, which stores each view and copies it into its second name. The public
 * constructor takes the eight views under their second names and looks up thirdRow and firstLabel
 * itself, and the inflate overloads build the tree and end in bind.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;

import org.fennora.justexpenses.R;

/**
 * Typed references to the views of layout R.layout.b_s_number_format. All ten children are required, and bind
 * checks each for null.
 */
public final class BSNumberFormatBinding {
  private final LinearLayout rootView;

  /**
   * chip and chipSeparator are one Chip object; each following pair of fields shares a view in the
   * same way.
   */
  public final Chip chip;
  public final Chip chipSeparator;

  public final ConstraintLayout firstRow;
  public final ConstraintLayout containerFormatPreview;

  public final ConstraintLayout secondRow;
  public final ConstraintLayout containerSeparatorPreview;

  public final ConstraintLayout thirdRow;

  /**
   * etAmount is this same AppCompatEditText, and etCurrency below is the same Button as
   * actionButton.
   */
  public final AppCompatEditText inputEditText;
  public final AppCompatEditText etAmount;

  public final Button actionButton;
  public final Button etCurrency;

  public final TextView firstLabel;

  public final TextView secondLabel;
  public final TextView tvDecimalNegative;

  public final TextView thirdLabel;
  public final TextView tvFormatPreview;

  public final TextView fourthLabel;
  public final TextView tvThousand;

  public BSNumberFormatBinding(@NonNull LinearLayout rootView, @NonNull Chip chipSeparator,
      @NonNull ConstraintLayout containerFormatPreview,
      @NonNull ConstraintLayout containerSeparatorPreview, @NonNull AppCompatEditText etAmount,
      @NonNull Button etCurrency, @NonNull TextView tvDecimalNegative,
      @NonNull TextView tvFormatPreview, @NonNull TextView tvThousand) {
    // thirdRow and firstLabel are found under rootView with the same IDs that bind uses,
    // R.id.id_7f0a00bc and R.id.id_7f0a033d, while the other views arrive ready as arguments.
    this(rootView, chipSeparator, containerFormatPreview, containerSeparatorPreview,
        ViewBindings.findChildViewById(rootView, R.id.id_7f0a00bc), etAmount, etCurrency,
        ViewBindings.findChildViewById(rootView, R.id.id_7f0a033d), tvDecimalNegative,
        tvFormatPreview, tvThousand);
  }

  private BSNumberFormatBinding(@NonNull LinearLayout rootView, @NonNull Chip chip,
      @NonNull ConstraintLayout firstRow, @NonNull ConstraintLayout secondRow,
      @NonNull ConstraintLayout thirdRow, @NonNull AppCompatEditText inputEditText,
      @NonNull Button actionButton, @NonNull TextView firstLabel, @NonNull TextView secondLabel,
      @NonNull TextView thirdLabel, @NonNull TextView fourthLabel) {
    this.rootView = rootView;
    this.chip = chip;
    // Each second name is set from the field assigned just before it, so the two names of a pair
    // stay one reference; all fields are final.
    this.chipSeparator = this.chip;
    this.firstRow = firstRow;
    this.containerFormatPreview = this.firstRow;
    this.secondRow = secondRow;
    this.containerSeparatorPreview = this.secondRow;
    this.thirdRow = thirdRow;
    this.inputEditText = inputEditText;
    this.etAmount = this.inputEditText;
    this.actionButton = actionButton;
    this.etCurrency = this.actionButton;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.tvDecimalNegative = this.secondLabel;
    this.thirdLabel = thirdLabel;
    this.tvFormatPreview = this.thirdLabel;
    this.fourthLabel = fourthLabel;
    this.tvThousand = this.fourthLabel;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BSNumberFormatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BSNumberFormatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only builds layout params for the inflated root; attaching, if asked for, is done
    // by addView, and then parent must not be null.
    View root = inflater.inflate(R.layout.b_s_number_format, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BSNumberFormatBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by resource name.
    int id;
    // A null lookup breaks out with id set to the ID just tried, and only a full pass reaches the
    // return inside the block.
    missingId: {
      id = R.id.chip;
      Chip chip = ViewBindings.findChildViewById(rootView, id);
      if (chip == null) {
        break missingId;
      }

      id = R.id.id_7f0a00b0;
      // The lookup's generic result is cast to ConstraintLayout here, so a view of another class
      // under this ID throws ClassCastException instead of breaking out.
      ConstraintLayout firstRow = ViewBindings.findChildViewById(rootView, id);
      if (firstRow == null) {
        break missingId;
      }

      id = R.id.id_7f0a00b9;
      ConstraintLayout secondRow = ViewBindings.findChildViewById(rootView, id);
      if (secondRow == null) {
        break missingId;
      }

      id = R.id.id_7f0a00bc;
      ConstraintLayout thirdRow = ViewBindings.findChildViewById(rootView, id);
      if (thirdRow == null) {
        break missingId;
      }

      id = R.id.id_7f0a012b;
      AppCompatEditText inputEditText = ViewBindings.findChildViewById(rootView, id);
      if (inputEditText == null) {
        break missingId;
      }

      id = R.id.button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.id_7f0a033d;
      TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.id_7f0a033e;
      TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = R.id.id_7f0a0348;
      TextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
      if (thirdLabel == null) {
        break missingId;
      }

      id = R.id.id_7f0a0363;
      TextView fourthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fourthLabel == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. Argument order must match the
      // private constructor, where the four TextViews, or the three ConstraintLayouts, would
      // accept each other's values.
      return new BSNumberFormatBinding((LinearLayout) rootView, chip, firstRow, secondRow,
          thirdRow, inputEditText, actionButton, firstLabel, secondLabel, thirdLabel, fourthLabel);
    }
    // For example, if chip and the three rows are found but the AppCompatEditText is not, id is
    // R.id.id_7f0a012b, and its package:type/entry name becomes part of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
