/*
 * Binds the f_organise_category layout to typed fields and follows the same path as the other
 * bindings: inflate builds the layout and passes its root to bind, and bind checks nine ids in
 * order before calling the private constructor. One of those ids marks an included sub-layout,
 * which is bound by CEmptyCategoryBinding.bind and stored as a nested binding instead of a plain
 * view. A missing id ends the lookups at once and raises an exception that names it.
 */
package org.fennora.justexpenses.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButtonToggleGroup;

import org.fennora.justexpenses.ResourceIds;

/**
 * Fields are final and set once, from views that bind has already found.
 */
public final class FOrganiseCategoryBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button button1;

  @NonNull
  public final Button button2;

  /**
   * This field holds a nested binding object, not a view. Its root is the child view found under
   * the i0 id, and the included layout's own views are reached through it.
   */
  @NonNull
  public final CEmptyCategoryBinding emptyCategory;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RecyclerView recyclerView1;

  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final MaterialButtonToggleGroup toggleGroup;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private, so only bind constructs instances, after every required view has been found.
   */
  private FOrganiseCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button button1, @NonNull Button button2,
      @NonNull CEmptyCategoryBinding emptyCategory, @NonNull LinearLayout linearLayout,
      @NonNull RecyclerView recyclerView1, @NonNull RecyclerView recyclerView2,
      @NonNull MaterialButtonToggleGroup toggleGroup, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.button1 = button1;
    this.button2 = button2;
    this.emptyCategory = emptyCategory;
    this.linearLayout = linearLayout;
    this.recyclerView1 = recyclerView1;
    this.recyclerView2 = recyclerView2;
    this.toggleGroup = toggleGroup;
    this.toolbar = toolbar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FOrganiseCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that parent can supply layout params. Attaching is done only
    // through the explicit addView below, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(ResourceIds.layout.f_organise_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FOrganiseCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.id.a;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = ResourceIds.id.u;
      Button button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = ResourceIds.id.w;
      Button button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      // The included layout's root is first looked up as a plain View, because only its presence
      // is checked here; its contents are checked by the nested bind.
      id = ResourceIds.id.i0;
      View emptyCategory = ViewBindings.findChildViewById(rootView, id);
      if (emptyCategory == null) {
        break missingId;
      }
      // If the nested bind throws, that exception comes out of this call and the remaining lookups
      // never run.
      CEmptyCategoryBinding binding_emptyCategory = CEmptyCategoryBinding.bind(emptyCategory);

      id = ResourceIds.id.t2;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = ResourceIds.id.t3;
      RecyclerView recyclerView1 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView1 == null) {
        break missingId;
      }

      id = ResourceIds.id.v3;
      RecyclerView recyclerView2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView2 == null) {
        break missingId;
      }

      id = ResourceIds.id.S3;
      MaterialButtonToggleGroup toggleGroup = ViewBindings.findChildViewById(rootView, id);
      if (toggleGroup == null) {
        break missingId;
      }

      // This uses the same T3 id constant that FFilterBinding uses for its toolbar; each lookup
      // searches only the tree passed in.
      id = ResourceIds.id.T3;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast comes last, so rootView must be a ConstraintLayout. A missing id is reported
      // before any class cast failure.
      return new FOrganiseCategoryBinding((ConstraintLayout) rootView, appBarLayout, button1,
          button2, binding_emptyCategory, linearLayout, recyclerView1, recyclerView2, toggleGroup,
          toolbar);
    }
    // The name is taken from id, which still holds the value whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
