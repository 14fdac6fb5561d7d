/*
 * Holds typed references for the category list screen. These are an empty-state Lottie animation,
 * the category RecyclerView, a search field with its layout, a time filter and a toolbar. inflate
 * builds the tree from f_category_list and passes the root to bind. bind looks up each child in
 * order and throws, naming the first missing id. Some fields are second names for others, such as
 * categoryList for recyclerView and timeFilterLayout for timeFilter.
 */
package org.fennora.justexpenses.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import org.fennora.justexpenses.ResourceIds;
import org.fennora.justexpenses.features.analitycs.time_date_filter.TimeFilterCustomLayout;

public final class FCategoryListBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;
  /**
   * Same object as animationView.
   */
  public final LottieAnimationView emptyView;

  @NonNull
  public final RecyclerView recyclerView;
  /**
   * Same object as recyclerView, which bind fills from the category_list id.
   */
  public final RecyclerView categoryList;

  @NonNull
  public final TextInputEditText searchInput;

  @NonNull
  public final TextInputLayout searchInputLayout;
  /**
   * Same object as searchInputLayout.
   */
  public final TextInputLayout searchLayout;

  @NonNull
  public final TimeFilterCustomLayout timeFilter;
  public final TimeFilterCustomLayout timeFilterLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Delegates with null in the toolbar position, so a binding made here has a null toolbar field;
   * only bind supplies a toolbar it has found.
   */
  public FCategoryListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView emptyView, @NonNull RecyclerView categoryList,
      @NonNull TextInputEditText searchInput, @NonNull TextInputLayout searchLayout,
      @NonNull TimeFilterCustomLayout timeFilterLayout) {
    this(rootView, emptyView, categoryList, searchInput, searchLayout, timeFilterLayout, null);
  }

  private FCategoryListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull RecyclerView recyclerView,
      @NonNull TextInputEditText searchInput, @NonNull TextInputLayout searchInputLayout,
      @NonNull TimeFilterCustomLayout timeFilter, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.emptyView = this.animationView;
    this.recyclerView = recyclerView;
    this.categoryList = this.recyclerView;
    this.searchInput = searchInput;
    this.searchInputLayout = searchInputLayout;
    this.searchLayout = this.searchInputLayout;
    this.timeFilter = timeFilter;
    this.timeFilterLayout = this.timeFilter;
    this.toolbar = toolbar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FCategoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only shapes layout params. The addView below does the
    // attach and needs a non-null parent.
    View root = inflater.inflate(ResourceIds.layout.f_category_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FCategoryListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      // The category_list id fills the recyclerView field, so the field name and the layout id
      // differ.
      id = ResourceIds.id.category_list;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ResourceIds.id.text_input;
      TextInputEditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = ResourceIds.id.text_input_layout;
      TextInputLayout searchInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchInputLayout == null) {
        break missingId;
      }

      id = ResourceIds.id.time_filter;
      TimeFilterCustomLayout timeFilter = ViewBindings.findChildViewById(rootView, id);
      if (timeFilter == null) {
        break missingId;
      }

      // bind requires the toolbar, whereas the public constructor passes null for it.
      id = ResourceIds.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // All six children were found at this point; the root cast can still throw
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new FCategoryListBinding((ConstraintLayout) rootView, animationView, recyclerView,
          searchInput, searchInputLayout, timeFilter, toolbar);
    }
    // Example: a layout lacking time_filter breaks out with id equal to time_filter, and that
    // resource name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
