/*
 * Holds typed references for the category detail screen. These are three included sections each
 * wrapped in its own nested binding, a search field with its TextInputLayout, a time filter, a
 * toolbar and a footer view. inflate builds the tree from f_category_detail and hands its root to
 * bind, which checks children in a fixed order and throws on the first missing id. Each nested
 * binding is created as soon as its included view is found, so its own lookups run between the
 * outer ones. Many public fields are aliases that point at the same objects under a second name.
 */
package org.fennora.justexpenses.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import org.fennora.justexpenses.ResourceIds;
import org.fennora.justexpenses.features.analitycs.time_date_filter.TimeFilterCustomLayout;

public final class FCategoryDetailBinding {
  @NonNull
  private final ConstraintLayout rootView;
  /**
   * Public alias of the private rootView; it is the same object that getRoot returns.
   */
  public final ConstraintLayout root;

  @NonNull
  public final CReportByPeriodBinding reportByPeriod;
  /**
   * Same nested binding as reportByPeriod.
   */
  public final CReportByPeriodBinding chartSection;

  @NonNull
  public final CCategoryStatsBinding categoryStats;
  /**
   * header and stats both refer to the categoryStats binding, so all three names share one object.
   */
  public final CCategoryStatsBinding header;
  public final CCategoryStatsBinding stats;

  @NonNull
  public final CLastTransactionsBinding lastTransactions;
  /**
   * Same nested binding as lastTransactions; searchInput, searchLayout and timeFilterLayout below
   * alias input, inputLayout and timeFilter in the same way.
   */
  public final CLastTransactionsBinding transactionsSection;

  @NonNull
  public final TextInputEditText input;
  public final TextInputEditText searchInput;

  @NonNull
  public final TextInputLayout inputLayout;
  public final TextInputLayout searchLayout;

  @NonNull
  public final TimeFilterCustomLayout timeFilter;
  public final TimeFilterCustomLayout timeFilterLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final View footerView;
  /**
   * Same view as footerView.
   */
  public final View addButton;

  /**
   * Takes every part except the toolbar, which is looked up from rootView by the toolbar id. Apart
   * from that inserted toolbar, the argument order matches the private constructor.
   */
  public FCategoryDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull CReportByPeriodBinding reportByPeriod, @NonNull CCategoryStatsBinding categoryStats,
      @NonNull CLastTransactionsBinding lastTransactions, @NonNull TextInputEditText searchInput,
      @NonNull TextInputLayout searchLayout, @NonNull TimeFilterCustomLayout timeFilterLayout,
      @NonNull View addButton) {
    this(rootView, reportByPeriod, categoryStats, lastTransactions, searchInput, searchLayout,
        timeFilterLayout, ViewBindings.findChildViewById(rootView, ResourceIds.id.toolbar),
        addButton);
  }

  private FCategoryDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull CReportByPeriodBinding reportByPeriod,
      @NonNull CCategoryStatsBinding categoryStats,
      @NonNull CLastTransactionsBinding lastTransactions, @NonNull TextInputEditText input,
      @NonNull TextInputLayout inputLayout, @NonNull TimeFilterCustomLayout timeFilter,
      @NonNull MaterialToolbar toolbar, @NonNull View footerView) {
    this.rootView = rootView;
    this.root = this.rootView;
    this.reportByPeriod = reportByPeriod;
    this.chartSection = this.reportByPeriod;
    this.categoryStats = categoryStats;
    this.header = this.categoryStats;
    this.stats = this.categoryStats;
    this.lastTransactions = lastTransactions;
    this.transactionsSection = this.lastTransactions;
    this.input = input;
    this.searchInput = this.input;
    this.inputLayout = inputLayout;
    this.searchLayout = this.inputLayout;
    this.timeFilter = timeFilter;
    this.timeFilterLayout = this.timeFilter;
    this.toolbar = toolbar;
    this.footerView = footerView;
    this.addButton = this.footerView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FCategoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent provide layout params without adding the view yet.
    View root = inflater.inflate(ResourceIds.layout.f_category_detail, parent, false);
    // parent must be non-null when this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FCategoryDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Included sections are resolved first. Each is found as a plain View and bound right away,
      // so a missing view inside it surfaces from the nested bind before the remaining outer
      // lookups run.
      id = ResourceIds.id.report_by_period;
      View reportByPeriod = ViewBindings.findChildViewById(rootView, id);
      if (reportByPeriod == null) {
        break missingId;
      }
      CReportByPeriodBinding binding_reportByPeriod = CReportByPeriodBinding.bind(reportByPeriod);

      id = ResourceIds.id.category_stats;
      View categoryStats = ViewBindings.findChildViewById(rootView, id);
      if (categoryStats == null) {
        break missingId;
      }
      CCategoryStatsBinding binding_categoryStats = CCategoryStatsBinding.bind(categoryStats);

      id = ResourceIds.id.last_transactions;
      View lastTransactions = ViewBindings.findChildViewById(rootView, id);
      if (lastTransactions == null) {
        break missingId;
      }
      CLastTransactionsBinding binding_lastTransactions = CLastTransactionsBinding.bind(lastTransactions);

      // The text_input and text_input_layout ids are also used by the other screens in this
      // package. The lookup searches only the descendants of this rootView, so the ids do not
      // collide.
      id = ResourceIds.id.text_input;
      TextInputEditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = ResourceIds.id.text_input_layout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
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

      // Example: if every view up to the toolbar resolves but footer_view does not, id stays
      // footer_view and the thrown message names that resource.
      id = ResourceIds.id.footer_view;
      View footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      // The root cast happens last, so a root that is not a ConstraintLayout throws
      // ClassCastException instead of the missing-view error.
      return new FCategoryDetailBinding((ConstraintLayout) rootView, binding_reportByPeriod,
          binding_categoryStats, binding_lastTransactions, input, inputLayout, timeFilter, toolbar,
          footerView);
    }
    // Reached only through a break; id identifies the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
