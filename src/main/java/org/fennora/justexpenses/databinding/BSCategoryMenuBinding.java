/*
 * Gives typed access to the views of the b_s_category_menu layout: a title, a leading icon, a
 * close button, three icons and four rows. inflate builds the layout and passes its root to bind,
 * which resolves ten required children in a fixed order and throws with the name of the first one
 * missing. The constructor is private, so bind is the only way to get an instance.
 */
package org.fennora.justexpenses.databinding;

import androidx.viewbinding.ViewBindings;


import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import org.fennora.justexpenses.R;

public final class BSCategoryMenuBinding {
  private final LinearLayoutCompat rootView;

  public final AppCompatTextView titleText;

  public final ImageView leadingIcon;

  public final Button closeButton;

  public final ImageView editIcon;

  public final ImageView deleteIcon;

  public final ImageView moveIcon;

  public final ConstraintLayout editRow;

  public final ConstraintLayout deleteRow;

  public final ConstraintLayout moveRow;

  /**
   * The layout has four rows but only three icons (edit, delete and move), so archiveRow has no
   * matching icon field.
   */
  public final ConstraintLayout archiveRow;

  private BSCategoryMenuBinding(LinearLayoutCompat rootView, AppCompatTextView titleText,
      ImageView leadingIcon, Button closeButton, ImageView editIcon, ImageView deleteIcon,
      ImageView moveIcon, ConstraintLayout editRow, ConstraintLayout deleteRow,
      ConstraintLayout moveRow, ConstraintLayout archiveRow) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.leadingIcon = leadingIcon;
    this.closeButton = closeButton;
    this.editIcon = editIcon;
    this.deleteIcon = deleteIcon;
    this.moveIcon = moveIcon;
    this.editRow = editRow;
    this.deleteRow = deleteRow;
    this.moveRow = moveRow;
    this.archiveRow = archiveRow;
  }

  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  public static BSCategoryMenuBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BSCategoryMenuBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated detached and added by hand so that root stays the layout's own view.
    // parent may be null only when attachToParent is false, since addView is called on it.
    View root = inflater.inflate(R.layout.b_s_category_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BSCategoryMenuBinding bind(View rootView) {
    int id;
    // Lookups run in declaration order and stop at the first null, so when several views are
    // missing only the earliest is reported. For example, with both closeButton and archiveRow
    // absent, the block is left with id set to R.id.button.
    missingId: {
      id = R.id.id_7f0a0050;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.id_7f0a018c;
      ImageView leadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (leadingIcon == null) {
        break missingId;
      }

      // closeButton and editIcon are looked up under R.id.button and R.id.imageView. The layout
      // must carry those IDs for bind to succeed.
      id = R.id.button;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView editIcon = ViewBindings.findChildViewById(rootView, id);
      if (editIcon == null) {
        break missingId;
      }

      id = R.id.id_7f0a01a5;
      ImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.id_7f0a01a7;
      ImageView moveIcon = ViewBindings.findChildViewById(rootView, id);
      if (moveIcon == null) {
        break missingId;
      }

      id = R.id.id_7f0a01cd;
      ConstraintLayout editRow = ViewBindings.findChildViewById(rootView, id);
      if (editRow == null) {
        break missingId;
      }

      id = R.id.id_7f0a01db;
      ConstraintLayout deleteRow = ViewBindings.findChildViewById(rootView, id);
      if (deleteRow == null) {
        break missingId;
      }

      id = R.id.id_7f0a01dc;
      ConstraintLayout moveRow = ViewBindings.findChildViewById(rootView, id);
      if (moveRow == null) {
        break missingId;
      }

      id = R.id.id_7f0a01df;
      ConstraintLayout archiveRow = ViewBindings.findChildViewById(rootView, id);
      if (archiveRow == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat; any other root type fails this cast even when every
      // child was found.
      return new BSCategoryMenuBinding((LinearLayoutCompat) rootView, titleText, leadingIcon,
          closeButton, editIcon, deleteIcon, moveIcon, editRow, deleteRow, moveRow, archiveRow);
    }
    // getResourceName gives the ID in package:type/name form, and that text is appended to the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
