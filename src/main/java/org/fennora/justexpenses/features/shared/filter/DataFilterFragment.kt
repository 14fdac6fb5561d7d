/*
 * Lets the user set a data filter (amount range, date range, category types, categories and sort
 * order) and then either return to the previous screen or export the matching data as CSV,
 * depending on the DataFilterOption in the arguments. onCreateView first gets the view models and
 * attaches observers, then wires the views; onViewCreated then seeds the view model from
 * NavigationCache.filter. Picker results come back three ways: a NavigationCache callback for the
 * amount range, a listener for the date range, and the activity-scoped MultiChoiceViewModel's
 * choices event, which is told apart by request id. Saving to a file runs in order: the document
 * launcher yields a URI, that URI is stored, and the view model's download list then triggers the
 * export that writes to it.
 */
package org.fennora.justexpenses.features.shared.filter

import Y4.a_2
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import java.util.Locale
import javax.inject.Inject
import org.fennora.justexpenses.R
import org.fennora.justexpenses.app.extensions.dateRangeIndex
import org.fennora.justexpenses.app.extensions.dateRangeTypeAt
import org.fennora.justexpenses.app.extensions.showDateRangePicker
import org.fennora.justexpenses.app.extensions.sortTypeAt
import org.fennora.justexpenses.app.extensions.toVisibility
import org.fennora.justexpenses.app.helper.navigation.Navigation
import org.fennora.justexpenses.app.helper.navigation.NavigationCache
import org.fennora.justexpenses.app.helper.navigation.NavigationDestination
import org.fennora.justexpenses.app.misc.BaseFragment
import org.fennora.justexpenses.app.model.Category
import org.fennora.justexpenses.app.model.DateRange
import org.fennora.justexpenses.app.model.DateRangeType
import org.fennora.justexpenses.app.model.MultiChoice
import org.fennora.justexpenses.app.model.SortType
import org.fennora.justexpenses.app.model.toDateRange
import org.fennora.justexpenses.app.storage.shared.AppPreferences
import org.fennora.justexpenses.app.utils.AppUtils
import org.fennora.justexpenses.app.utils.DateFormatUtils
import org.fennora.justexpenses.app.viewmodel.Event
import org.fennora.justexpenses.databinding.FFilterBinding
import org.fennora.justexpenses.features.main.MainActivity
import org.fennora.justexpenses.features.settings.export_import.DataTransferManager
import org.fennora.justexpenses.features.settings.export_import.ExportType
import org.fennora.justexpenses.features.settings.export_import.ReportOptions
import org.fennora.justexpenses.features.settings.export_import.TransferMethod
import org.fennora.justexpenses.features.shared.amount_range.AmountRangeBottomSheet
import org.fennora.justexpenses.features.shared.multi_choice.MultiChoiceBottomSheet
import org.fennora.justexpenses.features.shared.multi_choice.MultiChoiceViewModel
import org.fennora.justexpenses.features.shared.single_choice.SingleChoiceBottomSheet

class DataFilterFragment : BaseFragment(R.layout.f_filter) {
  companion object {
    /**
     * Stores the option under "arg_filter_option", the same key the filterOption getter reads
     * back.
     */
    fun newInstance(dataFilterOption: DataFilterOption): DataFilterFragment {
      val fragment = DataFilterFragment()
      val args = Bundle().apply { putParcelable("arg_filter_option", dataFilterOption) }
      fragment.arguments = args
      return fragment
    }
  }

  @Inject lateinit var navigate: Navigation

  @Inject lateinit var dataTransferManager: DataTransferManager

  @Inject lateinit var appPreferences: AppPreferences

  /**
   * Non-null only between onCreateView and onDestroyView; reading binding outside that window
   * throws.
   */
  private var _binding: FFilterBinding? = null
  private val binding
    get() = _binding!!

  private lateinit var multiChoiceViewModel: MultiChoiceViewModel
  /**
   * Set only by exportLauncher's callback, and exportCsv reads it, so a download list must not be
   * delivered before a URI has been picked.
   */
  private lateinit var csvFileUri: Uri

  lateinit var viewModel: DataFilterViewModel
  /**
   * Registered as a field initializer, so registration happens while the fragment is being
   * constructed. A null URI (the user backed out of the document picker) does nothing; otherwise
   * the URI is kept and the download load is started.
   */
  private val exportLauncher =
    registerForActivityResult(ActivityResultContracts.CreateDocument("text/comma-separated-values")) { uri ->
      uri?.let {
        csvFileUri = it
        viewModel.loadTargetTransactions(DataTargetType.DOWNLOAD)
      }
    }

  /**
   * Re-read from arguments on every access, with no caching. API 33+ uses the typed getParcelable
   * and older versions the deprecated one; both fall back to DataFilterOption.getDefault() when
   * arguments or the entry are missing.
   */
  private val filterOption: DataFilterOption
    get() =
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        arguments?.getParcelable("arg_filter_option", DataFilterOption::class.java)
          ?: DataFilterOption.getDefault()
      } else {
        @Suppress("DEPRECATION")
        (arguments?.getParcelable<DataFilterOption>("arg_filter_option")
          ?: DataFilterOption.getDefault())
      }

  private val filterType
    get() = filterOption.type

  /**
   * FILTER gets the filter title; every other type gets the export title.
   */
  private val titleRes
    get() =
      when (filterType) {
        DataFilterType.FILTER -> R.string.filter
        else -> R.string.export
      }

  /**
   * Clicks are routed to the handlers below. In FILTER mode the single confirm button is shown and
   * linearLayout is hidden; any other type does the reverse. Each card and the count text are then
   * shown or hidden by the matching enabled flag of the option.
   */
  private fun setupUI() {
    binding.cardView1.setOnClickListener { onAmountRangeClick(it) }

    binding.cardView4.setOnClickListener { onDateRangeClick(it) }

    binding.cardView3.setOnClickListener { onCategoryClick(it) }

    binding.cardView2.setOnClickListener { onCategoriesClick(it) }

    binding.cardView5.setOnClickListener { onSortClick(it) }

    binding.materialButton1.setOnClickListener { onConfirmClick(it) }
    binding.materialButton2.setOnClickListener { onCancelClick(it) }
    binding.materialButton3.setOnClickListener { onShareClick(it) }
    binding.toolbar.setTitle(titleRes)
    if (filterType == DataFilterType.FILTER) {
      binding.linearLayout.visibility = View.GONE
      binding.materialButton1.visibility = View.VISIBLE
    } else {
      binding.linearLayout.visibility = View.VISIBLE
      binding.materialButton1.visibility = View.GONE
    }
    binding.toolbar.setNavigationOnClickListener { onNavigateUp(it) }
    binding.toolbar.setOnMenuItemClickListener { onMenuItemSelected(it) }

    val data = filterOption
    binding.cardView1.visibility = data.amountRangeEnabled.toVisibility()
    binding.cardView4.visibility = data.dateRangeEnabled.toVisibility()
    binding.cardView3.visibility = data.categoryTypeEnabled.toVisibility()
    binding.cardView2.visibility = data.categoriesEnabled.toVisibility()
    binding.cardView5.visibility = data.sortByEnabled.toVisibility()
    binding.textView11.visibility = data.resultCountEnabled.toVisibility()
  }

  /**
   * The callback goes into NavigationCache before the sheet is shown, so the sheet's result
   * reaches applyAmountRange. amountRange must already hold a value, or the !! throws.
   */
  private fun onAmountRangeClick(view: View) {
    NavigationCache.onRangeSelected = ::applyAmountRange
    val currentRange = viewModel.amountRange.value!!
    AmountRangeBottomSheet.newInstance(currentRange)
      .show(parentFragmentManager, AmountRangeBottomSheet::class.java.simpleName)
  }

  private fun applyAmountRange(amountRange: Pair<Long, Long>) =
    viewModel.updateAmountRange(amountRange)

  private fun onDateRangeClick(view: View) {
    a_2.a.b(viewModel.dateRange.value?.type?.dateRangeIndex().toString())
    val title = R.string.date_range
    val items = R.array.date_range_types
    // With no date range yet, the sheet preselects ALL_TIME.
    val currentRange = viewModel.dateRange.value?.type ?: DateRangeType.ALL_TIME
    SingleChoiceBottomSheet.newInstance(
        // request id of the date range choice
        9126304,
        titleRes = title,
        itemsRes = items,
        currentSelection = currentRange.dateRangeIndex(),
      )
      .also {
        it.setOnItemChosenListener(
          object : SingleChoiceBottomSheet.OnItemChosenListener {
            // A choice equal to the sort request id updates the sort type. Any other choice is
            // read as a date-range index: CUSTOM_RANGE opens the activity's range picker, and
            // every other index is turned into a concrete range together with its type.
            override fun onItemChosen(choice: Int, inputIndex: Int) {
              // request id of the sort choice
              if (choice == 1827361723) {
                viewModel.updateSortType(inputIndex.sortTypeAt())
              } else if (inputIndex.dateRangeTypeAt() == DateRangeType.CUSTOM_RANGE) {
                val currentRange = viewModel.dateRange.value
                // The picker is prefilled only when the current range is itself custom; switching
                // from a preset opens it with no selection.
                val initialSelection =
                  if (currentRange?.type == DateRangeType.CUSTOM_RANGE) {
                    viewModel.dateRange.value!!.range
                  } else null
                (activity as MainActivity).showDateRangePicker(initialSelection) {
                  viewModel.updateDateRange(DateRange(it, DateRangeType.CUSTOM_RANGE))
                }
              } else {
                viewModel.updateDateRange(
                  DateRange(
                    range = inputIndex.toDateRange(),
                    type = inputIndex.dateRangeTypeAt(),
                  )
                )
              }
            }
          }
        )
      }
      .show(parentFragmentManager, SingleChoiceBottomSheet::class.java.simpleName)
  }

  /**
   * The selection does not come back to this method; it arrives through
   * multiChoiceViewModel.choices and is handled in showMultiChoiceResult under this request id.
   */
  private fun onCategoryClick(view: View) {
    val items = resources.getStringArray(R.array.category_types).toList()
    val currentSelection = viewModel.categoryTypes.value
    MultiChoiceBottomSheet.newInstance(
        // request id of the category type choice
        87236432,
        titleRes = R.string.category_type,
        items = items,
        preChecked = currentSelection,
      )
      .show(parentFragmentManager, MultiChoiceBottomSheet::class.java.simpleName)
  }

  /**
   * Opens nothing itself: the view model loads the categories and publishes categoriesEvent, and
   * showCategoryChoice then opens the sheet.
   */
  private fun onCategoriesClick(view: View) {
    viewModel.loadCategories()
  }

  private fun onSortClick(view: View) {
    // The preselection is sortType's index, so sortType must already hold a value.
    SingleChoiceBottomSheet.newInstance(
        // request id of the sort choice
        1827361723,
        titleRes = R.string.sort_by,
        itemsRes = R.array.sort_types,
        currentSelection = viewModel.sortType.value!!.index,
      )
      .show(parentFragmentManager, SingleChoiceBottomSheet::class.java.simpleName)
  }

  /**
   * Confirm and cancel both run confirmAction, so either one goes back in filter mode or starts
   * the file export otherwise.
   */
  private fun onConfirmClick(view: View) = confirmAction()

  private fun onCancelClick(view: View) = confirmAction()

  private fun onShareClick(view: View) = viewModel.loadTargetTransactions(DataTargetType.SHARE)

  private fun onNavigateUp(view: View) = navigate.navigate(NavigationDestination.BACK)

  /**
   * Any menu item resets the filter, and true marks the click as handled.
   */
  private fun onMenuItemSelected(item: MenuItem): Boolean {
    viewModel.resetFilter()
    return true
  }

  private fun observeViewModel() {
    // The filter view model is scoped to this fragment, and MultiChoiceViewModel to the activity
    // rather than this fragment.
    viewModel = ViewModelProvider(this, defaultViewModelProviderFactory)[DataFilterViewModel::class.java]
    multiChoiceViewModel =
      ViewModelProvider(requireActivity(), defaultViewModelProviderFactory)[
        MultiChoiceViewModel::class.java
      ]

    // The !! in these observers means amountRange, dateRange and selectedTags must never emit
    // null.
    viewModel.amountRange.observe(viewLifecycleOwner) { updateAmountLabel(it!!) }
    viewModel.dateRange.observe(viewLifecycleOwner) { showDateRange(it!!) }
    viewModel.selectedTags.observe(viewLifecycleOwner) { showCategories(it!!) }
    viewModel.categoryTypes.observe(viewLifecycleOwner) { showTypes(it) }
    viewModel.shareList.observe(viewLifecycleOwner) { shareCsv(it) }
    viewModel.downloadList.observe(viewLifecycleOwner) { exportCsv(it) }
    viewModel.categoriesEvent.observe(viewLifecycleOwner) { showCategoryChoice(it) }
    viewModel.sortType.observe(viewLifecycleOwner) { showSortLabel(it) }
    multiChoiceViewModel.choices.observe(viewLifecycleOwner) { showMultiChoiceResult(it) }
    viewModel.filterCount.observe(viewLifecycleOwner) { setCountText(it) }
  }

  private fun setCountText(count: Int?) {
    // A null count is shown as 0.
    binding.textView11.text = getString(R.string.result_count, count ?: 0)
  }

  private fun showDateRange(range: DateRange) {
    if (range.type == DateRangeType.ALL_TIME) {
      binding.textView7.setText(R.string.all_time)
    } else {
      // Any type other than ALL_TIME, including presets, is shown as the formatted pair of bounds.
      binding.textView7.text =
        DateFormatUtils.formatDateRange(range.range.first, range.range.second)
    }
  }

  /**
   * Each bound is left out when it is Long.MIN_VALUE, and the label is hidden when both are. For
   * example, (100, 500) gives "from 100 to 500", (100, MIN_VALUE) gives "from 100 " with a
   * trailing space, and (MIN_VALUE, 500) gives "to 500". The words are lowercased with the default
   * locale.
   */
  private fun updateAmountLabel(amountRange: Pair<Long, Long>) {
    // Long.MIN_VALUE marks an unset bound
    if (amountRange.first == Long.MIN_VALUE && amountRange.second == Long.MIN_VALUE) {
      binding.textView1.visibility = View.GONE
      return
    }

    binding.textView1.visibility = View.VISIBLE

    val a =
      buildString {
        if (amountRange.first != Long.MIN_VALUE) {
          append(getString(R.string.from).lowercase(Locale.getDefault()))
          append(" ${amountRange.first}")
          append(" ")
        }
        if (amountRange.second != Long.MIN_VALUE) {
          append(getString(R.string.to).lowercase(Locale.getDefault()))
          append(" ${amountRange.second}")
        }
      }
    binding.textView1.text = a
  }

  /**
   * An empty list hides the label; otherwise names are joined with ", ", e.g. [Food, Rent] shows
   * "Food, Rent".
   */
  private fun showCategories(it: List<Category>) {
    if (it.isEmpty()) {
      binding.textView3.visibility = View.GONE
    } else {
      binding.textView3.visibility = View.VISIBLE
      val names = it.map { it.name }
      binding.textView3.text = names.joinToString(", ")
    }
  }

  /**
   * The ints are positions in the category_types array, e.g. [0, 2] shows the first and third
   * entries joined by ", ". A position past the end of the array would throw.
   */
  private fun showTypes(it: ArrayList<Int>?) {
    if (it.isNullOrEmpty()) {
      binding.textView5.visibility = View.GONE
    } else {
      binding.textView5.visibility = View.VISIBLE
      val typesArray = resources.getStringArray(R.array.category_types)
      binding.textView5.text = it.joinToString(", ") { index -> typesArray[index] }
    }
  }

  /**
   * Sends the report with SEND and no success message; only errors are reported.
   */
  private fun shareCsv(it: List<Category>) {
    dataTransferManager.exportReport(
      requireActivity(),
      ReportOptions().apply {
        data = it
        reportMethod = TransferMethod.SEND
        exportType = ExportType.CSV
      },
      onSuccess = {},
      onError = { showError(it) },
    )
  }

  /**
   * Writes the report with SAVE to the URI picked through exportLauncher, then shows a saved
   * message.
   */
  private fun exportCsv(it: List<Category>) {
    dataTransferManager.exportReport(
      requireActivity(),
      ReportOptions().apply {
        data = it
        reportMethod = TransferMethod.SAVE
        exportType = ExportType.CSV
        fileUri = csvFileUri
      },
      onSuccess = { showMessage(R.string.file_saved) },
      onError = { showError(it) },
    )
  }

  private fun showCategoryChoice(it: Event<List<Category>>) {
    // A null from getContentIfNotHandled ends the method without showing a sheet.
    val categories = it.getContentIfNotHandled() ?: return
    val selectedTags = viewModel.selectedTags.value
    // Each selected tag is mapped to its position in the loaded list, e.g. categories [A, B, C]
    // with selection [C] gives [2]; a tag not in the list maps to -1. The elvis binds tighter than
    // the comparison, so a null selection counts as size 0.
    val preChecked =
      if (selectedTags?.size ?: 0 > 0) {
          viewModel.selectedTags.value!!.map { categories.indexOf(it) }
        } else emptyList()

    MultiChoiceBottomSheet.newInstance(
        // request id of the categories choice
        1234132,
        titleRes = R.string.categories,
        items = categories.map { it.name },
        preChecked = ArrayList(preChecked),
      )
      .show(parentFragmentManager, MultiChoiceBottomSheet::class.java.simpleName)
  }

  private fun showSortLabel(type: SortType) {
    val sortByList = resources.getStringArray(R.array.sort_types)
    binding.textView9.text = sortByList[type.index]
  }

  /**
   * The category-type request id passes the indexes straight to the view model. Every other id is
   * treated as a categories selection: positions are matched against viewModel.categories, so that
   * list must be in the order the sheet showed. For example, [A, B, C] with indexes [0, 2] keeps
   * [A, C].
   */
  private fun showMultiChoiceResult(it: Event<MultiChoice>) {
    val event = it.getContentIfNotHandled() ?: return
    // request id of the category type choice
    if (event.choice == 87236432) {
      viewModel.updateSelectedIndexes(event.selectedIndexes)
    } else {
      val selection =
        viewModel.categories
          .mapIndexedNotNull { index, category ->
            if (event.selectedIndexes.contains(index)) category else null
          }
          .toMutableList()
      viewModel.updateSelectedTags(selection)
    }
  }

  private fun confirmAction() {
    if (filterType == DataFilterType.FILTER) {
      navigate.navigate(NavigationDestination.BACK)
    } else {
      // The launcher opens the system document creator with a suggested CSV file name; the rest of
      // the export continues in exportLauncher's callback.
      exportLauncher.launch(AppUtils.exportFileName(ExportType.CSV))
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    _binding = FFilterBinding.inflate(inflater, container, false)
    // observeViewModel has to run here, before onViewCreated, because it assigns the lateinit
    // viewModel that onViewCreated uses.
    observeViewModel()
    setupUI()
    return binding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Drops the binding because the fragment can outlive its view.
    _binding = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Runs after the observers are attached, so the values the view model publishes from the
    // cached filter are rendered. The resultCountEnabled flag is passed along as well.
    viewModel.applyFilter(NavigationCache.filter, filterOption.resultCountEnabled)
  }
}
