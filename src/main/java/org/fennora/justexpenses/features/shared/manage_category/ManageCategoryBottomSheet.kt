/*
 * Full-screen bottom sheet that creates or updates a category. newInstance puts the mode, category
 * type and id into arguments. onViewCreated builds the view model first, then setupView reads
 * those arguments, wires the listeners and calls initialize. User edits go to the view model, and
 * categoryLiveData redraws the name, colour, icon and type chips. Colour and icon choices come
 * back from CategoryChooserBottomSheet through callbacks stored in the shared NavigationCache;
 * onDestroy replaces those callbacks. A save event closes the sheet.
 */
package org.fennora.justexpenses.features.shared.manage_category

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import org.fennora.justexpenses.R
import org.fennora.justexpenses.app.AppConstants
import org.fennora.justexpenses.app.extensions.addAfterTextChangedListener
import org.fennora.justexpenses.app.extensions.toVisibility
import org.fennora.justexpenses.app.helper.navigation.Navigation
import org.fennora.justexpenses.app.helper.navigation.NavigationCache
import org.fennora.justexpenses.app.helper.navigation.NavigationDestination
import org.fennora.justexpenses.app.misc.BaseDaggerBottomSheet
import org.fennora.justexpenses.app.model.CategoryType
import org.fennora.justexpenses.app.storage.shared.AppPreferences
import org.fennora.justexpenses.app.utils.AppUtils
import org.fennora.justexpenses.databinding.BSManageCategoryBinding
import org.fennora.justexpenses.features.settings.category_chooser.CategoryChooserBottomSheet
import org.fennora.justexpenses.features.settings.category_chooser.CategoryChooserType

class ManageCategoryBottomSheet : BaseDaggerBottomSheet() {

    /**
     * Set in onCreateView and cleared in onDestroy; getBinding throws if it is called outside that
     * window.
     */
    private var binding: BSManageCategoryBinding? = null
    lateinit var viewModel: ManageCategoryViewModel

    @Inject
    lateinit var appPreferences: AppPreferences

    @Inject
    lateinit var navigation: Navigation


    private fun getBinding(): BSManageCategoryBinding = binding!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before setupView, because it assigns the lateinit viewModel that setupView's
        // listeners and initialize use.
        observeViewModel()
        setupView()
    }

    private fun setupView() {
        // The ordinal written by newInstance indexes values(). A missing key gives 0, and a value
        // outside the enum's range throws.
        val manageModeOrdinal = arguments?.getInt("arg_input_mode", 0)!!
        val mode = ManageMode.values()[manageModeOrdinal]

        val categoryTypeOrdinal = arguments?.getInt("arg_category_type", 0)!!
        val type = CategoryType.values()[categoryTypeOrdinal]

        // Bundle.getInt returns 0 when the key is missing. newInstance always writes it, using -1
        // by default.
        val categoryId = arguments?.getInt("arg_category_id")

        // Update mode changes the title and shows two views that are otherwise left as the layout
        // defines them.
        if (mode == ManageMode.MODE_UPDATE) {
            getBinding().titleText.setText(R.string.update_category)
            getBinding().viewFirst.visibility = View.VISIBLE
            getBinding().frameFourth.visibility = View.VISIBLE
        }

        // NavigationCache is shared, so these callbacks pass the chooser's selection on to this
        // sheet's view model until onDestroy replaces them.
        NavigationCache.setOnColorClicked {
            viewModel.setCategoryColor(it)
        }

        NavigationCache.setOnIconClicked {
            viewModel.setCategoryIcon(it)
        }

        // Visible only for non-premium users; its click handler below opens the subscription
        // screen.
        getBinding().viewSecond.visibility = (!appPreferences.isPremiumUser()).toVisibility()

        getBinding().actionButton.setOnClickListener { dismiss() }

        getBinding().etCategoryName.addAfterTextChangedListener {
            viewModel.setCategoryName(it)
        }

        getBinding().frameFirst.setOnClickListener {
            // The chooser opens with the current colour and icon, so categoryLiveData must already
            // hold a value with both set.
            CategoryChooserBottomSheet.create(
                CategoryChooserType.COLOR,
                viewModel.categoryLiveData.value?.color!!,
                viewModel.categoryLiveData.value?.iconIndex!!
            ).show(childFragmentManager, CategoryChooserBottomSheet::class.java.simpleName)
        }

        getBinding().frameSecond.setOnClickListener {
            CategoryChooserBottomSheet.create(
                CategoryChooserType.ICON,
                viewModel.categoryLiveData.value?.color!!,
                viewModel.categoryLiveData.value?.iconIndex!!
            ).show(childFragmentManager, CategoryChooserBottomSheet::class.java.simpleName)
        }

        getBinding().chipThird.setOnClickListener {
            // The sheet is not dismissed here; saveEventLiveData closes it. The update message
            // appears only in update mode.
            viewModel.save(getString(R.string.category_save_text))

            if (mode == ManageMode.MODE_UPDATE) {
                showMessage(R.string.category_updated)
            }
        }

        // Any checked id other than chipSecond, including -1 when no chip is checked, maps to
        // EXPENSE.
        getBinding().chipGroup.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == R.id.chipSecond) {
                viewModel.setCategoryType(CategoryType.INCOME)
            } else {
                viewModel.setCategoryType(CategoryType.EXPENSE)
            }
        }

        getBinding().viewSecond.setOnClickListener {
            // These values are stored in the shared NavigationCache before navigating to the
            // subscription screen.
            NavigationCache.apply {
                setTitle(ManageCategoryBottomSheet::class.java.simpleName)
                setColor("update_data")
                setNote("change_type")
            }
            navigation.navigate(NavigationDestination.SUBSCRIPTION_SCREEN)
        }

        // Called last, after every listener is in place. categoryId is an Int from the Bundle, so
        // the !! only fails when there are no arguments.
        viewModel.initialize(mode, categoryId!!, type)
    }

    private fun observeViewModel() {
        viewModel = ViewModelProvider(this, viewModelFactory)[ManageCategoryViewModel::class.java]

        viewModel.categoryLiveData.observe(viewLifecycleOwner) {
            getBinding().etCategoryName.setText(it.name)

            // One tint colours both the preview view and the background of the icon chip.
            val tintList = ColorStateList.valueOf(AppUtils.parseColorOrDefault(it.color))
            getBinding().viewLast.backgroundTintList = tintList

            getBinding().chipFourth.apply {
                chipBackgroundColor = tintList
                // iconIndex indexes AppConstants.iconResIds, so it must be within that array's
                // bounds.
                setChipIconResource(AppConstants.iconResIds[it.iconIndex])
                setChipIconTintResource(android.R.color.white)
            }

            // The chip selection follows the category type: EXPENSE checks chipFirst and INCOME
            // checks chipSecond. This matches the reverse mapping in setupView.
            if (it.type == CategoryType.EXPENSE) {
                getBinding().chipGroup.check(R.id.chipFirst)
            } else {
                getBinding().chipGroup.check(R.id.chipSecond)
            }
        }

        viewModel.saveEventLiveData.observe(viewLifecycleOwner) {
            dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates with the context's inflater and does not attach the view to the container.
        binding = BSManageCategoryBinding.inflate(LayoutInflater.from(context))
        return getBinding().root
    }

    override fun onDestroy() {
        super.onDestroy()
        NavigationCache.apply {
            // Replaces the shared callbacks with lambdas that do nothing, so later chooser picks
            // no longer reach this destroyed sheet's view model.
            setOnColorClicked { null }
            setOnIconClicked { null }
        }
        binding = null
    }

    override fun isFullScreen() = true

    companion object {
        /**
         * Enum ordinals are stored, so reordering ManageMode or CategoryType constants changes how
         * setupView reads the arguments. The default id of -1 is what a sheet gets when it is
         * opened without an existing category.
         */
        fun newInstance(
            mode: ManageMode,
            categoryType: CategoryType = CategoryType.EXPENSE,
            categoryId: Int = -1
        ) = ManageCategoryBottomSheet().apply {
            arguments = Bundle().apply {
                putInt("arg_input_mode", mode.ordinal)
                putInt("arg_category_id", categoryId)
                putInt("arg_category_type", categoryType.ordinal)
            }
        }
    }
}
