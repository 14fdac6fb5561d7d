/*
 * Typed view references for the automatic-backup settings screen. bind looks up all seventeen
 * children by id in one pass and builds the binding only when every one exists; otherwise it
 * throws with the first missing id, so callers never get a partly bound screen. inflate inflates
 * the layout, optionally adds it to parent and delegates to bind.
 */
package org.fennora.justexpenses.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import org.fennora.justexpenses.R;

/**
 * Typed references to the views of R.layout.f_auto_backup (Drive backup settings).
 */
public final class FAutoBackupBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar topAppBar;

  /**
   * before and the five fields ending in View are typed only as View, so any widget class binds
   * under those ids and callers need a cast for anything more specific.
   */
  @NonNull
  public final View before;

  @NonNull
  public final MaterialButton btnCreateLocation;

  @NonNull
  public final MaterialButton btnFindLocation;

  @NonNull
  public final MaterialButton btnUpdateLocation;

  @NonNull
  public final MaterialButton btnSetFrequency;

  /**
   * tvFrequency and frequencyText come from two separate ids, so the layout must contain both text
   * views.
   */
  @NonNull
  public final TextView tvFrequency;

  @NonNull
  public final View signInView;

  @NonNull
  public final View signOutView;

  @NonNull
  public final TextView accountText;

  @NonNull
  public final View frequencyView;

  @NonNull
  public final TextView frequencyText;

  @NonNull
  public final View lastBackupView;

  @NonNull
  public final TextView lastBackupText;

  @NonNull
  public final View backupSizeView;

  @NonNull
  public final TextView backupSizeText;

  @NonNull
  public final MaterialButton backupNowButton;

  public FAutoBackupBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialToolbar topAppBar,
      @NonNull View before,
      @NonNull MaterialButton btnCreateLocation,
      @NonNull MaterialButton btnFindLocation,
      @NonNull MaterialButton btnUpdateLocation,
      @NonNull MaterialButton btnSetFrequency,
      @NonNull TextView tvFrequency,
      @NonNull View signInView,
      @NonNull View signOutView,
      @NonNull TextView accountText,
      @NonNull View frequencyView,
      @NonNull TextView frequencyText,
      @NonNull View lastBackupView,
      @NonNull TextView lastBackupText,
      @NonNull View backupSizeView,
      @NonNull TextView backupSizeText,
      @NonNull MaterialButton backupNowButton) {
    this.rootView = rootView;
    this.topAppBar = topAppBar;
    this.before = before;
    this.btnCreateLocation = btnCreateLocation;
    this.btnFindLocation = btnFindLocation;
    this.btnUpdateLocation = btnUpdateLocation;
    this.btnSetFrequency = btnSetFrequency;
    this.tvFrequency = tvFrequency;
    this.signInView = signInView;
    this.signOutView = signOutView;
    this.accountText = accountText;
    this.frequencyView = frequencyView;
    this.frequencyText = frequencyText;
    this.lastBackupView = lastBackupView;
    this.lastBackupText = lastBackupText;
    this.backupSizeView = backupSizeView;
    this.backupSizeText = backupSizeText;
    this.backupNowButton = backupNowButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FAutoBackupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attach false so the call returns the layout root rather than parent; a null
    // parent is fine only when attachToParent is false, because addView needs it.
    View root = inflater.inflate(R.layout.f_auto_backup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FAutoBackupBinding bind(@NonNull View rootView) {
    // id holds the id being looked up, so a break leaves it naming the first missing view.
    int id;
    // Seventeen lookups in field order, from top_app_bar to backup_now_button; the first null ends
    // the block. ViewBindings.findChildViewById searches only below rootView, so a rootView that
    // is not a ViewGroup reports top_app_bar as missing.
    missingId: {
      id = R.id.top_app_bar;
      // findChildViewById is generic, so the cast to MaterialToolbar happens on assignment; a view
      // of another class under this id throws ClassCastException rather than reaching the null
      // check.
      MaterialToolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      id = R.id.before;
      View before = ViewBindings.findChildViewById(rootView, id);
      if (before == null) {
        break missingId;
      }

      id = R.id.btn_create_location;
      MaterialButton btnCreateLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateLocation == null) {
        break missingId;
      }

      id = R.id.btn_find_location;
      MaterialButton btnFindLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnFindLocation == null) {
        break missingId;
      }

      id = R.id.btn_update_location;
      MaterialButton btnUpdateLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateLocation == null) {
        break missingId;
      }

      id = R.id.btn_set_frequency;
      MaterialButton btnSetFrequency = ViewBindings.findChildViewById(rootView, id);
      if (btnSetFrequency == null) {
        break missingId;
      }

      id = R.id.tv_frequency;
      TextView tvFrequency = ViewBindings.findChildViewById(rootView, id);
      if (tvFrequency == null) {
        break missingId;
      }

      id = R.id.sign_in_view;
      View signInView = ViewBindings.findChildViewById(rootView, id);
      if (signInView == null) {
        break missingId;
      }

      id = R.id.sign_out_view;
      View signOutView = ViewBindings.findChildViewById(rootView, id);
      if (signOutView == null) {
        break missingId;
      }

      id = R.id.account_text;
      TextView accountText = ViewBindings.findChildViewById(rootView, id);
      if (accountText == null) {
        break missingId;
      }

      id = R.id.frequency_view;
      View frequencyView = ViewBindings.findChildViewById(rootView, id);
      if (frequencyView == null) {
        break missingId;
      }

      id = R.id.frequency_text;
      TextView frequencyText = ViewBindings.findChildViewById(rootView, id);
      if (frequencyText == null) {
        break missingId;
      }

      id = R.id.last_backup_view;
      View lastBackupView = ViewBindings.findChildViewById(rootView, id);
      if (lastBackupView == null) {
        break missingId;
      }

      id = R.id.last_backup_text;
      TextView lastBackupText = ViewBindings.findChildViewById(rootView, id);
      if (lastBackupText == null) {
        break missingId;
      }

      id = R.id.backup_size_view;
      View backupSizeView = ViewBindings.findChildViewById(rootView, id);
      if (backupSizeView == null) {
        break missingId;
      }

      id = R.id.backup_size_text;
      TextView backupSizeText = ViewBindings.findChildViewById(rootView, id);
      if (backupSizeText == null) {
        break missingId;
      }

      id = R.id.backup_now_button;
      MaterialButton backupNowButton = ViewBindings.findChildViewById(rootView, id);
      if (backupNowButton == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; the LinearLayout cast throws
      // ClassCastException if the layout root is another class.
      return new FAutoBackupBinding((LinearLayout) rootView, topAppBar, before, btnCreateLocation, btnFindLocation, btnUpdateLocation, btnSetFrequency, tvFrequency, signInView, signOutView, accountText, frequencyView, frequencyText, lastBackupView, lastBackupText, backupSizeView, backupSizeText, backupNowButton);
    }
    // The message carries the full resource name, ending in id/backup_now_button when that was the
    // missing view; getResourceName throws Resources.NotFoundException for an id the resources
    // don't know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
