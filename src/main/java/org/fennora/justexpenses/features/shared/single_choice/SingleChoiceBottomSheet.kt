/*
 * Shows a bottom sheet of radio buttons built from a string-array resource, reports the tapped
 * choice through a listener, then closes. newInstance stores the caller's id, title, array
 * resource and initially selected index in arguments. onViewCreated runs setupViews, which fills
 * the radio group with one row per string and gives each button its index as id. A tap calls the
 * listener with the caller's id and that index, so the listener must be set with
 * setOnItemChosenListener before the user taps, or the choice is not delivered.
 */
package org.fennora.justexpenses.features.shared.single_choice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.core.view.isVisible
import org.fennora.justexpenses.R
import org.fennora.justexpenses.app.misc.BaseDaggerBottomSheet
import org.fennora.justexpenses.databinding.BSSingleChoiceBinding

class SingleChoiceBottomSheet : BaseDaggerBottomSheet() {

    private var _binding: BSSingleChoiceBinding? = null
    private val binding: BSSingleChoiceBinding
        get() = _binding!!

    private var listener: OnItemChosenListener? = null

    private fun setupViews() {
        arguments?.let {
            binding.titleText.setText(it.getInt("arg_title"))
        }
        binding.actionButton.setOnClickListener { onCancelClick(it) }
        populateChoices()
    }

    private fun onCancelClick(it: View) {
        dismiss()
    }

    private fun populateChoices() {
        arguments?.let {
            // Here arg_choice_array holds a resource id, not a list, so it is resolved through
            // resources.
            val choices = resources.getStringArray(it.getInt("arg_choice_array"))
            choices.forEachIndexed { index, item ->
                val choiceView =
                    LayoutInflater.from(requireContext()).inflate(R.layout.item_single_choice, null, false)
                with(choiceView.findViewById<RadioButton>(R.id.radio_choice)) {
                    text = item
                    val dividerView = choiceView.findViewById<View>(R.id.divider)
                    // Hides the divider under the last row only.
                    if ((index + 1) == choices.size) {
                        dividerView.isVisible = false
                    }
                    choiceView.layoutParams =
                        LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                    id = index
                    // A click listener is used rather than a checked-change listener, so the
                    // check(initialIndex) call below selects a row without reporting a choice,
                    // while tapping the already selected row still reports it.
                    setOnClickListener { onChoiceClick(it) }
                }
                binding.radioGroup.addView(choiceView)
            }
            val initialIndex = it.getInt("arg_initial_index")
            // Selects the button whose id equals this index; an index outside 0 until the array
            // size matches no row.
            binding.radioGroup.check(initialIndex)
        }
    }

    private fun onChoiceClick(v: View) {
        // A missing arguments bundle and a missing key both give 0.
        val id = arguments?.getInt("arg_id") ?: 0
        listener?.onItemChosen(id, v.id)
        dismissAllowingStateLoss()
    }

    fun setOnItemChosenListener(listener: OnItemChosenListener) {
        this.listener = listener
    }

    /**
     * choiceId is the zero-based position of the chosen string in the array resource.
     */
    interface OnItemChosenListener {
        fun onItemChosen(id: Int, choiceId: Int)
    }

    companion object {

        fun newInstance(
            id: Int,
            title: Int,
            choiceArrayRes: Int,
            initialIndex: Int
        ): SingleChoiceBottomSheet {
            return SingleChoiceBottomSheet().apply {
                arguments = Bundle().apply {
                    putInt("arg_id", id)
                    putInt("arg_title", title)
                    putInt("arg_choice_array", choiceArrayRes)
                    putInt("arg_initial_index", initialIndex)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BSSingleChoiceBinding.inflate(LayoutInflater.from(context))
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }
}
