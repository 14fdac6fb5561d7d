package unnamed;

import android.net.Uri;
import android.text.format.DateUtils;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.fennora.justexpenses.app.misc.BaseFragment;
import org.fennora.justexpenses.app.model.Category;
import org.fennora.justexpenses.app.model.CategoryType;
import org.fennora.justexpenses.app.model.DateRange;
import org.fennora.justexpenses.app.model.DateRangeType;
import org.fennora.justexpenses.app.model.Filter;
import org.fennora.justexpenses.app.model.Filter$addCategories$$inlined$sortBy$1;
import org.fennora.justexpenses.app.model.MultiChoice;
import org.fennora.justexpenses.app.model.SortType;
import org.fennora.justexpenses.app.viewmodel.Event;
import org.fennora.justexpenses.databinding.FFilterBinding;
import org.fennora.justexpenses.features.settings.export_import.DataTransferManager;
import org.fennora.justexpenses.features.settings.export_import.ExportType;
import org.fennora.justexpenses.features.settings.export_import.ReportOptions;
import org.fennora.justexpenses.features.settings.export_import.TransferMethod;
import org.fennora.justexpenses.features.shared.filter.DataFilterFragment;
import org.fennora.justexpenses.features.shared.filter.DataFilterViewModel;
import org.fennora.justexpenses.features.shared.multi_choice.MultiChoiceBottomSheet;

/**
 * One callback type serves several fragment events. callbackId picks the handler, and each id
 * expects its own argument type in invoke, so a wrong id gives a ClassCastException.
 */
public final class DataFilterCallback implements ClickCallback {
    public final int callbackId;
    public final DataFilterFragment fragment;

    public DataFilterCallback(DataFilterFragment dataFilterFragment, int i) {
        this.callbackId = i;
        this.fragment = dataFilterFragment;
    }

    @Override // unnamed.ClickCallback
    public final Object invoke(Object obj) {
        // Id 0 renders the amount range. The default branch catches every id not listed, and
        // treats obj as a date range.
        if (this.callbackId != 0) {
            switch (this.callbackId) {
                case 1:
                    DateRange dateRange = (DateRange) obj;
                    DateRangeType dateRangeType = dateRange.getDateRangeType();
                    Range<Long> dateTimeBounds = dateRange.getDateTimeBounds();
                    // For ALL_TIME only the fixed label is shown and the bounds are not read.
                    if (dateRangeType == DateRangeType.ALL_TIME) {
                        FFilterBinding fFilterBinding = this.fragment.binding;
                        fFilterBinding.dateRangeText.setText(R.string.all_time);
                    } else {
                        FFilterBinding fFilterBinding2 = this.fragment.binding;
                        TextView dateRangeText = fFilterBinding2.dateRangeText;
                        Long l = dateTimeBounds.getStart();
                        long longValue = l.longValue();
                        Long l2 = dateTimeBounds.getEnd();
                        // Start and end are epoch milliseconds passed to DateUtils without change;
                        // a null bound would fail at unboxing.
                        String formatDateRange = DateUtils.formatDateRange(null, longValue, l2.longValue(), 65552);
                        dateRangeText.setText(formatDateRange);
                    }
                    return VoidResult.INSTANCE;
                case 2:
                    BaseFragment.showMessage(this.fragment, (String) obj);
                    return VoidResult.INSTANCE;
                case 3:
                    LongRange longRange = (LongRange) obj;
                    DataFilterViewModel viewModel = this.fragment.getViewModel();
                    viewModel.filterManager.getFilter().setAmountRange(longRange);
                    // This publishes what the filter now stores rather than the argument, so
                    // observers see the stored value.
                    viewModel.amountRangeLiveData.i(viewModel.filterManager.getFilter().getAmountRange());
                    viewModel.refreshTransactions();
                    return VoidResult.INSTANCE;
                case 4:
                    BaseFragment.showMessage(this.fragment, (String) obj);
                    return VoidResult.INSTANCE;
                case 5:
                    List list = (List) obj;
                    if (list.isEmpty()) {
                        FFilterBinding fFilterBinding3 = this.fragment.binding;
                        // 8 is View.GONE, so an empty selection also frees the row's space.
                        fFilterBinding3.categoryName.setVisibility(8);
                    } else {
                        FFilterBinding fFilterBinding4 = this.fragment.binding;
                        fFilterBinding4.categoryName.setVisibility(0);
                        FFilterBinding fFilterBinding5 = this.fragment.binding;
                        // Category names are joined with ", " by the IntTag transform.
                        fFilterBinding5.categoryName.setText(CollectionUtils.joinToString(list, ", ", null, null, new IntTag(16), 30));
                    }
                    return VoidResult.INSTANCE;
                case 6:
                    ArrayList arrayList = (ArrayList) obj;
                    if (arrayList != null && !arrayList.isEmpty()) {
                        FFilterBinding fFilterBinding6 = this.fragment.binding;
                        fFilterBinding6.categoryTypeText.setVisibility(0);
                        // The category-type labels come from this string array, and the
                        // ActionDispatcher transform maps each entry to a label.
                        String[] stringArray = this.fragment.m().getStringArray(R.array.filter_category_type);
                        FFilterBinding fFilterBinding7 = this.fragment.binding;
                        TextView categoryTypeText = fFilterBinding7.categoryTypeText;
                        categoryTypeText.setText(CollectionUtils.joinToString(arrayList, ", ", null, null, new ActionDispatcher(5, stringArray), 30));
                    } else {
                        FFilterBinding fFilterBinding8 = this.fragment.binding;
                        TextView categoryTypeText2 = fFilterBinding8.categoryTypeText;
                        categoryTypeText2.setVisibility(8);
                    }
                    return VoidResult.INSTANCE;
                case 7:
                    List list2 = (List) obj;
                    DataTransferManager dataTransferManager = this.fragment.dataTransferManager;
                    if (dataTransferManager == null) {
                        LateInitChecks.throwUninitialized("dataTransferManager");
                        throw null;
                    }
                    FragmentActivityRef M2 = this.fragment.M();
                    ReportOptions reportOptions = new ReportOptions();
                    reportOptions.setData(list2);
                    reportOptions.setReportMethod(TransferMethod.SEND);
                    reportOptions.setExportType(ExportType.CSV);
                    // SEND export; failure messages reach callback id 4, which shows them to the
                    // user.
                    dataTransferManager.exportReport(M2, reportOptions, new ResultProvider(1), new DataFilterCallback(this.fragment, 4));
                    return VoidResult.INSTANCE;
                case 8:
                    List list3 = (List) obj;
                    DataTransferManager dataTransferManager2 = this.fragment.dataTransferManager;
                    if (dataTransferManager2 == null) {
                        LateInitChecks.throwUninitialized("dataTransferManager");
                        throw null;
                    }
                    FragmentActivityRef M3 = this.fragment.M();
                    ReportOptions reportOptions2 = new ReportOptions();
                    reportOptions2.setData(list3);
                    reportOptions2.setReportMethod(TransferMethod.SAVE);
                    reportOptions2.setExportType(ExportType.CSV);
                    DataFilterFragment dataFilterFragment = this.fragment;
                    // A SAVE export needs the fragment's csvFileUri set first; an unset one throws
                    // before any export starts.
                    Uri uri = dataFilterFragment.csvFileUri;
                    if (uri == null) {
                        LateInitChecks.throwUninitialized("csvFileUri");
                        throw null;
                    }
                    reportOptions2.setFileUri(uri);
                    dataTransferManager2.exportReport(M3, reportOptions2, new FragmentCallback(2, dataFilterFragment), new DataFilterCallback(dataFilterFragment, 2));
                    return VoidResult.INSTANCE;
                case 9:
                    Event event = (Event) obj;
                    // A null result means the event has no content to act on, and no sheet is
                    // opened.
                    List list4 = (List) event.getContentIfNotHandled();
                    if (list4 != null) {
                        List list5 = (List) this.fragment.getViewModel().transactionsLiveData.d();
                        List list6;
                        // Preselection uses the index of each category in list4, and a category
                        // not found gives -1. With no current data nothing is preselected.
                        if ((list5 != null ? list5.size() : 0) > 0) {
                            DataFilterFragment dataFilterFragment2 = this.fragment;
                            Object d = dataFilterFragment2.getViewModel().transactionsLiveData.d();
                            Iterable<Category> iterable = (Iterable) d;
                            ArrayList<Integer> arrayList2 = new ArrayList<>(IterableUtils.collectionSizeOrDefault(iterable));
                            for (Category category : iterable) {
                                arrayList2.add(Integer.valueOf(list4.indexOf(category)));
                            }
                            list6 = CollectionUtils.toList(arrayList2);
                        } else {
                            list6 = EmptyImmutableList.INSTANCE;
                        }
                        int i = R.string.select_category;
                        ArrayList arrayList3 = new ArrayList(IterableUtils.collectionSizeOrDefault(list4));
                        Iterator it = list4.iterator();
                        while (it.hasNext()) {
                            arrayList3.add(((Category) it.next()).getName());
                        }
                        ArrayList arrayList4 = new ArrayList(list6);
                        // Results come back through case 11, which maps choice indices onto
                        // omittedCategories. That only matches the indices built here when both
                        // lists have the same order.
                        MultiChoiceBottomSheet.Companion.newInstance(1234132, i, arrayList3, arrayList4).X(this.fragment.f(), "MultiChoiceBottomSheet");
                    }
                    return VoidResult.INSTANCE;
                case 10:
                    SortType sortType = (SortType) obj;
                    String[] stringArray2 = this.fragment.m().getStringArray(R.array.sort_type);
                    FFilterBinding fFilterBinding9 = this.fragment.binding;
                    // sortType.index must be a valid position in the sort_type array.
                    fFilterBinding9.sortTypeText.setText(stringArray2[sortType.index]);
                    return VoidResult.INSTANCE;
                case 11:
                    MultiChoice multiChoice = (MultiChoice) ((Event) obj).getContentIfNotHandled();
                    if (multiChoice != null) {
                        ArrayList choices = multiChoice.getChoices();
                        // For the category-type picker, choice 1 maps to INCOME and every other
                        // index maps to EXPENSE.
                        if (multiChoice.getRequestCode() == 87236432) {
                            DataFilterViewModel viewModel2 = this.fragment.getViewModel();
                            Filter filter = viewModel2.filterManager.getFilter();
                            ArrayList categoryTypes = new ArrayList(IterableUtils.collectionSizeOrDefault(choices));
                            for (Number number : (ArrayList<Number>) choices) {
                                int intValue = number.intValue();
                                CategoryType categoryType = CategoryType.EXPENSE;
                                if (intValue == 1) {
                                    categoryType = CategoryType.INCOME;
                                }
                                categoryTypes.add(categoryType);
                            }
                            filter.setCategoryTypes(categoryTypes);
                            // The LiveData receives the raw choice indices, not the CategoryType
                            // list.
                            viewModel2.categoryTypeLiveData.i(choices);
                            viewModel2.refreshTransactions();
                        } else {
                            Iterable<Category> list7 = this.fragment.getViewModel().omittedCategories;
                            ArrayList arrayList5 = new ArrayList();
                            int i2 = 0;
                            for (Object obj2 : list7) {
                                int i3 = i2 + 1;
                                // Guard so an index counter that wrapped past Integer.MAX_VALUE
                                // fails instead of matching a wrong choice.
                                if (i2 < 0) {
                                    IndexChecks.throwIndexOverflow();
                                    throw null;
                                }
                                // The kept categories stay in omittedCategories order until the
                                // sort below.
                                if (choices.contains(Integer.valueOf(i2))) {
                                    arrayList5.add(obj2);
                                }
                                i2 = i3;
                            }
                            DataFilterViewModel viewModel3 = this.fragment.getViewModel();
                            ArrayList selectedCategories = viewModel3.filterManager.getFilter().getSelectedCategories();
                            // The filter's own list is changed in place, so the new selection
                            // lives in the filter object.
                            selectedCategories.clear();
                            selectedCategories.addAll(arrayList5);
                            // A list of zero or one item is already ordered.
                            if (selectedCategories.size() > 1) {
                                MutableListUtils.sortWith(selectedCategories, new Filter$addCategories$$inlined$sortBy$1<>());
                            }
                            // Case 9 reads this LiveData back to preselect the next sheet.
                            viewModel3.transactionsLiveData.i(viewModel3.filterManager.getFilter().getSelectedCategories());
                            viewModel3.refreshTransactions();
                        }
                    }
                    return VoidResult.INSTANCE;
                case 12:
                    Integer num = (Integer) obj;
                    FFilterBinding fFilterBinding10 = this.fragment.binding;
                    TextView textView = fFilterBinding10.resultCountText;
                    Object[] objArr = new Object[1];
                    // A null count is shown as 0.
                    objArr[0] = Integer.valueOf(num != null ? num.intValue() : 0);
                    textView.setText(this.fragment.m().getString(R.string.result_count, objArr));
                    return VoidResult.INSTANCE;
                default:
                    Range range = (Range) obj;
                    DataFilterViewModel viewModel4 = this.fragment.getViewModel();
                    // Any range picked here is stored as CUSTOM_RANGE.
                    viewModel4.setDateRange(new DateRange(range, DateRangeType.CUSTOM_RANGE));
                    return VoidResult.INSTANCE;
            }
        } else {
            LongRange longRange2 = (LongRange) obj;
            Number l3 = (Number) longRange2.getFrom();
            Number l4 = (Number) longRange2.getTo();
            // Long.MIN_VALUE marks an unset bound. When both bounds are unset the text is hidden.
            if (l3.longValue() == Long.MIN_VALUE && l4.longValue() == Long.MIN_VALUE) {
                FFilterBinding fFilterBinding11 = this.fragment.binding;
                TextView rangeText = fFilterBinding11.rangeText;
                rangeText.setVisibility(8);
            } else {
                FFilterBinding fFilterBinding12 = this.fragment.binding;
                TextView rangeText2 = fFilterBinding12.rangeText;
                rangeText2.setVisibility(0);
                StringBuilder sb = new StringBuilder();
                long longValue2 = l3.longValue();
                if (longValue2 != Long.MIN_VALUE) {
                    String n = this.fragment.n(R.string.min_val);
                    Locale locale = Locale.getDefault();
                    String lowerCase = n.toLowerCase(locale);
                    // A trailing space separates this part from the max part. For example, min 10
                    // and max 50 give "min 10 max 50", and an unset max gives "min 10 ".
                    sb.append(lowerCase + " " + l3 + " ");
                }
                long longValue3 = l4.longValue();
                if (longValue3 != Long.MIN_VALUE) {
                    String n2 = this.fragment.n(R.string.max_val);
                    Locale locale2 = Locale.getDefault();
                    String lowerCase2 = n2.toLowerCase(locale2);
                    sb.append(lowerCase2 + " " + l4);
                }
                FFilterBinding fFilterBinding13 = this.fragment.binding;
                fFilterBinding13.rangeText.setText(sb.toString());
            }
            return VoidResult.INSTANCE;
        }
    }
}
