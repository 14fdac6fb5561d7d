/*
 * Shows a menu for one transaction, loaded by id into a fragment-scoped view model, with its
 * category chip and amount, and offers update, duplicate and delete. onViewCreated must run
 * observeViewModel before setupListeners, because setupListeners calls loadTransaction on the view
 * model that observeViewModel creates; the observer then binds each loaded value. Every action
 * asserts that selectedCategory's current value is non-null, so taps depend on the load having
 * finished. Update and duplicate open ManageTransactionBottomSheet on the parent fragment manager
 * with the category and transaction ids, passing on the caller's source tag.
 */
package org.fennora.justexpenses.features.shared.transaction_menu

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import org.fennora.justexpenses.app.AppConstants
import org.fennora.justexpenses.app.extensions.confirmDelete
import org.fennora.justexpenses.app.misc.BaseDaggerBottomSheet
import org.fennora.justexpenses.app.model.TransactionAndCategory
import org.fennora.justexpenses.app.storage.shared.AppPreferences
import org.fennora.justexpenses.app.utils.AppUtils
import org.fennora.justexpenses.databinding.BSTransactionMenuBinding
import org.fennora.justexpenses.features.shared.manage_transaction.InputMode
import org.fennora.justexpenses.features.shared.manage_transaction.ManageTransactionBottomSheet
import javax.inject.Inject

class TransactionMenuBottomSheet : BaseDaggerBottomSheet() {

    private var _binding: BSTransactionMenuBinding? = null
    private val binding: BSTransactionMenuBinding
        get() = _binding!!

    lateinit var viewModel: TransactionMenuViewModel

    @Inject
    lateinit var appPreferences: AppPreferences

    /**
     * Source tag forwarded to ManageTransactionBottomSheet; when null, this class's simple name is
     * sent instead.
     */
    private var inputSource: String? = null

    private fun setupListeners() {
        // firstLayout and fourthLayout both lead to the update sheet.
        binding.firstLayout.setOnClickListener { onSaveClick(it) }
        binding.fourthLayout.setOnClickListener { onEditClick(it) }
        binding.thirdLayout.setOnClickListener { onDuplicateClick(it) }
        binding.secondLayout.setOnClickListener { onRemoveClick(it) }
        arguments?.let {
            viewModel.loadTransaction(it.getInt("arg_transaction_id"))
        }
        inputSource = arguments?.getString("arg_input_source")
    }

    private fun onSaveClick(v: View) {
        // Shows the update sheet on the parent manager before dismissing, so that sheet is not
        // owned by this one.
        openUpdate(viewModel.selectedCategory.value!!)
        dismiss()
    }

    private fun onEditClick(v: View) {
        openUpdate(viewModel.selectedCategory.value!!)
        dismiss()
    }

    private fun onDuplicateClick(v: View) {
        openDuplicate(viewModel.selectedCategory.value!!)
        dismiss()
    }

    private fun onRemoveClick(v: View) {
        // Deletion waits until confirmDelete runs the callback; this sheet stays open until then.
        requireActivity().confirmDelete(viewModel.selectedCategory.value!!, appPreferences) {
            onDeleteConfirmed()
        }
    }

    private fun onDeleteConfirmed(){
        viewModel.deleteSelectedTransaction()
        dismiss()
    }

    /**
     * Same as openUpdate except that it passes InputMode.DUPLICATE.
     */
    private fun openDuplicate(transactionAndCategory: TransactionAndCategory) {
        ManageTransactionBottomSheet.newInstance(
            InputMode.DUPLICATE,
            inputSource ?: TransactionMenuBottomSheet::class.java.simpleName,
            transactionAndCategory.category.id,
            transactionAndCategory.transaction.id
        ).show(
            parentFragmentManager, ManageTransactionBottomSheet::class.java.simpleName
        )
    }

    private fun bindTransaction(transactionAndCategory: TransactionAndCategory?) {
        // Does nothing for null. The icon is taken from AppConstants.iconResIds at the category's
        // iconIndex, and the chip colour comes from the category's stored colour.
        transactionAndCategory?.let {
            val c = binding.chip
            c.setChipIconResource(AppConstants.iconResIds[it.category.iconIndex])
            c.chipBackgroundColor = ColorStateList.valueOf(AppUtils.colorOf(it.category.color))
            c.text = it.category.name
            // Only positive amounts are shown; 0.0 or a negative amount leaves the text empty.
            if (it.transaction.amount > 0.0) {
                binding.secondText.text = AppUtils.formatAmountWithCurrency(
                    it.transaction.amount, appPreferences
                )
            } else {
                binding.secondText.text = ""
            }
        }
    }

    private fun openUpdate(transactionAndCategory: TransactionAndCategory) {
        ManageTransactionBottomSheet.newInstance(
            InputMode.UPDATE,
            inputSource ?: TransactionMenuBottomSheet::class.java.simpleName,
            transactionAndCategory.category.id,
            transactionAndCategory.transaction.id
        ).show(
            parentFragmentManager, ManageTransactionBottomSheet::class.java.simpleName
        )
    }

    private fun observeViewModel() {
        // Scoped to this fragment, so the loaded transaction lives only as long as this sheet.
        viewModel =
            ViewModelProvider(this, viewModelFactory).get(TransactionMenuViewModel::class.java)
        viewModel.selectedCategory.observe(viewLifecycleOwner) {
            bindTransaction(it!!)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BSTransactionMenuBinding.inflate(LayoutInflater.from(context))
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding together with the view; binding must not be read after this.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        setupListeners()
    }

    companion object {

        /**
         * The source string is stored as given and later forwarded to
         * ManageTransactionBottomSheet.
         */
        fun newInstance(transactionId: Int, source: String): TransactionMenuBottomSheet {
            val args = Bundle()
            val fragment = TransactionMenuBottomSheet()
            args.putInt("arg_transaction_id", transactionId)
            args.putString("arg_input_source", source)
            fragment.arguments = args
            return fragment
        }
    }
}
