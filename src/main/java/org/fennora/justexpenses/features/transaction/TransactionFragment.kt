/*
 * Shows the transaction list with a search field, filter chips and a floating date header, all
 * driven by TransactionViewModel. Text typed into the search field goes to the view model, which
 * sends back one-shot Event lists for the ListAdapter and a list of label/id pairs that become
 * removable chips. Removing a chip sends its id back through onFilterSelected, and tapping a
 * category adds it to the shared DataFilterManager. While the list scrolls, header rows set the
 * floating header's date, and a main-looper Handler hides the header after a pause. The binding
 * exists only from onCreateView to onDestroyView, and onResume relies on setupViews having created
 * textWatcher during onViewCreated.
 */
package org.fennora.justexpenses.features.transaction

import Y4.a_2
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.google.android.material.chip.Chip
import javax.inject.Inject
import org.fennora.justexpenses.R
import org.fennora.justexpenses.app.extensions.isCurrentYear
import org.fennora.justexpenses.app.extensions.toVisibility
import org.fennora.justexpenses.app.helper.billing.BillingQueryRunner
import org.fennora.justexpenses.app.helper.data_filter.DataFilterManager
import org.fennora.justexpenses.app.helper.navigation.Navigation
import org.fennora.justexpenses.app.helper.navigation.NavigationCache
import org.fennora.justexpenses.app.helper.navigation.NavigationDestination
import org.fennora.justexpenses.app.misc.BaseFragment
import org.fennora.justexpenses.app.model.Category
import org.fennora.justexpenses.app.model.TransactionItem
import org.fennora.justexpenses.app.storage.shared.AppPreferences
import org.fennora.justexpenses.app.utils.DateFormatTypes
import org.fennora.justexpenses.app.utils.DateFormatUtils
import org.fennora.justexpenses.app.viewmodel.Event
import org.fennora.justexpenses.databinding.FTransactionBinding
import org.fennora.justexpenses.features.shared.filter.DataFilterOption
import org.fennora.justexpenses.features.shared.transaction_menu.TransactionMenuBottomSheet
import w3.b_2

internal class TransactionFragment : BaseFragment(R.layout.f_transaction) {
    /**
     * Null outside the view lifecycle, where requireBinding throws; posted callbacks check
     * binding?.let first because they can run after the view has been destroyed.
     */
    private var binding: FTransactionBinding? = null
    /**
     * Holds the subscription to the purchase query started in onViewCreated.
     */
    private var disposable: b_2? = null
    /**
     * Created in setupViews and attached only between onResume and onPause, so only a resumed view
     * reacts to typing.
     */
    private lateinit var textWatcher: TextWatcher
    private lateinit var viewModel: TransactionViewModel
    private lateinit var adapter: TransactionListAdapter
    /**
     * Used only for the delayed header timeout; removeCallbacksAndMessages(null) clears every
     * pending post on it.
     */
    private val handler = Handler(Looper.getMainLooper())

    @Inject
    lateinit var appPreferences: AppPreferences

    @Inject
    lateinit var dataFilterManager: DataFilterManager

    @Inject
    lateinit var navigation: Navigation

    @Inject
    lateinit var billingQueryRunner: BillingQueryRunner

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        binding = FTransactionBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        viewModel.clearDisposables()
    }

    override fun onPause() {
        super.onPause()
        // Pairs with onResume so the watcher is never added twice across pause/resume cycles.
        requireBinding().searchInput.removeTextChangedListener(textWatcher)
    }

    override fun onResume() {
        super.onResume()
        requireBinding().searchInput.addTextChangedListener(textWatcher)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        bindViewModel()
        // The success callback does nothing, and errors go to ignoreError.
        disposable = billingQueryRunner.queryAllPurchases().subscribe({ }, ::ignoreError)
    }

    private fun setupViews() {
        requireBinding().searchLayout.setEndIconOnClickListener(::onEndIconClick)

        textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Every change reaches the view model, including the clear done by onEndIconClick.
                viewModel.onSearchTextChanged(s.toString())
                // The end icon shows filter when the text is empty and clear otherwise, and
                // onEndIconClick picks its action by the same rule.
                if (s.toString().isEmpty()) {
                    requireBinding().searchLayout.setEndIconDrawable(R.drawable.i_filter)
                } else {
                    requireBinding().searchLayout.setEndIconDrawable(R.drawable.i_x_circle)
                }
            }
        }

        adapter = TransactionListAdapter(appPreferences, ::onMenuRequested, ::onCategorySelected)

        requireBinding().recyclerView.adapter = adapter
        (requireBinding().recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        requireBinding().recyclerView.n(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Which layout-manager position is read depends on scroll direction: dy > 0 takes
                // one branch, and zero or negative dy takes the other.
                val firstVisibleItemPosition = if (dy > 0) {
                    (recyclerView.layoutManager as LinearLayoutManager).g2()
                } else {
                    (recyclerView.layoutManager as LinearLayoutManager).e2()
                }

                try {
                    // An empty adapter is skipped, and an out-of-range position is caught below
                    // and passed to a_2.c instead of crashing the scroll.
                    if (adapter.itemCount > 0) {
                        val viewType = adapter.getItemViewType(firstVisibleItemPosition)
                        // Only header rows update the floating header, so scrolling through
                        // transaction rows keeps the last date shown.
                        if (viewType == TransactionListAdapter.typeHeader) {
                            val item = adapter.getTransactionItem(firstVisibleItemPosition)
                            bindHeader(item)
                        }
                    }
                } catch (e: IndexOutOfBoundsException) {
                    a_2.c(e)
                }
            }
        })

        linkListAdapterWithRecyclerView()
    }

    private fun linkListAdapterWithRecyclerView() {
        // Reads the adapter set in setupViews, so this must run after that assignment.
        val listAdapter = requireBinding().recyclerView.adapter as TransactionListAdapter

        listAdapter.y(object : RecyclerView.AdapterDataObserver() {
            override fun a() {
                requireBinding().recyclerView.v1(0)
            }

            override fun d(positionStart: Int, itemCount: Int) {
                // Only a call with positionStart 0 and itemCount 1 is skipped; for example (0, 3)
                // or (2, 1) still reach v1(0).
                if (positionStart == 0 && itemCount == 1) return
                requireBinding().recyclerView.v1(0)
            }

            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
                requireBinding().recyclerView.v1(0)
            }
        })
    }


    private fun onEndIconClick(v: View) {
        // An empty search means the icon is the filter icon, so the click opens filters; otherwise
        // clearing the text fires afterTextChanged with an empty string, which restores the filter
        // icon.
        if (viewModel.searchText.isEmpty()) {
            openFilterScreen()
            return
        }

        requireBinding().searchLayout.editText?.setText("")
    }

    private fun onMenuRequested(transactionId: Int) {
        showTransactionMenu(transactionId)
    }

    private fun onCategorySelected(category: Category) {
        dataFilterManager.addCategory(category)
        // Reattaching hands the updated manager to the view model after the category is added.
        viewModel.attachDataFilterManager(dataFilterManager)
    }

    private fun bindHeader(item: TransactionItem) {
        // Throws ClassCastException for a non-header item; the scroll listener calls this only
        // after checking typeHeader.
        val header = item as TransactionItem.Header
        val dateInMillis = header.date

        // Cancels any pending timeout, so the header stays up until 1500 ms after the latest
        // header bind.
        handler.removeCallbacksAndMessages(null)
        binding?.let { requireBinding().dateHeader.post(::showHeader) }

        // Dates in the current year use the short format, and other dates use the full format.
        val dateFormat = if (dateInMillis.isCurrentYear()) {
            DateFormatTypes.shortDateFormat()
        } else {
            DateFormatTypes.fullDateFormat()
        }

        val formattedDate = DateFormatUtils.formatDate(dateInMillis, dateFormat)

        requireBinding().dateHeader.text = formattedDate
        // For example, header binds at 0 ms and 1000 ms leave one timeout at about 2500 ms, which
        // then posts hideHeader.
        handler.postDelayed(::onHeaderTimeout, 1500)
    }

    private fun showHeader() {
        binding?.let {
            requireBinding().dateHeader.visibility = View.VISIBLE
        }
    }

    private fun onHeaderTimeout() {
        scheduleHeaderHide()
    }

    private fun showEmptyState() {
        requireBinding().emptyView.visibility = View.VISIBLE
        // An empty list also cancels the timeout and hides the floating header.
        scheduleHeaderHide()
    }


    private fun showTransactions(transactions: List<TransactionItem>) {
        requireBinding().emptyView.visibility = View.GONE
        // The empty view is hidden first; submitList then diffs against the current list with
        // TransactionItemDiffUtil.
        adapter.submitList(transactions)
    }

    private fun showTransactionMenu(transactionId: Int) {
        // Passes this class's simple name as the caller, and the bottom sheet's class name is the
        // tag.
        val caller = TransactionFragment::class.java.simpleName
        TransactionMenuBottomSheet.newInstance(transactionId, caller)
            .g2(z(), TransactionMenuBottomSheet::class.java.simpleName)
    }

    private fun bindViewModel() {
        // The ViewModelProvider scoped to this fragment returns the same view model after the view
        // is recreated, so its searchText can already be non-empty here.
        viewModel = ViewModelProvider(this, R1()).get(TransactionViewModel::class.java)

        if (viewModel.searchText.isEmpty()) {
            requireBinding().searchLayout.setEndIconDrawable(R.drawable.i_filter)
        } else {
            requireBinding().searchLayout.setEndIconDrawable(R.drawable.i_x_circle)
        }

        // Tied to viewLifecycleOwner, so these observers stop when the view is destroyed and are
        // registered again with the next view.
        viewModel.transactions.observe(
            viewLifecycleOwner,
            ::onEventReceived
        )

        if (!TextUtils.isEmpty(dataFilterManager.getSearchText())) {
            requireBinding().searchInput.requestFocus()
        }

        viewModel.filterChips.observe(
            viewLifecycleOwner,
            ::onChipsChanged
        )
        // Attached after both observers are registered, so whatever the view model publishes in
        // response reaches this view.
        viewModel.attachDataFilterManager(dataFilterManager)
    }

    private fun onChipsChanged(chips: List<Pair<String, Int>>) {
        renderChips(chips)
    }

    private fun onEventReceived(event: Event<List<TransactionItem>>) {
        // getContentIfNotHandled yields the list only once, so a redelivered Event, for example to
        // a new view, returns null and is dropped.
        val data = event.getContentIfNotHandled() ?: return
        showTransactions(data)
        // An empty list is still submitted so old rows are cleared before the empty view is shown.
        if (data.isEmpty()) showEmptyState()
    }

    private fun renderChips(chips: List<Pair<String, Int>>) {
        requireBinding().chipGroup.removeAllViews()

        // With no chips the group is emptied and the container is hidden. After a
        // removal, updateChipVisibility hides the container.
        if (chips.isEmpty()) {
            requireBinding().chipContainer.visibility = View.GONE
            return
        }

        requireBinding().chipContainer.visibility = View.VISIBLE

        for (chip in chips) {
            val chipView = layoutInflater.inflate(
                R.layout.li_chip,
                requireBinding().chipGroup,
                false
            ) as Chip

            chipView.text = chip.first
            // The pair's second value becomes the view id, which onChipRemoved passes back; for
            // example ("Food", 7) gives a chip with id 7 and onFilterSelected(7).
            chipView.id = chip.second
            chipView.setOnCloseIconClickListener(::onChipRemoved)
            chipView.setOnClickListener(::onChipClick)

            requireBinding().chipGroup.addView(chipView)
        }
    }

    private fun onChipRemoved(view: View) {
        // The chip leaves the group at once, and the visibility check is posted to run on the next
        // main-thread pass.
        requireBinding().chipGroup.removeView(view)
        viewModel.onFilterSelected(view.id)
        requireBinding().chipContainer.post(::updateChipVisibility)
    }

    private fun updateChipVisibility() {
        binding?.let {
            val hasChips = requireBinding().chipGroup.childCount != 0
            requireBinding().chipContainer.visibility = hasChips.toVisibility()
        }
    }

    private fun onChipClick(view: View) {
        openFilterScreen()
    }

    private fun requireBinding() = binding!!

    private fun openFilterScreen() {
        // Premium users get the filter screen seeded with the current filter and result counts;
        // all other users are sent to the subscription screen, with NavigationCache carrying this
        // class's name and "advanced_filter".
        if (appPreferences.isPremiumUser) {
            NavigationCache.filter = dataFilterManager.getFilter()
            NavigationCache.dataFilterOption = DataFilterOption.Builder().setResultCountEnabled(true)
                .build()
            navigation.navigate(NavigationDestination.DATA_FILTER_SCREEN)
        } else {
            NavigationCache.title = TransactionFragment::class.java.simpleName
            NavigationCache.color = "advanced_filter"
            NavigationCache.note = ""
            navigation.navigate(NavigationDestination.SUBSCRIPTION_SCREEN)
        }
    }

    private fun scheduleHeaderHide() {
        // Also used by showEmptyState, so a pending timeout cannot fire after the header has been
        // hidden.
        handler.removeCallbacksAndMessages(null)
        binding?.let { requireBinding().dateHeader.post(::hideHeader) }
    }

    private fun hideHeader() {
        binding?.let {
            requireBinding().dateHeader.visibility = View.GONE
        }
    }

    private fun ignoreError(error: Throwable) {
        // errors are ignored
    }

    companion object {
        fun newInstance(): TransactionFragment {
            return TransactionFragment()
        }
    }
}
