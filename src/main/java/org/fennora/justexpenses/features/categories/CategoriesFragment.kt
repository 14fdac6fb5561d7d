/*
 * Shows income and expense categories in two grids and, when one is tapped, opens either an
 * add-transaction sheet or the subscription screen. onViewCreated first gets CategoriesViewModel
 * and starts loading, then builds the adapters and wires up the lists. The view model's LiveData
 * values feed the adapters and switch the section and empty-state views on or off. The binding
 * exists only between onCreateView and onDestroyView. The injected preferences decide both the
 * adapters' defaultCat flag and whether income entry is gated, and a purchases query starts on
 * every view creation.
 */
package org.fennora.justexpenses.features.categories

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import javax.inject.Inject
import org.fennora.justexpenses.R
import org.fennora.justexpenses.app.extensions.toVisibility
import org.fennora.justexpenses.app.helper.billing.BillingQueryRunner
import org.fennora.justexpenses.app.helper.navigation.Navigation
import org.fennora.justexpenses.app.helper.navigation.NavigationCache
import org.fennora.justexpenses.app.helper.navigation.NavigationDestination
import org.fennora.justexpenses.app.misc.BaseFragment
import org.fennora.justexpenses.app.model.CategoryType
import org.fennora.justexpenses.app.storage.shared.AppPreferences
import org.fennora.justexpenses.databinding.FCategoriesBinding
import org.fennora.justexpenses.features.shared.manage_transaction.InputMode
import org.fennora.justexpenses.features.shared.manage_transaction.ManageTransactionBottomSheet
import w3.b_2

class CategoriesFragment : BaseFragment(R.layout.y) {

    /**
     * Set to null in onDestroyView so the fragment keeps no view tree; getBinding throws a
     * NullPointerException if used before onCreateView or after onDestroyView.
     */
    private var binding: FCategoriesBinding? = null
    private val getBinding get() = binding!!

    private lateinit var viewModel: CategoriesViewModel
    private lateinit var incomeAdapter: CategoriesAdapter
    private lateinit var expenseAdapter: CategoriesAdapter
    /**
     * Holds the value returned by the purchases query started in onViewCreated.
     */
    private var subscription: b_2? = null

    @Inject
    lateinit var appPreferences: AppPreferences

    @Inject
    lateinit var navigate: Navigation

    @Inject
    lateinit var billingQueryRunner: BillingQueryRunner

    companion object {
        fun newInstance(): CategoriesFragment = CategoriesFragment()
    }

    private fun setupRecyclerViews() {
        getBinding.toolbar.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.N2 -> {
                    navigate.navigate(NavigationDestination.ORGANISE_CATEGORY_SCREEN)
                    true
                }
                else -> false
            }
        }

        // defaultCat is true only when isPremiumUser is exactly true. An income tap with the flag
        // false writes a title, color key and empty note into NavigationCache and then navigates
        // to the subscription screen. A true or null flag falls to the else branch and opens the
        // add sheet for that category id.
        incomeAdapter =
            CategoriesAdapter(defaultCat = appPreferences.isPremiumUser == true) { category ->
                // Logging income needs a subscription for non-premium users
                if (category.type == CategoryType.INCOME && appPreferences.isPremiumUser == false) {
                    NavigationCache.setTitle(CategoriesFragment::class.java.simpleName)
                    NavigationCache.setColor("log_income")
                    NavigationCache.setNote("")
                    navigate.navigate(NavigationDestination.SUBSCRIPTION_SCREEN)
                } else {
                    ManageTransactionBottomSheet.newInstance(
                        InputMode.ADD,
                        CategoriesFragment::class.java.simpleName,
                        category.id
                    ).g2(
                        z(), c0()
                    )
                }
            }

        // Expense taps always open the add sheet, with no premium check, and pass this fragment's
        // simple class name along with the category id.
        expenseAdapter =
            CategoriesAdapter(defaultCat = appPreferences.isPremiumUser == true) { category ->
                ManageTransactionBottomSheet.newInstance(
                    InputMode.ADD,
                    CategoriesFragment::class.java.simpleName,
                    category.id
                ).g2(
                    z(), c0()
                )
            }

        // Both lists get nested scrolling turned off and a column value of appPreferences.gridSize
        // + 3, so a stored gridSize of 2 gives 5. Each cast throws unless the layout gives the
        // list a GridLayoutManager.
        getBinding.secondList.adapter = incomeAdapter
        getBinding.secondList.isNestedScrollingEnabled = false
        (getBinding.secondList.layoutManager as GridLayoutManager).u3(appPreferences.gridSize + 3)

        getBinding.firstList.adapter = expenseAdapter
        getBinding.firstList.isNestedScrollingEnabled = false
        (getBinding.firstList.layoutManager as GridLayoutManager).u3(appPreferences.gridSize + 3)
    }

    private fun observeViewModel() {
        viewModel = ViewModelProvider(this, viewModelFactory).get(CategoriesViewModel::class.java)
        // Loading starts as soon as the view model is obtained, and the observers below receive
        // the results.
        viewModel.loadAllCategories()

        viewModel.isEmpty.observe(f0(), Observer {
            getBinding.emptyCategory.root.visibility = it.toVisibility()
        })

        // Each category observer hides its whole section when its list is empty, then hands the
        // list to the matching adapter.
        viewModel.incomeCategories.observe(f0(), Observer { incomeCategories ->
            getBinding.secondLayout.visibility = (incomeCategories.isNotEmpty()).toVisibility()
            incomeAdapter.D(incomeCategories)
        })

        viewModel.expenseCategories.observe(f0(), Observer { expenseCategories ->
            getBinding.firstLayout.visibility = (expenseCategories.isNotEmpty()).toVisibility()
            expenseAdapter.D(expenseCategories)
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?
    ): View {
        binding = FCategoriesBinding.inflate(inflater, group, false)
        return getBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        observeViewModel()
        setupRecyclerViews()

        // Refreshes purchases; completion and errors are ignored
        subscription = billingQueryRunner.queryAllPurchases().e (
            {
            },
            {
            }
        )
    }
}
