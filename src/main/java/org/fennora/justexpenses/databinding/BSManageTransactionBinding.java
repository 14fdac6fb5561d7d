/*
 * Gives typed access to the root ConstraintLayout of R.layout.b_s_manage_transaction and ten of
 * its children, nine of which can be reached under two field names that hold the same object, such
 * as chipFirst and chipCategory. bind finds the ten children under the root and calls the private
 * constructor, which stores each view and copies it into its second name; the public constructor
 * takes nine views under the second names and forwards them. The inflate overloads build the tree
 * and end in bind, and getRoot returns the root they produced.
 */
package org.fennora.justexpenses.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;

import org.fennora.justexpenses.R;
import org.fennora.justexpenses.app.view.NumericKeyboard;

/**
 * Typed references to the views of layout R.layout.b_s_manage_transaction, resolved once in bind. Every field is
 * non-null once an instance exists.
 */
public final class BSManageTransactionBinding {
  private final ConstraintLayout rootView;

  /**
   * chipFirst and chipCategory are the same Chip, so text, listeners or visibility set through
   * either name show on one widget; each later pair of fields works the same way.
   */
  public final Chip chipFirst;
  public final Chip chipCategory;

  public final Chip chipSecond;
  public final Chip chipDate;

  public final Chip chipThird;
  public final Chip chipNote;

  public final Chip chipFourth;
  public final Chip chipType;

  public final HorizontalScrollView scrollView;
  public final HorizontalScrollView scrollChips;

  public final ConstraintLayout contentLayout;

  public final ImageView iconView;
  public final ImageView imageDelete;

  public final NumericKeyboard keyboard;
  public final NumericKeyboard numericKeyboard;

  public final AppCompatTextView titleText;
  public final AppCompatTextView textAmount;

  public final TextView amountText;
  public final TextView textExpression;

  /**
   * Arguments map by position onto the private constructor: chipCategory to chipFirst, scrollChips
   * to scrollView, imageDelete to iconView, numericKeyboard to keyboard, textAmount to titleText
   * and textExpression to amountText.
   */
  public BSManageTransactionBinding(@NonNull ConstraintLayout rootView, @NonNull Chip chipCategory,
      @NonNull Chip chipDate, @NonNull Chip chipNote, @NonNull Chip chipType,
      @NonNull HorizontalScrollView scrollChips, @NonNull ImageView imageDelete,
      @NonNull NumericKeyboard numericKeyboard, @NonNull AppCompatTextView textAmount,
      @NonNull TextView textExpression) {
    this(rootView, chipCategory, chipDate, chipNote, chipType, scrollChips, null, imageDelete,
        numericKeyboard, textAmount, textExpression);
  }

  private BSManageTransactionBinding(@NonNull ConstraintLayout rootView, @NonNull Chip chipFirst,
      @NonNull Chip chipSecond, @NonNull Chip chipThird, @NonNull Chip chipFourth,
      @NonNull HorizontalScrollView scrollView, @NonNull ConstraintLayout contentLayout,
      @NonNull ImageView iconView, @NonNull NumericKeyboard keyboard,
      @NonNull AppCompatTextView titleText, @NonNull TextView amountText) {
    this.rootView = rootView;
    this.chipFirst = chipFirst;
    // Each second name is assigned from the field set on the line before, so both names of a pair
    // hold one reference, and because the fields are final, neither can change afterwards.
    this.chipCategory = this.chipFirst;
    this.chipSecond = chipSecond;
    this.chipDate = this.chipSecond;
    this.chipThird = chipThird;
    this.chipNote = this.chipThird;
    this.chipFourth = chipFourth;
    this.chipType = this.chipFourth;
    this.scrollView = scrollView;
    this.scrollChips = this.scrollView;
    this.contentLayout = contentLayout;
    this.iconView = iconView;
    this.imageDelete = this.iconView;
    this.keyboard = keyboard;
    this.numericKeyboard = this.keyboard;
    this.titleText = titleText;
    this.textAmount = this.titleText;
    this.amountText = amountText;
    this.textExpression = this.amountText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BSManageTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BSManageTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is left to addView, so bind receives
    // the inflated root rather than the parent, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.b_s_manage_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BSManageTransactionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by resource name.
    int id;
    // A failed lookup breaks out with id set to the ID just tried; a full pass returns inside the
    // block, so the code after it runs only after a failure.
    missingId: {
      id = R.id.categoryChip;
      // The generic result is cast to Chip on assignment, so a view with this ID but of another
      // class throws ClassCastException instead of counting as missing.
      Chip chipFirst = ViewBindings.findChildViewById(rootView, id);
      if (chipFirst == null) {
        break missingId;
      }

      id = R.id.id_7f0a0091;
      Chip chipSecond = ViewBindings.findChildViewById(rootView, id);
      if (chipSecond == null) {
        break missingId;
      }

      id = R.id.id_7f0a0095;
      Chip chipThird = ViewBindings.findChildViewById(rootView, id);
      if (chipThird == null) {
        break missingId;
      }

      id = R.id.id_7f0a0097;
      Chip chipFourth = ViewBindings.findChildViewById(rootView, id);
      if (chipFourth == null) {
        break missingId;
      }

      id = R.id.id_7f0a016e;
      HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.id_7f0a016f;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.id_7f0a01b9;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.id_7f0a0242;
      // The view under this ID must be a NumericKeyboard or a subclass for the assignment cast to
      // succeed.
      NumericKeyboard keyboard = ViewBindings.findChildViewById(rootView, id);
      if (keyboard == null) {
        break missingId;
      }

      // The AppCompatTextView found under R.id.currency becomes titleText and, through the alias,
      // textAmount.
      id = R.id.currency;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.id_7f0a0351;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      // Arguments follow the private constructor's order; the four chips share a type, so swapping
      // them would compile yet attach the wrong views.
      return new BSManageTransactionBinding((ConstraintLayout) rootView, chipFirst, chipSecond,
          chipThird, chipFourth, scrollView, contentLayout, iconView, keyboard, titleText,
          amountText);
    }
    // For example, if all four chips are found but the HorizontalScrollView is not, id is
    // R.id.id_7f0a016e, and its full resource name is put in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
