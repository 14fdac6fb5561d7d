/*
 * Forwards the chosen item id from a single-choice bottom sheet to SettingsFragment.applyGridSize,
 * ignoring the dialog id.
 */
package org.fennora.justexpenses.features.settings

import org.fennora.justexpenses.features.shared.single_choice.SingleChoiceBottomSheet

class GridBottomSheetListener(private val fragment: SettingsFragment) : SingleChoiceBottomSheet.OnItemChosenListener {
    override fun onItemChosen(dialogId: Int, itemId: Int) {
        fragment.applyGridSize(sizeOption = itemId)
    }
}
