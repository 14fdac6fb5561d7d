/*
 * Routes many unrelated callbacks through one ClickCallback. The kind fixed at construction
 * selects a branch of invoke, and that branch casts target and input to the types it expects, so
 * pairing a kind with the wrong target or input fails with ClassCastException. Branches push
 * derived data into view-model fields with setValue, fill a view binding, forward to another
 * callback, or build and return a value; branches with no result return la2.a. Branch 9 rewrites a
 * RemoteRecordStore, branch 15 binds stored arguments onto a ParcelWriter, and the default branch
 * builds a transaction list grouped under month headers.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.widget.TextView;

import com.android.billingclient.api.Purchase;
import com.google.android.material.chip.Chip;

import j$.util.DesugarCollections;
import java.util.Objects;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.fennora.justexpenses.app.AppConstants;
import org.fennora.justexpenses.app.extensions.DateExtensionsKt;
import org.fennora.justexpenses.app.helper.billing.BillingQueryRunnerImpl;
import org.fennora.justexpenses.app.helper.review.AppsReviewManagerImpl;
import org.fennora.justexpenses.app.helper.time_filter.TimeFilter;
import org.fennora.justexpenses.app.helper.time_filter.TimeFilterManager;
import org.fennora.justexpenses.app.model.Category;
import org.fennora.justexpenses.app.model.CategorySummaryData;
import org.fennora.justexpenses.app.model.CategoryType;
import org.fennora.justexpenses.app.model.Filter;
import org.fennora.justexpenses.app.model.ImportData;
import org.fennora.justexpenses.app.model.SortType;
import org.fennora.justexpenses.app.model.Transaction;
import org.fennora.justexpenses.app.model.TransactionAndCategory;
import org.fennora.justexpenses.app.model.TransactionItem;
import org.fennora.justexpenses.app.storage.shared.AppPreferences;
import org.fennora.justexpenses.app.utils.AppUtils;
import org.fennora.justexpenses.app.viewmodel.Event;
import org.fennora.justexpenses.databinding.BSCategoryMenuBinding;
import org.fennora.justexpenses.databinding.BSTransactionMenuBinding;
import org.fennora.justexpenses.features.analitycs.category_details.ExpenseListAdapter;
import org.fennora.justexpenses.features.analitycs.list_card.TopCategoryAdapter;
import org.fennora.justexpenses.features.analitycs.time_date_filter.TimeFilterCustomLayout;
import org.fennora.justexpenses.features.categories.CategoriesViewModel;
import org.fennora.justexpenses.features.settings.organise_category.OrganiseCategoryViewModel;
import org.fennora.justexpenses.features.shared.category_menu.CategoryMenuBottomSheet;
import org.fennora.justexpenses.features.shared.transaction_menu.TransactionMenuBottomSheet;
import org.fennora.justexpenses.features.shared.transaction_menu.TransactionMenuViewModel;

public final class ActionDispatcher implements ClickCallback {
    /**
     * Chooses the branch in invoke: values 0 to 20 each have their own case, and any other value
     * runs the default branch.
     */
    public final int kind;
    /**
     * Each branch casts this to its own type, so its meaning depends entirely on kind.
     */
    public final Object target;

    public ActionDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Builds a kind-10 dispatcher with callback as target, so invoke completes callback with null.
     */
    public ActionDispatcher(ResultCallback callback, Observer2 statusObserver) {
        this(10, callback);
    }

    @Override
    public final Object invoke(Object input) {
        Object obj = this.target;
        la2 unit = la2.a;

        switch (this.kind) {
            case 0: {
                CollectionBase collectionBase = (CollectionBase) obj;
                // Returning a placeholder when the element is the collection itself stops a
                // collection that contains itself from rendering recursively.
                return input == collectionBase ? "(this Collection)" : String.valueOf(input);
            }
            case 1: {
                AppsReviewManagerImpl manager = (AppsReviewManagerImpl) obj;
                // Review is requested only when the count is strictly above the stored threshold,
                // which defaults to 5: a count of 6 posts an Event with TRUE, while a count of 5
                // only logs.
                if (((Integer) input).intValue() > manager.preferences.store.sharedPreferences.getInt("pref_review_record_count", 5)) {
                    manager.reviewSubject.setValue(new Event<>(Boolean.TRUE));
                } else {
                    Object[] args3 = new Object[0];
                    ErrorLogger.log(args3);
                }
                return unit;
            }
            case 2: {
                BillingQueryRunnerImpl billingQueryRunnerImpl = (BillingQueryRunnerImpl) obj;
                AppPreferences preferences = billingQueryRunnerImpl.preferences;
                List purchases = (List) input;
                // With no purchases the locked preference is set to false.
                if (purchases.isEmpty()) {
                    preferences.setAppLocked(false);
                } else {
                    // Only the first purchase is examined, and any further ones are ignored.
                    Purchase pur = (Purchase) CollectionUtils.first(purchases);
                    // Any value other than 1 from pur.b() sets the locked preference to false.
                    if (pur.b() == 1) {
                        // The flag defaults to true when absent, so only an explicit false leads
                        // to acknowledging.
                        if (!pur.c.optBoolean("acknowledged", true)) {
                            String token = pur.c();
                            if (token != null) {
                                ValueHolder params = new ValueHolder(2, false);
                                params.value = token;
                                // An unacknowledged purchase returns the acknowledgement result
                                // and leaves the locked preference unchanged here.
                                return billingQueryRunnerImpl.acknowledgePurchase(params);
                            }
                            Checks.fail("Purchase token must be set");
                            return null;
                        }
                        preferences.setAppLocked(true);
                    } else {
                        preferences.setAppLocked(false);
                    }
                }
                return PurchaseStatus.INSTANCE;
            }
            case 3: {
                CategoriesViewModel viewModel = (CategoriesViewModel) obj;
                List list = (List) input;
                // A non-empty list clears the empty state and publishes new income and expense
                // lists; a category of any other type lands in neither list.
                if (!list.isEmpty()) {
                    viewModel.emptyState.setValue(Boolean.FALSE);
                    ArrayList incomeList = new ArrayList<>();
                    Iterator iterator = list.iterator();
                    while (iterator.hasNext()) {
                        Object item = iterator.next();
                        if (((Category) item).type == CategoryType.INCOME) {
                            incomeList.add(item);
                        }
                    }
                    viewModel.incomeCategories.setValue(new ArrayList<>(incomeList));
                    ArrayList expenseList = new ArrayList<>();
                    Iterator expenseIterator = list.iterator();
                    while (expenseIterator.hasNext()) {
                        Object item = expenseIterator.next();
                        if (((Category) item).type == CategoryType.EXPENSE) {
                            expenseList.add(item);
                        }
                    }
                    viewModel.expenseCategories.setValue(new ArrayList<>(expenseList));
                } else {
                    // An empty list sets the empty state and still publishes two empty lists, so
                    // observers always get a value.
                    viewModel.emptyState.setValue(Boolean.TRUE);
                    viewModel.incomeCategories.setValue(new ArrayList<>());
                    viewModel.expenseCategories.setValue(new ArrayList<>());
                }
                return unit;
            }
            case 4: {
                Category category = (Category) input;
                BSCategoryMenuBinding binding = ((CategoryMenuBottomSheet) obj).binding;
                binding.title.setText(category.name);
                return unit;
            }
            case 5:
                // Maps an index to its string; an index outside the array throws
                // ArrayIndexOutOfBoundsException.
                return ((String[]) obj)[((Integer) input).intValue()];
            case 6:
                ((ImportResultHandler) obj).invoke(1002);
                return unit;
            case 7:
                ((ImportResultHandler) obj).invoke((ImportData) input);
                return unit;
            case 8: {
                ExpenseListAdapter adapter = (ExpenseListAdapter) obj;
                Transaction item = (Transaction) adapter.f((Integer) input);
                // A null result from adapter.f reports no click.
                if (item != null) {
                    Integer id = item.transactionId;
                    adapter.onItemClick.setValue(id);
                }
                return unit;
            }
            case 9: {
                // Keeps only today's key in every set-valued entry and stores how many entries were kept.
                TimeKeyFormatter formatter = (TimeKeyFormatter) obj;
                RemoteRecordStore store = (RemoteRecordStore) input;
                // The count entry holds a long rather than a Set, so the loop skips it, and it is
                // rewritten only after the loop.
                RecordKey countKey = TimeKeyFormatter.countKey;
                Map snapshot = store.asMap();
                Map entries = store.entries;
                long count = 0L;
                for (Map.Entry entry : (Set<Map.Entry>) snapshot.entrySet()) {
                    if (!(entry.getValue() instanceof Set)) {
                        continue;
                    }
                    RecordKey key = (RecordKey) entry.getKey();
                    Set set = (Set) entry.getValue();
                    String today = formatter.format(System.currentTimeMillis());
                    // An entry survives only when its set already holds today's key; otherwise it
                    // is removed from entries.
                    if (!set.contains(today)) {
                        store.checkMutable();
                        entries.remove(key);
                        continue;
                    }
                    Object[] elements = {today};
                    HashSet set2 = new HashSet<>(1);
                    Object element = elements[0];
                    Objects.requireNonNull(element);
                    if (!set2.add(element)) {
                        ArgumentChecks.fail(element, "duplicate element: ");
                        return null;
                    }
                    // A surviving entry is replaced by a one-element unmodifiable set, which drops
                    // every other key it held.
                    store.set(key, DesugarCollections.unmodifiableSet(set2));
                    count += 1L;
                }
                // Example: entries A={today, older} and B={older} leave A={today}, remove B and
                // store 1 under countKey; when nothing survives, countKey is removed instead of
                // storing 0.
                if (count == 0L) {
                    store.checkMutable();
                    entries.remove(countKey);
                } else {
                    store.set(countKey, count);
                }
                return null;
            }
            case 10:
                ((ResultCallback) obj).complete(null);
                return unit;
            case 11: {
                OrganiseCategoryViewModel organiseCategoryViewModel = (OrganiseCategoryViewModel) obj;
                Iterable iterable = (List) input;
                ArrayList itemCategory = new ArrayList<>();
                for (Object item : iterable) {
                    // Keeps only categories whose type equals the current value of selectedType.
                    if (((Category) item).type == organiseCategoryViewModel.selectedType.getValue()) {
                        itemCategory.add(item);
                    }
                }
                ArrayList availableItems = new ArrayList<>();
                for (Object item : itemCategory) {
                    if (((Category) item).isAvailable) {
                        availableItems.add(item);
                    }
                }
                // Together, availableItems and itemType split the filtered list by isAvailable.
                ArrayList itemType = new ArrayList<>();
                for (Object item : itemCategory) {
                    if (!((Category) item).isAvailable) {
                        itemType.add(item);
                    }
                }
                organiseCategoryViewModel.availableCategories.setValue(new ArrayList<>(availableItems));
                organiseCategoryViewModel.unavailableCategories.setValue(new ArrayList<>(itemType));
                // True only when the selected type has no categories at all.
                organiseCategoryViewModel.emptyState.setValue(availableItems.isEmpty() && itemType.isEmpty());
                return unit;
            }
            case 12:
                ((BindingHolder) obj).contextRef = (ContextRef) input;
                return unit;
            case 13:
                return ((ValueProvider) obj).get();
            case 14:
                ((ActionDispatcher) obj).invoke(new WriterAction((ParcelWriter) input, 0));
                return unit;
            case 15: {
                // Binds each argument with the writer call that matches its stored type.
                ParcelableData listOfTransaction11 = (ParcelableData) obj;
                ParcelWriter mutableMap2 = (ParcelWriter) input;
                int val3 = listOfTransaction11.argCount;
                // Binding indices start at 1 and run up to and including argCount, so an argCount
                // of 0 binds nothing.
                if (1 <= val3) {
                    int j = 1;
                    while (true) {
                        // Codes 1 to 5 select null, long, double, string or blob; any other code
                        // leaves that index unbound.
                        int type = listOfTransaction11.bindingTypes[j];
                        if (type == 1) {
                            mutableMap2.bindNull(j);
                        } else if (type == 2) {
                            // bindLong takes the value before the index, while bindDouble,
                            // bindString and bindBlob differ in order, so each call's argument
                            // order must be kept as written.
                            mutableMap2.bindLong(listOfTransaction11.longBindings[j], j);
                        } else if (type == 3) {
                            mutableMap2.bindDouble(j, listOfTransaction11.doubleBindings[j]);
                        } else if (type == 4) {
                            String value2 = listOfTransaction11.stringBindings[j];
                            // A string or blob slot holding null goes to Checks.fail and ends the
                            // loop with the earlier indices already bound.
                            if (value2 == null) {
                                Checks.fail("Required value was null.");
                                return null;
                            }
                            mutableMap2.bindString(value2, j);
                        } else if (type == 5) {
                            byte[] blob = listOfTransaction11.blobBindings[j];
                            if (blob == null) {
                                Checks.fail("Required value was null.");
                                return null;
                            }
                            mutableMap2.bindBlob(j, blob);
                        }

                        // Example: argCount 2 with bindingTypes[1]=2 and bindingTypes[2]=4 binds
                        // longBindings[1] at index 1 and stringBindings[2] at index 2, then stops
                        // here.
                        if (j == val3) {
                            break;
                        }

                        ++j;
                    }
                }

                return unit;
            }
            case 16:
                return ((ResultProvider) obj).provide();
            case 17: {
                TimeFilterCustomLayout timeFilterCustomLayout = (TimeFilterCustomLayout) obj;
                Range customRange = (Range) input;
                // The filter is set to CUSTOM before the range is stored, and the display is
                // refreshed last, so it reads both.
                timeFilterCustomLayout.getTimeFilterManager().setFilter(TimeFilter.CUSTOM);
                TimeFilterManager timeFilterManager = timeFilterCustomLayout.getTimeFilterManager();
                // Both ends of the range are read as Numbers and converted to long start and end
                // values.
                long start = ((Number) customRange.first).longValue();
                timeFilterManager.setCustomRange(start, ((Number) customRange.second).longValue());
                timeFilterCustomLayout.updateDisplay(timeFilterCustomLayout.getTimeFilterManager().getFilter());
                return unit;
            }
            case 18: {
                TopCategoryAdapter adapter = (TopCategoryAdapter) obj;
                int position = (Integer) input;
                // A position of -1 is ignored; any other position publishes the id of the category
                // at that index.
                if (position != -1) {
                    adapter.listener.setValue(((CategorySummaryData) adapter.f(position)).category.id);
                }
                return unit;
            }
            case 19: {
                TransactionMenuBottomSheet sheet = (TransactionMenuBottomSheet) obj;
                TransactionAndCategory listOfTransaction = (TransactionAndCategory) input;
                Chip chip = sheet.binding.categoryChip;
                Category category = listOfTransaction.category;
                // The icon is looked up by category.iconIndex, so an index beyond iconResIds
                // throws.
                chip.setChipIconResource(AppConstants.iconResIds[category.iconIndex]);
                sheet.binding.categoryChip.setChipBackgroundColor(ColorStateList.valueOf(AppUtils.parseColorOrDefault(category.color)));
                sheet.binding.categoryChip.setText(category.name);
                Transaction transaction = listOfTransaction.transaction;
                BSTransactionMenuBinding amountBinding = sheet.binding;
                // Only a positive amount is formatted with the app preferences; a zero or negative
                // amount shows empty text.
                if (transaction.amount > 0.0) {
                    TextView amountText = amountBinding.amountText;
                    AppPreferences preferences = sheet.appPreferences;
                    amountText.setText(AppUtils.formatMoney(transaction.amount, preferences));
                } else {
                    amountBinding.amountText.setText("");
                }
                return unit;
            }
            case 20:
                ((TransactionMenuViewModel) obj).updates.setValue((TransactionAndCategory) input);
                return unit;
            default: {
                Filter filter2 = (Filter) obj;
                Iterable<TransactionAndCategory> items = (List) input;
                // The sort type is read once for the whole list.
                SortType sortType = filter2.sortType;
                ArrayList mutableList2 = new ArrayList<>();
                // Start values that match no real month or year, so the first item always gets a header.
                int lastMonth = -1231423;
                int lastYear = -1988223;

                // Example, sorted by date: two transactions in one month and then one in the next
                // month give header, item, item, header, item; each header carries the date of the
                // first transaction in its group.
                for (TransactionAndCategory item3 : items) {
                    Transaction transaction = item3.transaction;
                    int month = DateExtensionsKt.getMonthOfYear(transaction.date);
                    Date date = transaction.date;
                    // The year comes from a Calendar in the default time zone, while the month
                    // comes from getMonthOfYear.
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(date);
                    int year = calendar.get(Calendar.YEAR);
                    // Headers appear only for sort types declared before AMOUNT_DESCENDING,
                    // because enum compareTo follows declaration order, so amount sorts give a
                    // flat list. Month and year are both compared, so the same month in another
                    // year starts a new group.
                    if ((month != lastMonth || year != lastYear) && sortType.compareTo(SortType.AMOUNT_DESCENDING) < 0) {
                        mutableList2.add(new TransactionItem.Header(transaction.date));
                        lastMonth = month;
                        lastYear = year;
                    }

                    // Every transaction is added, whether or not a header comes before it.
                    mutableList2.add(new TransactionItem.Transaction(item3));
                }

                return mutableList2;
            }
        }
    }
}
