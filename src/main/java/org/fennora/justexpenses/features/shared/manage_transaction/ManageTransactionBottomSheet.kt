/*
 * Lets the user enter or edit a transaction amount with an on-screen calculator keyboard, a
 * category chip and date, time and note pickers. Key presses and chip clicks go to
 * ManageTransactionViewModel. Its display text, expression state, selected category and event
 * LiveData then drive the views. Arguments built by newInstance choose the input mode and ids,
 * which are handed to the view model when the view is created. Separately, a review request is
 * prepared when reviewEvents fires and is launched on save, after which a preference counter is
 * incremented.
 */
package org.fennora.justexpenses.features.shared.manage_transaction

import E2.b_2
import E2.c_2
import E2.d_2

import Y4.a_2

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider

import com.google.android.material.floatingactionbutton.FloatingActionButton

import java.util.Date

import javax.inject.Inject

import org.fennora.justexpenses.R
import org.fennora.justexpenses.app.AppConstants
import org.fennora.justexpenses.app.extensions.addAfterTextChangedListener
import org.fennora.justexpenses.app.extensions.pickDate
import org.fennora.justexpenses.app.extensions.pickTime
import org.fennora.justexpenses.app.extensions.showCategoryPicker
import org.fennora.justexpenses.app.extensions.showInputDialog
import org.fennora.justexpenses.app.extensions.toVisibility
import org.fennora.justexpenses.app.helper.navigation.Navigation
import org.fennora.justexpenses.app.helper.navigation.NavigationCache
import org.fennora.justexpenses.app.helper.navigation.NavigationDestination
import org.fennora.justexpenses.app.helper.review.AppsReviewManager
import org.fennora.justexpenses.app.misc.BaseActivity
import org.fennora.justexpenses.app.misc.BaseDaggerBottomSheet
import org.fennora.justexpenses.app.model.Category
import org.fennora.justexpenses.app.model.CategoryType
import org.fennora.justexpenses.app.storage.shared.AppPreferences
import org.fennora.justexpenses.app.utils.AppUtils
import org.fennora.justexpenses.app.view.KeyCode
import org.fennora.justexpenses.app.viewmodel.Event
import org.fennora.justexpenses.databinding.BSManageTransactionBinding
import org.fennora.justexpenses.features.logging.FirebaseAnalyticsLogger
import org.fennora.justexpenses.features.main.MainActivity
import org.fennora.justexpenses.features.shared.manage_transaction.calculator.Expression

class ManageTransactionBottomSheet : BaseDaggerBottomSheet() {

    /**
     * Set in onCreateView and cleared in onDestroyView; the binding getter throws if read outside
     * that window.
     */
    private var _binding: BSManageTransactionBinding? = null
    /**
     * Holds the zero amount formatted with the user's preferences; updateSaveVisibility compares
     * the displayed text against it.
     */
    private var lastAmount: String? = null
    private lateinit var reviewManager: c_2
    /**
     * Stays null until onReviewInfoReady stores a result. Because it is set only after
     * prepareReview assigns reviewManager, a non-null value also means reviewManager is
     * initialised.
     */
    private var reviewInfo: b_2? = null
    /**
     * Read from the arguments and used only as the "source" value of the analytics event, with
     * "unknown" when absent.
     */
    private var inputSource: String? = null

    @Inject
    lateinit var appsReviewManager: AppsReviewManager

    @Inject
    lateinit var navigate: Navigation

    @Inject
    lateinit var appPreferences: AppPreferences

    lateinit var viewModel: ManageTransactionViewModel


    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BSManageTransactionBinding.inflate(LayoutInflater.from(context))
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be set before setupViews registers the text listener that compares against it.
        lastAmount = AppUtils.formatAmount(0.0, 0, 0, appPreferences)
        appsReviewManager.checkReviewEligibility()
        // Runs before setupViews because setupViews reads viewModel.inputMode, and viewModel stays
        // uninitialised until observeViewModel assigns it.
        observeViewModel()
        setupViews()
    }

    private fun setupViews() {

        binding.keyboard.setup(appPreferences.isHapticEnabled)
        binding.keyboard.setKeyPressed(::handleKeyPress)
        binding.chipSecond.setOnClickListener(::onDateClick)
        binding.chipFourth.setOnClickListener(::onTimeClick)
        binding.chipThird.setOnClickListener(::onNoteClick)
        binding.chipFirst.setOnClickListener(::onResetClick)

        // The save button's icon reflects the input mode: UPDATE and DUPLICATE each get their own
        // icon, and any other mode gets the default.
        binding.keyboard.rootView.findViewById<FloatingActionButton>(R.id.fab_save).apply {
            val icon = when (viewModel.inputMode) {
                InputMode.UPDATE -> R.drawable.ic_mode_update
                InputMode.DUPLICATE -> R.drawable.ic_mode_duplicate
                else -> R.drawable.ic_mode_default
            }
            setImageResource(icon)
            setOnClickListener(::onSaveClick)
        }

        binding.iconView.apply {
            setOnClickListener(::onConfirmClick)
            setOnLongClickListener(::onConfirmLongClick)
        }

        binding.tvExpenseAmount.addAfterTextChangedListener {
            updateSaveVisibility(it)
        }
    }

    private fun handleKeyPress(key: KeyCode) {
        // Digits and the decimal key append text, and the four operator keys append an operator;
        // any key not listed enters "0".
        when (key) {
            KeyCode.KEY_1 -> viewModel.pressNumber("1")
            KeyCode.KEY_2 -> viewModel.pressNumber("2")
            KeyCode.KEY_3 -> viewModel.pressNumber("3")
            KeyCode.KEY_4 -> viewModel.pressNumber("4")
            KeyCode.KEY_5 -> viewModel.pressNumber("5")
            KeyCode.KEY_6 -> viewModel.pressNumber("6")
            KeyCode.KEY_7 -> viewModel.pressNumber("7")
            KeyCode.KEY_8 -> viewModel.pressNumber("8")
            KeyCode.KEY_9 -> viewModel.pressNumber("9")
            KeyCode.KEY_DOT -> viewModel.pressNumber(AppConstants.decimalSeparator)
            KeyCode.KEY_DIV -> viewModel.pressOperator(Expression.Operator.DIVIDE)
            KeyCode.KEY_MUL -> viewModel.pressOperator(Expression.Operator.MULTIPLY)
            KeyCode.KEY_SUB -> viewModel.pressOperator(Expression.Operator.SUBTRACT)
            KeyCode.KEY_ADD -> viewModel.pressOperator(Expression.Operator.ADD)
            else -> viewModel.pressNumber("0")
        }
    }

    private fun onDateClick(view: View) {
        (activity as MainActivity).pickDate(viewModel.date, ::applyDate)
    }

    /**
     * applyDate and applyTime both pass the picked milliseconds straight to setDate, so each
     * replaces the whole timestamp held by the view model.
     */
    private fun applyDate(time: Long) {
        viewModel.setDate(Date(time))
    }

    private fun onTimeClick(view: View) {
        (activity as BaseActivity).pickTime(viewModel.date, ::applyTime)
    }

    private fun applyTime(time: Long) {
        viewModel.setDate(Date(time))
    }

    private fun onNoteClick(view: View) {
        activity?.showInputDialog(R.string.note, viewModel.note, ::applyNote)
    }

    private fun applyNote(it: String) {
        viewModel.setNote(it)
    }

    private fun onResetClick(view: View) {
        viewModel.clearCalculator()
    }

    private fun onSaveClick(view: View) {
        // The review flow is launched before saving and only starts if review info was prepared
        // earlier. The logged event carries the source, the lowercased category type and the
        // lowercased input mode.
        launchReview()
        viewModel.saveTransaction()
        FirebaseAnalyticsLogger.logEvent(
            "je_input_trigger", mapOf(
                "source" to (inputSource ?: "unknown"),
                "content_type" to (viewModel.selectedCategory.value?.type?.name?.lowercase()
                    ?: "unknown"),
                "method" to viewModel.inputMode.name.lowercase()
            )
        )
    }

    private fun onConfirmClick(view: View) {
        // FLAG_IGNORE_GLOBAL_SETTING makes the vibration follow the app's haptic preference
        // instead of the system setting.
        if (appPreferences.isHapticEnabled) {
            binding.iconView.performHapticFeedback(
                HapticFeedbackConstants.VIRTUAL_KEY,
                HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING
            )
        }

        viewModel.evaluateExpression()
    }

    // Consuming the long click lets the view play its long-press haptic feedback
    private fun onConfirmLongClick(view: View): Boolean {
        viewModel.clearInput()
        // Reapplied on each long click so a changed preference takes effect.
        view.isHapticFeedbackEnabled = appPreferences.isHapticEnabled
        return true
    }

    private fun updateSaveVisibility(text: String) {
        // For example, when the displayed text equals lastAmount and the expression row is hidden,
        // the confirm icon hides; typing a digit or showing the expression row makes it visible
        // again.
        binding.iconView.visibility =
            (text != lastAmount || binding.scrollView.visibility == View.VISIBLE).toVisibility()
    }

    private fun launchReview() {
        // Returning here covers the case where no review was prepared, so reviewManager is never
        // touched uninitialised.
        val reviewInfo = reviewInfo ?: return
        val flow: f2.g_2<Void> = reviewManager.b(requireActivity(), reviewInfo)
        flow.b(::onReviewFinished)
    }

    private fun onReviewFinished(task: f2.g_2<Void>) {
        // Incremented whenever the listener fires, whatever the task's outcome.
        appPreferences.incrementReviewRecordCount()
        a_2.a.a("Request review finished")
    }

    private fun observeViewModel() {
        // Keyed to this fragment, so a recreated view gets the same view model while the fragment
        // lives; startInputMode is still called again in that case.
        viewModel = ViewModelProvider(this, viewModelFactory).get(ManageTransactionViewModel::class.java)
        val args = arguments
        if (args != null) {
            val categoryId = args.getInt(ARG_CATEGORY_ID)
            val expenseId = args.getInt(ARG_EXPENSE_ID)
            val modeIndex = args.getInt(ARG_INPUT_MODE)
            inputSource = args.getString(ARG_INPUT_SOURCE)
            // The index is the ordinal written by newInstance. Bundle.getInt returns 0 for a
            // missing key, which selects the first InputMode constant and zero ids.
            val mode = InputMode.values()[modeIndex]
            viewModel.startInputMode(mode, categoryId, expenseId)
        }
        viewModel.displayText.observe(viewLifecycleOwner, ::showAmount)
        viewModel.expressionState.observe(viewLifecycleOwner, ::showDetails)
        viewModel.selectedCategory.observe(viewLifecycleOwner, ::showCategory)
        viewModel.events.observe(viewLifecycleOwner, ::handleEvent)
        appsReviewManager.reviewEvents.observe(viewLifecycleOwner, ::prepareReview)
    }

    private fun showAmount(text: String) {
        binding.tvExpenseAmount.text = text
    }

    private fun showDetails(state: Pair<String, Boolean>) {
        // The pair's first value is the expression text and its second value sets the row's
        // visibility; scrolling right keeps the end of a long expression in view.
        binding.scrollView.visibility = state.second.toVisibility()
        binding.amountText.text = state.first
        binding.scrollView.fullScroll(View.FOCUS_RIGHT)
    }

    private fun showCategory(category: Category) {
        val color = ColorStateList.valueOf(AppUtils.parseColor(category.color))
        // iconIndex must be a valid index into AppConstants.iconResIds.
        binding.chipFirst.setChipIconResource(AppConstants.iconResIds[category.iconIndex])
        binding.chipFirst.chipBackgroundColor = color
        binding.chipFirst.text = category.name
    }

    // Event codes sent by the view model
    private fun handleEvent(event: Event<Int>) {
        // 103 and 104 show snackbars on the dialog window's decor view, 200 closes the sheet, and
        // 201 opens the category picker; any other value is ignored.
        when (event.contentIfNotHandled) {
            103 -> showSnackbar(getString(R.string.invalid_amount), requireDialog().window?.decorView!!)
            104 -> showSnackbar(getString(R.string.invalid_expression), requireDialog().window?.decorView!!)
            200 -> dismiss()
            201 -> {
                // No picker is shown while the view model has no category list.
                val categoriesList = viewModel.categoryList ?: return
                (requireActivity() as MainActivity).showCategoryPicker(categoriesList) {
                    onCategorySelected(categoriesList, it)
                }
            }
            else -> Unit
        }
    }

    private fun onCategorySelected(categoriesList: List<Category>, index: Int) {
        // Choosing an income category without premium stores context in NavigationCache and opens
        // the subscription screen; the view model's category stays unchanged.
        if (categoriesList[index].type == CategoryType.INCOME && !appPreferences.isPremiumUser) {
            NavigationCache.run {
                title = ManageTransactionBottomSheet::class.java.simpleName
                color = "update_data"
                note = "change_category"
            }
            navigate.navigate(NavigationDestination.SUBSCRIPTION_SCREEN)
            return
        }
        viewModel.setCategory(categoriesList[index])
    }

    private fun prepareReview(reviewEvent: Event<Boolean>) {
        // Any non-null content starts preparing a new review request, replacing reviewManager.
        if (reviewEvent.contentIfNotHandled != null) {
            reviewManager = d_2.a(requireContext())
            val task: f2.g_2<b_2> = reviewManager.a()
            task.b(::onReviewInfoReady)
        }
    }

    private fun onReviewInfoReady(task: f2.g_2<b_2>) {
        // The result is kept only when k() is true; otherwise the failure is logged and reviewInfo
        // keeps its previous value.
        if (task.k()) {
            reviewInfo = task.h()
        } else {
            a_2.a.b("Request review info fails")
        }
    }

    companion object {
        private const val ARG_INPUT_MODE = "arg_input_mode"
        private const val ARG_CATEGORY_ID = "arg_category_id"
        private const val ARG_EXPENSE_ID = "arg_expense_id"
        private const val ARG_INPUT_SOURCE = "arg_input_source"

        /**
         * The mode is stored as its ordinal, so reordering InputMode constants changes how
         * existing arguments decode. Ids default to 0, the same value observeViewModel reads when
         * they are absent.
         */
        fun newInstance(inputMode: InputMode, source: String, categoryId: Int = 0, expenseId: Int = 0): ManageTransactionBottomSheet {
            val args = Bundle()
            val fragment = ManageTransactionBottomSheet()
            args.putInt(ARG_INPUT_MODE, inputMode.ordinal)
            args.putString(ARG_INPUT_SOURCE, source)
            args.putInt(ARG_CATEGORY_ID, categoryId)
            args.putInt(ARG_EXPENSE_ID, expenseId)
            fragment.arguments = args
            return fragment
        }
    }

}
