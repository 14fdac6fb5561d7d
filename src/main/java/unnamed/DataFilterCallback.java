/*
 * Implements one callback type whose behavior is fixed by the callbackId given at construction,
 * and invoke casts its argument to the type that id expects. Ids 0, 1, 5, 6, 10 and 12 render
 * filter state into text views of the fragment's binding. Ids 3, 11 and the default branch write
 * into the DataFilterViewModel's filter and then call refreshTransactions or setDateRange. Ids 7
 * and 8 export a list as CSV, and id 9 opens a category picker. Ids 2 and 4 only show a message,
 * and cases 7 and 8 create new instances with those ids to pass to exportReport. Every branch
 * returns VoidResult.INSTANCE unless it throws first.
 */
package unnamed;

import android.net.Uri;
import android.text.format.DateUtils;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.fennora.justexpenses.R;
import org.fennora.justexpenses.app.misc.BaseFragment;
import org.fennora.justexpenses.app.model.Category;
import org.fennora.justexpenses.app.model.CategoryType;
import org.fennora.justexpenses.app.model.DateRange;
import org.fennora.justexpenses.app.model.DateRangeType;
import org.fennora.justexpenses.app.model.Filter;
import org.fennora.justexpenses.app.model.AddCategoriesComparator;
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

import androidx.core.util.Pair;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DataFilterCallback implements ClickCallback {
    /**
     * Chooses the branch of invoke: 0 is the final else branch, 1 to 12 have their own cases, and
     * any other value falls to the default branch.
     */
    public final int callbackId;
    /**
     * Every branch reads its binding, view model, resources or transfer manager through this one
     * fragment.
     */
    public final DataFilterFragment fragment;

    public DataFilterCallback(DataFilterFragment dataFilterFragment, int i) {
        this.callbackId = i;
        this.fragment = dataFilterFragment;
    }

    @Override // unnamed.ClickCallback
    public final Object invoke(Object obj) {
        if (this.callbackId != 0) {
            switch (this.callbackId) {
                case 1:
                    DateRange dateRange = (DateRange) obj;
                    DateRangeType dateRangeType = dateRange.type;
                    Pair<Long, Long> dateTimeBounds = dateRange.range;
                    // ALL_TIME shows a fixed string; every other type formats its millisecond
                    // bounds, so range must then hold non-null first and second values.
                    if (dateRangeType == DateRangeType.ALL_TIME) {
                        FFilterBinding fFilterBinding = this.fragment.binding;
                        fFilterBinding.textView7.setText(R.string.all_time);
                    } else {
                        FFilterBinding fFilterBinding2 = this.fragment.binding;
                        TextView dateRangeText = fFilterBinding2.textView7;
                        Long l = dateTimeBounds.first;
                        long longValue = l.longValue();
                        Long l2 = dateTimeBounds.second;
                        // The null Context and the flag value 65552 are passed straight to
                        // DateUtils.formatDateRange, which renders start and end as one span.
                        String formatDateRange = DateUtils.formatDateRange(null, longValue, l2.longValue(), 65552);
                        dateRangeText.setText(formatDateRange);
                    }
                    return VoidResult.INSTANCE;
                case 2:
                    // Case 8 passes a new callback with this id to exportReport, so any String it
                    // is handed is shown through BaseFragment.showMessage.
                    BaseFragment.showMessage(this.fragment, (String) obj);
                    return VoidResult.INSTANCE;
                case 3:
                    kotlin.Pair longRange = (kotlin.Pair) obj;
                    DataFilterViewModel viewModel = this.fragment.getViewModel();
                    // The pair is written into the filter before refreshTransactions runs, and the
                    // same pair is also published on amountRangeLiveData.
                    viewModel.filterManager.getFilter().timeBounds = longRange;
                    viewModel.amountRangeLiveData.setValue(viewModel.filterManager.getFilter().timeBounds);
                    viewModel.refreshTransactions();
                    return VoidResult.INSTANCE;
                case 4:
                    // Same display as id 2; case 7 hands a callback with this id to exportReport.
                    BaseFragment.showMessage(this.fragment, (String) obj);
                    return VoidResult.INSTANCE;
                case 5:
                    List list = (List) obj;
                    // An empty list hides textView3; visibility 8 is View.GONE and 0 is
                    // View.VISIBLE.
                    if (list.isEmpty()) {
                        FFilterBinding fFilterBinding3 = this.fragment.binding;
                        fFilterBinding3.textView3.setVisibility(8);
                    } else {
                        FFilterBinding fFilterBinding4 = this.fragment.binding;
                        fFilterBinding4.textView3.setVisibility(0);
                        // A limit of -1 in joinToString means no limit, so every name is shown and
                        // the "..." truncation marker is never used; e.g. categories named A and B
                        // display as "A, B".
                        FFilterBinding fFilterBinding5 = this.fragment.binding;
                        // Category names are joined with ", ".
                        fFilterBinding5.textView3.setText(CollectionsKt.joinToString(list, ", ", "", "", -1, "...", c -> ((Category) c).getName()));
                    }
                    return VoidResult.INSTANCE;
                case 6:
                    ArrayList arrayList = (ArrayList) obj;
                    // A null or empty list hides textView5 instead of showing an empty label.
                    if (arrayList != null && !arrayList.isEmpty()) {
                        FFilterBinding fFilterBinding6 = this.fragment.binding;
                        fFilterBinding6.textView5.setVisibility(0);
                        // The category-type labels come from this string array, and the
                        // transform maps each entry to a label.
                        String[] stringArray = this.fragment.getResources().getStringArray(R.array.filter_category_type);
                        FFilterBinding fFilterBinding7 = this.fragment.binding;
                        TextView categoryTypeText = fFilterBinding7.textView5;
                        // Each Integer must be a valid index into filter_category_type or the
                        // lookup throws ArrayIndexOutOfBoundsException; e.g. [0, 1] shows the
                        // first two labels joined.
                        categoryTypeText.setText(CollectionsKt.joinToString(arrayList, ", ", "", "", -1, "...", input -> stringArray[((Integer) input).intValue()]));
                    } else {
                        FFilterBinding fFilterBinding8 = this.fragment.binding;
                        TextView categoryTypeText2 = fFilterBinding8.textView5;
                        categoryTypeText2.setVisibility(8);
                    }
                    return VoidResult.INSTANCE;
                case 7:
                    List list2 = (List) obj;
                    DataTransferManager dataTransferManager = this.fragment.dataTransferManager;
                    // An unset dataTransferManager throws UninitializedPropertyAccessException
                    // naming it before any export starts; the throw null after it is never
                    // reached.
                    if (dataTransferManager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dataTransferManager");
                        throw null;
                    }
                    FragmentActivity M2 = this.fragment.requireActivity();
                    ReportOptions reportOptions = new ReportOptions();
                    reportOptions.setData(list2);
                    // SEND exports the list as CSV with no file URI; the completion lambda does
                    // nothing, and the last argument is a new callback with id 4, which shows any
                    // String it receives.
                    reportOptions.setReportMethod(TransferMethod.SEND);
                    reportOptions.setExportType(ExportType.CSV);
                    dataTransferManager.exportReport(M2, reportOptions, () -> Unit.INSTANCE, (Function1) new DataFilterCallback(this.fragment, 4));
                    return VoidResult.INSTANCE;
                case 8:
                    List list3 = (List) obj;
                    DataTransferManager dataTransferManager2 = this.fragment.dataTransferManager;
                    if (dataTransferManager2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dataTransferManager");
                        throw null;
                    }
                    FragmentActivity M3 = this.fragment.requireActivity();
                    ReportOptions reportOptions2 = new ReportOptions();
                    reportOptions2.setData(list3);
                    // Unlike case 7, SAVE also needs a file URI, and its completion lambda shows
                    // the file_saved string.
                    reportOptions2.setReportMethod(TransferMethod.SAVE);
                    reportOptions2.setExportType(ExportType.CSV);
                    DataFilterFragment dataFilterFragment = this.fragment;
                    // A SAVE export needs the fragment's exportUri set first; an unset one throws
                    // before any export starts.
                    Uri uri = dataFilterFragment.exportUri;
                    if (uri == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("exportUri");
                        throw null;
                    }
                    reportOptions2.setFileUri(uri);
                    // The last argument is a new callback with id 2, which shows any String
                    // message it receives.
                    dataTransferManager2.exportReport(M3, reportOptions2, () -> {
                        BaseFragment.showStringResource(dataFilterFragment, R.string.file_saved);
                        return VoidResult.INSTANCE;
                    }, (Function1) new DataFilterCallback(dataFilterFragment, 2));
                    return VoidResult.INSTANCE;
                case 9:
                    Event event = (Event) obj;
                    List list4 = (List) event.getContentIfNotHandled();
                    // A null result from getContentIfNotHandled skips the dialog entirely.
                    if (list4 != null) {
                        List list5 = (List) this.fragment.getViewModel().transactionsLiveData.getValue();
                        List list6;
                        // With a non-empty current selection, each selected item is mapped to its
                        // position in the full list via indexOf; e.g. full [A, B, C] and selected
                        // [C, A] give [2, 0], and an item missing from list4 gives -1.
                        if ((list5 != null ? list5.size() : 0) > 0) {
                            DataFilterFragment dataFilterFragment2 = this.fragment;
                            Object d = dataFilterFragment2.getViewModel().transactionsLiveData.getValue();
                            Iterable<Category> iterable = (Iterable) d;
                            ArrayList<Integer> arrayList2 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                            for (Category category : iterable) {
                                arrayList2.add(Integer.valueOf(list4.indexOf(category)));
                            }
                            list6 = CollectionsKt.toList(arrayList2);
                        } else {
                            list6 = CollectionsKt.emptyList();
                        }
                        int i = R.string.select_category;
                        // Dialog choices are the category names in list4's order, so the
                        // preselected indexes above line up with them.
                        ArrayList arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(list4, 10));
                        Iterator it = list4.iterator();
                        while (it.hasNext()) {
                            arrayList3.add(((Category) it.next()).getName());
                        }
                        ArrayList arrayList4 = new ArrayList(list6);
                        // 1234132 is passed unchanged as the sheet's first argument, and the sheet
                        // is shown through the parent fragment manager under the tag
                        // MultiChoiceBottomSheet.
                        MultiChoiceBottomSheet.Companion.newInstance(1234132, i, arrayList3, arrayList4).show(this.fragment.getParentFragmentManager(), "MultiChoiceBottomSheet");
                    }
                    return VoidResult.INSTANCE;
                case 10:
                    SortType sortType = (SortType) obj;
                    String[] stringArray2 = this.fragment.getResources().getStringArray(R.array.sort_type);
                    FFilterBinding fFilterBinding9 = this.fragment.binding;
                    // sortType.getValue() must be a valid position in the sort_type array.
                    fFilterBinding9.textView9.setText(stringArray2[sortType.getValue()]);
                    return VoidResult.INSTANCE;
                case 11:
                    MultiChoice multiChoice = (MultiChoice) ((Event) obj).getContentIfNotHandled();
                    // A null content from the event leaves the filter unchanged.
                    if (multiChoice != null) {
                        ArrayList choices = multiChoice.choices;
                        // Only a selectedIndex equal to 87236432 takes the category-type path; any
                        // other value treats choices as indexes into omittedCategories.
                        if (multiChoice.selectedIndex == 87236432) {
                            DataFilterViewModel viewModel2 = this.fragment.getViewModel();
                            Filter filter = viewModel2.filterManager.filter;
                            ArrayList categoryTypes = new ArrayList(CollectionsKt.collectionSizeOrDefault(choices, 10));
                            for (Number number : (ArrayList<Number>) choices) {
                                int intValue = number.intValue();
                                CategoryType categoryType = CategoryType.EXPENSE;
                                // Index 1 maps to INCOME and any other index to EXPENSE, so
                                // choices [0, 1] become [EXPENSE, INCOME].
                                if (intValue == 1) {
                                    categoryType = CategoryType.INCOME;
                                }
                                categoryTypes.add(categoryType);
                            }
                            filter.categories = categoryTypes;
                            // The raw Integer indexes, not the mapped types, are published on
                            // categoryTypeLiveData.
                            viewModel2.categoryTypeLiveData.setValue(choices);
                            viewModel2.refreshTransactions();
                        } else {
                            Iterable<Category> list7 = this.fragment.getViewModel().omittedCategories;
                            ArrayList arrayList5 = new ArrayList();
                            int i2 = 0;
                            // Keeps each omitted category whose position appears in choices; e.g.
                            // omittedCategories [A, B, C] with choices [0, 2] yields [A, C].
                            for (Object obj2 : list7) {
                                int i3 = i2 + 1;
                                // i2 only turns negative after counting past Integer.MAX_VALUE
                                // items, and then this throws.
                                if (i2 < 0) {
                                    CollectionsKt.throwIndexOverflow();
                                    throw null;
                                }
                                if (choices.contains(Integer.valueOf(i2))) {
                                    arrayList5.add(obj2);
                                }
                                i2 = i3;
                            }
                            DataFilterViewModel viewModel3 = this.fragment.getViewModel();
                            ArrayList selectedCategories = viewModel3.filterManager.filter.selectedCategories;
                            // The filter's selectedCategories list is cleared and refilled in
                            // place, so the live data below receives that same list object.
                            selectedCategories.clear();
                            selectedCategories.addAll(arrayList5);
                            // Sorting with AddCategoriesComparator is skipped for zero or one
                            // item.
                            if (selectedCategories.size() > 1) {
                                CollectionsKt.sortWith(selectedCategories, new AddCategoriesComparator<>());
                            }
                            viewModel3.transactionsLiveData.setValue(viewModel3.filterManager.filter.selectedCategories);
                            viewModel3.refreshTransactions();
                        }
                    }
                    return VoidResult.INSTANCE;
                case 12:
                    Integer num = (Integer) obj;
                    FFilterBinding fFilterBinding10 = this.fragment.binding;
                    TextView textView = fFilterBinding10.textView11;
                    Object[] objArr = new Object[1];
                    // A null count is shown as 0 in the result_count text.
                    objArr[0] = Integer.valueOf(num != null ? num.intValue() : 0);
                    textView.setText(this.fragment.getString(R.string.result_count, objArr));
                    return VoidResult.INSTANCE;
                default:
                    Pair range = (Pair) obj;
                    DataFilterViewModel viewModel4 = this.fragment.getViewModel();
                    // The androidx Pair is wrapped as a CUSTOM_RANGE DateRange and handed to
                    // setDateRange.
                    viewModel4.setDateRange(new DateRange(range, DateRangeType.CUSTOM_RANGE));
                    return VoidResult.INSTANCE;
            }
        } else {
            // Id 0: the pair holds lower and upper amount bounds as Numbers, with Long.MIN_VALUE
            // marking an unset side.
            kotlin.Pair longRange2 = (kotlin.Pair) obj;
            Number l3 = (Number) longRange2.getFirst();
            Number l4 = (Number) longRange2.getSecond();
            // Both sides unset hides textView1 entirely.
            if (l3.longValue() == Long.MIN_VALUE && l4.longValue() == Long.MIN_VALUE) {
                FFilterBinding fFilterBinding11 = this.fragment.binding;
                TextView rangeText = fFilterBinding11.textView1;
                rangeText.setVisibility(8);
            } else {
                FFilterBinding fFilterBinding12 = this.fragment.binding;
                TextView rangeText2 = fFilterBinding12.textView1;
                rangeText2.setVisibility(0);
                // E.g. bounds (10, 50) yield the lowercased min_val text, " 10 ", then the
                // lowercased max_val text and " 50"; with the upper side unset the text ends in
                // "10 " with a trailing space, and with the lower side unset it holds only the max
                // part.
                StringBuilder sb = new StringBuilder();
                long longValue2 = l3.longValue();
                if (longValue2 != Long.MIN_VALUE) {
                    String n = this.fragment.getString(R.string.min_val);
                    Locale locale = Locale.getDefault();
                    String lowerCase = n.toLowerCase(locale);
                    sb.append(lowerCase + " " + l3 + " ");
                }
                long longValue3 = l4.longValue();
                if (longValue3 != Long.MIN_VALUE) {
                    String n2 = this.fragment.getString(R.string.max_val);
                    Locale locale2 = Locale.getDefault();
                    String lowerCase2 = n2.toLowerCase(locale2);
                    sb.append(lowerCase2 + " " + l4);
                }
                FFilterBinding fFilterBinding13 = this.fragment.binding;
                fFilterBinding13.textView1.setText(sb.toString());
            }
            return VoidResult.INSTANCE;
        }
    }
}
