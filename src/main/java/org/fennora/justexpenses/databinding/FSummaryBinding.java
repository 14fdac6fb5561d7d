/*
 * Gives typed access to the views of the f_summary layout, including five nested bindings for
 * included report layouts. Each of eight views is reachable under two field names that refer to
 * the same object. bind looks up ids in order, hands each included layout to its own binding's
 * bind, and throws a NullPointerException naming the first missing id. The public constructor
 * takes one name of each pair and leaves container, reportScrollView and toolbar null.
 */
package org.fennora.justexpenses.databinding;

import androidx.viewbinding.ViewBindings;


import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;

import org.fennora.justexpenses.R;
import org.fennora.justexpenses.features.analitycs.time_date_filter.TimeFilterCustomLayout;

public final class FSummaryBinding {
    public final ConstraintLayout rootView;
    /**
     * The private constructor gives each pair the same reference: balanceReport/reportBalance,
     * incomeByCategoriesReport/reportByExpenses, outcomeByCategoriesReport/reportByIncomes,
     * periodReport/reportByPeriods, inputEditText/searchInput, statsReport/reportStats,
     * timeFilter/timeFilterLayout and divider/searchOverlay.
     */
    public final CReportBalanceBinding balanceReport;
    public final CReportBalanceBinding reportBalance;
    public final FrameLayout container;
    public final CReportByCategoriesBinding incomeByCategoriesReport;
    public final CReportByCategoriesBinding reportByExpenses;
    public final CReportByCategoriesBinding outcomeByCategoriesReport;
    public final CReportByCategoriesBinding reportByIncomes;
    public final CReportByPeriodBinding periodReport;
    public final CReportByPeriodBinding reportByPeriods;
    public final NestedScrollView reportScrollView;
    public final TextInputEditText inputEditText;
    public final TextInputEditText searchInput;
    public final CReportStatsBinding statsReport;
    public final CReportStatsBinding reportStats;
    public final TimeFilterCustomLayout timeFilter;
    public final TimeFilterCustomLayout timeFilterLayout;
    public final MaterialToolbar toolbar;
    public final View divider;
    public final View searchOverlay;
    
    /**
     * Each argument lands in the private constructor's slot for its pair. For example,
     * reportByExpenses is stored in incomeByCategoriesReport and searchOverlay in divider, while
     * container, reportScrollView and toolbar receive null.
     */
    public FSummaryBinding(final ConstraintLayout rootView,
            final CReportBalanceBinding reportBalance,
            final CReportByCategoriesBinding reportByExpenses,
            final CReportByCategoriesBinding reportByIncomes,
            final CReportByPeriodBinding reportByPeriods, final TextInputEditText searchInput,
            final CReportStatsBinding reportStats, final TimeFilterCustomLayout timeFilterLayout,
            final View searchOverlay) {
        this(rootView, reportBalance, null, reportByExpenses, reportByIncomes, reportByPeriods, null,
                searchInput, reportStats, timeFilterLayout, null, searchOverlay);
    }

    private FSummaryBinding(final ConstraintLayout rootView,
            final CReportBalanceBinding balanceReport, final FrameLayout container,
            final CReportByCategoriesBinding incomeByCategoriesReport,
            final CReportByCategoriesBinding outcomeByCategoriesReport,
            final CReportByPeriodBinding periodReport,
            final NestedScrollView reportScrollView,
            final TextInputEditText inputEditText,
            final CReportStatsBinding statsReport,
            final TimeFilterCustomLayout timeFilter,
            final MaterialToolbar toolbar, final View divider) {
        this.rootView = rootView;
        this.balanceReport = balanceReport;
        // Reading back this.balanceReport instead of the parameter makes the two fields of each
        // pair hold the same object by construction.
        this.reportBalance = this.balanceReport;
        this.container = container;
        this.incomeByCategoriesReport = incomeByCategoriesReport;
        // So reportByExpenses is the binding of the income_by_categories_report view, and
        // reportByIncomes, set two lines down, is the binding of outcome_by_categories_report.
        this.reportByExpenses = this.incomeByCategoriesReport;
        this.outcomeByCategoriesReport = outcomeByCategoriesReport;
        this.reportByIncomes = this.outcomeByCategoriesReport;
        this.periodReport = periodReport;
        this.reportByPeriods = this.periodReport;
        this.reportScrollView = reportScrollView;
        this.inputEditText = inputEditText;
        this.searchInput = this.inputEditText;
        this.statsReport = statsReport;
        this.reportStats = this.statsReport;
        this.timeFilter = timeFilter;
        this.timeFilterLayout = this.timeFilter;
        this.toolbar = toolbar;
        this.divider = divider;
        // searchOverlay is the view found under R.id.divider, not a view of its own.
        this.searchOverlay = this.divider;
    }
    
    public ConstraintLayout getRoot() {
        return rootView;
    }
    
    public static FSummaryBinding inflate(final LayoutInflater inflater,
            final ViewGroup parent, final boolean attachToParent) {
        // With attachToRoot false the inflater returns the f_summary root rather than parent,
        // which bind needs to search. The root is added to parent afterwards when attachToParent
        // is true.
        final View root = inflater.inflate(R.layout.f_summary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    /**
     * Each step sets id before its lookup, so after a break id names the view that is missing.
     * Included layouts are found as plain View and then passed to the matching binding's bind.
     */
    public static FSummaryBinding bind(final View rootView) {
        // On the first missing view the block is left and id names that view.
        int id;
        missingId: {
            id = R.id.balance_report;
            // The nested bind runs only after this null check, so a missing include is reported
            // under this layout's id, balance_report.
            final View balanceReportView = ViewBindings.findChildViewById(rootView, id);
            if (balanceReportView == null) {
                break missingId;
            }
            // Any exception from a nested bind passes straight out of this method, because only
            // null lookups reach the break.
            final CReportBalanceBinding balanceReport = CReportBalanceBinding.bind(balanceReportView);
            id = R.id.container;
            final FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }
            id = R.id.income_by_categories_report;
            final View incomeByCategoriesReportView = ViewBindings.findChildViewById(rootView, id);
            if (incomeByCategoriesReportView == null) {
                break missingId;
            }
            final CReportByCategoriesBinding incomeByCategoriesReport =
                    CReportByCategoriesBinding.bind(incomeByCategoriesReportView);
            id = R.id.outcome_by_categories_report;
            final View outcomeByCategoriesReportView = ViewBindings.findChildViewById(rootView, id);
            if (outcomeByCategoriesReportView == null) {
                break missingId;
            }
            final CReportByCategoriesBinding outcomeByCategoriesReport =
                    CReportByCategoriesBinding.bind(outcomeByCategoriesReportView);
            id = R.id.period_report;
            final View periodReportView = ViewBindings.findChildViewById(rootView, id);
            if (periodReportView == null) {
                break missingId;
            }
            final CReportByPeriodBinding periodReport = CReportByPeriodBinding.bind(periodReportView);
            id = R.id.report_scroll_view;
            final NestedScrollView reportScrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
            if (reportScrollView == null) {
                break missingId;
            }
            id = R.id.search_input;
            // The view found under search_input is stored as both inputEditText and searchInput.
            final TextInputEditText inputEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (inputEditText == null) {
                break missingId;
            }
            id = R.id.stats_report;
            final View statsReportView = ViewBindings.findChildViewById(rootView, id);
            if (statsReportView == null) {
                break missingId;
            }
            final CReportStatsBinding statsReport = CReportStatsBinding.bind(statsReportView);
            id = R.id.time_filter;
            final TimeFilterCustomLayout timeFilter = (TimeFilterCustomLayout) ViewBindings.findChildViewById(rootView, id);
            if (timeFilter == null) {
                break missingId;
            }
            id = R.id.toolbar;
            final MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.divider;
            final View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }
            // Reached only when every lookup succeeded. The cast requires the root to be a
            // ConstraintLayout.
            return new FSummaryBinding((ConstraintLayout) rootView, balanceReport, container,
                    incomeByCategoriesReport, outcomeByCategoriesReport, periodReport,
                    reportScrollView, inputEditText, statsReport, timeFilter, toolbar, divider);
        }
        // getResourceName turns the stored id into its resource name for the exception message.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
