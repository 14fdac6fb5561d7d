/*
 * Shows the category summaries from the activity-scoped SummaryViewModel as a list with a search
 * box and a time filter, and opens a category's details when a row is tapped. The view model is
 * fetched in observeViewModel, which runs before initViews because initViews reads its
 * timeFilterManager and builds the search TextWatcher. The watcher is attached only between
 * onResume and onPause. Actions that need premium (text search, some time filters) leave their
 * context in NavigationCache and open the subscription screen, so those cache fields must be set
 * before navigate is called.
 */
package org.fennora.justexpenses.features.analitycs.category_list

import analytics.SearchAnalytics
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import org.fennora.justexpenses.R
import org.fennora.justexpenses.app.extensions.categoryTypeLabel
import org.fennora.justexpenses.app.extensions.toVisibility
import org.fennora.justexpenses.app.helper.navigation.Navigation
import org.fennora.justexpenses.app.helper.navigation.NavigationCache
import org.fennora.justexpenses.app.helper.navigation.NavigationDestination
import org.fennora.justexpenses.app.misc.BaseFragment
import org.fennora.justexpenses.app.model.CategorySummaryData
import org.fennora.justexpenses.app.storage.shared.AppPreferences
import org.fennora.justexpenses.databinding.FCategoryListBinding
import org.fennora.justexpenses.features.analitycs.SummaryViewModel
import org.fennora.justexpenses.features.analitycs.list_card.TopCategoryAdapter
import org.fennora.justexpenses.features.analitycs.time_date_filter.TimeFilterPremium

class CategoryListFragment : BaseFragment(R.layout.f_category_list) {

    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws.
     */
    private var _binding: FCategoryListBinding? = null
    private val binding get() = _binding!!

    /**
     * Assigned in initViews, so it exists before onResume first registers it.
     */
    private lateinit var textWatcher: TextWatcher
    /**
     * Shared with the activity and its other fragments, so filters and the search query persist
     * across them.
     */
    private lateinit var viewModel: SummaryViewModel

    @Inject
    lateinit var navigation: Navigation

    @Inject
    lateinit var appPreferences: AppPreferences

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FCategoryListBinding.inflate(inflater, container, false)
        return this.binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onPause() {
        super.onPause()
        // Detaching while paused means text set by the searchQuery observer when the view starts
        // does not start a new search or open the subscription screen.
        binding.searchInput.removeTextChangedListener(textWatcher)
    }

    override fun onResume() {
        super.onResume()
        binding.searchInput.addTextChangedListener(textWatcher)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come before initViews, which reads viewModel.timeFilterManager.
        observeViewModel()
        initViews()
    }

    private fun initViews() {

        binding.searchInputLayout.setStartIconOnClickListener {
            navigateBack(it)
        }

        textWatcher = object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // For non-premium users, any non-empty text opens the subscription screen and
                // empty text does nothing; neither case calls viewModel.search.
                if (!appPreferences.isPremiumUser) {
                    if (s.toString().isNotEmpty()) {
                        NavigationCache.title = CategoryListFragment::class.java.simpleName
                        NavigationCache.color = "advanced_filter"
                        NavigationCache.note = "text_search"
                        navigation.navigate(NavigationDestination.SUBSCRIPTION_SCREEN)
                    }
                    return
                }
                // Only premium users reach this; each text change, including clearing the box,
                // searches and logs the query.
                viewModel.search(s.toString())
                SearchAnalytics.logSearch(s.toString())
            }
        }

        // The premium flag is read once when the view is created, so a change in premium status is
        // not reflected until the view is rebuilt.
        val premiumEnabled = appPreferences.isPremiumUser
        binding.timeFilter.initialize(
            isPremium = premiumEnabled,
            timeFilterManager = viewModel.timeFilterManager,
            onPremiumFilterSelected = { onPremiumFilterSelected(it) }
        )

        binding.recyclerView.adapter =
            TopCategoryAdapter(appPreferences) {
                onCategoryClicked(it)
            }
        // Without item animations, rows change at once when filtering or searching replaces the
        // list.
        binding.recyclerView.itemAnimator = null
    }

    private fun navigateBack(it: View) {
        navigation.navigate(NavigationDestination.BACK)
    }

    private fun onPremiumFilterSelected(premium: TimeFilterPremium) {
        NavigationCache.title = this::class.java.simpleName
        NavigationCache.color = "advanced_filter"
        // The note tells the subscription screen which filter was chosen: DATA_RANGE gives
        // "data_range", and any other value gives "type_switch".
        if (premium == TimeFilterPremium.DATA_RANGE) {
            NavigationCache.note = "data_range"
        } else {
            NavigationCache.note = "type_switch"
        }
        navigation.navigate(NavigationDestination.SUBSCRIPTION_SCREEN)
    }

    private fun onCategoryClicked(id: Int) {
        // The id reaches the details screen through NavigationCache rather than as an argument.
        NavigationCache.categoryId = id
        navigation.navigate(NavigationDestination.CATEGORY_DETAILS_SCREEN)
    }

    private fun showCategories(categories: List<CategorySummaryData>) {
        val isEmpty = categories.isEmpty()
        binding.recyclerView.visibility = (!isEmpty).toVisibility()
        binding.animationView.visibility = isEmpty.toVisibility()

        if (categories.isNotEmpty()) {
            val header = categories.first()
            // The first item is repeated at position 0 to take the place of the header row
            val finalList = categories.toMutableList()
            // For categories [A, B] the list becomes [A, A, B]; once a header message is set, the
            // adapter shows position 0 as the header, and A shows only at position 1.
            finalList.add(0, header)
            val adapter = (binding.recyclerView.adapter as TopCategoryAdapter)
            // The header text is set before submitList, so the header is non-empty when the new
            // list is bound.
            adapter.setHeaderMessage(getString(header.category.categoryType().categoryTypeLabel()))
            adapter.submitList(finalList)
        } else {
            (binding.recyclerView.adapter as TopCategoryAdapter).submitList(categories)
        }
    }

    private fun observeViewModel() {
        viewModel = ViewModelProvider(
            requireActivity(),
            defaultViewModelProviderFactory
        ).get(SummaryViewModel::class.java)
        viewModel.filteredCategories.observe(viewLifecycleOwner) { onCategoriesChanged(it) }
        viewModel.searchQuery.observe(viewLifecycleOwner) { updateSearchText(it) }
    }

    private fun updateSearchText(it: String) {
        // Comparing first avoids setText when the text already matches, which would reset the
        // cursor and, while resumed, fire the watcher again.
        val currentText = binding.searchInput.text?.toString()
        if (currentText != it) {
            binding.searchInput.setText(it)
        }
        // Focus is requested only when the box holds a search term.
        if (!binding.searchInput.text.isNullOrEmpty()) {
            binding.searchInput.requestFocus()
        }
    }

    private fun onCategoriesChanged(it: List<CategorySummaryData>) {
        showCategories(it)
    }

    companion object {
        fun newInstance(): CategoryListFragment {
            // The arguments bundle is empty; the fragment takes all its data from the shared view
            // model.
            val args = Bundle()
            val fragment = CategoryListFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
