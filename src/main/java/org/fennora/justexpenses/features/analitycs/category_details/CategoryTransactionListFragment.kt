/*
 * Shows the transactions of one category from a SummaryViewModel shared at activity scope, in a
 * list whose header row carries the category name. onViewCreated first gets the view model and
 * selects the category from the fragment arguments, then builds the views. Observers for category,
 * transactions and search query push updates into ExpenseListAdapter and the search field. Premium
 * users' typing runs viewModel.search, while the footer, premium time filters and non-premium
 * typing fill NavigationCache and open the subscription screen. The text watcher is attached only
 * between onResume and onPause.
 */
package org.fennora.justexpenses.features.analitycs.category_details

import analytics.Analytics
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import org.fennora.justexpenses.R
import org.fennora.justexpenses.app.extensions.toVisibility
import org.fennora.justexpenses.app.helper.charts.XAsisValueFormatter
import org.fennora.justexpenses.app.helper.navigation.Navigation
import org.fennora.justexpenses.app.helper.navigation.NavigationCache
import org.fennora.justexpenses.app.helper.navigation.NavigationDestination
import org.fennora.justexpenses.app.misc.BaseFragment
import org.fennora.justexpenses.app.model.Category
import org.fennora.justexpenses.app.model.Transaction
import org.fennora.justexpenses.app.storage.shared.AppPreferences
import org.fennora.justexpenses.databinding.FCategoryTransactionBinding
import org.fennora.justexpenses.features.analitycs.SummaryViewModel
import org.fennora.justexpenses.features.analitycs.time_date_filter.TimeFilterCustomLayout
import org.fennora.justexpenses.features.analitycs.time_date_filter.TimeFilterPremium
import org.fennora.justexpenses.features.shared.transaction_menu.TransactionMenuBottomSheet

class CategoryTransactionListFragment : BaseFragment(R.layout.f_category_transaction) {

    //region boilerplate
    private var _binding: FCategoryTransactionBinding? = null
    /**
     * Throws when read before onCreateView or after onDestroyView, since _binding is null outside
     * that window.
     */
    private val requireBinding get() = _binding!!

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        _binding = FCategoryTransactionBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is released with the view.
        _binding = null
    }

    override fun onPause() {
        super.onPause()
        requireBinding.searchInput.removeTextChangedListener(textWatcher)

    }

    override fun onResume() {
        super.onResume()
        // textWatcher is assigned in setupUi during onViewCreated, which runs before onResume, so
        // the lateinit is set by the time it is attached here.
        requireBinding.searchInput.addTextChangedListener(textWatcher)
    }
    //endregion

    //region injection section
    @Inject
    lateinit var navigation: Navigation

    @Inject
    lateinit var appPreferences: AppPreferences

    private lateinit var viewModel: SummaryViewModel

    @Inject
    lateinit var xAxisValueFormatter: XAsisValueFormatter

    //endregion

    //region listeners
    private lateinit var textWatcher: TextWatcher
    //endregion

    //region members
    @ColorInt
    private var hintColor = 0

    @ColorInt
    private var textColor = 0
    private lateinit var expenseListAdapter: ExpenseListAdapter
    private lateinit var title: String

    //endregion


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // viewModel must be assigned before setupUi, which reads viewModel.timeFilterManager.
        observeViewModel()
        setupUi()
    }

    private fun setupUi() {
        title = getString(R.string.category_transactions)
        textColor = ContextCompat.getColor(requireContext(), R.color.text_primary)
        hintColor = ContextCompat.getColor(requireContext(), R.color.text_hint)

        setupViews()

        // Picking a premium-only time filter calls handleFilterSelected.
        requireBinding.timeFilter.initialize(
                appPreferences.isPremiumUser,
                viewModel.timeFilterManager,
                premiumFilterCallback = { handleFilterSelected(it) })

        // Row clicks arrive as transaction ids and open the transaction menu bottom sheet.
        expenseListAdapter = ExpenseListAdapter(appPreferences) { handleItemMenuClick(it) }
        requireBinding.recyclerView.adapter = expenseListAdapter

        requireBinding.searchInputLayout.setStartIconOnClickListener { onBackClicked(it) }

        textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // not implemented
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // not implemented
            }

            override fun afterTextChanged(s: Editable?) {
                // Text search is a premium feature; non-premium users are sent to the subscription screen
                if (appPreferences.isPremiumUser.not()) {
                    // Only non-empty text navigates; clearing the field just returns, and neither
                    // case searches.
                    if (s.toString().isNotEmpty()) {
                        NavigationCache.apply {
                            // These three values tag the request with this class's simple name and
                            // the text_search note before the subscription screen opens.
                            title = CategoryTransactionListFragment::class.java.simpleName
                            color = "advanced_filter"
                            note = "text_search"
                        }
                        navigation.navigate(NavigationDestination.SUBSCRIPTION_SCREEN)
                    }
                    return
                }
                // Premium users search on every edit, including clearing the field to an empty
                // pattern, and each pattern is logged.
                val pattern = s.toString()
                viewModel.search(pattern)
                Analytics.logSearch(pattern)
            }
        }
    }

    private fun setupViews() {
        // Non-premium users cannot edit or focus the field; the footer, whose visibility follows
        // the inverse of premium status, opens the subscription screen instead.
        requireBinding.searchInput.isEnabled = appPreferences.isPremiumUser
        requireBinding.searchInput.isFocusable = appPreferences.isPremiumUser

        requireBinding.footerView.visibility = appPreferences.isPremiumUser.not().toVisibility()
        requireBinding.footerView.setOnClickListener { openAdvancedFilter(it) }
    }

    private fun openAdvancedFilter(view: View) {
        // Same values as the non-premium text path, so the subscription screen gets text_search
        // from either entry point.
        NavigationCache.apply {
            title = CategoryTransactionListFragment::class.java.simpleName
            color = "advanced_filter"
            note = "text_search"
        }
        navigation.navigate(NavigationDestination.SUBSCRIPTION_SCREEN)
    }

    private fun onBackClicked(it: View?) {
        navigation.navigate(NavigationDestination.BACK)
    }


    private fun observeViewModel() {
        // Activity scope means any other fragment of this activity asking for SummaryViewModel
        // gets the same instance and state.
        viewModel =
                ViewModelProvider(requireActivity(), defaultViewModelProviderFactory).get(SummaryViewModel::class.java)

        // getInt returns 0 when the bundle lacks the key; with no arguments at all, no category is
        // selected here.
        arguments?.getInt(ARG_CATEGORY_ID)?.let {
            viewModel.selectCategory(it)
        }

        viewModel.category.observe(viewLifecycleOwner, ::onCategoryChanged)
        viewModel.transactions.observe(viewLifecycleOwner, ::onTransactionsChanged)
        viewModel.searchQuery.observe(viewLifecycleOwner, ::onSearchTextChanged)
    }

    private fun handleItemMenuClick(transactionId: Int) {
        showTransactionMenu(transactionId)
    }

    private fun handleFilterSelected(filterType: TimeFilterPremium) {
        NavigationCache.apply {
            title = CategoryTransactionListFragment::class.java.simpleName
            color = "advanced_filter"
            // Identity check on the enum: DATA_RANGE maps to "data_range" and every other premium
            // filter to "type_switch".
            note = if (filterType === TimeFilterPremium.DATA_RANGE) "data_range" else "type_switch"
        }

        navigation.navigate(NavigationDestination.SUBSCRIPTION_SCREEN)
    }

    private fun onCategoryChanged(category: Category) {
        updateHeader(category)
    }

    private fun updateHeader(category: Category) {
        expenseListAdapter.setHeaderMessage(category.name)
    }

    private fun showTransactionMenu(transactionId: Int) {
        TransactionMenuBottomSheet.newInstance(transactionId, CategoryTransactionListFragment::class.java.simpleName)
                .show(parentFragmentManager, TransactionMenuBottomSheet::class.java.simpleName)

    }

    private fun onTransactionsChanged(transactions: List<Transaction>) =
            showTransactions(transactions)

    /**
     * For 3 transactions the adapter receives 4 items, a blank Transaction() first; the copy
     * leaves the observed list untouched. An empty list goes through as is, so no header row
     * appears and the animation view takes the list's place.
     */
    private fun showTransactions(transactions: List<Transaction>) {
        if (transactions.isNotEmpty()) {
            // An empty placeholder item at position 0 holds the header row
            transactions.toMutableList().also {
                it.add(0, Transaction())
                expenseListAdapter.submitList(it)
            }
        }else {
            expenseListAdapter.submitList(transactions)
        }
        requireBinding.recyclerView.visibility = transactions.isNotEmpty().toVisibility()
        requireBinding.animationView.visibility = transactions.isEmpty().toVisibility()
    }

    private fun onSearchTextChanged(searchText: String) {
        // Skipping equal text avoids a setText that, while the watcher is attached, would fire
        // afterTextChanged and repeat the search.
        if (requireBinding.searchInput.text?.toString() != searchText) {
            requireBinding.searchInput.setText(searchText)
        }

        // Any non-empty query, whether typed or pushed from the view model, puts focus on the
        // field.
        if (!requireBinding.searchInput.text.isNullOrEmpty()) {
            requireBinding.searchInput.requestFocus()
        }
    }

    companion object {
        private const val ARG_CATEGORY_ID = "arg_category_id"
        /**
         * The id travels in the arguments bundle, which survives fragment recreation;
         * observeViewModel reads it back.
         */
        fun newInstance(categoryId: Int) =
                CategoryTransactionListFragment().apply {
                    arguments = Bundle().apply {
                        putInt(ARG_CATEGORY_ID, categoryId)
                    }
                }
    }
}
