/*
 * Binds the f_pick_categories layout so its views can be reached as typed fields. bind looks up
 * six required child ids in order and throws with the resource name of the first one missing. Each
 * of four views is exposed under two public fields that point to the same object. A public
 * constructor also lets callers build a binding from views they already hold; it finds the text
 * view itself and then delegates to the private constructor, which sets every field.
 */
package org.fennora.justexpenses.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import org.fennora.justexpenses.ResourceIds;

/**
 * Unlike the other bindings, rootView is private here, so callers reach it only through getRoot.
 */
public final class FPickCategoriesBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;
  /**
   * Always the same object as frameLayout, because the private constructor copies the reference.
   */
  public final FrameLayout bottomBar;

  @NonNull
  public final MaterialButton materialButton1;
  /**
   * Refers to the same button as materialButton1, so changes made through either field affect one
   * view.
   */
  public final MaterialButton firstButton;

  @NonNull
  public final MaterialButton materialButton2;
  public final MaterialButton secondButton;

  @NonNull
  public final MaterialTextView materialTextView;

  @NonNull
  public final RecyclerView recyclerView1;
  /**
   * Refers to the same list as recyclerView1; incomeList pairs with recyclerView2 in the same way.
   */
  public final RecyclerView expenseList;

  @NonNull
  public final RecyclerView recyclerView2;
  public final RecyclerView incomeList;

  /**
   * The caller supplies five views. The text view comes from searching rootView for the w2 id, the
   * same id bind checks for it, so rootView must already contain that view.
   */
  public FPickCategoriesBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout bottomBar,
      @NonNull MaterialButton firstButton, @NonNull MaterialButton secondButton,
      @NonNull RecyclerView expenseList, @NonNull RecyclerView incomeList) {
    this(rootView, bottomBar, firstButton, secondButton,
        ViewBindings.findChildViewById(rootView, ResourceIds.id.w2), expenseList, incomeList);
  }

  /**
   * Each alias field is assigned from the field set just before it, so both names always hold one
   * reference.
   */
  private FPickCategoriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull MaterialButton materialButton1,
      @NonNull MaterialButton materialButton2, @NonNull MaterialTextView materialTextView,
      @NonNull RecyclerView recyclerView1, @NonNull RecyclerView recyclerView2) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.bottomBar = this.frameLayout;
    this.materialButton1 = materialButton1;
    this.firstButton = this.materialButton1;
    this.materialButton2 = materialButton2;
    this.secondButton = this.materialButton2;
    this.materialTextView = materialTextView;
    this.recyclerView1 = recyclerView1;
    this.expenseList = this.recyclerView1;
    this.recyclerView2 = recyclerView2;
    this.incomeList = this.recyclerView2;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FPickCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that parent supplies the layout params; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(ResourceIds.layout.f_pick_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FPickCategoriesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first null, leaving that view's id in id for
      // the message below.
      id = ResourceIds.id.r;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = ResourceIds.id.s;
      MaterialButton materialButton1 = ViewBindings.findChildViewById(rootView, id);
      if (materialButton1 == null) {
        break missingId;
      }

      id = ResourceIds.id.z;
      MaterialButton materialButton2 = ViewBindings.findChildViewById(rootView, id);
      if (materialButton2 == null) {
        break missingId;
      }

      id = ResourceIds.id.w2;
      MaterialTextView materialTextView = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView == null) {
        break missingId;
      }

      id = ResourceIds.id.u3;
      RecyclerView recyclerView1 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView1 == null) {
        break missingId;
      }

      id = ResourceIds.id.z3;
      RecyclerView recyclerView2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView2 == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout. The cast happens only after all six views have been
      // found.
      return new FPickCategoriesBinding((ConstraintLayout) rootView, frameLayout, materialButton1,
          materialButton2, materialTextView, recyclerView1, recyclerView2);
    }
    // getResourceName gives the full name of the missing id, and the exception below reports it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
