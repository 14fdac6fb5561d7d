/*
 * Gives typed access to the root LinearLayout of R.layout.b_s_manage_category and fifteen of its
 * children, so callers reach them without repeated lookups. Both inflate overloads create the view
 * tree and pass its root to bind, the one place where children are found; getRoot hands back that
 * same root. The only constructor is private, and bind calls it only after every lookup succeeds,
 * so an instance never holds a null view; a missing child ends in a NullPointerException carrying
 * that view's resource name.
 */
package org.fennora.justexpenses.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import org.fennora.justexpenses.R;

/**
 * Typed references to the views of layout R.layout.b_s_manage_category. They are resolved once, in bind, and every
 * field is non-null once an instance exists.
 */
public final class BSManageCategoryBinding {
  /**
   * Stored from the View given to bind after a cast, so a layout whose root is not a LinearLayout
   * makes bind throw ClassCastException once all children were found.
   */
  private final LinearLayout rootView;

  public final AppCompatTextView titleText;

  public final Chip chipFirst;

  public final Chip chipSecond;

  public final Chip chipThird;

  public final Chip chipFourth;

  public final AppCompatEditText nameEditText;

  public final FrameLayout frameFirst;

  public final FrameLayout frameSecond;

  public final FrameLayout frameThird;

  public final FrameLayout frameFourth;

  public final Button actionButton;

  public final View viewFirst;

  public final View viewSecond;

  public final ChipGroup chipGroup;

  public final View viewLast;

  /**
   * Private, so instances come only from bind's checked lookups; the views are stored as given,
   * with no second check.
   */
  private BSManageCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView titleText, @NonNull Chip chipFirst, @NonNull Chip chipSecond,
      @NonNull Chip chipThird, @NonNull Chip chipFourth, @NonNull AppCompatEditText nameEditText,
      @NonNull FrameLayout frameFirst, @NonNull FrameLayout frameSecond,
      @NonNull FrameLayout frameThird, @NonNull FrameLayout frameFourth,
      @NonNull Button actionButton, @NonNull View viewFirst, @NonNull View viewSecond,
      @NonNull ChipGroup chipGroup, @NonNull View viewLast) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.chipFirst = chipFirst;
    this.chipSecond = chipSecond;
    this.chipThird = chipThird;
    this.chipFourth = chipFourth;
    this.nameEditText = nameEditText;
    this.frameFirst = frameFirst;
    this.frameSecond = frameSecond;
    this.frameThird = frameThird;
    this.frameFourth = frameFourth;
    this.actionButton = actionButton;
    this.viewFirst = viewFirst;
    this.viewSecond = viewSecond;
    this.chipGroup = chipGroup;
    this.viewLast = viewLast;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not turned into layout params;
   * whoever later adds getRoot to a container must supply them.
   */
  @NonNull
  public static BSManageCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BSManageCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is wanted. The parent is still used to build the
    // root's layout params, but the inflater returns the inflated root itself rather than the
    // parent, and bind needs that root.
    View root = inflater.inflate(R.layout.b_s_manage_category, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after addView, so if a child is missing, the root has already been added to parent when
    // the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static BSManageCategoryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by resource name.
    int id;
    // A failed lookup breaks out with id still set to the ID just tried; the block ends in a
    // return, so code after it runs only after a failure.
    missingId: {
      id = R.id.id_7f0a0050;
      // findChildViewById is generic, so the cast to AppCompatTextView happens at this assignment;
      // a view with this ID but another class throws ClassCastException rather than being treated
      // as missing.
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.id_7f0a0093;
      Chip chipFirst = ViewBindings.findChildViewById(rootView, id);
      if (chipFirst == null) {
        break missingId;
      }

      id = R.id.id_7f0a0094;
      Chip chipSecond = ViewBindings.findChildViewById(rootView, id);
      if (chipSecond == null) {
        break missingId;
      }

      // R.id.chip and R.id.button are app-wide IDs that other bindings also look up; only the
      // search under this rootView decides which view is returned.
      id = R.id.chip;
      Chip chipThird = ViewBindings.findChildViewById(rootView, id);
      if (chipThird == null) {
        break missingId;
      }

      id = R.id.id_7f0a00aa;
      Chip chipFourth = ViewBindings.findChildViewById(rootView, id);
      if (chipFourth == null) {
        break missingId;
      }

      id = R.id.id_7f0a012a;
      AppCompatEditText nameEditText = ViewBindings.findChildViewById(rootView, id);
      if (nameEditText == null) {
        break missingId;
      }

      id = R.id.id_7f0a0149;
      FrameLayout frameFirst = ViewBindings.findChildViewById(rootView, id);
      if (frameFirst == null) {
        break missingId;
      }

      id = R.id.id_7f0a014a;
      FrameLayout frameSecond = ViewBindings.findChildViewById(rootView, id);
      if (frameSecond == null) {
        break missingId;
      }

      id = R.id.id_7f0a014b;
      FrameLayout frameThird = ViewBindings.findChildViewById(rootView, id);
      if (frameThird == null) {
        break missingId;
      }

      id = R.id.id_7f0a014c;
      FrameLayout frameFourth = ViewBindings.findChildViewById(rootView, id);
      if (frameFourth == null) {
        break missingId;
      }

      id = R.id.button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.id_7f0a01bf;
      View viewFirst = ViewBindings.findChildViewById(rootView, id);
      if (viewFirst == null) {
        break missingId;
      }

      id = R.id.id_7f0a027d;
      View viewSecond = ViewBindings.findChildViewById(rootView, id);
      if (viewSecond == null) {
        break missingId;
      }

      id = R.id.id_7f0a037d;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.id_7f0a0384;
      View viewLast = ViewBindings.findChildViewById(rootView, id);
      if (viewLast == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; many share a type, so swapping
      // two chips or frames would still compile and bind the wrong views.
      return new BSManageCategoryBinding((LinearLayout) rootView, titleText, chipFirst, chipSecond,
          chipThird, chipFourth, nameEditText, frameFirst, frameSecond, frameThird, frameFourth,
          actionButton, viewFirst, viewSecond, chipGroup, viewLast);
    }
    // id holds the failing ID here: if titleText and chipFirst are found but chipSecond is not, id
    // is R.id.id_7f0a0094, and its package:type/entry name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
