/*
 * Shows a bottom sheet of checkboxes built from a string list passed in arguments, lets the user
 * tick any subset, and on confirm hands the ticked indexes to a shared view model before closing.
 * newInstance packs the id, title, action label, choices and initially ticked indexes into the
 * arguments bundle. onViewCreated reads them through setupViews and populateChoices, which inflate
 * one row per choice and use its index as the checkbox id. The checkBoxes list is the state every
 * handler reads: getCheckedIds filters it, the select-all box writes to it, and each tick change
 * recomputes the select-all state.
 */
package org.fennora.justexpenses.features.shared.multi_choice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.checkbox.MaterialCheckBox
import org.fennora.justexpenses.R
import org.fennora.justexpenses.app.extensions.toVisibility
import org.fennora.justexpenses.app.misc.BaseDaggerBottomSheet
import org.fennora.justexpenses.databinding.BSMultiChoiceBinding

class MultiChoiceBottomSheet : BaseDaggerBottomSheet() {

    private var _binding: BSMultiChoiceBinding? = null
    private val binding: BSMultiChoiceBinding
        get() = _binding!!

    /**
     * Holds the choice checkboxes in display order; since each id is set to its index, position
     * and id agree.
     */
    private val checkBoxes = ArrayList<MaterialCheckBox>()

    private lateinit var viewModel: MultiChoiceViewModel

    /**
     * Returns the ids of ticked boxes, which are the choice indexes: with choices A, B, C and B
     * and C ticked, it gives [1, 2].
     */
    private fun getCheckedIds(): ArrayList<Int> {
        return ArrayList(checkBoxes.filter { it.isChecked }.map { it.id })
    }

    private fun populateChoices() {
        // Null when there are no arguments; then every box starts unticked.
        val initialIndexes = arguments?.getIntegerArrayList("arg_initial_indexes")
        arguments?.getStringArrayList("arg_choice_array")?.let { choices ->
            choices.forEachIndexed { index, item ->
                val choiceView =
                    LayoutInflater.from(requireContext()).inflate(R.layout.item_multi_choice, null, false)
                with(choiceView.findViewById<MaterialCheckBox>(R.id.checkbox_choice)) {
                    text = item
                    val dividerView = choiceView.findViewById<View>(R.id.divider)
                    // Hides the divider under the last row only, so three choices show two
                    // dividers.
                    if ((index + 1) == choices.size) {
                        dividerView.isVisible = false
                    }
                    choiceView.layoutParams =
                        LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                    // The index doubles as the view id, so getCheckedIds and the initial index
                    // list compare by position.
                    id = index
                    isChecked = initialIndexes?.contains(id) ?: false
                    setOnCheckedChangeListener { compoundButton, isChecked ->
                        onChoiceChecked(compoundButton, isChecked)
                    }
                    checkBoxes.add(this)
                }
                binding.choiceContainer.addView(choiceView)
            }
            // Runs once after all rows exist, so the select-all box reflects the initial ticks.
            updateSelectAllState()
        }
    }

    private fun onChoiceChecked(compoundButton: CompoundButton, isChecked: Boolean) {
        updateSelectAllState()
    }

    private fun setupViews() {
        arguments?.let {
            binding.titleText.setText(it.getInt("arg_title"))
        }
        arguments?.let {
            binding.chip.setText(it.getInt("arg_action_str_res"))
        }
        binding.actionButton.setOnClickListener { onCancelClick(it) }
        binding.chip.setOnClickListener { onConfirmClick(it) }
        populateChoices()
        // Attached after populateChoices, so any change made to the select-all box while the rows
        // are set up cannot reach onSelectAllChanged.
        binding.checkBox.setOnCheckedChangeListener { compoundButton, isChecked ->
            onSelectAllChanged(compoundButton, isChecked)
        }
    }

    private fun onCancelClick(it: View) {
        dismiss()
    }

    private fun onConfirmClick(it: View) {
        val selectedIds = getCheckedIds()
        // Falls back to -1 only when there are no arguments at all; a missing key inside the
        // bundle reads as 0.
        val id = arguments?.getInt("arg_id") ?: -1
        viewModel.postChoice(id, selectedIds)
        dismissAllowingStateLoss()
    }

    /**
     * Ticking each row fires that row's own listener, so updateSelectAllState runs once per
     * changed row.
     */
    private fun onSelectAllChanged(compoundButton: CompoundButton, isChecked: Boolean) {
        checkBoxes.forEach {
            it.isChecked = isChecked
        }
    }

    // The select-all row is only used for five or more choices
    private fun updateSelectAllState() {
        // With five or more rows: none ticked gives unchecked with Select all, all ticked gives
        // checked with Deselect all, and anything between gives indeterminate with Select all. For
        // example, 2 of 6 ticked gives indeterminate.
        if (checkBoxes.size >= 5) {
            binding.checkBox.setCheckedState(
                when {
                    getCheckedIds().isEmpty() -> {
                        binding.labelText.setText(R.string.select_all)
                        MaterialCheckBox.STATE_UNCHECKED
                    }

                    getCheckedIds().size == checkBoxes.size -> {
                        binding.labelText.setText(R.string.deselect_all)
                        MaterialCheckBox.STATE_CHECKED
                    }

                    else -> {
                        binding.labelText.setText(R.string.select_all)
                        MaterialCheckBox.STATE_INDETERMINATE
                    }
                }
            )
        } else {
            // This branch runs only when the size is under five, so the condition is false and
            // contentLayout takes whatever visibility toVisibility gives for false.
            binding.contentLayout.visibility = (checkBoxes.size > 5).toVisibility()
        }
    }

    companion object {

        /**
         * choiceList is copied into an ArrayList because the bundle stores only ArrayList values;
         * by default no index starts ticked and the action label is the confirm string.
         */
        fun newInstance(
            id: Int,
            title: Int,
            choiceList: List<String>,
            initialIndexes: ArrayList<Int> = ArrayList(),
            actionStrRes: Int = R.string.confirm
        ): MultiChoiceBottomSheet {
            return MultiChoiceBottomSheet().apply {
                arguments = Bundle().apply {
                    putInt("arg_id", id)
                    putInt("arg_title", title)
                    putInt("arg_action_str_res", actionStrRes)
                    putStringArrayList("arg_choice_array", ArrayList(choiceList))
                    putIntegerArrayList("arg_initial_indexes", initialIndexes)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BSMultiChoiceBinding.inflate(LayoutInflater.from(context))
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        // Assigned after setupViews; it is only read in onConfirmClick, which runs on a later tap.
        // It comes from the activity's store, so other components of the same activity get this
        // same instance.
        viewModel =
            ViewModelProvider(requireActivity(), viewModelFactory).get(MultiChoiceViewModel::class.java)

    }
}
