/*
 * Typed view references for the transactions search screen, whose layout is rooted in a
 * ConstraintLayout. inflate inflates it detached, optionally adds it to parent and hands it to
 * bind. bind looks up seven children by id and throws with the first missing id's name, so a
 * returned binding has every field set.
 */
package org.fennora.justexpenses.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import org.fennora.justexpenses.R;

/**
 * Typed references to the views of R.layout.f_search_result (the transactions tab: search field, filter chips, list).
 */
public final class FSearchResultBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a Lottie animation view, so the layout must place that class under this id or
   * binding fails with ClassCastException.
   */
  @NonNull
  public final LottieAnimationView emptyView;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final HorizontalScrollView chipContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextInputEditText searchInput;

  @NonNull
  public final TextInputLayout searchLayout;

  @NonNull
  public final AppCompatTextView headerText;

  public FSearchResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView emptyView,
      @NonNull ChipGroup chipGroup,
      @NonNull HorizontalScrollView chipContainer,
      @NonNull RecyclerView recyclerView,
      @NonNull TextInputEditText searchInput,
      @NonNull TextInputLayout searchLayout,
      @NonNull AppCompatTextView headerText) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.chipGroup = chipGroup;
    this.chipContainer = chipContainer;
    this.recyclerView = recyclerView;
    this.searchInput = searchInput;
    this.searchLayout = searchLayout;
    this.headerText = headerText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FSearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // A null parent is valid only with attachToParent false, since the attach step calls
    // parent.addView.
    View root = inflater.inflate(R.layout.f_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FSearchResultBinding bind(@NonNull View rootView) {
    // id holds the id being looked up, so a break leaves it naming the first missing view.
    int id;
    // Lookups stop at the first null and leave later ids unchecked; they search only below
    // rootView, so the root itself never matches.
    missingId: {
      id = R.id.id_7f0a00c1;
      LottieAnimationView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.id_7f0a013c;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.id_7f0a0170;
      HorizontalScrollView chipContainer = ViewBindings.findChildViewById(rootView, id);
      if (chipContainer == null) {
        break missingId;
      }

      id = R.id.id_7f0a029e;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_input;
      // searchInput and searchLayout are bound independently, each under its own id, and both are
      // required.
      TextInputEditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.id_7f0a0311;
      TextInputLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.id_7f0a0344;
      AppCompatTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      // Built only after all seven lookups return views.
      return new FSearchResultBinding((ConstraintLayout) rootView, emptyView, chipGroup, chipContainer, recyclerView, searchInput, searchLayout, headerText);
    }
    // getResourceName turns the id into its full resource name for the exception; an id absent
    // from the resources makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
