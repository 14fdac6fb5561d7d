/*
 * Drives a summary screen: balance, per-period statistics, a bar chart of income against expenses
 * over time, and, for each of income and expenses, a pie chart with a list of top categories.
 * onViewCreated fixes the call order. setupViewModel gets the activity-scoped SummaryViewModel and
 * registers LiveData observers that feed the bind and update methods. setupListeners then reads
 * colors, configures the charts and recyclers, and wires the click handlers. LiveData only
 * delivers values once the view lifecycle is started, so the colors and adapters set in
 * setupListeners exist before the first bind. Actions locked behind isPremiumUser store a title,
 * color and note in NavigationCache before they open the subscription screen.
 */
package org.fennora.justexpenses.features.analitycs

import Y4.a_2
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import javax.inject.Inject
import kotlin.math.max
import org.fennora.justexpenses.R
import org.fennora.justexpenses.app.extensions.appendPercent
import org.fennora.justexpenses.app.extensions.createLoadingDialog
import org.fennora.justexpenses.app.extensions.formatAmount
import org.fennora.justexpenses.app.extensions.formatAmountOr
import org.fennora.justexpenses.app.extensions.timeFilterLabel
import org.fennora.justexpenses.app.extensions.toVisibility
import org.fennora.justexpenses.app.helper.billing.BillingQueryRunner
import org.fennora.justexpenses.app.helper.charts.XAsisValueFormatter
import org.fennora.justexpenses.app.helper.navigation.Navigation
import org.fennora.justexpenses.app.helper.navigation.NavigationCache
import org.fennora.justexpenses.app.helper.navigation.NavigationDestination
import org.fennora.justexpenses.app.helper.review.AppsReviewManager
import org.fennora.justexpenses.app.helper.time_filter.TimeFilter
import org.fennora.justexpenses.app.helper.time_filter.TimeFilterManager
import org.fennora.justexpenses.app.misc.BaseFragment
import org.fennora.justexpenses.app.model.BalanceData
import org.fennora.justexpenses.app.model.BalanceStatusData
import org.fennora.justexpenses.app.model.ByPeriodData
import org.fennora.justexpenses.app.model.CategorySummaryData
import org.fennora.justexpenses.app.model.CategoryType
import org.fennora.justexpenses.app.storage.shared.AppPreferences
import org.fennora.justexpenses.app.utils.AppUtils
import org.fennora.justexpenses.app.utils.ChartUtils
import org.fennora.justexpenses.app.view.MyYAxisRenderer
import org.fennora.justexpenses.app.view.XyMarkerView
import org.fennora.justexpenses.app.viewmodel.Event
import org.fennora.justexpenses.databinding.FSummaryBinding
import org.fennora.justexpenses.features.analitycs.list_card.TopCategoryAdapter
import org.fennora.justexpenses.features.analitycs.time_date_filter.TimeFilterPremium
import org.fennora.justexpenses.features.shared.filter.DataFilterOption

/**
 * The layout is inflated through FSummaryBinding in onCreateView, and every view access goes
 * through the binding property.
 */
class SummaryFragment : BaseFragment(R.layout.f_summary) {

    @Inject
    lateinit var timeFilterManager: TimeFilterManager
    @Inject
    lateinit var appPreferences: AppPreferences
    @Inject
    lateinit var navigation: Navigation
    @Inject
    lateinit var appsReviewManager: AppsReviewManager
    @Inject
    lateinit var billingQueryRunner: BillingQueryRunner
    @Inject
    lateinit var xAsisValueFormatter: XAsisValueFormatter

    /**
     * Filled in setupListeners and shown wherever a value is hidden for non-premium users or is
     * negative.
     */
    private lateinit var naString: String
    /**
     * Created in setupListeners, attached in onResume and detached in onPause, so search edits are
     * only handled while the fragment is resumed.
     */
    private lateinit var textWatcher: TextWatcher
    /**
     * Non-null from onCreateView until onDestroyView.
     */
    private var _binding: FSummaryBinding? = null
    /**
     * Keeps the subscription returned by queryAllPurchases in onViewCreated.
     */
    private var disposable: w3.b_2? = null
    /**
     * Assigned in setupViewModel and read by setupListeners, the search watcher and the pie chart
     * reset handlers, so setupViewModel must run first.
     */
    private lateinit var viewModel: SummaryViewModel
    /**
     * Stays null when findNestedScrollView finds no NestedScrollView inside a CoordinatorLayout
     * child of the root.
     */
    private var nestedScrollView: NestedScrollView? = null
    /**
     * This and the other color fields stay 0 until setupListeners reads them from resources.
     */
    private var legendTextColor = 0
    private var neutralColor = 0
    /**
     * The last tapped expense slice; the selected-category layout opens its details, and the value
     * is cleared when the chart reports nothing selected.
     */
    private var selectedExpense: CategorySummaryData? = null
    private var selectedIncome: CategorySummaryData? = null
    private var expenseBarColor = 0
    private var incomeBarColor = 0
    private var valueTextColor = 0
    /**
     * Only created when a review event arrives, inside the observer in setupViewModel.
     */
    private lateinit var reviewManager: ReviewManager
    /**
     * Set only when requestReviewFlow succeeds; until then requestReview does nothing.
     */
    private var reviewInfo: ReviewInfo? = null

    /**
     * Throws if used before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Searches two levels only, root children and then the children of each CoordinatorLayout; if
     * several NestedScrollViews match, the last one wins.
     */
    private fun findNestedScrollView() {
        // The range is inclusive, so the last index equals childCount; getChildAt returns null
        // there, and null fails the is check.
        for (i in 0..binding.root.childCount) {
            if (binding.root.getChildAt(i) is CoordinatorLayout) {
                val parentLayout = binding.root.getChildAt(i) as CoordinatorLayout
                for (j in 0..parentLayout.childCount) {
                    if (parentLayout.getChildAt(j) is NestedScrollView) {
                        nestedScrollView = parentLayout.getChildAt(j) as NestedScrollView
                    }
                }
            }
        }
    }

    /**
     * Sets up both pie charts the same way: categoriesReport2 holds income and categoriesReport1
     * holds expenses. Tapping a slice shows that category's title and amount, and clearing the
     * selection restores the total.
     */
    private fun setupPieCharts() {
        // Income report
        binding.categoriesReport2.tvTitle.setText(R.string.summary_label_income)

        val pieChart1 = binding.categoriesReport2.pieChart
        pieChart1.description.isEnabled = false
        pieChart1.legend.isEnabled = false
        pieChart1.setDrawEntryLabels(false)
        pieChart1.isRotationEnabled = false
        pieChart1.setTransparentCircleRadius(0f)
        pieChart1.isHighlightPerTapEnabled = true
        pieChart1.holeRadius = 70f
        pieChart1.setNoDataText("")
        // A transparent hole lets the layout behind the chart show through the center.
        pieChart1.setHoleColor(ContextCompat.getColor(requireContext(), android.R.color.transparent))
        pieChart1.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(entry: Entry, highlight: Highlight) {
                // The update methods build the data set from CategorySummaryData and cast entry
                // data back to that type, so each slice's data is expected to be one.
                selectedIncome = entry.data as CategorySummaryData
                // The title goes into tvCategoryName and the formatted amount into tvAmount,
                // through showSelectedCategory's second and third parameters.
                showSelectedCategory(
                    selectedIncome,
                    binding.categoriesReport2.tvCategoryName,
                    binding.categoriesReport2.tvAmount
                )
            }

            // Falls back to the total inflow of the current balance status, or 0.0 while the view
            // model has not published one yet.
            override fun onNothingSelected() {
                selectedIncome = null
                binding.categoriesReport2.tvCategoryName.setText(R.string.common_value_total)
                binding.categoriesReport2.tvAmount.text =
                    AppUtils.formatAmountWithCurrency(
                        viewModel.balanceStatus.value?.getInflow() ?: 0.0,
                        appPreferences
                    )
            }
        })

        // Expense report
        binding.categoriesReport1.tvTitle.setText(R.string.summary_label_expenses)

        val pieChart = binding.categoriesReport1.pieChart
        pieChart.description.isEnabled = false
        pieChart.legend.isEnabled = false
        pieChart.setDrawEntryLabels(false)
        pieChart.isRotationEnabled = false
        pieChart.setTransparentCircleRadius(0f)
        pieChart.isHighlightPerTapEnabled = true
        pieChart.setNoDataText("")
        pieChart.holeRadius = 70f
        pieChart.setHoleColor(ContextCompat.getColor(requireContext(), android.R.color.transparent))
        pieChart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(entry: Entry, highlight: Highlight) {
                selectedExpense = entry.data as CategorySummaryData
                showSelectedCategory(
                    selectedExpense!!,
                    binding.categoriesReport1.tvCategoryName,
                    binding.categoriesReport1.tvAmount
                )
            }

            // Same reset as the income chart, but with the total outflow.
            override fun onNothingSelected() {
                selectedExpense = null
                binding.categoriesReport1.tvCategoryName.setText(R.string.common_value_total)
                binding.categoriesReport1.tvAmount.text =
                    AppUtils.formatAmountWithCurrency(
                        viewModel.balanceStatus.value?.getOutflow() ?: 0.0,
                        appPreferences
                    )
            }
        })
    }

    /**
     * Configures the period bar chart: custom Y-axis renderers, a marker view and axis colors.
     * bindByPeriodChart later overrides axis enablement and text colors for each data update.
     */
    private fun setupBarChart() {
        binding.periodReport.barChart.apply {
            setScaleEnabled(false)

            legend.form = Legend.LegendForm.CIRCLE
            legend.textColor = legendTextColor
            legend.i(-12f)

            // Starts with the right axis only for premium users; bindByPeriodChart resets it
            // depending on the income set it builds.
            axisRight.isEnabled = appPreferences.isPremiumUser()
            extraBottomOffset = 12f
            description = null
        }

        // Both axes get a MyYAxisRenderer built from the chart's viewport handler and the axis it
        // draws.
        binding.periodReport.barChart.rendererLeftYAxis = MyYAxisRenderer(
            binding.periodReport.barChart.viewPortHandler,
            binding.periodReport.barChart.axisLeft,
            binding.periodReport.barChart.a(YAxis.AxisDependency.LEFT)
        )

        binding.periodReport.barChart.rendererRightYAxis = MyYAxisRenderer(
            binding.periodReport.barChart.viewPortHandler,
            binding.periodReport.barChart.axisRight,
            binding.periodReport.barChart.a(YAxis.AxisDependency.RIGHT)
        )

        // The marker shows tapped bar values, formatted with the app preferences.
        val mv = XyMarkerView(
            binding.periodReport.barChart.context,
            R.layout.layout_dialog_marker,
            appPreferences
        )
        mv.chartView = binding.periodReport.barChart // For bounds control
        binding.periodReport.barChart.marker = mv

        binding.periodReport.barChart.setNoDataText("")

        // Labels sit at the bottom and are produced by the injected XAsisValueFormatter.
        binding.periodReport.barChart.xAxis.apply {
            position = XAxis.XAxisPosition.BOTTOM
            j(5f)
            H(false)
            G(false)
            textColor = neutralColor
            valueFormatter = xAsisValueFormatter
        }

        // Left-axis labels take the expense color because the outflow set keeps the default
        // left-axis dependency, while the income set is put on the right axis.
        binding.periodReport.barChart.axisLeft.apply {
            F(0f)
            setLabelCount(4, true)
            textColor = expenseBarColor
            valueFormatter = o1.c_2()
            G(false)
        }

        binding.periodReport.barChart.axisRight.apply {
            F(0f)
            setLabelCount(4, true)
            textColor = incomeBarColor
            valueFormatter = o1.c_2()
            G(false)
        }
    }

    /**
     * Non-premium users get a disabled, non-focusable search input and a visible divider. Tapping
     * the divider opens the subscription screen with note text_search.
     */
    private fun setupSearchField() {
        binding.searchInput.isEnabled = appPreferences.isPremiumUser()
        binding.searchInput.isFocusable = appPreferences.isPremiumUser()
        binding.divider.visibility =
            (!appPreferences.isPremiumUser()).toVisibility()
        binding.divider.setOnClickListener {
            NavigationCache.setTitle(SummaryFragment::class.java.simpleName)
            NavigationCache.setColor("advanced_filter")
            NavigationCache.setNote("text_search")
            navigation.navigate(
                NavigationDestination.SUBSCRIPTION_SCREEN
            )
        }
    }

    /**
     * updateExpenseList casts this recycler's adapter to TopCategoryAdapter, so the adapter must
     * be set here before the first list arrives. A tapped row's category id is stored in
     * NavigationCache before the details screen opens.
     */
    private fun setupExpenseRecycler() {
        binding.categoriesReport1.rvTopCategories.j(requireContext().createLoadingDialog())
        binding.categoriesReport1.rvTopCategories.isNestedScrollingEnabled = false
        binding.categoriesReport1.rvTopCategories.adapter = TopCategoryAdapter(appPreferences) { index ->
            NavigationCache.setCategoryId(index)
            navigation.navigate(
                NavigationDestination.CATEGORY_DETAILS_SCREEN
            )
        }
    }

    /**
     * Same setup as the expense recycler, for the income list on categoriesReport2.
     */
    private fun setupIncomeRecycler() {
        binding.categoriesReport2.rvTopCategories.j(requireContext().createLoadingDialog())
        binding.categoriesReport2.rvTopCategories.isNestedScrollingEnabled = false
        binding.categoriesReport2.rvTopCategories.adapter = TopCategoryAdapter(appPreferences) { index ->
            NavigationCache.setCategoryId(index)
            navigation.navigate(
                NavigationDestination.CATEGORY_DETAILS_SCREEN
            )
        }
    }

    /**
     * Creates the search watcher, reads colors and strings, sets up the time filter, click
     * handlers, charts and recyclers. It runs after setupViewModel because it reads viewModel, and
     * before onResume attaches textWatcher.
     */
    private fun setupListeners() {
        textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // For non-premium users, any non-empty text opens the subscription screen and empty
            // text is ignored. Premium users pass the text to viewModel.search.
            override fun afterTextChanged(s: Editable?) {
                if (!appPreferences.isPremiumUser()) {
                    if (s.toString().isNotEmpty()) {
                        NavigationCache.setTitle(SummaryFragment::class.java.simpleName)
                        NavigationCache.setColor("advanced_filter")
                        NavigationCache.setNote("text_search")
                        navigation.navigate(
                            NavigationDestination.SUBSCRIPTION_SCREEN
                        )
                    }
                } else {
                    viewModel.search(s.toString())
                    a_2.a.b(s.toString())
                }
            }
        }

        setupSearchField()

        // These colors must be read before setupBarChart below, which copies them into the legend
        // and axes.
        legendTextColor = ContextCompat.getColor(requireContext(), R.color.color_legend_text)
        neutralColor = ContextCompat.getColor(binding.root.context, R.color.color_neutral)
        incomeBarColor =
            ContextCompat.getColor(binding.root.context, R.color.color_income_text)
        expenseBarColor = ContextCompat.getColor(requireContext(), R.color.color_expense)
        valueTextColor = ContextCompat.getColor(requireContext(), R.color.color_black)
        // Cached once so the bind methods do not look it up on every update.
        naString = getString(R.string.common_value_na)

        // The premium flag is read once here, so a later change in premium status does not reach
        // the time filter until the view is rebuilt.
        binding.timeFilter.initialize(appPreferences.isPremiumUser(),
            viewModel.timeFilterManager,
            onReviewRequested = this::showReviewDialog,
            onPremiumClicked = { premiumType: TimeFilterPremium ->
                NavigationCache.setTitle(SummaryFragment::class.java.simpleName)
                NavigationCache.setColor("advanced_filter")
                if (premiumType == TimeFilterPremium.DATA_RANGE)
                    NavigationCache.setNote("data_range")
                else
                    NavigationCache.setNote("type_switch")
                navigation.navigate(
                    NavigationDestination.SUBSCRIPTION_SCREEN
                )
            },
            onNavigateToFilterScreen = {
                if (appPreferences.isPremiumUser()) {
                    // Premium users go to the data filter screen with a filter option that has
                    // result counting enabled.
                    NavigationCache.setDataFilterOption(DataFilterOption.Builder().setResultCountEnabled(true).build())
                    navigation.navigate(NavigationDestination.DATA_FILTER_SCREEN)
                } else {
                    NavigationCache.setTitle(SummaryFragment::class.java.simpleName)
                    NavigationCache.setColor("advanced_filter")
                    NavigationCache.setNote("")
                    navigation.navigate(
                        NavigationDestination.SUBSCRIPTION_SCREEN
                    )
                }

            },
            onCustomTimeFilterClicked = {
                NavigationCache.setTitle(SummaryFragment::class.java.simpleName)
                navigation.navigate(
                    NavigationDestination.CATEGORY_SCREEN
                )
            }
        )
        // Does nothing unless an income slice is currently selected.
        binding.categoriesReport2.layoutSelectedCategory.setOnClickListener {
            selectedIncome?.getCategory()?.let { category ->
                NavigationCache.setCategoryId(category.id)
                navigation.navigate(
                    NavigationDestination.CATEGORY_DETAILS_SCREEN
                )
            }
        }
        binding.categoriesReport1.layoutSelectedCategory.setOnClickListener {
            selectedExpense?.getCategory()?.let { category ->
                NavigationCache.setCategoryId(category.id)
                navigation.navigate(
                    NavigationDestination.CATEGORY_DETAILS_SCREEN
                )
            }
        }

        // Adding income is locked for non-premium users and opens the subscription screen with
        // color log_income and note summary_widget; premium users go to the category screen in
        // income mode.
        binding.statsReport.btnAddIncome.setOnClickListener {
            if (!appPreferences.isPremiumUser()) {
                NavigationCache.setTitle(SummaryFragment::class.java.simpleName)
                NavigationCache.setColor("log_income")
                NavigationCache.setNote("summary_widget")
                navigation.navigate(
                    NavigationDestination.SUBSCRIPTION_SCREEN
                )
            } else {
                NavigationCache.setCategoryType(CategoryType.INCOME)
                NavigationCache.setTitle(SummaryFragment::class.java.simpleName)
                navigation.navigate(
                    NavigationDestination.CATEGORY_SCREEN
                )
            }
        }
        // Adding an expense is not gated by premium status.
        binding.statsReport.btnAddExpense.setOnClickListener {
            NavigationCache.setCategoryType(CategoryType.EXPENSE)
            NavigationCache.setTitle(SummaryFragment::class.java.simpleName)
            navigation.navigate(NavigationDestination.CATEGORY_SCREEN)
        }

        // Runs after the colors above are set, because the chart setup copies them.
        setupBarChart()
        setupPieCharts()
        setupIncomeRecycler()
        setupExpenseRecycler()

        // Runs last, once the rest of the view setup is done.
        findNestedScrollView()
    }

    /**
     * Shows total inflow and positions the divider from the progress value. Progress is clamped to
     * 0 to 100 and scaled to a fraction: 135 gives 1.0, 42 gives 0.42 and -20 gives 0.
     */
    private fun bindBalance(data: BalanceData) {
        binding.balanceReport.apply {
            firstLabel.text = AppUtils.formatAmountWithCurrency(data.getInflow(), appPreferences)
            // The fraction is written into the divider's ConstraintLayout params, which are then
            // assigned back so the layout takes the change.
            val params = secondDivider.layoutParams as ConstraintLayout.LayoutParams
            params.V = data.getProgress().toFloat().coerceIn(0f, 100f) / 100
            secondDivider.layoutParams = params
            // A negative progress, or a non-premium user, shows naString instead of the
            // percentage; the balance percent below follows the same rule.
            secondLabel.text = if (data.getProgress() < 0 || !appPreferences.isPremiumUser()) {
                naString
            } else {
                (AppUtils.formatDecimal(data.getProgress(), appPreferences)).appendPercent()
            }
            thirdLabel.text = if (data.getBalancePercent() < 0 || !appPreferences.isPremiumUser()) {
                naString
            } else {
                (AppUtils.formatDecimal(data.getBalancePercent(), appPreferences)).appendPercent()
            }
        }
    }

    /**
     * Shows both totals to everyone, but shows the average inflow and outflow only to premium
     * users.
     */
    private fun bindBalanceStatus(balanceStatus: BalanceStatusData) {
        binding.statsReport.root.visibility = View.VISIBLE
        binding.statsReport.apply {
            // Both operation-count captions use the label of the current time filter.
            val tabTitle = getString(timeFilterManager.timeFilter.timeFilterLabel())
            val operationNumberPlaceholder = getString(R.string.common_value_operations, tabTitle)
            this.sixthText.text = operationNumberPlaceholder
            this.thirdText.text = operationNumberPlaceholder
            this.secondText.text =
                balanceStatus.getOutflow().formatAmount(appPreferences)
            this.fifthText.text =
                balanceStatus.getInflow().formatAmount(appPreferences)

            // Non-premium users see N/A for both averages, and the method returns before computing
            // them.
            if (!appPreferences.isPremiumUser()) {
                this.fourthText.setText(R.string.common_value_na)
                this.firstText.setText(R.string.common_value_na)
                return
            }
            // formatAmountOr uses naString as its fallback text.
            this.fourthText.text =
                balanceStatus.getAverageOutflow().formatAmountOr(appPreferences, naString)
            this.firstText.text =
                balanceStatus.getAverageInflow().formatAmountOr(appPreferences, naString)
        }
    }

    /**
     * A null selection clears both views. Otherwise the first view gets the category title and the
     * second gets the currency-formatted amount.
     */
    private fun showSelectedCategory(
        finances: CategorySummaryData?,
        selectedTotal: TextView,
        heading: TextView
    ) {
        if (finances == null) {
            selectedTotal.text = ""
            heading.text = ""
        } else {
            selectedTotal.text = finances.getCategory().title
            heading.text = AppUtils.formatAmountWithCurrency(finances.getAmount(), appPreferences)
        }
    }

    /**
     * Turns a ByPeriodData into a BarData with an income set on the right axis and an outflow set
     * on the left. It then sets axis visibility and colors, chooses the X label count and applies
     * layout values that depend on the active time filter. ChartUtils.createBarSet can return
     * null, so each set is handled as nullable.
     */
    private fun bindByPeriodChart(data: ByPeriodData) {
        val incomeSet = data.getIncome()
            .run {
                ChartUtils.createBarSet(this)
            }.also {
                it?.d0(incomeBarColor)
                it?.o0(valueTextColor)
                it?.s0(255)
                it?.label = getString(R.string.summary_label_income)
                it?.axisDependency = YAxis.AxisDependency.RIGHT
                it?.f0(false)
            }

        val outFlowSet = data.getOutflow()
            .run {
                ChartUtils.createBarSet(this)
            }.also {
                it?.d0(expenseBarColor)
                it?.o0(valueTextColor)
                it?.s0(255)
                it?.label = getString(R.string.summary_label_expenses)
                it?.f0(false)
            }

        // An axis stays enabled when its set is null and is turned off only when its set exists
        // and P() returns 0.
        binding.periodReport.barChart.axisRight.isEnabled = !(incomeSet != null && incomeSet.P() == 0)
        binding.periodReport.barChart.axisLeft.isEnabled = !(outFlowSet != null && outFlowSet.P() == 0)

        // Only sets whose P() is above 0 are added.
        val combinedData = BarData()
        incomeSet?.let {
            if (it.P() > 0)
                combinedData.a(it)
        }
        outFlowSet?.let {
            if (it.P() > 0)
                combinedData.a(it)
        }

        // When g() of the combined data exceeds 1, the axes take their series colors; otherwise
        // both use the neutral color.
        val leftTextColor = if (combinedData.g() > 1) {
            expenseBarColor
        } else {
            neutralColor
        }
        val rightTextColor = if (combinedData.g() > 1) {
            incomeBarColor
        } else {
            neutralColor
        }
        binding.periodReport.barChart.axisLeft.textColor = leftTextColor
        binding.periodReport.barChart.axisRight.textColor = rightTextColor

        // When i() of the combined data is 0, the no-data label is shown, the chart data is
        // cleared and invalidated, and the method returns before the chart is configured further.
        binding.periodReport.tvNoData.visibility = (combinedData.i() == 0).toVisibility()
        if (combinedData.i() == 0) {
            binding.periodReport.barChart.data = null
            binding.periodReport.barChart.invalidate()
            return
        }

        binding.periodReport.barChart.data = combinedData
        binding.periodReport.barChart.p(null)

        binding.periodReport.barChart.f(500)

        // Takes the larger m0() size of the two sets, the income set counted under expensesCount
        // as named.
        val expensesCount: Int = incomeSet?.m0()?.size ?: 0
        val incomeCount: Int = outFlowSet?.m0()?.size ?: 0
        val maxValuesCount = max(expensesCount, incomeCount)
        val xAxis = binding.periodReport.barChart.xAxis
        // Up to 20 values keep one label each; from 21 on, the count is divided by 3 with integer
        // division, so 21 gives 7 and 30 gives 10.
        xAxis.I(if (maxValuesCount < 21) maxValuesCount else maxValuesCount / 3)

        // MONTH and YEAR use fixed offsets of 0.5 and -0.5. Other filters derive the offset from
        // the first entry of the sets.
        when (timeFilterManager.timeFilter) {
            TimeFilter.MONTH -> {
                combinedData.x(0.4f)
                if (combinedData.h().size > 1) {
                    val initialLeftOffset = 0.5f
                    binding.periodReport.barChart.V(initialLeftOffset, 0.14f, 0.03f)
                }
            }
            TimeFilter.YEAR -> {
                combinedData.x(0.4f)
                if (combinedData.h().size > 1) {
                    val initialLeftOffset = -0.5f
                    binding.periodReport.barChart.V(initialLeftOffset, 0.14f, 0.03f)
                }
            }
            else -> {
                // firstEntryExpenses takes j() of the income set's first entry, or 0 when that set
                // has no values. firstEntryIncome takes j() of the outflow set's first entry when
                // the outflow set has values.
                var firstEntryIncome: Float? = 0f
                val firstEntryExpenses: Float? =
                    if (incomeSet!!.P() > 0) incomeSet.W(0)?.j() else firstEntryIncome
                if (outFlowSet!!.P() > 0) {
                    firstEntryIncome = outFlowSet.W(0)?.j()
                }
                // The income-derived value is used unless it is 0; then the outflow one is used.
                // For example, 3 gives an offset of 2.5, and 0 with an outflow value of 4 gives
                // 3.5.
                val firstGroupLeftPadding =
                    if (firstEntryExpenses != 0f) firstEntryExpenses else firstEntryIncome
                val initialLeftOffset = firstGroupLeftPadding!! - 0.5f
                combinedData.x(0.35f)
                if (combinedData.h().size > 1) {
                    binding.periodReport.barChart.V(initialLeftOffset, 0.22f, 0.04f)
                }
            }
        }
    }

    /**
     * Hides the expense card content and returns for an empty list, so the visibility lines that
     * follow only ever see a non-empty list. Each slice is colored with its own category color, in
     * entry order.
     */
    private fun updateExpensePieChart(data: List<CategorySummaryData>) {
        if (data.isEmpty()) {
            binding.categoriesReport1.layoutContent.visibility = View.GONE
            return
        }

        binding.categoriesReport1.layoutContent.visibility = data.isNotEmpty().toVisibility()
        binding.categoriesReport1.layoutSelectedCategory.visibility = data.isNotEmpty().toVisibility()

        val pieDataSet = ChartUtils.createPieDataSet(data).also {
            it.f0(false)
        }
        binding.categoriesReport1.pieChart.apply {
            if (pieDataSet.P() > 0) {
                this.data = PieData(pieDataSet)
                // process colors

                val colors = pieDataSet.m0().map {
                    // parseColorOrDefault turns the category's stored color into a color int, so
                    // an entry whose color does not parse still gets a color.
                    AppUtils.parseColorOrDefault((it.data as CategorySummaryData).getCategory().color)
                }.toIntArray()
                pieDataSet.e0(*colors)

                o(0f, 0, true)
                f(500)
            } else {
                this.data = null
                invalidate()
            }
        }
    }

    /**
     * Same as updateExpensePieChart, applied to the income card on categoriesReport2.
     */
    private fun updateIncomePieChart(data: List<CategorySummaryData>) {
        if (data.isEmpty()) {
            binding.categoriesReport2.layoutContent.visibility = View.GONE
            return
        }

        binding.categoriesReport2.layoutContent.visibility = data.isNotEmpty().toVisibility()
        binding.categoriesReport2.layoutSelectedCategory.visibility = data.isNotEmpty().toVisibility()

        val pieDataSet = ChartUtils.createPieDataSet(data).also {
            it.f0(false)
        }
        binding.categoriesReport2.pieChart.apply {
            if (pieDataSet.P() > 0) {
                this.data = PieData(pieDataSet)

                // process colors
                val colors = pieDataSet.m0().map {
                    AppUtils.parseColorOrDefault((it.data as CategorySummaryData).getCategory().color)
                }.toIntArray()
                pieDataSet.e0(*colors)

                o(0f, 0, true)
                f(500)
            } else {
                this.data = null
                invalidate()
            }
        }
    }

    /**
     * Passed to the time filter as onReviewRequested.
     */
    private fun showReviewDialog() {
        a_2.a.b("SHOW REVIEW DIALOG")
        requestReview()
    }

    /**
     * Needs reviewInfo from an earlier review event; without it, nothing happens.
     */
    private fun requestReview() {
        reviewInfo?.let { info ->
            val flow = reviewManager.launchReviewFlow(requireActivity(), info)
            // addOnCompleteListener runs on success and on failure, so the request is marked in
            // preferences either way.
            flow.addOnCompleteListener {
                appPreferences.markReviewRequested()
                a_2.a.a("Request review finished")
            }
        }
    }

    /**
     * INCOME hides the add-expense button, EXPENSE hides the add-income button, and any other
     * filter shows both.
     */
    private fun updateStatsVisibility(filter: CategoryTypeFilter) {
        when (filter) {
            CategoryTypeFilter.INCOME -> {
                binding.statsReport.btnAddExpense.visibility = View.GONE
                binding.statsReport.btnAddIncome.visibility = View.VISIBLE
            }
            CategoryTypeFilter.EXPENSE -> {
                binding.statsReport.btnAddExpense.visibility = View.VISIBLE
                binding.statsReport.btnAddIncome.visibility = View.GONE
            }
            else -> {
                binding.statsReport.btnAddExpense.visibility = View.VISIBLE
                binding.statsReport.btnAddIncome.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Fed by expenseCategoriesListFilteredBy and relies on the adapter set in
     * setupExpenseRecycler.
     */
    private fun updateExpenseList(data: List<CategorySummaryData>) {
        (binding.categoriesReport1.rvTopCategories.adapter as TopCategoryAdapter).updateData(data)
    }

    /**
     * Fed by categoriesListFilteredBy and relies on the adapter set in setupIncomeRecycler.
     */
    private fun updateIncomeList(data: List<CategorySummaryData>) {
        (binding.categoriesReport2.rvTopCategories.adapter as TopCategoryAdapter).updateData(data)
    }

    private fun setupViewModel() {
        // Scoped to the activity, so fragments of the same activity get the same view model
        // instance.
        viewModel = ViewModelProvider(
            requireActivity(),
            defaultViewModelProviderFactory
        )[SummaryViewModel::class.java]

        // Observers are bound to viewLifecycleOwner, so they stop with the view and are added
        // again when it is recreated.
        viewModel.balance.observe(viewLifecycleOwner, ::bindBalance)
        viewModel.balanceStatus.observe(viewLifecycleOwner, ::bindBalanceStatus)
        viewModel.byPeriodList.observe(viewLifecycleOwner, ::bindByPeriodChart)
        viewModel.categoriesListFilteredBy.observe(viewLifecycleOwner, ::updateIncomeList)
        viewModel.incomePieChartData.observe(viewLifecycleOwner, ::updateIncomePieChart)
        viewModel.expenseCategoriesListFilteredBy.observe(viewLifecycleOwner, ::updateExpenseList)
        viewModel.expensePieChartData.observe(viewLifecycleOwner, ::updateExpensePieChart)
        viewModel.searchString.observe(viewLifecycleOwner) {
            binding.searchInput.run {
                // Skipping setText when the text already matches keeps the watcher from firing
                // again for text that came from the search itself.
                if (text?.toString() != it) setText(it)
                if (text?.isNotEmpty() == true) requestFocus()
            }
        }
        viewModel.categoryTypeFilter.observe(viewLifecycleOwner, ::updateStatsVisibility)

        // A review event creates a ReviewManager and requests review info. The result is stored
        // for requestReview, which uses it when the time filter asks for a review.
        appsReviewManager
            .getReviewEvents()
            .observe(viewLifecycleOwner) { event: Event<Boolean> ->
                event.getMaybeContentIfNotHandled() ?: return@observe
                reviewManager = ReviewManagerFactory.create(requireContext())
                reviewManager.requestReviewFlow().addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        reviewInfo = task.result
                    } else {
                        a_2.a.b("Request review info fails")
                    }
                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned view to the
        // container.
        _binding = FSummaryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding so the fragment does not hold views after they are destroyed; binding
        // throws from this point on.
        _binding = null
    }

    override fun onPause() {
        super.onPause()
        // Detaching here keeps text set while the fragment is not resumed, such as text restored
        // from searchString, from reaching search or navigation.
        binding.searchInput.removeTextChangedListener(textWatcher)
    }

    override fun onResume() {
        super.onResume()
        binding.searchInput.addTextChangedListener(textWatcher)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Review eligibility is checked before the observer for review events is registered in
        // setupViewModel.
        appsReviewManager.checkReviewEligibility()
        // Must run before setupListeners, which reads viewModel.
        setupViewModel()
        setupListeners()
        disposable =
            billingQueryRunner.queryAllPurchases().subscribe({ }, { })
    }

    companion object {
        /**
         * Creates an instance with no arguments.
         */
        fun create(): SummaryFragment = SummaryFragment()
    }
}
