/*
 * Shows the active categories of one type in a reorderable grid and the archived categories in a
 * second grid, both fed by OrganiseCategoryViewModel LiveData. Dragging an active category reports
 * the new order back through onOrderChanged, which saves it through the view model. Tapping a
 * category opens a menu sheet, the toolbar can open an add sheet, and the toggle group switches
 * between expense and income. The binding is set when the view is inflated and cleared in G0, so
 * getBinding works only between those two points.
 */
package org.fennora.justexpenses.features.settings.organise_category

import P.E0_2
import P.b0_2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper

import javax.inject.Inject

import org.fennora.justexpenses.R
import org.fennora.justexpenses.app.extensions.toVisibility
import org.fennora.justexpenses.app.helper.navigation.Navigation
import org.fennora.justexpenses.app.helper.navigation.NavigationDestination
import org.fennora.justexpenses.app.misc.BaseFragment
import org.fennora.justexpenses.app.model.Category
import org.fennora.justexpenses.app.model.CategoryType
import org.fennora.justexpenses.app.storage.shared.AppPreferences
import org.fennora.justexpenses.databinding.FOrganiseCategoryBinding
import org.fennora.justexpenses.features.categories.CategoriesAdapter
import org.fennora.justexpenses.features.shared.category_menu.CategoryMenuBottomSheet
import org.fennora.justexpenses.features.shared.manage_category.ManageCategoryBottomSheet
import org.fennora.justexpenses.features.shared.manage_category.ManageMode

/**
 * Passes itself to OrganiseCategoryAdapter as the CategoryManipulationListener, so clicks and
 * reorders in the active grid come back to onCategoryClicked and onOrderChanged.
 */
class OrganiseCategoryFragment : BaseFragment(R.layout.f_organise_category),
    CategoryManipulationListener {

    /**
     * Nullable so that G0 can release it; read it through getBinding rather than directly.
     */
    private var binding: FOrganiseCategoryBinding? = null
    private lateinit var viewModel: OrganiseCategoryViewModel
    private lateinit var categoryAdapter: OrganiseCategoryAdapter
    private lateinit var archivedAdapter: CategoriesAdapter

    /**
     * Created once per fragment and attached only to recyclerView2, so the archived grid cannot be
     * reordered by dragging.
     */
    private val dragHelper = ItemTouchHelper(DragItemHelper())

    @Inject lateinit var appPreferences: AppPreferences
    @Inject lateinit var navigate: Navigation

    companion object {
        fun newInstance() = OrganiseCategoryFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FOrganiseCategoryBinding.inflate(inflater, container, false)
        // keep the content clear of the bottom system inset
        b0_2.D0(getBinding().root) { v, insets ->
            val typeInsets = insets.f(E0_2.o_2.e())
            v.setPadding(0, 0, 0, typeInsets.d)
            insets
        }
        return getBinding().root
    }

    /**
     * Clearing the binding here makes any later getBinding call throw instead of reaching a
     * released view.
     */
    override fun G0() {
        super.G0()
        binding = null
    }

    /**
     * The observers are registered before the adapters exist. This works because LiveData delivers
     * values only once the view lifecycle is started, which is after setupRecyclerViews has run.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        setupRecyclerViews()
    }

    /**
     * The full reordered list is passed on as-is, so the view model receives the whole new order
     * rather than a single move.
     */
    override fun onOrderChanged(newCategories: List<Category>) {
        viewModel.saveCategories(newCategories)
    }

    override fun onCategoryClicked(category: Category) {
        CategoryMenuBottomSheet.newInstance(category)
            .g2(z(), CategoryMenuBottomSheet::class.java.simpleName)
    }

    /**
     * The view model is scoped to this fragment, so it survives configuration changes but not
     * removal of the fragment.
     */
    private fun observeViewModel() {
        viewModel = ViewModelProvider(this, R1()).get(OrganiseCategoryViewModel::class.java)

        viewModel.emptyState.observe(viewLifecycleOwner) { isEmpty ->
            getBinding().emptyCategory.root.visibility = isEmpty.toVisibility()
        }
        // The archived section is hidden whenever the list is empty, for example an empty list
        // hides linearLayout.
        viewModel.archivedCategories.observe(viewLifecycleOwner) { categories ->
            archivedAdapter.D(categories)
            getBinding().linearLayout.visibility =
                categories.isNotEmpty().toVisibility()
        }
        viewModel.categories.observe(viewLifecycleOwner) { categories ->
            categoryAdapter.updateCategories(categories)
            getBinding().recyclerView2.visibility = categories.isNotEmpty().toVisibility()
        }
        // Types other than EXPENSE and INCOME leave the toggle untouched.
        viewModel.selectedType.observe(viewLifecycleOwner) {
            when (it) {
                CategoryType.EXPENSE -> getBinding().toggleGroup.e(R.id.b_expense)
                CategoryType.INCOME -> getBinding().toggleGroup.e(R.id.b_income)
                else -> {}
            }
        }
    }

    private fun setupRecyclerViews() {
        // Both grids receive the same value, appPreferences.gridSize + 3. For example, a gridSize
        // of 2 gives 5 for each.
        categoryAdapter = OrganiseCategoryAdapter(this, dragHelper)
        getBinding().recyclerView2.adapter = categoryAdapter
        getBinding().recyclerView2.isNestedScrollingEnabled = false
        (getBinding().recyclerView2.layoutManager as GridLayoutManager)
            .u3(appPreferences.gridSize + 3)

        // Archived items open the same menu sheet as active ones, but with isArchived=true.
        archivedAdapter = CategoriesAdapter(listener={ category ->
            CategoryMenuBottomSheet.newInstance(category, isArchived=true)
                .g2(z(), CategoryMenuBottomSheet::class.java.simpleName)
        })
        getBinding().recyclerView1.adapter = archivedAdapter
        getBinding().recyclerView1.isNestedScrollingEnabled = false
        (getBinding().recyclerView1.layoutManager as GridLayoutManager)
            .u3(appPreferences.gridSize + 3)

        dragHelper.attachToRecyclerView(getBinding().recyclerView2)

        getBinding().toolbar.setNavigationOnClickListener {
            navigate.navigate(NavigationDestination.BACK)
        }
        // Events for unchecked buttons and unknown ids are ignored.
        getBinding().toggleGroup.b { _, checkedId, isChecked ->
            if (isChecked) {
                val categoryType = when (checkedId) {
                    R.id.b_expense -> CategoryType.EXPENSE
                    R.id.b_income -> CategoryType.INCOME
                    else -> return@b
                }

                // Checking a button from the selectedType observer fires this listener again. The
                // equality guard stops that from calling selectType a second time.
                if (viewModel.selectedType.value != categoryType) {
                    viewModel.selectType(categoryType)
                }
            }
        }
        getBinding().toolbar.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                // The new category takes the type that is currently selected, so selectedType must
                // already hold a value when this menu item is tapped.
                R.id.action_add_new -> {
                    ManageCategoryBottomSheet.newInstance(
                        mode = ManageMode.MODE_ADD_NEW,
                        type = viewModel.selectedType.value!!
                    ).g2(
                        z(),
                        ManageCategoryBottomSheet::class.java.simpleName
                    )
                    true
                }
                else -> false
            }
        }
    }

    /**
     * Throws if called before onCreateView or after G0.
     */
    private fun getBinding(): FOrganiseCategoryBinding = binding!!
}
