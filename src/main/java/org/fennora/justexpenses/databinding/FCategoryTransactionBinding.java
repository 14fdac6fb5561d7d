/*
 * Holds typed references for the category transaction screen. These are a Lottie animation, the
 * transaction RecyclerView, a search field and its layout, a time filter, a toolbar and a footer
 * view. inflate builds the tree from f_category_transaction and hands its root to bind. bind
 * resolves each child by id in order and throws with the name of the first one missing.
 * lockOverlay and searchLayout are second names for footerView and searchInputLayout.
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

public final class FCategoryTransactionBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final RecyclerView recyclerView;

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

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final View footerView;
  /**
   * Same view as footerView.
   */
  public final View lockOverlay;

  /**
   * Passes null for the toolbar, inserted just before lockOverlay, which becomes footerView. A
   * binding made here therefore has a null toolbar field.
   */
  public FCategoryTransactionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull RecyclerView recyclerView,
      @NonNull TextInputEditText searchInput, @NonNull TextInputLayout searchLayout,
      @NonNull TimeFilterCustomLayout timeFilter, @NonNull View lockOverlay) {
    this(rootView, animationView, recyclerView, searchInput, searchLayout, timeFilter, null,
        lockOverlay);
  }

  private FCategoryTransactionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull RecyclerView recyclerView,
      @NonNull TextInputEditText searchInput, @NonNull TextInputLayout searchInputLayout,
      @NonNull TimeFilterCustomLayout timeFilter, @NonNull MaterialToolbar toolbar,
      @NonNull View footerView) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.recyclerView = recyclerView;
    this.searchInput = searchInput;
    this.searchInputLayout = searchInputLayout;
    this.searchLayout = this.searchInputLayout;
    this.timeFilter = timeFilter;
    this.toolbar = toolbar;
    this.footerView = footerView;
    this.lockOverlay = this.footerView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FCategoryTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so parent only provides layout params until the addView below, which
    // requires a non-null parent.
    View root = inflater.inflate(ResourceIds.layout.f_category_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If a lookup in bind fails, the exception is thrown with the root possibly already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static FCategoryTransactionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      // The transaction_list id fills the recyclerView field.
      id = ResourceIds.id.transaction_list;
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

      id = ResourceIds.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // footer_view fills footerView, which lockOverlay also refers to.
      id = ResourceIds.id.footer_view;
      View footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; this cast runs only after all seven lookups have
      // succeeded.
      return new FCategoryTransactionBinding((ConstraintLayout) rootView, animationView,
          recyclerView, searchInput, searchInputLayout, timeFilter, toolbar, footerView);
    }
    // id is the first id whose lookup returned null; for example, it is toolbar when every earlier
    // view was found but the toolbar was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
