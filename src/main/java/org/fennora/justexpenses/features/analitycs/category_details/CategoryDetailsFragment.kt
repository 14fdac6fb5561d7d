/*
 * Shows one category's detail screen: a header with total, percent, count and trend, a bar chart,
 * a search field and a short transaction list. observeViewModel gets a SummaryViewModel scoped to
 * the activity and passes it the category id from the arguments. Each LiveData observer then
 * writes one value into the view-binding views. Non-premium users see lock icons in the header and
 * are sent to the subscription screen when they type, tap the search overlay or pick a premium
 * time filter, after NavigationCache is filled with this screen's name and a note. setupViews
 * creates the text watcher that U0 adds and P0 removes, so it must run before either.
 */
package org.fennora.justexpenses.features.analitycs.category_details

import Y4.a_2

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider

import javax.inject.Inject

import m1.h_2
import m1.i_2

import n1.b_2

import o1.c_2

import org.fennora.justexpenses.R
import org.fennora.justexpenses.app.extensions.appendPercent
import org.fennora.justexpenses.app.extensions.formatAmountOr
import org.fennora.justexpenses.app.extensions.resolveOpaqueColor
import org.fennora.justexpenses.app.extensions.toVisibility
import org.fennora.justexpenses.app.helper.charts.XAsisValueFormatter
import org.fennora.justexpenses.app.helper.navigation.Navigation
import org.fennora.justexpenses.app.helper.navigation.NavigationCache
import org.fennora.justexpenses.app.helper.navigation.NavigationDestination
import org.fennora.justexpenses.app.misc.BaseFragment
import org.fennora.justexpenses.app.model.Category
import org.fennora.justexpenses.app.model.CategoryType
import org.fennora.justexpenses.app.storage.shared.AppPreferences
import org.fennora.justexpenses.app.utils.AppUtils
import org.fennora.justexpenses.app.view.MyYAxisRenderer
import org.fennora.justexpenses.app.view.XyMarkerView
import org.fennora.justexpenses.databinding.FCategoryDetailBinding
import org.fennora.justexpenses.features.analitycs.SummaryViewModel
import org.fennora.justexpenses.features.analitycs.time_date_filter.TimeFilterPremium
import org.fennora.justexpenses.features.shared.transaction_menu.TransactionMenuBottomSheet

class CategoryDetailsFragment : BaseFragment(R.layout.f_category_detail) {

    @Inject
    lateinit var navigation: Navigation

    @Inject
    lateinit var xAsisValueFormatter: XAsisValueFormatter

    @Inject
    lateinit var appPreferences: AppPreferences

    /**
     * Scoped to requireActivity(), so the instance and its category id and search state outlive
     * this fragment's view.
     */
    private lateinit var viewModel: SummaryViewModel
    private lateinit var transactionListAdapter: ExpenseListAdapter
    private lateinit var textWatcher: TextWatcher

    /**
     * Resolved in setupViews before setupChart reads them; until then both hold 0.
     */
    private var axisColor = 0
    private var xAxisColor = 0

    private var _binding: FCategoryDetailBinding? = null
    private lateinit var naString: String

    /**
     * Reading this while _binding is null, that is before onCreateView or after G0, throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FCategoryDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Clearing _binding releases the view hierarchy; any later binding access throws.
     */
    override fun G0() {
        super.G0()
        _binding = null
    }

    override fun P0() {
        super.P0()
        binding.searchInput.removeTextChangedListener(textWatcher)
    }

    override fun U0() {
        super.U0()
        binding.searchInput.addTextChangedListener(textWatcher)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // observeViewModel must run first because setupViews reads viewModel.timeFilterManager and
        // viewModel.getCategoryId(), which need the lateinit viewModel assigned.
        observeViewModel()
        setupViews()
    }

    private fun observeViewModel() {
        viewModel = ViewModelProvider(requireActivity(), R1()).get(SummaryViewModel::class.java).apply {
            // When x() returns null, setCategoryId is not called; the key is the one newInstance
            // writes.
            x()?.let { args ->
                setCategoryId(args.getInt(ARG_CATEGORY_ID))
            }

            categoryTotal.observe(f0()) { total ->
                binding.header.totalAmount.text = AppUtils.formatAmountWithCurrency(total, appPreferences)
            }
            category.observe(f0()) { category ->
                updateCategoryHeader(category)
            }
            chartData.observe(f0()) { pair ->
                updateChart(pair.first, pair.second)
            }
            periodBalance.observe(f0()) { pair ->
                updateTrend(pair.first, pair.second)
            }
            percentage.observe(f0()) { amount ->
                updateAmount(amount)
            }
            transactionCount.observe(f0()) { count ->
                updateCount(count)
            }
            topTransactions.observe(f0()) { transactions ->
                submitTransactions(transactions)
            }
            // Setting text fires any attached text watcher, so equal text is skipped to avoid
            // calling search again with the same query.
            searchQuery.observe(f0()) { query ->
                if (binding.searchInput.text?.toString() != query) {
                    binding.searchInput.setText(query)
                }

                // Focus is requested only for a non-empty query, so an empty query leaves focus
                // where it is.
                if (binding.searchInput.text?.isNotEmpty() == true) {
                    binding.searchInput.requestFocus()
                }
            }
        }
    }

    private fun setupViews() {
        naString = getString(R.string.not_available)
        axisColor = C.b_2.c(C1(), R.color.axis_label)
        xAxisColor = C.b_2.c(C1(), R.color.x_axis_label)

        binding.timeFilter.setup(appPreferences.isPremiumUser, viewModel.timeFilterManager, onPremiumClick = {
            handleFilterPremium(it)
        })
        binding.transactionsSection.transactionList.isNestedScrollingEnabled = false

        setupFilters()
        setupChart()

        transactionListAdapter = ExpenseListAdapter(appPreferences) { openTransactionMenu(it) }
        binding.transactionsSection.transactionList.adapter = transactionListAdapter
        binding.searchLayout.setStartIconOnClickListener { navigation.navigate(NavigationDestination.BACK) }

        // The id is passed through NavigationCache rather than arguments and is stored before
        // navigate, so it is in place when the list screen opens.
        binding.transactionsSection.showAllButton.setOnClickListener {
            NavigationCache.setCategoryId(viewModel.getCategoryId())
            navigation.navigate(NavigationDestination.CATEGORY_TRANSACTION_LIST_SCREEN)
        }

        textWatcher = object : TextWatcher {
            override fun beforeTextChanged(v: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(search: CharSequence?, start: Int, before: Int, count: Int) {}

            // For non-premium users any non-empty text opens the subscription screen and returns
            // without searching; for example, typing "a" navigates, while clearing the field
            // returns silently. Premium users search on every change, including the empty string.
            override fun afterTextChanged(s: Editable?) {
                // Text search is a premium feature
                if (appPreferences.isPremiumUser.not()) {
                    if (s.toString().isNotEmpty()) {
                        NavigationCache.setTitle(CategoryDetailsFragment::class.java.simpleName)
                        NavigationCache.setColor("advanced_filter")
                        NavigationCache.setNote("text_search")
                        navigation.navigate(NavigationDestination.SUBSCRIPTION_SCREEN)
                    }
                    return
                }
                viewModel.search(s.toString())

                a_2.b(s.toString())
            }
        }
    }

    private fun setupFilters() {
        // Non-premium users can neither edit nor focus the field, so taps reach the overlay made
        // visible below.
        binding.searchInput.isEnabled = appPreferences.isPremiumUser
        binding.searchInput.isFocusable = appPreferences.isPremiumUser

        // Non-premium users tap this view instead of the search field
        binding.premiumSearchOverlay.visibility = (!appPreferences.isPremiumUser).toVisibility()
        // Uses the same title, colour and note as the text watcher, so both routes open the
        // subscription screen with the same context.
        binding.premiumSearchOverlay.setOnClickListener {
            NavigationCache.setTitle(CategoryDetailsFragment::class.java.simpleName)
            NavigationCache.setColor("advanced_filter")
            NavigationCache.setNote("text_search")
            navigation.navigate(NavigationDestination.SUBSCRIPTION_SCREEN)
        }
    }

    private fun setupChart() {
        binding.chartSection.barChart.apply {
            setScaleEnabled(false)
            setNoDataText("")
            axisRight.g(false)
            axisLeft.M(c_2())
            axisLeft.F(0f)
            axisLeft.h(axisColor)
            // The left axis is drawn by MyYAxisRenderer, which is built from this chart's viewport
            // handler and its own left axis.
            setRendererLeftYAxis(
                MyYAxisRenderer(
                    viewPortHandler,
                    binding.chartSection.barChart.axisLeft,
                    a(i_2.a_2.LEFT)
                )
            )

            extraBottomOffset = 12f //make some space for x axis labels

            description = null
            legend.g(false)

            val mv = XyMarkerView(context, R.layout.view_marker, appPreferences)
            mv.setChartView(this) // For bounds control
            marker = mv // Set the marker to the chart
        }

        binding.chartSection.barChart.xAxis.apply {
            Q(h_2.a_2.BOTTOM)
            j(5f)

            H(false)
            G(false)

            M(xAsisValueFormatter)
            h(xAxisColor)
        }

        binding.chartSection.barChart.axisLeft.apply {
            F(0f)
            J(4, true)
            h(axisColor)
            M(c_2())
            G(false)
        }
    }

    private fun updateAmount(amount: Double) {
        // A negative amount means no value and shows naString; zero and above are formatted with a
        // percent sign, so -1 shows the fallback and 12.5 shows a formatted percentage.
        binding.header.percentValue.text = if (amount < 0) {
            naString
        } else {
            AppUtils.formatAmount(amount, appPreferences).appendPercent()
        }
    }

    private fun updateCount(count: Int) {
        // Non-premium users only get a lock icon; the count text and the show-all button are left
        // as they are.
        if (appPreferences.isPremiumUser.not()) {
            binding.header.countValue.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_premium_lock, 0, 0, 0)
        } else {
            // Show-all appears only when more than three transactions exist: a count of 3 hides it
            // and 4 shows it.
            binding.transactionsSection.showAllButton.visibility = (count > 3).toVisibility()
            binding.header.countValue.text = count.toString()
        }
    }

    private fun openTransactionMenu(id: Int) {
        // The transaction id is passed with this fragment's simple name, and the sheet is tagged
        // with its own class name.
        TransactionMenuBottomSheet
            .newInstance(id, CategoryDetailsFragment::class.java.simpleName)
            .g2(z(), TransactionMenuBottomSheet::class.java.simpleName)
    }

    private fun submitTransactions(list: List<TransactionItemData>) {
        transactionListAdapter.submitList(list)
        // The whole transactions container is hidden when the list is empty.
        binding.transactionsSection.transactionsContainer.visibility = list.isNotEmpty().toVisibility()
    }

    private fun handleFilterPremium(type: TimeFilterPremium) {
        NavigationCache.setTitle(CategoryDetailsFragment::class.java.simpleName)
        NavigationCache.setColor("advanced_filter")
        // DATA_RANGE records "data_range"; every other filter type records "type_switch".
        if (type == TimeFilterPremium.DATA_RANGE) {
            NavigationCache.setNote("data_range")
        } else {
            NavigationCache.setNote("type_switch")
        }
        navigation.navigate(NavigationDestination.SUBSCRIPTION_SCREEN)
    }

    private fun updateTrend(amount: Double, periodId: Int) {
        // periodId is a string resource id, and its text is inserted into the trend label.
        val period = getString(periodId)
        val text = getString(R.string.trend_period_label, period)

        binding.header.trendLabel.text = text
        // Non-premium users get a lock icon and the amount is not written; premium users get the
        // amount, with naString passed as the alternative text.
        if (appPreferences.isPremiumUser.not()) {
            binding.header.trendAmount.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_premium_lock, 0, 0, 0)
        } else {
            binding.header.trendAmount.text = amount.formatAmountOr(appPreferences, naString)
        }
    }

    private fun updateChart(data: b_2?, type: CategoryType) {
        // A null data value leaves the chart and the empty-chart view untouched.
        data?.let {
            binding.chartSection.emptyChart.visibility = (data.P() == 0).toVisibility()
            // When P() is 0 the empty-chart view is shown and the chart data is cleared so that
            // old bars are not redrawn.
            if (data.P() == 0) {
                binding.chartSection.barChart.data = null
                binding.chartSection.barChart.invalidate()
            } else {
                // Halve the label count when there are many bars
                binding.chartSection.barChart.xAxis.I(if (data.m0().size < 21) data.m0().size else data.m0().size / 2)
                binding.chartSection.barChart.xAxis.g(data.m0().size > 1)
                data.f0(false)
                val color =
                    if (type == CategoryType.EXPENSE) R.color.expense else R.color.income
                data.d0(
                    C.b_2.c(C1(), color)
                )
                data.o0(C.b_2.c(C1(), R.color.bar_highlight))
                data.s0(255)
                val barData = n1.a_2(data)
                binding.chartSection.barChart.data = barData
                binding.chartSection.barChart.p(null)
                binding.chartSection.barChart.f(500)

                // Applied only when i() is below 13, so 12 takes x(0.5f) and 13 keeps the default.
                if (barData.i() < 13) {
                    barData.x(0.5f)
                }
                binding.chartSection.barChart.invalidate()
            }
        }
    }

    private fun updateCategoryHeader(category: Category) {
        // Only INCOME gets the income tint; every other type gets the expense tint. One
        // ColorStateList is shared by all four header cards.
        val color = if (category.type == CategoryType.INCOME) R.color.income else R.color.expense
        val colorStateList = ColorStateList.valueOf(binding.root.context.resolveOpaqueColor(color))

        binding.header.cardTotal.backgroundTintList = colorStateList
        binding.header.cardPercent.backgroundTintList = colorStateList
        binding.header.cardCount.backgroundTintList = colorStateList
        binding.header.cardTrend.backgroundTintList = colorStateList

        val name = category.name
        // TextUtils.isEmpty covers both null and "", and either shows the unnamed-category label.
        binding.header.categoryName.text = if (TextUtils.isEmpty(name)) getString(R.string.unnamed_category) else name
    }

    companion object {
        private const val ARG_CATEGORY_ID = "arg_category_id"

        /**
         * Stores the id under ARG_CATEGORY_ID, the key observeViewModel reads to set the view
         * model's category.
         */
        fun newInstance(categoryId: Int) = CategoryDetailsFragment().apply {
            I1(Bundle().apply {
                putInt(ARG_CATEGORY_ID, categoryId)
            })
        }
    }
}
