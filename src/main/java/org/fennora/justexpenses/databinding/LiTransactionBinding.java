/*
 * Gathers a row made of a Chip, an icon, a compat layout and five compat text views under a
 * LinearLayout root. inflate creates layout Z and hands the root to bind, which checks eight child
 * ids in a fixed order and throws on the first one absent. incomeIcon, amountContainer and
 * timeText are second names for iconView, infoLayout and categoryText, so writing through either
 * name changes the same view. The public constructor accepts views found elsewhere and maps them
 * onto the same fields.
 */
package org.fennora.justexpenses.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;

import org.fennora.justexpenses.ResourceIds;

/**
 * Binds a transaction row rooted at a LinearLayout. getRoot returns it; contentLayout is the same
 * object as the root, so it serves as the accessor.
 */
public final class LiTransactionBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Chip chip;

  @NonNull
  public final ImageView iconView;
  public final ImageView incomeIcon;

  @NonNull
  public final LinearLayoutCompat infoLayout;
  public final LinearLayoutCompat amountContainer;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final AppCompatTextView categoryText;
  public final AppCompatTextView timeText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView amountText;

  @NonNull
  public final AppCompatTextView dateText;

  @NonNull
  public final AppCompatTextView noteText;

  /**
   * The adapter's own lookups: the date goes to dateText, the note to noteText and the time to
   * timeText (kept in the categoryText slot).
   */
  public LiTransactionBinding(@NonNull Chip chip, @NonNull ImageView incomeIcon,
      @NonNull LinearLayoutCompat amountContainer, @NonNull LinearLayout rootView,
      @NonNull AppCompatTextView dateText, @NonNull AppCompatTextView currencyText,
      @NonNull AppCompatTextView amountText, @NonNull AppCompatTextView noteText,
      @NonNull AppCompatTextView timeText) {
    // The parameter names and slots differ: timeText fills categoryText and currencyText fills
    // titleText, while amountText, dateText and noteText keep their names. rootView is passed
    // twice, so contentLayout and the root end up as one object.
    this(rootView, chip, incomeIcon, amountContainer, rootView, timeText, currencyText, amountText,
        dateText, noteText);
  }

  private LiTransactionBinding(@NonNull LinearLayout rootView, @NonNull Chip chip,
      @NonNull ImageView iconView, @NonNull LinearLayoutCompat infoLayout,
      @NonNull LinearLayout contentLayout, @NonNull AppCompatTextView categoryText,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView amountText,
      @NonNull AppCompatTextView dateText, @NonNull AppCompatTextView noteText) {
    this.rootView = rootView;
    this.chip = chip;
    this.iconView = iconView;
    // The aliases are set from the fields just assigned, which keeps each pair pointing at a
    // single view.
    this.incomeIcon = this.iconView;
    this.infoLayout = infoLayout;
    this.amountContainer = this.infoLayout;
    this.contentLayout = contentLayout;
    this.categoryText = categoryText;
    this.timeText = this.categoryText;
    this.titleText = titleText;
    this.amountText = amountText;
    this.dateText = dateText;
    this.noteText = noteText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching so the parent only lends layout params; addView below
    // runs only when attachToParent is true.
    View root = inflater.inflate(ResourceIds.layout.Z, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiTransactionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The chip is checked first; id is set before every lookup, so a break carries the failing
      // id to the error path.
      id = ResourceIds.id.G;
      Chip chip = ViewBindings.findChildViewById(rootView, id);
      if (chip == null) {
        break missingId;
      }

      id = ResourceIds.id.M1;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = ResourceIds.id.z2;
      LinearLayoutCompat infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      // Only cast, never looked up, so it cannot trigger the missing-view path; a non-LinearLayout
      // root throws ClassCastException here.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = ResourceIds.id.r4;
      AppCompatTextView categoryText = ViewBindings.findChildViewById(rootView, id);
      if (categoryText == null) {
        break missingId;
      }

      id = ResourceIds.id.y4;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Here F4 is stored as amountText, while LiExpenseBinding stores the same id as dateText; in
      // this class V4 supplies dateText.
      id = ResourceIds.id.F4;
      AppCompatTextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = ResourceIds.id.V4;
      AppCompatTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = ResourceIds.id.e5;
      AppCompatTextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      return new LiTransactionBinding((LinearLayout) rootView, chip, iconView, infoLayout,
          contentLayout, categoryText, titleText, amountText, dateText, noteText);
    }
    // getResourceName renders the id that last failed; for example, if the chip is present but M1
    // is absent, the loop breaks at the second check and the message names M1's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
