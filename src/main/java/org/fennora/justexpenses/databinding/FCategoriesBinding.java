/*
 * Holds typed references to the categories screen's views. These are an app bar, a toolbar, two
 * linear containers each holding a RecyclerView, and an included empty-state section wrapped in
 * its own CEmptyCategoryBinding. inflate builds the view tree from f_categories and passes its
 * root to bind. bind looks up each child by id in a fixed order and throws, naming the first one
 * missing. Several public fields are second names for the same objects; expenseList and firstList,
 * for example, are one RecyclerView.
 */
package org.fennora.justexpenses.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import org.fennora.justexpenses.ResourceIds;

public final class FCategoriesBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CEmptyCategoryBinding emptyCategory;
  /**
   * Refers to the same nested binding as emptyCategory.
   */
  public final CEmptyCategoryBinding loadingOverlay;

  @NonNull
  public final LinearLayout firstLayout;
  /**
   * expenseContainer and incomeContainer alias firstLayout and secondLayout, and expenseList and
   * incomeList alias the two lists the same way.
   */
  public final LinearLayout expenseContainer;

  @NonNull
  public final LinearLayout secondLayout;
  public final LinearLayout incomeContainer;

  @NonNull
  public final RecyclerView firstList;
  public final RecyclerView expenseList;

  @NonNull
  public final RecyclerView secondList;
  public final RecyclerView incomeList;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Callers supply every part except the app bar, which is looked up from rootView by the app_bar
   * id before delegating.
   */
  public FCategoriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull CEmptyCategoryBinding loadingOverlay, @NonNull LinearLayout expenseContainer,
      @NonNull LinearLayout incomeContainer, @NonNull RecyclerView expenseList,
      @NonNull RecyclerView incomeList, @NonNull MaterialToolbar toolbar) {
    this(rootView, ViewBindings.<AppBarLayout>findChildViewById(rootView, ResourceIds.id.app_bar),
        loadingOverlay, expenseContainer, incomeContainer, expenseList, incomeList, toolbar);
  }

  private FCategoriesBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull CEmptyCategoryBinding emptyCategory, @NonNull LinearLayout firstLayout,
      @NonNull LinearLayout secondLayout, @NonNull RecyclerView firstList,
      @NonNull RecyclerView secondList, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.emptyCategory = emptyCategory;
    this.loadingOverlay = this.emptyCategory;
    this.firstLayout = firstLayout;
    this.expenseContainer = this.firstLayout;
    this.secondLayout = secondLayout;
    this.incomeContainer = this.secondLayout;
    this.firstList = firstList;
    this.expenseList = this.firstList;
    this.secondList = secondList;
    this.incomeList = this.secondList;
    this.toolbar = toolbar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent, when given, only supplies layout
    // parameters; attaching is done separately below.
    View root = inflater.inflate(ResourceIds.layout.f_categories, parent, false);
    // When this flag is true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a child is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static FCategoriesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // The included section is found as a plain View and then wrapped by
      // CEmptyCategoryBinding.bind. That call does its own child lookups before the outer checks
      // continue.
      id = ResourceIds.id.empty_category;
      View emptyCategory = ViewBindings.findChildViewById(rootView, id);
      if (emptyCategory == null) {
        break missingId;
      }
      CEmptyCategoryBinding binding_emptyCategory = CEmptyCategoryBinding.bind(emptyCategory);

      id = ResourceIds.id.categories_first_layout;
      LinearLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = ResourceIds.id.categories_second_layout;
      LinearLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = ResourceIds.id.categories_first_list;
      RecyclerView firstList = ViewBindings.findChildViewById(rootView, id);
      if (firstList == null) {
        break missingId;
      }

      id = ResourceIds.id.categories_second_list;
      RecyclerView secondList = ViewBindings.findChildViewById(rootView, id);
      if (secondList == null) {
        break missingId;
      }

      id = ResourceIds.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. Any other type throws ClassCastException here, after
      // all lookups have succeeded.
      return new FCategoriesBinding((ConstraintLayout) rootView, appBar, binding_emptyCategory,
          firstLayout, secondLayout, firstList, secondList, toolbar);
    }
    // id still holds the last id tried, which is the first one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
