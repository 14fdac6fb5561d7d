/*
 * Collects the views of one list row rooted at a LinearLayout into public fields, with typeIcon,
 * amountContainer and timeText as second names for iconView, infoLayout and titleText. inflate
 * builds the layout from resource S and passes its root to bind, which looks up seven child ids in
 * order and throws on the first missing one. The root is stored twice, as rootView and
 * contentLayout. No getRoot accessor is declared, so callers read rootView directly.
 */
package org.fennora.justexpenses.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;

import org.fennora.justexpenses.ResourceIds;

public final class LiExpenseBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout amountRow;

  @NonNull
  public final ImageView iconView;
  public final ImageView typeIcon;

  @NonNull
  public final LinearLayoutCompat infoLayout;
  public final LinearLayoutCompat amountContainer;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final AppCompatTextView titleText;
  public final AppCompatTextView timeText;

  @NonNull
  public final AppCompatTextView amountText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final AppCompatTextView noteText;

  /**
   * The adapter's own lookups in li_expense order: the date text goes to dateText, the note to
   * noteText and the time to timeText (kept in the titleText slot).
   */
  public LiExpenseBinding(@NonNull ImageView typeIcon, @NonNull LinearLayoutCompat amountContainer,
      @NonNull LinearLayout rootView, @NonNull AppCompatTextView dateText,
      @NonNull AppCompatTextView amountText, @NonNull TextView noteText,
      @NonNull AppCompatTextView timeText) {
    // amountRow is not a parameter; it is found here under H0, the same id bind checks first. The
    // arguments are reordered: timeText fills titleText, dateText fills the TextView slot, and
    // noteText must be an AppCompatTextView or the cast throws ClassCastException.
    this(rootView, ViewBindings.findChildViewById(rootView, ResourceIds.id.H0), typeIcon,
        amountContainer, rootView, timeText, amountText, dateText,
        (AppCompatTextView) noteText);
  }

  private LiExpenseBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout amountRow,
      @NonNull ImageView iconView, @NonNull LinearLayoutCompat infoLayout,
      @NonNull LinearLayout contentLayout, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView amountText, @NonNull TextView dateText,
      @NonNull AppCompatTextView noteText) {
    this.rootView = rootView;
    this.amountRow = amountRow;
    this.iconView = iconView;
    this.typeIcon = this.iconView;
    this.infoLayout = infoLayout;
    this.amountContainer = this.infoLayout;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    // The alias is assigned from the field just set, so timeText and titleText always refer to one
    // view.
    this.timeText = this.titleText;
    this.amountText = amountText;
    this.dateText = dateText;
    this.noteText = noteText;
  }

  @NonNull
  public static LiExpenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, so the parent only supplies layout params;
    // attachToParent then decides whether addView is called.
    View root = inflater.inflate(ResourceIds.layout.S, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiExpenseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup sets id first, so a break leaves the failing id in place for the message
      // below.
      id = ResourceIds.id.H0;
      LinearLayout amountRow = ViewBindings.findChildViewById(rootView, id);
      if (amountRow == null) {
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

      // contentLayout needs no lookup because it is the root itself, cast to LinearLayout, so no
      // missing-view check applies to it.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = ResourceIds.id.r4;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.id.y4;
      AppCompatTextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = ResourceIds.id.F4;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = ResourceIds.id.e5;
      AppCompatTextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      // Both casts of rootView throw ClassCastException if the inflated root is some other view
      // type.
      return new LiExpenseBinding((LinearLayout) rootView, amountRow, iconView, infoLayout,
          contentLayout, titleText, amountText, dateText, noteText);
    }
    // Reached only through a break; getResourceName gives the full name of the first absent id
    // among H0, M1, z2, r4, y4, F4 and e5.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
