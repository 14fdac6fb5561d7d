/*
 * Routes each value the summary screen observes, and each callback argument, to one UI update
 * chosen by the kind given at construction. i casts its argument to the type its kind expects,
 * then writes into the fragment's binding, into the fragment's review fields, or into
 * NavigationCache before navigating; every branch ends by returning kotlin.Unit. The premium flag
 * from the fragment's preferences decides whether averages and percentages show formatted values
 * or the fragment's placeholder text. Two private helpers build the by-period bar chart and the
 * income or expense pie, reading colours and the current time filter from the fragment.
 */
package unnamed;

import android.text.Editable;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.google.android.play.core.review.ReviewManagerFactory;

import java.util.List;
import java.util.Objects;

import org.fennora.justexpenses.R;
import org.fennora.justexpenses.app.extensions.ExtensionsKt;
import org.fennora.justexpenses.app.helper.navigation.NavigationCache;
import org.fennora.justexpenses.app.helper.navigation.NavigationDestination;
import org.fennora.justexpenses.app.model.BalanceData;
import org.fennora.justexpenses.app.model.BalanceStatusData;
import org.fennora.justexpenses.app.model.ByPeriodData;
import org.fennora.justexpenses.app.model.CategorySummaryData;
import org.fennora.justexpenses.app.storage.shared.AppPreferences;
import org.fennora.justexpenses.app.utils.AppUtils;
import org.fennora.justexpenses.app.utils.ChartUtils;
import org.fennora.justexpenses.app.viewmodel.Event;
import org.fennora.justexpenses.databinding.CReportByCategoriesBinding;
import org.fennora.justexpenses.databinding.FSummaryBinding;
import org.fennora.justexpenses.features.analitycs.CategoryTypeFilter;
import org.fennora.justexpenses.features.analitycs.SummaryFragment;
import org.fennora.justexpenses.features.analitycs.list_card.TopCategoryAdapter;
import org.fennora.justexpenses.features.analitycs.time_date_filter.TimeFilterPremium;

import timber.log.Timber;

/**
 * The summary screen's observers and callbacks, picked by kind: 0 search text, 1 category type
 * filter, 2 review event, 3 premium filter request, 4 and 5 a tapped category id, 6 balance, 7
 * balance status, 8 chart by period, 9 and 11 the income and expense top lists, 10 and 12 the
 * income and expense pies.
 */
public final class SummaryFragmentCallback implements gk0 {
    public final SummaryFragment fragment;
    /**
     * Fixed at construction; i switches on it for every call, so one instance serves exactly one
     * observer or callback.
     */
    public final int kind;

    public SummaryFragmentCallback(SummaryFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    /**
     * The runtime type of obj must match what the kind's case casts to (String,
     * CategoryTypeFilter, Event, Integer, a model class or a List), otherwise the cast throws
     * ClassCastException.
     */
    @Override
    public final Object i(Object obj) {
        SummaryFragment fragment = this.fragment;
        FSummaryBinding binding = fragment.binding;
        AppPreferences preferences = fragment.getAppPreferences();
        switch (kind) {
            case 0: {
                String query = (String) obj;
                Editable text = binding.searchInput.getText();
                // setText only when the text differs, since it fires the watcher again.
                if (!Objects.equals(text != null ? text.toString() : null, query)) {
                    binding.searchInput.setText(query);
                }
                // Focus is taken only after the text is in place, so an empty query leaves the
                // field unfocused.
                if (binding.searchInput.getText() != null && binding.searchInput.getText().length() > 0) {
                    binding.searchInput.requestFocus();
                }
                break;
            }
            case 1: {
                // The income row shows unless only expenses are picked, and the other way round.
                CategoryTypeFilter filter = (CategoryTypeFilter) obj;
                // With EXPENSE only the second row shows, with INCOME only the first, and any
                // other filter value shows both rows.
                binding.reportStats.firstRow.setVisibility(ExtensionsKt.visibilityOf(filter != CategoryTypeFilter.EXPENSE));
                binding.reportStats.secondRow.setVisibility(ExtensionsKt.visibilityOf(filter != CategoryTypeFilter.INCOME));
                break;
            }
            case 2: {
                // A due review fetches the review info; SummaryFragmentAction 0 launches the flow.
                if (((Event) obj).getContentIfNotHandled() == null) {
                    break;
                }
                // The manager is kept on the fragment so that the later launch uses the same
                // instance that fetched the review info.
                fragment.eventHandler = ReviewManagerFactory.create(fragment.requireContext());
                fragment.eventHandler.requestReviewFlow().addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        // Only a successful request replaces dataHolder; a failure is logged and
                        // leaves it unchanged.
                        fragment.dataHolder = task.getResult();
                    } else {
                        Timber.d("Request review info fails");
                    }
                });
                break;
            }
            case 3: {
                NavigationCache.categoryName = "SummaryFragment";
                NavigationCache.categoryIcon = "advanced_filter";
                // The cache fields are written before navigateTo is called; DATA_RANGE selects
                // "data_range", and any other premium filter selects "type_switch".
                NavigationCache.categoryColor = obj == TimeFilterPremium.DATA_RANGE ? "data_range" : "type_switch";
                fragment.getNavigation().navigateTo(NavigationDestination.SUBSCRIPTION_SCREEN);
                break;
            }
            case 4:
            case 5: {
                // The id is stored before navigating; kinds 4 and 5 share this path and differ
                // only in which list delivered the tap.
                NavigationCache.selectedCategoryId = (Integer) obj;
                fragment.getNavigation().navigateTo(NavigationDestination.CATEGORY_DETAILS_SCREEN);
                break;
            }
            case 6: {
                // Balance of the period, the share of income spent (also the indicator's width) and
                // the share kept; shares are premium-only and -1 when there is no income.
                BalanceData data = (BalanceData) obj;
                binding.reportBalance.firstText.setText(AppUtils.formatMoney(data.amount, preferences));
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.reportBalance.balanceIndicator.getLayoutParams();
                // The percentage is clamped to 0..100 and then scaled to a fraction, so -1 (no
                // income) gives width 0, 37.5 gives 0.375, and 150 gives 1.0.
                params.matchConstraintPercentWidth = (float) Math.min(Math.max(data.expensePercentage, 0.0), 100.0) / 100f;
                // The params are set back so that the changed percent width is applied to the
                // layout.
                binding.reportBalance.balanceIndicator.setLayoutParams(params);
                binding.reportBalance.secondText.setText(percent(data.expensePercentage, preferences));
                binding.reportBalance.thirdText.setText(percent(data.incomePercentage, preferences));
                break;
            }
            case 7: {
                // Totals for everyone; averages per period unit are premium-only.
                BalanceStatusData status = (BalanceStatusData) obj;
                // One label, built from the current time filter's label resource, is used for both
                // the income and the expense rows.
                String label = fragment.getString(R.string.common_value_operations,
                        fragment.getString(ExtensionsKt.timeFilterLabel(fragment.timeFilterManager.getFilter())));
                binding.reportStats.thirdText.setText(label);
                binding.reportStats.sixthText.setText(label);
                binding.reportStats.firstText.setText(AppUtils.formatMoney(status.totalIncome, preferences));
                binding.reportStats.fourthText.setText(AppUtils.formatMoney(status.totalExpense, preferences));
                boolean premium = preferences.isPremiumUser();
                // For a premium user, formatAmountOrDefault may still fall back to the
                // placeholder; a non-premium user always sees the placeholder.
                binding.reportStats.secondText.setText(premium ? ExtensionsKt.formatAmountOrDefault(status.avgIncome, preferences, fragment.placeholderText) : fragment.placeholderText);
                binding.reportStats.fifthText.setText(premium ? ExtensionsKt.formatAmountOrDefault(status.avgExpense, preferences, fragment.placeholderText) : fragment.placeholderText);
                break;
            }
            case 8:
                bindByPeriodChart((ByPeriodData) obj);
                break;
            case 9:
                ((TopCategoryAdapter) binding.reportByIncomes.categoryList.getAdapter()).submitList((List) obj);
                break;
            case 10:
                bindPie(binding.reportByIncomes, (List) obj);
                break;
            case 11:
                ((TopCategoryAdapter) binding.reportByExpenses.categoryList.getAdapter()).submitList((List) obj);
                break;
            // Handles kind 12 and any kind not listed above.
            default:
                bindPie(binding.reportByExpenses, (List) obj);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Negative values or a non-premium user give the placeholder; otherwise the value is formatted
     * as currency and a percent sign is appended.
     */
    private String percent(double value, AppPreferences preferences) {
        return value < 0 || !preferences.isPremiumUser() ? fragment.placeholderText
                : ExtensionsKt.appendPercent(AppUtils.formatCurrency(value, preferences));
    }

    /**
     * Income bars on the right axis, expense bars on the left, grouped side by side when both
     * have values.
     */
    private void bindByPeriodChart(ByPeriodData data) {
        com.github.mikephil.charting.charts.BarChart chart = fragment.binding.reportByPeriods.barChart;
        // Each set gets the colour of the axis text that matches it, so when both sets show, each
        // axis's labels take the colour of its own bars.
        BarDataSet incomeSet = ChartUtils.Companion.createPieDataSet(data.incomeByPeriodData);
        incomeSet.setColor(fragment.leftAxisTextColor);
        incomeSet.setHighLightColor(fragment.accentColor);
        incomeSet.setHighlightAlpha(255);
        incomeSet.setLabel(fragment.getString(R.string.chart_by_income_title));
        incomeSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
        incomeSet.setDrawValues(false);
        BarDataSet expenseSet = ChartUtils.Companion.createPieDataSet(data.expenseByPeriodData);
        expenseSet.setColor(fragment.rightAxisTextColor);
        expenseSet.setHighLightColor(fragment.accentColor);
        expenseSet.setHighlightAlpha(255);
        expenseSet.setLabel(fragment.getString(R.string.chart_by_expense_title));
        expenseSet.setDrawValues(false);
        // An axis is enabled only when its set has entries, so a period with no income hides the
        // right axis.
        chart.getAxisRight().setEnabled(incomeSet.getEntryCount() != 0);
        chart.getAxisLeft().setEnabled(expenseSet.getEntryCount() != 0);
        BarData barData = new BarData();
        // Empty sets are never added, so barData holds zero, one or two sets and both is true only
        // with two non-empty sets.
        if (incomeSet.getEntryCount() > 0) {
            barData.addDataSet(incomeSet);
        }
        if (expenseSet.getEntryCount() > 0) {
            barData.addDataSet(expenseSet);
        }
        boolean both = barData.getDataSetCount() > 1;
        // With a single set both axes fall back to the x-axis text colour; with two sets the left
        // axis takes the expense colour and the right axis the income colour.
        chart.getAxisLeft().setTextColor(both ? fragment.rightAxisTextColor : fragment.xAxisTextColor);
        chart.getAxisRight().setTextColor(both ? fragment.leftAxisTextColor : fragment.xAxisTextColor);
        fragment.binding.reportByPeriods.animationView.setVisibility(ExtensionsKt.visibilityOf(barData.getEntryCount() == 0));
        // With no entries, the old data is cleared and the chart redrawn, and the empty-state
        // animation shown above stays visible.
        if (barData.getEntryCount() == 0) {
            chart.setData(null);
            chart.invalidate();
            return;
        }
        chart.setData(barData);
        // Clears any highlight left over from the previous data before animating over 500 ms.
        chart.highlightValues(null);
        chart.animateY(500);
        // Many values keep one label in three, e.g. 31 days give 10 labels.
        int count = Math.max(incomeSet.getEntryCount(), expenseSet.getEntryCount());
        // Up to 20 values each get a label; from 21 up, one label in three is kept, so 21 values
        // give 7 labels.
        chart.getXAxis().setLabelCount(count < 21 ? count : count / 3);
        // Groups are one unit wide and centred on the values' own x, which the labels use.
        switch (fragment.timeFilterManager.getFilter()) {
            case MONTH:
            case YEAR:
                // Two bars of 0.4 with a 0.03 gap each plus a 0.14 group gap give (0.4 + 0.03) × 2
                // + 0.14 = 1.0 unit per group.
                barData.setBarWidth(0.4f);
                if (both) {
                    // The group start is 0.5 when the filter's ordinal is 2 and -0.5 otherwise,
                    // which centres the first group on x = 1 or x = 0.
                    barData.groupBars(fragment.timeFilterManager.getFilter().ordinal() == 2 ? 0.5f : -0.5f, 0.14f, 0.03f);
                }
                break;
            default:
                // Here (0.35 + 0.04) × 2 + 0.22 = 1.0, which again makes each group one unit wide.
                barData.setBarWidth(0.35f);
                if (both) {
                    // The group starts half a unit before the first income x, so a first x of 1
                    // gives a group from 0.5 to 1.5, centred on 1; the index 0 entry exists
                    // because both requires a non-empty income set.
                    barData.groupBars(incomeSet.getEntryForIndex(0).x - 0.5f, 0.22f, 0.04f);
                }
                break;
        }
    }

    /**
     * Shows the categories' shares in their own colours and selects the biggest; an empty list
     * hides the card.
     */
    private void bindPie(CReportByCategoriesBinding card, List data) {
        card.rootView.setVisibility(ExtensionsKt.visibilityOf(!data.isEmpty()));
        // Returning early keeps an empty list from ever reaching the data-set builder.
        if (data.isEmpty()) {
            return;
        }
        PieDataSet dataSet = ChartUtils.Companion.createBarDataSet(data);
        dataSet.setDrawValues(false);
        card.pieChart.setData(new PieData(dataSet));
        int[] colors = new int[data.size()];
        for (int i = 0; i < colors.length; i++) {
            // Colours follow the list order, so slice i gets category i's colour; an unparsable
            // colour falls back to parseColorOrDefault's default.
            colors[i] = AppUtils.parseColorOrDefault(((CategorySummaryData) data.get(i)).category.getColor());
        }
        dataSet.setColors(colors);
        // Highlights x = 0 of data set 0 and notifies the chart's selection listener, since the
        // third argument is true.
        card.pieChart.highlightValue(0f, 0, true);
        card.pieChart.animateY(500);
    }
}
