/*
 * Bottom sheet that lists the categories of one type in a grid. Picking one opens
 * ManageTransactionBottomSheet in ADD mode for that category and closes this sheet. newInstance
 * stores the type as a boolean and the input source as arguments. onViewCreated builds the adapter
 * and grid first, then gets CategoriesViewModel, asks it to load that type and observes
 * allCategories to fill the adapter and toggle the empty state. The binding lives from
 * onCreateView to onDestroyView.
 */
package org.fennora.justexpenses.features.categories

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import org.fennora.justexpenses.app.extensions.toVisibility
import org.fennora.justexpenses.app.helper.navigation.Navigation
import org.fennora.justexpenses.app.misc.BaseDaggerBottomSheet
import org.fennora.justexpenses.app.model.Category
import org.fennora.justexpenses.app.model.CategoryType
import org.fennora.justexpenses.app.storage.shared.AppPreferences
import org.fennora.justexpenses.databinding.BSCategoriesBinding
import org.fennora.justexpenses.features.shared.manage_transaction.InputMode
import org.fennora.justexpenses.features.shared.manage_transaction.ManageTransactionBottomSheet

class CategoriesBottomSheet : BaseDaggerBottomSheet() {

    companion object {
        fun newInstance(categoryType: CategoryType, source: String): CategoriesBottomSheet {
            return CategoriesBottomSheet().apply {
                val args = Bundle().apply {
                    // Only EXPENSE is stored as true, and setupViewModel reads any other value
                    // back as INCOME.
                    putBoolean("arg_category_type", categoryType == CategoryType.EXPENSE)
                    putString("arg_input_source", source)
                }
                arguments = args
            }
        }
    }

    private var _binding: BSCategoriesBinding? = null
    private lateinit var viewModel: CategoriesViewModel
    private lateinit var categoriesAdapter: CategoriesAdapter
    /**
     * Passed on to ManageTransactionBottomSheet. When no argument was given, this class's simple
     * name is used instead.
     */
    private var inputSource: String? = null
    lateinit var appPreferences: AppPreferences
    lateinit var navigation: Navigation

    private val binding: BSCategoriesBinding
        get() = _binding!!

    private fun setupRecyclerView() {
        categoriesAdapter = CategoriesAdapter(
            onCategoryClicked = ::onCategorySelected
        )
        binding.categoriesList.adapter = categoriesAdapter

        val layoutManager = binding.categoriesList.layoutManager as GridLayoutManager
        val gridSize = appPreferences.gridSize
        // The column count is the stored grid size plus three, e.g. a gridSize of 2 gives 5
        // columns.
        layoutManager.spanCount = gridSize + 3
        binding.addButton.setOnClickListener(::onCloseClicked)
    }

    private fun onCategorySelected(category: Category) {
        val source = inputSource ?: CategoriesBottomSheet::class.java.simpleName
        ManageTransactionBottomSheet.newInstance(
            InputMode.ADD,
            source,
            category.id
        ).show(parentFragmentManager, tag)
        this.dismiss()
    }

    private fun onCloseClicked(view: View) {
        this.dismiss()
    }

    private fun setupViewModel() {
        viewModel = ViewModelProvider(this, viewModelProviderFactory).get(
            CategoriesViewModel::class.java
        )
        // A missing argument reads as false, so the type defaults to INCOME.
        val categoryType =
            if (arguments?.getBoolean("arg_category_type") == true) CategoryType.EXPENSE
            else CategoryType.INCOME
        viewModel.loadCategoriesByType(categoryType)
        inputSource = arguments?.getString("arg_input_source")
        // Observed with viewLifecycleOwner, so updates stop once the view is destroyed and binding
        // is null.
        viewModel.allCategories.observe(viewLifecycleOwner) { categories ->
            onCategoriesChanged(categories)
        }
    }

    private fun onCategoriesChanged(categories: List<Category>?) {
        // A null list is ignored. An empty list still shows the empty-state view and clears the
        // adapter.
        categories?.let {
            binding.emptyCategory.root.visibility = it.isEmpty().toVisibility()
            categoriesAdapter.submitList(it)
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BSCategoriesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, binding throws until onCreateView runs again.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters here: the observer set up in setupViewModel submits to categoriesAdapter,
        // which only exists after setupRecyclerView.
        setupRecyclerView()
        setupViewModel()
    }

}
