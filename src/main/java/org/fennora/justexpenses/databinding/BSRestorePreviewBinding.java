/*
 * Typed view references for the restore-preview bottom sheet, made through inflate or bind.
 * inflate hands the inflated root to bind. bind resolves each required child by id before the
 * constructor runs, so every public field of a returned binding is non-null, and a layout missing
 * any of these ids fails at bind time with an exception naming the id.
 */
package org.fennora.justexpenses.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;

import org.fennora.justexpenses.R;

/**
 * Typed references to the views of R.layout.b_s_restore_preview (counts and date of a backup before it is applied).
 */
public final class BSRestorePreviewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final LinearLayout previewContent;

  @NonNull
  public final Button previewViewTopLevel;

  @NonNull
  public final FrameLayout loadingState;

  @NonNull
  public final TextView tvPreviewCategoriesCount;

  @NonNull
  public final TextView tvPreviewDateValue;

  @NonNull
  public final TextView tvPreviewTransactionsCount;

  public BSRestorePreviewBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnCancel,
      @NonNull LinearLayout previewContent,
      @NonNull Button previewViewTopLevel,
      @NonNull FrameLayout loadingState,
      @NonNull TextView tvPreviewCategoriesCount,
      @NonNull TextView tvPreviewDateValue,
      @NonNull TextView tvPreviewTransactionsCount) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.previewContent = previewContent;
    this.previewViewTopLevel = previewViewTopLevel;
    this.loadingState = loadingState;
    this.tvPreviewCategoriesCount = tvPreviewCategoriesCount;
    this.tvPreviewDateValue = tvPreviewDateValue;
    this.tvPreviewTransactionsCount = tvPreviewTransactionsCount;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BSRestorePreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false still uses parent for the root's layout params; parent may be
    // null only when attachToParent is false, since addView needs it.
    View root = inflater.inflate(R.layout.b_s_restore_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BSRestorePreviewBinding bind(@NonNull View rootView) {
    // id holds the id being looked up, so a break leaves it naming the first missing view.
    int id;
    // Lookups run in field order and the first failure breaks out, so later ids are not checked.
    missingId: {
      id = R.id.id_7f0a0081;
      // The generic return is cast to MaterialButton on assignment, so a different widget under
      // this id throws ClassCastException instead of reaching the null check.
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.id_7f0a00d2;
      LinearLayout previewContent = ViewBindings.findChildViewById(rootView, id);
      if (previewContent == null) {
        break missingId;
      }

      id = R.id.button;
      Button previewViewTopLevel = ViewBindings.findChildViewById(rootView, id);
      if (previewViewTopLevel == null) {
        break missingId;
      }

      id = R.id.id_7f0a01e0;
      FrameLayout loadingState = ViewBindings.findChildViewById(rootView, id);
      if (loadingState == null) {
        break missingId;
      }

      id = R.id.id_7f0a033b;
      TextView tvPreviewCategoriesCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviewCategoriesCount == null) {
        break missingId;
      }

      id = R.id.id_7f0a0347;
      TextView tvPreviewDateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviewDateValue == null) {
        break missingId;
      }

      id = R.id.id_7f0a037b;
      TextView tvPreviewTransactionsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviewTransactionsCount == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed.
      return new BSRestorePreviewBinding((LinearLayout) rootView, btnCancel, previewContent, previewViewTopLevel, loadingState, tvPreviewCategoriesCount, tvPreviewDateValue, tvPreviewTransactionsCount);
    }
    // getResourceName turns the numeric id into a readable name for the message; it throws
    // Resources.NotFoundException for an id unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
