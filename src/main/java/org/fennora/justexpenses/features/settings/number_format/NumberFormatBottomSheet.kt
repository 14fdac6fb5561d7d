/*
 * Shows a bottom sheet for editing a number format. In onViewCreated it gets a
 * NumberFormatViewModel from the injected factory and observes three streams: a currency sign, a
 * changed flag and a NumberFormat. These fill the sign field, enable or disable the save chip, and
 * update three labels. User input from the sign field and two popup menus goes back to the
 * ViewModel through setter calls. The save chip calls save() and then dismisses the sheet, while
 * the close button only dismisses it. The binding exists only between onCreateView and
 * onDestroyView.
 */
package org.fennora.justexpenses.features.settings.number_format

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import org.fennora.justexpenses.R
import org.fennora.justexpenses.app.extensions.addAfterTextChangedListener
import org.fennora.justexpenses.app.extensions.showPopupMenu
import org.fennora.justexpenses.app.misc.BaseDaggerBottomSheet
import org.fennora.justexpenses.app.model.DecimalPlaces
import org.fennora.justexpenses.app.model.NumberFormat
import org.fennora.justexpenses.app.utils.AppUtils
import org.fennora.justexpenses.databinding.BSNumberFormatBinding

class NumberFormatBottomSheet : BaseDaggerBottomSheet() {

  private var _binding: BSNumberFormatBinding? = null
  /**
   * Throws NullPointerException if read after onDestroyView has cleared the backing field.
   */
  private val binding: BSNumberFormatBinding get() = _binding!!

  /**
   * Assigned in observeViewModel; reading it before onViewCreated throws
   * UninitializedPropertyAccessException.
   */
  lateinit var viewModel: NumberFormatViewModel

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
  ): View {
    _binding = BSNumberFormatBinding.inflate(LayoutInflater.from(requireContext()))
    return binding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    _binding = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The ViewModel is obtained before any listener is attached, so every click handler finds it
    // initialised.
    observeViewModel()
    bindListeners()
  }

  override fun isDraggable() = true

  private fun bindListeners() {
    binding.actionButton.setOnClickListener(this::onCloseClicked)
    binding.chip.setOnClickListener(this::onSaveClicked)
    binding.etCurrencySign.apply {
      addAfterTextChangedListener(this@NumberFormatBottomSheet::onCurrencySignChanged)
    }
    binding.firstRow.setOnClickListener(this::onDecimalPlacesClicked)
    binding.secondRow.setOnClickListener(this::onCurrencyPositionClicked)
  }

  private fun observeViewModel() {
    // The owner is this fragment, so the ViewModel is kept across configuration changes of the
    // sheet.
    viewModel = ViewModelProvider(this, viewModelFactory).get(NumberFormatViewModel::class.java)
    viewModel.run {
      // Observing with viewLifecycleOwner stops delivery once the view is destroyed and the
      // binding is null.
      currencySignLiveData.observe(viewLifecycleOwner, this@NumberFormatBottomSheet::showCurrencySign)
      changedLiveData.observe(viewLifecycleOwner, this@NumberFormatBottomSheet::setSaveEnabled)
      formatLiveData.observe(viewLifecycleOwner, this@NumberFormatBottomSheet::renderFormat)
    }
  }

  private fun showCurrencyPosition(numberFormat: NumberFormat) {
    // Zero picks the first string; every other value, negatives included, picks the second.
    binding.tvCurrencyPosition.text = when (numberFormat.decimalPlaces) {
      0 -> getString(R.string.currency_position_first)
      else -> getString(R.string.currency_position_second)
    }
  }

  private fun showDecimalPlaces(numberFormat: NumberFormat) {
    // Codes that do not map to ZERO, ONE or TWO show the automatic label; the digit branches are
    // Ints, and toString turns them into text.
    binding.tvDecimalPlaces.text = when (DecimalPlaces.fromCode(numberFormat.groupSize)) {
      DecimalPlaces.ZERO -> 0
      DecimalPlaces.ONE -> 1
      DecimalPlaces.TWO -> 2
      else -> getString(R.string.decimal_places_auto)
    }.toString()
  }

  private fun showFormattedExample(numberFormat: NumberFormat) {
    binding.fourthLabel.text = AppUtils.formatWithSign(
      numberFormat.rate,
      numberFormat.currencySign,
      numberFormat.decimalPlaces,
      numberFormat.groupSize
    )
  }

  private fun onCloseClicked(view: View) {
    dismiss()
  }

  private fun onSaveClicked(view: View) {
    viewModel.save()
    dismiss()
  }

  private fun onCurrencySignChanged(sign: String) {
    viewModel.setCurrencySign(sign)
  }

  private fun showCurrencySign(sign: String) {
    binding.etCurrencySign.setText(sign)
  }

  private fun onDecimalPlacesClicked(view: View) {
    // The popup is anchored to the label, and the chosen item's id goes to
    // onDecimalPlacesSelected.
    binding.tvDecimalPlaces.showPopupMenu(R.array.decimal_places_options, this::onDecimalPlacesSelected)
  }

  private fun onDecimalPlacesSelected(menuId: Int) {
    // Items 1..3 pick a fixed number of decimals; any other item means automatic.
    viewModel.setSeparatorStyle(
      when (menuId) {
        // For example, item 2 sends DecimalPlaces.ONE.code, while item 0 or item 4 falls through
        // to AUTO.
        1 -> DecimalPlaces.ZERO.code
        2 -> DecimalPlaces.ONE.code
        3 -> DecimalPlaces.TWO.code
        else -> DecimalPlaces.AUTO.code
      }
    )
  }

  private fun onCurrencyPositionClicked(view: View) {
    binding.tvCurrencyPosition.showPopupMenu(R.array.currency_position_options, this::onCurrencyPositionSelected)
  }

  private fun onCurrencyPositionSelected(menuId: Int) {
    // The menu item id is passed on unchanged.
    viewModel.setDecimalCount(menuId)
  }

  private fun setSaveEnabled(enabled: Boolean) {
    // The chip stays clickable only while the last changed value was true.
    binding.chip.isEnabled = enabled
  }

  private fun renderFormat(format: NumberFormat) {
    // Every NumberFormat emission refreshes all three labels together.
    showFormattedExample(format)
    showCurrencyPosition(format)
    showDecimalPlaces(format)
  }

  companion object {
    /**
     * Takes no arguments; all of the sheet's state comes from the ViewModel.
     */
    fun createInstance() = NumberFormatBottomSheet()
  }
}
