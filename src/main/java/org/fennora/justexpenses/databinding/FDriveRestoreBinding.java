/*
 * Typed view references for the restore screen with its local and Drive options. bind checks ten
 * child ids in a fixed order and returns a binding only if all of them resolve. Otherwise it
 * throws a NullPointerException carrying the first missing id's resource name. inflate inflates
 * the layout detached, attaches it to parent when asked and then binds it.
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
 * Typed references to the views of R.layout.f_drive_restore (restore from a local file or from Drive).
 */
public final class FDriveRestoreBinding {
  /**
   * Held privately and returned by getRoot; bind casts to LinearLayout, so the layout must be
   * rooted in one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MaterialButton localRestoreButton;

  @NonNull
  public final MaterialButton driveRestoreButton;

  @NonNull
  public final MaterialButton signInButton;

  /**
   * signedOutView and the four signedIn views are plain Views, so any widget class is accepted
   * under those ids.
   */
  @NonNull
  public final View signedOutView;

  @NonNull
  public final View signedInHeader;

  @NonNull
  public final TextView accountEmail;

  @NonNull
  public final View signedInInfo;

  @NonNull
  public final View signedInActions;

  @NonNull
  public final View signedInFooter;

  /**
   * Can be called directly with views found elsewhere; nothing is checked here, so only bind
   * guarantees non-null fields.
   */
  public FDriveRestoreBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialToolbar toolbar,
      @NonNull MaterialButton localRestoreButton,
      @NonNull MaterialButton driveRestoreButton,
      @NonNull MaterialButton signInButton,
      @NonNull View signedOutView,
      @NonNull View signedInHeader,
      @NonNull TextView accountEmail,
      @NonNull View signedInInfo,
      @NonNull View signedInActions,
      @NonNull View signedInFooter) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.localRestoreButton = localRestoreButton;
    this.driveRestoreButton = driveRestoreButton;
    this.signInButton = signInButton;
    this.signedOutView = signedOutView;
    this.signedInHeader = signedInHeader;
    this.accountEmail = accountEmail;
    this.signedInInfo = signedInInfo;
    this.signedInActions = signedInActions;
    this.signedInFooter = signedInFooter;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FDriveRestoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // addView needs parent, so a null parent is allowed only with attachToParent false.
    View root = inflater.inflate(R.layout.f_drive_restore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FDriveRestoreBinding bind(@NonNull View rootView) {
    // id holds the id being looked up, so a break leaves it naming the first missing view.
    int id;
    // The toolbar is looked up first, so a layout lacking it reports toolbar and checks nothing
    // else.
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.local_restore_button;
      MaterialButton localRestoreButton = ViewBindings.findChildViewById(rootView, id);
      if (localRestoreButton == null) {
        break missingId;
      }

      id = R.id.drive_restore_button;
      MaterialButton driveRestoreButton = ViewBindings.findChildViewById(rootView, id);
      if (driveRestoreButton == null) {
        break missingId;
      }

      id = R.id.sign_in_button;
      // The declared type drives the cast: a view that is not a MaterialButton under
      // sign_in_button throws ClassCastException here, not the missing-view error.
      MaterialButton signInButton = ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }

      id = R.id.signed_out_view;
      View signedOutView = ViewBindings.findChildViewById(rootView, id);
      if (signedOutView == null) {
        break missingId;
      }

      id = R.id.signed_in_header;
      View signedInHeader = ViewBindings.findChildViewById(rootView, id);
      if (signedInHeader == null) {
        break missingId;
      }

      id = R.id.account_email;
      TextView accountEmail = ViewBindings.findChildViewById(rootView, id);
      if (accountEmail == null) {
        break missingId;
      }

      id = R.id.signed_in_info;
      View signedInInfo = ViewBindings.findChildViewById(rootView, id);
      if (signedInInfo == null) {
        break missingId;
      }

      id = R.id.signed_in_actions;
      View signedInActions = ViewBindings.findChildViewById(rootView, id);
      if (signedInActions == null) {
        break missingId;
      }

      id = R.id.signed_in_footer;
      View signedInFooter = ViewBindings.findChildViewById(rootView, id);
      if (signedInFooter == null) {
        break missingId;
      }

      // Runs only after all ten lookups succeed.
      return new FDriveRestoreBinding((LinearLayout) rootView, toolbar, localRestoreButton, driveRestoreButton, signInButton, signedOutView, signedInHeader, accountEmail, signedInInfo, signedInActions, signedInFooter);
    }
    // Resources.getResourceName converts the int id back to its package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
