/*
 * Wraps a LinearLayoutCompat root and keeps typed references to its two image buttons, two inner
 * layouts and six text views, so callers can reach them without repeated lookups. The static bind
 * method is the checked entry point. It finds each child by resource id in a fixed order, stops at
 * the first one absent, and otherwise passes all of them to the private constructor. The public
 * constructor takes the layouts and texts from the caller and fetches the two buttons itself. The
 * row fields are second names for the layout fields and hold the same objects.
 */
package org.fennora.justexpenses.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;

import org.fennora.justexpenses.ResourceIds;

public final class CReportStatsBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageButton firstButton;

  @NonNull
  public final ImageButton secondButton;

  @NonNull
  public final LinearLayoutCompat firstLayout;
  /**
   * Same object as firstLayout, assigned from it in the private constructor, so the two names
   * refer to one view for the binding's whole life.
   */
  public final LinearLayoutCompat firstRow;

  @NonNull
  public final LinearLayoutCompat secondLayout;
  /**
   * Same object as secondLayout, set the same way as firstRow.
   */
  public final LinearLayoutCompat secondRow;

  @NonNull
  public final AppCompatTextView firstText;

  @NonNull
  public final AppCompatTextView secondText;

  @NonNull
  public final AppCompatTextView thirdText;

  @NonNull
  public final AppCompatTextView fourthText;

  @NonNull
  public final AppCompatTextView fifthText;

  @NonNull
  public final AppCompatTextView sixthText;

  /**
   * Callers pass the rows and texts directly, but the two buttons are fetched from rootView by
   * their stats ids. Those two lookup results go straight to the private constructor without the
   * null checks that bind applies.
   */
  public CReportStatsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat firstRow, @NonNull LinearLayoutCompat secondRow,
      @NonNull AppCompatTextView firstText, @NonNull AppCompatTextView secondText,
      @NonNull AppCompatTextView thirdText, @NonNull AppCompatTextView fourthText,
      @NonNull AppCompatTextView fifthText, @NonNull AppCompatTextView sixthText) {
    this(rootView, ViewBindings.findChildViewById(rootView, ResourceIds.id.stats_first_button),
        ViewBindings.findChildViewById(rootView, ResourceIds.id.stats_second_button), firstRow,
        secondRow, firstText, secondText, thirdText, fourthText, fifthText, sixthText);
  }

  /**
   * Receives every view already resolved and only stores it; the parameter order here is the order
   * bind uses when it builds the binding.
   */
  private CReportStatsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageButton firstButton, @NonNull ImageButton secondButton,
      @NonNull LinearLayoutCompat firstLayout, @NonNull LinearLayoutCompat secondLayout,
      @NonNull AppCompatTextView firstText, @NonNull AppCompatTextView secondText,
      @NonNull AppCompatTextView thirdText, @NonNull AppCompatTextView fourthText,
      @NonNull AppCompatTextView fifthText, @NonNull AppCompatTextView sixthText) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.firstLayout = firstLayout;
    this.firstRow = this.firstLayout;
    this.secondLayout = secondLayout;
    this.secondRow = this.secondLayout;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.sixthText = sixthText;
  }

  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CReportStatsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the child that was
    // not found.
    int id;
    // A failed lookup breaks out of this labeled block to the error path below; only a complete
    // set of children reaches the return inside it.
    missingId: {
      id = ResourceIds.id.stats_first_button;
      ImageButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = ResourceIds.id.stats_second_button;
      ImageButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      // Example: if both buttons resolve but stats_first_layout does not, id is left at
      // stats_first_layout and the exception reports that resource's name.
      id = ResourceIds.id.stats_first_layout;
      LinearLayoutCompat firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = ResourceIds.id.stats_second_layout;
      LinearLayoutCompat secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = ResourceIds.id.stats_first_text;
      AppCompatTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = ResourceIds.id.stats_second_text;
      AppCompatTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = ResourceIds.id.stats_third_text;
      AppCompatTextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = ResourceIds.id.stats_fourth_text;
      AppCompatTextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = ResourceIds.id.stats_fifth_text;
      AppCompatTextView fifthText = ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      id = ResourceIds.id.stats_sixth_text;
      AppCompatTextView sixthText = ViewBindings.findChildViewById(rootView, id);
      if (sixthText == null) {
        break missingId;
      }

      // The root is cast only after all ten children were found. A root that is not a
      // LinearLayoutCompat throws ClassCastException here instead of the missing-view error.
      return new CReportStatsBinding((LinearLayoutCompat) rootView, firstButton, secondButton,
          firstLayout, secondLayout, firstText, secondText, thirdText, fourthText, fifthText,
          sixthText);
    }
    // Converts the numeric id into its full resource name (package, type and entry) for the
    // message; this line is reached only through a break above.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required child is reported as a NullPointerException carrying that resource name,
    // so the failing id shows in the stack trace.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
