/*
 * Shows a bottom sheet of actions for one category: edit, archive, delete, or restore through the
 * move row. newInstance puts the category and a restore flag in the arguments. setupViews reads
 * them, shows either the edit row or the move row depending on the flag, and stores the category
 * in CategoryMenuViewModel. The view model's selectedCategory LiveData sets the title, and the
 * edit, delete and archive handlers read the category back from it. Delete and archive first ask
 * the activity for confirmation, and each finished action dismisses the sheet.
 */
package org.fennora.justexpenses.features.shared.category_menu

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import org.fennora.justexpenses.R
import org.fennora.justexpenses.app.extensions.confirmArchive
import org.fennora.justexpenses.app.extensions.confirmDelete
import org.fennora.justexpenses.app.extensions.toVisibility
import org.fennora.justexpenses.app.misc.BaseDaggerBottomSheet
import org.fennora.justexpenses.app.model.Category
import org.fennora.justexpenses.databinding.BSCategoryMenuBinding
import org.fennora.justexpenses.features.shared.manage_category.ManageCategoryBottomSheet
import org.fennora.justexpenses.features.shared.manage_category.ManageMode

class CategoryMenuBottomSheet : BaseDaggerBottomSheet() {

    private var binding: BSCategoryMenuBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, which sets binding back to null.
     */
    private val getBinding get() = binding!!
    /**
     * Assigned in observeViewModel, which must run before anything that touches it.
     */
    lateinit var viewModel: CategoryMenuViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BSCategoryMenuBinding.inflate(LayoutInflater.from(context))
        return getBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This order matters: setupViews calls viewModel.setSelectedCategory, so reversing the two
        // calls would hit the uninitialized lateinit property.
        observeViewModel()
        setupViews()
    }

    private fun observeViewModel() {
        // Scoped to this fragment, so the view model and its selected category outlive
        // configuration changes of the sheet.
        viewModel = ViewModelProvider(this, viewModelFactory)
            .get(CategoryMenuViewModel::class.java)

        // Tied to viewLifecycleOwner so the observer is removed when the view is destroyed, before
        // bindTitle could reach a null binding.
        viewModel.selectedCategory.observe(viewLifecycleOwner, ::bindTitle)
    }

    private fun setupViews() {
        getBinding.closeButton.setOnClickListener(::onCloseClicked)
        getBinding.archiveRow.setOnClickListener(::onEditClicked)
        getBinding.editRow.setOnClickListener(::onArchiveClicked)
        getBinding.deleteRow.setOnClickListener(::onDeleteClicked)

        // API 33 and above use the typed getParcelable. Older versions use the generic form.
        // Either way, the !! throws if the arguments or the category are absent, so the sheet
        // depends on newInstance.
        val category = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable(ARG_CATEGORY, Category::class.java)!!
        } else arguments?.getParcelable<Category>(ARG_CATEGORY)!!

        val restoreMode = arguments?.getBoolean(ARG_RESTORE_OPTION)!!

        // Example: restoreOption true hides the edit row and shows the move row. False gives the
        // reverse.
        getBinding.editRow.visibility = (!restoreMode).toVisibility()
        getBinding.moveRow.visibility = restoreMode.toVisibility()

        getBinding.moveRow.setOnClickListener(::onRestoreClicked)

        // The observer registered earlier passes this value to bindTitle once the view lifecycle
        // is active.
        viewModel.setSelectedCategory(category)
    }

    private fun bindTitle(category: Category) {
        getBinding.titleText.text = category.name
    }

    private fun showEditSheet(category: Category) {
        // Only the category's type and id are passed, and the sheet is shown on the parent manager
        // because this sheet dismisses right after.
        ManageCategoryBottomSheet.newInstance(ManageMode.MODE_UPDATE, category.type, category.id)
            .show(parentFragmentManager, ManageCategoryBottomSheet::class.java.simpleName)
    }

    companion object {

        private const val ARG_CATEGORY = "arg_category"
        private const val ARG_RESTORE_OPTION = "arg_restore_option"

        /**
         * restoreOption defaults to false, which gives the normal menu with the edit row visible.
         */
        fun newInstance(
            category: Category,
            restoreOption: Boolean = false
        ): CategoryMenuBottomSheet {
            return CategoryMenuBottomSheet().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_CATEGORY, category)
                    putBoolean(ARG_RESTORE_OPTION, restoreOption)
                }
            }
        }

    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    private fun onEditClicked(view: View) {
        // The !! relies on setupViews having already stored a category in the view model.
        val category = viewModel.selectedCategory.value!!
        showEditSheet(category)
        dismiss()
    }

    private fun onDeleteClicked(view: View) {
        // Deletion and dismissal happen only inside the confirmation callback, never directly from
        // the click.
        requireActivity().confirmDelete(viewModel.selectedCategory.value!!.name, {
            deleteCategory()
        })
    }

    private fun deleteCategory() {
        viewModel.deleteCategory()
        dismiss()
    }

    private fun onArchiveClicked(view: View) {
        requireActivity().confirmArchive(
            categoryName = viewModel.selectedCategory.value!!.name,
            confirmAction = { archiveCategory() },
            R.string.archive_category
        )
    }

    private fun archiveCategory() {
        viewModel.archiveCategory()
        dismiss()
    }

    private fun onRestoreClicked(view: View) {
        // Unlike delete and archive, restore runs at once with no confirmation step.
        viewModel.restoreCategory()
        dismiss()
    }

}
