/*
 * Shows a bottom sheet where the user enters an optional lower and upper amount, pre-filled from
 * the pair given to newInstance. Both bounds travel as longs in the arguments, with Long.MIN_VALUE
 * meaning no bound. bindViews writes any set bound into its text field. applyRange reads both
 * fields back, puts them in order and passes the pair to whatever callback NavigationCache holds
 * at that moment, then dismisses. onDestroy replaces that callback so a later call cannot reach
 * this sheet.
 */
package org.fennora.justexpenses.features.shared.amount_range

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import org.fennora.justexpenses.app.extensions.parseLongOrMin
import org.fennora.justexpenses.app.helper.navigation.NavigationCache
import org.fennora.justexpenses.app.misc.BaseDaggerBottomSheet
import org.fennora.justexpenses.databinding.BSAmountRangeBinding

class AmountRangeBottomSheet : BaseDaggerBottomSheet() {

    private var binding: BSAmountRangeBinding? = null
    /**
     * Throws if read before onCreateView assigns binding or after onDestroy clears it.
     */
    private val getBinding get() = binding!!

    override fun allowsBackDismiss() = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BSAmountRangeBinding.inflate(LayoutInflater.from(context))
        return getBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drop the pending callback so it does not outlive this sheet
        NavigationCache.onRangeSelected = { null }
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews()
    }

    private fun bindViews() {
        getBinding.applyButton.setOnClickListener(::onCancel)
        getBinding.rangeChip.setOnClickListener(::applyRange)

        // Long.MIN_VALUE marks an unset bound
        var value = arguments?.getLong(ARG_RANGE_FROM, Long.MIN_VALUE)
        if (value != Long.MIN_VALUE) getBinding.etFrom.setText("$value")
        value = arguments?.getLong(ARG_RANGE_TO, Long.MIN_VALUE)
        if (value != Long.MIN_VALUE) getBinding.etTo.setText("$value")
    }

    private fun applyRange(view: View) {
        var minAmount = getBinding.etFrom.parseLongOrMin()
        var maxAmount = getBinding.etTo.parseLongOrMin()

        // Keep the bounds ordered when both are set
        if (minAmount != Long.MIN_VALUE && maxAmount != Long.MIN_VALUE && minAmount > maxAmount) {
            // Example: from 500 and to 100 become (100, 500). From 500 with an empty to stays
            // (500, Long.MIN_VALUE), because the swap is skipped.
            val tmp = minAmount
            minAmount = maxAmount
            maxAmount = tmp
        }

        // Either element may still be Long.MIN_VALUE, so the receiver gets the same open-bound
        // marker that newInstance accepts.
        NavigationCache.onRangeSelected(Pair(minAmount, maxAmount))
        dismiss()
    }

    private fun onCancel(view: View) {
        dismiss()
    }

    companion object {

        private const val ARG_RANGE_FROM = "arg_range_from"
        private const val ARG_RANGE_TO = "arg_range_to"

        /**
         * Both values are stored unchanged, including Long.MIN_VALUE, so an open bound leaves its
         * field empty when bindViews runs.
         */
        fun newInstance(amountRange: Pair<Long, Long>): AmountRangeBottomSheet {
            return AmountRangeBottomSheet().apply {
                arguments = Bundle().apply {
                    putLong(ARG_RANGE_FROM, amountRange.first)
                    putLong(ARG_RANGE_TO, amountRange.second)
                }
            }
        }

    }

}
