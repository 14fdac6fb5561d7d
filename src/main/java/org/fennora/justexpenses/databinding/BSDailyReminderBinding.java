/*
 * Gives typed access to the views of the b_s_daily_reminder layout. bind resolves nine required
 * children and passes them to the private constructor, and inflate builds the layout and then goes
 * through bind. There is also a public six-argument constructor, which fills only the chip, input,
 * button, switch and label slots and leaves four other view fields null. chip, button, toggle and
 * label are aliases of timeChip, saveButton, enabledSwitch and descriptionText.
 */
package org.fennora.justexpenses.databinding;

import androidx.viewbinding.ViewBindings;


import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.chip.Chip;
import com.google.android.material.materialswitch.MaterialSwitch;

import org.fennora.justexpenses.R;

public final class BSDailyReminderBinding {
  private final LinearLayout rootView;

  public final Chip timeChip;
  public final Chip chip;

  public final ConstraintLayout reminderRow;

  public final AppCompatEditText messageInput;

  public final Button saveButton;
  public final Button button;

  public final AppCompatImageView clearIcon;

  public final ImageView reminderIcon;

  public final MaterialSwitch enabledSwitch;
  public final MaterialSwitch toggle;

  public final TextView statusText;

  public final AppCompatTextView descriptionText;
  public final AppCompatTextView label;

  /**
   * Instances made here have reminderRow, clearIcon, reminderIcon and statusText set to null, so
   * code given such a binding cannot count on those fields. bind never produces this state.
   */
  public BSDailyReminderBinding(LinearLayout rootView, Chip chip, AppCompatEditText messageInput,
      Button button, MaterialSwitch toggle, AppCompatTextView label) {
    this(rootView, chip, null, messageInput, button, null, null, toggle, null, label);
  }

  private BSDailyReminderBinding(LinearLayout rootView, Chip timeChip,
      ConstraintLayout reminderRow, AppCompatEditText messageInput, Button saveButton,
      AppCompatImageView clearIcon, ImageView reminderIcon, MaterialSwitch enabledSwitch,
      TextView statusText, AppCompatTextView descriptionText) {
    this.rootView = rootView;
    this.timeChip = timeChip;
    // Each alias is assigned from the field set just before it, so the order of these assignments
    // matters. An alias moved above its source would read the not-yet-assigned final field and
    // stay null.
    this.chip = this.timeChip;
    this.reminderRow = reminderRow;
    this.messageInput = messageInput;
    this.saveButton = saveButton;
    this.button = this.saveButton;
    this.clearIcon = clearIcon;
    this.reminderIcon = reminderIcon;
    this.enabledSwitch = enabledSwitch;
    this.toggle = this.enabledSwitch;
    this.statusText = statusText;
    this.descriptionText = descriptionText;
    this.label = this.descriptionText;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static BSDailyReminderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BSDailyReminderBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated detached so that root is the layout's own LinearLayout. addView then
    // attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.b_s_daily_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BSDailyReminderBinding bind(View rootView) {
    int id;
    // id is set before each lookup so that breaking out leaves it on the missing view. For
    // example, if timeChip is found but nothing is under R.id.guide, the message names R.id.guide
    // and no later lookup runs.
    missingId: {
      id = R.id.chip;
      Chip timeChip = ViewBindings.findChildViewById(rootView, id);
      if (timeChip == null) {
        break missingId;
      }

      // reminderRow is found under R.id.guide and statusText under R.id.handle. A view of another
      // type under either ID fails the implicit cast of the lookup result.
      id = R.id.guide;
      ConstraintLayout reminderRow = ViewBindings.findChildViewById(rootView, id);
      if (reminderRow == null) {
        break missingId;
      }

      id = R.id.message_input;
      AppCompatEditText messageInput = ViewBindings.findChildViewById(rootView, id);
      if (messageInput == null) {
        break missingId;
      }

      id = R.id.button;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.icon_msg;
      AppCompatImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearIcon == null) {
        break missingId;
      }

      id = R.id.icon_time;
      ImageView reminderIcon = ViewBindings.findChildViewById(rootView, id);
      if (reminderIcon == null) {
        break missingId;
      }

      id = R.id.toggle;
      MaterialSwitch enabledSwitch = ViewBindings.findChildViewById(rootView, id);
      if (enabledSwitch == null) {
        break missingId;
      }

      id = R.id.handle;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.label;
      AppCompatTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      // Only this path builds a binding with all nine views non-null, and the root must be a
      // LinearLayout for the cast to pass.
      return new BSDailyReminderBinding((LinearLayout) rootView, timeChip, reminderRow, messageInput,
          saveButton, clearIcon, reminderIcon, enabledSwitch, statusText, descriptionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
