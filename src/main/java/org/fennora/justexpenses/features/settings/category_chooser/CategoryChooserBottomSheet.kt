/*
 * Shows a bottom sheet for picking either a category icon or a color, chosen by a boolean in its
 * arguments. create packs the mode, the current color and the icon index into the arguments, and
 * setupView reads them back, sets the header and gives them to CategoryChooseAdapter. The
 * adapter's callbacks store the user's pick in this sheet. A defaultChip click forwards the pick,
 * if one was made, to NavigationCache and dismisses; a doneButton click only dismisses.
 */
package org.fennora.justexpenses.features.settings.category_chooser

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import org.fennora.justexpenses.R
import org.fennora.justexpenses.app.helper.navigation.NavigationCache
import org.fennora.justexpenses.app.misc.BaseDaggerBottomSheet
import org.fennora.justexpenses.databinding.BSCategoryChooserBinding

class CategoryChooserBottomSheet : BaseDaggerBottomSheet() {

    private lateinit var chooserType: CategoryChooserType
    /**
     * -1 means no icon was picked while the sheet was open, and onConfirmClick then sends nothing.
     */
    private var selectedIconIndex: Int = -1
    /**
     * An empty string means no color was picked yet, checked the same way on confirm.
     */
    private var selectedColorHex: String = ""

    private var _binding: BSCategoryChooserBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent, using an inflater built from the context instead of the one
        // passed in.
        _binding = BSCategoryChooserBinding.inflate(
            LayoutInflater.from(context)
        )
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupView()
    }

    private fun setupView() {
        arguments?.let { bundle ->
            chooserType = if (bundle.getBoolean(TYPE_ARG)) {
                binding.headerText.setText(R.string.M)
                CategoryChooserType.ICON
            } else {
                binding.headerText.setText(R.string.t)
                CategoryChooserType.COLOR
            }

            // create always stores this string, so the assertion holds for sheets built through
            // it.
            val previousColorHex: String = bundle.getString(SELECTED_COLOR_ARG)!!
            val previousIconIndex: Int = bundle.getInt(SELECTED_ICON_ARG)
            binding.categoryList.adapter = CategoryChooseAdapter(
                chooserType,
                previousColorHex,
                previousIconIndex,
                { onIconSelected(this, it) },
                { onColorSelected(this, it) }
            )
        }

        binding.doneButton.setOnClickListener { onCancelClick(this, it) }
        binding.defaultChip.setOnClickListener { onConfirmClick(this, it) }
    }

    companion object {
        private const val TYPE_ARG = "arg_chooser_type_icon"
        private const val SELECTED_COLOR_ARG = "arg_color"
        private const val SELECTED_ICON_ARG = "arg_icon_index"

        private fun onIconSelected(fragment: CategoryChooserBottomSheet, iconIndex: Int) {
            fragment.selectedIconIndex = iconIndex
        }

        private fun onColorSelected(fragment: CategoryChooserBottomSheet, colorHexCode: String) {
            fragment.selectedColorHex = colorHexCode
        }

        private fun onCancelClick(fragment: CategoryChooserBottomSheet, view: View) {
            fragment.dismiss()
        }

        private fun onConfirmClick(fragment: CategoryChooserBottomSheet, view: View) {
            // Example: in ICON mode with no icon tapped, selectedIconIndex is still -1, so
            // NavigationCache is not called and the sheet just closes.
            if (fragment.chooserType == CategoryChooserType.ICON) {
                if (fragment.selectedIconIndex != -1) {
                    NavigationCache.onIconClicked(fragment.selectedIconIndex)
                }
            } else {
                if (fragment.selectedColorHex.isNotEmpty()) {
                    NavigationCache.onColorClicked(fragment.selectedColorHex)
                }
            }
            fragment.dismiss()
        }

        fun create(
            chooserType: CategoryChooserType,
            selectedColor: String,
            selectedIconIndex: Int
        ): CategoryChooserBottomSheet {
            return CategoryChooserBottomSheet().apply {
                arguments = Bundle().apply {
                    putInt(SELECTED_ICON_ARG, selectedIconIndex)
                    // The mode is stored only as a boolean: true for ICON and false for any other
                    // type, which setupView reads back as COLOR.
                    putBoolean(TYPE_ARG, (chooserType == CategoryChooserType.ICON))
                    putString(
                        SELECTED_COLOR_ARG,
                        selectedColor
                    )
                }
            }
        }
    }
}
