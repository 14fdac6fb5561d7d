/*
 * Dispatches one of many small callbacks through a single invoke method, choosing the behavior by
 * the kind number fixed at construction. Each instance carries two captured objects, target and
 * state, whose types depend on kind, plus the argument passed at call time; a wrong pairing fails
 * with ClassCastException inside invoke. Most kinds push a value into a holder or run a write
 * against a StatementDatabase and return la2.a, while kinds 3, 6, 14 and 17 return a computed
 * value for the caller to use. Any throwable, checked or not, leaves invoke unchanged through
 * rethrow.
 */
package unnamed;

import j$.util.DesugarTimeZone;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import org.fennora.justexpenses.app.AppConstants;
import org.fennora.justexpenses.app.helper.navigation.Navigation;
import org.fennora.justexpenses.app.helper.navigation.NavigationCache;
import org.fennora.justexpenses.app.helper.navigation.NavigationDestination;
import org.fennora.justexpenses.app.model.Category;
import org.fennora.justexpenses.app.model.CategoryType;
import org.fennora.justexpenses.app.model.Snapshot;
import org.fennora.justexpenses.app.storage.CategoryRepo;
import org.fennora.justexpenses.app.storage.db.dao.TransactionDao_Impl;
import org.fennora.justexpenses.app.utils.AppUtils;
import org.fennora.justexpenses.features.categories.CategoriesViewModel;
import org.fennora.justexpenses.features.settings.export_import.DataTransferManagerImpl;
import org.fennora.justexpenses.features.settings.google_backup.DriveRestoreFragment;
import org.fennora.justexpenses.features.shared.filter.DataFilterViewModel;
import org.fennora.justexpenses.features.shared.filter.DataTargetType;
import org.fennora.justexpenses.features.shared.manage_category.ManageCategoryViewModel;
import org.fennora.justexpenses.features.shared.manage_transaction.ManageTransactionBottomSheet;
import org.fennora.justexpenses.features.shared.manage_transaction.ManageTransactionViewModel;

public final class ActionLambda implements ClickCallback {


    /**
     * Selects the branch in invoke; values 0 to 18 have their own case and any other value falls
     * to the default branch.
     */
    public final int kind;
    /**
     * First captured object; its type is fixed by kind, for example the time holder in kind 0 or
     * the view model in kind 1.
     */
    public final Object target;
    /**
     * Second captured object, read together with target; in kind 0 it is the date whose time of
     * day is kept.
     */
    public final Object state;

    public ActionLambda(int kind, Object target, Object state) {
        this.kind = kind;
        this.target = target;
        this.state = state;
    }

    /**
     * Casts target, state and arg to the types the chosen kind expects and performs that branch;
     * nothing checks the types at construction, so a mismatch only surfaces here.
     */
    @Override
    public final Object invoke(Object arg) {
        try {
            switch (this.kind) {
                case 0: {
                    s31 timeState = (s31) this.target;
                    Date fullDate = (Date) this.state;
                    // The picked value is taken as epoch milliseconds; a null arg throws
                    // NullPointerException when unboxed.
                    Long l = (Long) arg;
                    long millis = l.longValue();
                    // Fails fast with NullPointerException when the original date is null.
                    fullDate.getClass();
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMM d, yyyy", Locale.getDefault());
                    simpleDateFormat.setTimeZone(DesugarTimeZone.getTimeZone("UTC"));
                    // Formatting in UTC and parsing back in the default zone turns the picked
                    // instant into local midnight of its UTC calendar day, so a picker value of
                    // midnight UTC does not slide to the previous day in zones behind UTC. A
                    // ParseException here reaches rethrow.
                    Date pickedDate = new SimpleDateFormat("MMM d, yyyy", Locale.getDefault()).parse(simpleDateFormat.format(new Date(millis)));
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(fullDate);
                    Calendar calendar2 = Calendar.getInstance();
                    calendar2.setTime(pickedDate);
                    // Keep the hour and minute of the original date.
                    calendar2.set(11, calendar.get(11));
                    // Seconds and milliseconds stay zero from the parse, so only the day comes
                    // from the picker and only hour and minute come from the original date.
                    calendar2.set(12, calendar.get(12));
                    // Hands the combined local timestamp to timeState.i.
                    timeState.i(calendar2.getTimeInMillis());
                    return la2.a;
                }
                case 1: {
                    CategoriesViewModel categoriesViewModel = (CategoriesViewModel) this.target;
                    CategoryType categoryType = (CategoryType) this.state;
                    Iterable iterable = (List) arg;
                    ez0 categoryList = categoriesViewModel.categoryList;
                    iterable.getClass();
                    ArrayList arrayList = new ArrayList();
                    for (Object obj : iterable) {
                        // Keeps only categories whose type equals the captured enum value,
                        // compared by identity; an empty list or no match posts an empty list.
                        if (((Category) obj).type == categoryType) {
                            arrayList.add(obj);
                        }
                    }
                    // Posts a copy to categoryList.i, so the holder does not keep a reference to
                    // the local buffer.
                    categoryList.i(new ArrayList(arrayList));
                    return la2.a;
                }
                case 2: {
                    DataTargetType dataTargetType = (DataTargetType) this.target;
                    DataFilterViewModel dataFilterViewModel = (DataFilterViewModel) this.state;
                    List list = (List) arg;
                    // Only the target type that the switch map maps to 1 feeds sortByLiveData;
                    // every other type, including any absent from the map, which reads as 0, sends
                    // the list to resultCountLiveData.
                    switch (DataFilterViewModel.WhenMappings.$SwitchMap$org$fennora$justexpenses$features$shared$filter$DataTargetType[dataTargetType.ordinal()]) {
                        case 1:
                            dataFilterViewModel.sortByLiveData.i(list);
                            return la2.a;
                        default:
                            dataFilterViewModel.resultCountLiveData.i(list);
                            return la2.a;
                    }
                }
                case 3: {
                    Snapshot snapshot = (Snapshot) this.target;
                    DataTransferManagerImpl manager = (DataTransferManagerImpl) this.state;
                    List list = (List) arg;
                    list.getClass();
                    // Attaches the loaded transactions to the snapshot before categories are
                    // requested, so the snapshot is filled in steps.
                    snapshot.transactions = list;
                    // Returns the category query instead of la2.a so the caller can continue the
                    // chain with its result.
                    return manager.categoryRepo.getAllCategories();
                }
                case 4: {
                    ClickCallback onError = (ClickCallback) this.target;
                    ek0 onSuccess = (ek0) this.state;
                    // A negative result marks failure: -1 logs through qj1.e and reports the
                    // message to onError, while 0 or any positive value calls onSuccess.a. A null
                    // arg throws NullPointerException when unboxed.
                    if (((Integer) arg).intValue() < 0) {
                        qj1 logger = r52.a;
                        Object[] args = new Object[0];
                        logger.getClass();
                        qj1.e(args);
                        onError.invoke("Failed to create backup file");
                    } else {
                        onSuccess.a();
                    }
                    return la2.a;
                }
                case 5: {
                    m60 owner = (m60) this.target;
                    g60 worker = (g60) this.state;
                    StatementDatabase database = (StatementDatabase) arg;
                    database.getClass();
                    // Runs owner.b.r against the supplied database with the captured object; kinds
                    // 11, 12, 15, 16 and the default branch follow the same shape with other owner
                    // types.
                    owner.b.r(database, worker);
                    return la2.a;
                }
                case 6: {
                    DriveRestoreFragment fragment = (DriveRestoreFragment) this.target;
                    List categories = (List) this.state;
                    // The argument is only null-checked; its value is not used.
                    arg.getClass();
                    CategoryRepo categoryRepo = fragment.categoryRepo;
                    if (categoryRepo != null) {
                        // Inserts a copy of the captured categories and returns the repo's result
                        // to the caller.
                        return categoryRepo.insertCategories(new ArrayList<>(categories));
                    }
                    // Reached only when categoryRepo was never assigned; ss0.K gets the field
                    // name, and the following throw null keeps the branch from falling through if
                    // it returns.
                    ss0.K("categoryRepo");
                    throw null;
                }
                case 7: {
                    in0 owner = (in0) this.target;
                    ll0 callback = (ll0) this.state;
                    Throwable th = (Throwable) arg;
                    // The throwable is ignored; however the work ended, the callback is removed
                    // from owner.n so it is not left pending there.
                    owner.n.removeCallbacks(callback);
                    return la2.a;
                }
                case 8: {
                    CategoryType categoryType = (CategoryType) this.target;
                    ManageCategoryViewModel manageCategoryViewModel = (ManageCategoryViewModel) this.state;
                    Integer position = (Integer) arg;
                    // Starts from a category with default field values, then fills icon, color,
                    // position and type.
                    Category category = new Category(0, null, 0, null, false, 0, null, 127, null);
                    Random random = new Random();
                    int[] firstCodes = AppConstants.firstCodes;
                    // The icon index is drawn from 0 to 139.
                    category.iconIndex = random.nextInt(140);
                    // The palette index is drawn from 0 up to categoryColors.length minus one and
                    // mapped through AppUtils.getPaletteColor; an empty color array makes nextInt
                    // throw IllegalArgumentException.
                    category.color = AppUtils.getPaletteColor(new Random().nextInt(AppConstants.categoryColors.length));
                    // A null position throws NullPointerException here, before it is stored.
                    position.getClass();
                    category.position = position;
                    category.type = categoryType;
                    manageCategoryViewModel.titleLiveData.i(category);
                    return la2.a;
                }
                case 9: {
                    List list = (List) this.target;
                    ManageTransactionBottomSheet manageTransactionBottomSheet = (ManageTransactionBottomSheet) this.state;
                    int index = (Integer) arg;
                    // Income categories require a subscription: without one the selection is not
                    // applied and the user is sent to the subscription screen. An index outside
                    // the list throws IndexOutOfBoundsException from list.get.
                    if (((Category) list.get(index)).type == CategoryType.INCOME && !manageTransactionBottomSheet.getAppPreferences().hasSubscription()) {
                        NavigationCache.categoryName = "ManageTransactionBottomSheet";
                        NavigationCache.categoryIcon = "update_data";
                        NavigationCache.categoryColor = "change_category";
                        Navigation navigation = manageTransactionBottomSheet.navigation;
                        if (navigation == null) {
                            // As in kind 6, an unset navigation field goes to ss0.K with its name
                            // and then throw null.
                            ss0.K("navigate");
                            throw null;
                        }
                        navigation.navigateTo(NavigationDestination.SUBSCRIPTION_SCREEN);
                    } else {
                        ManageTransactionViewModel viewModel = manageTransactionBottomSheet.getViewModel();
                        Category category = (Category) list.get(index);
                        category.getClass();
                        // Any other category, or an income category with an active subscription,
                        // is passed to viewModel.stateK.
                        viewModel.stateK.i(category);
                    }
                    return la2.a;
                }
                case 10: {
                    gu0 job = (c02) this.target;
                    gj1 handler = (gj1) this.state;
                    ox result = (ox) arg;
                    // job.i receives null before handler.g receives the result; the order is fixed
                    // here.
                    job.i(null);
                    handler.g(result);
                    return la2.a;
                }
                case 11: {
                    ji1 owner = (ji1) this.target;
                    ii1 entity = (ii1) this.state;
                    StatementDatabase database = (StatementDatabase) arg;
                    database.getClass();
                    owner.b.r(database, entity);
                    return la2.a;
                }
                case 12: {
                    l32 owner = (l32) this.target;
                    j32 entity = (j32) this.state;
                    StatementDatabase database = (StatementDatabase) arg;
                    database.getClass();
                    owner.b.r(database, entity);
                    return la2.a;
                }
                case 13: {
                    TransactionDao_Impl transactionDao = (TransactionDao_Impl) this.target;
                    ArrayList transactions = (ArrayList) this.state;
                    StatementDatabase database = (StatementDatabase) arg;
                    database.getClass();
                    // Inserts the whole captured list in one call to the insert adapter on the
                    // given database.
                    transactionDao.transactionInsertAdapter.s(database, transactions);
                    return la2.a;
                }
                case 14: {
                    String sql = (String) this.target;
                    PricingPhaseDetails binder = (PricingPhaseDetails) this.state;
                    StatementDatabase database = (StatementDatabase) arg;
                    database.getClass();
                    Integer num = null;
                    // The statement is compiled from the captured SQL and closed in the finally
                    // block even if binding or stepping throws.
                    ParcelWriter compiledStatement = database.compileStatement(sql);
                    try {
                        ((ActionDispatcher) binder.action).invoke(compiledStatement);
                        // binder.action has bound the parameters; a single step then reads only
                        // the first row. No row, or SQL NULL in column 0, returns null; otherwise
                        // the long is narrowed to int, so 4294967297 becomes 1.
                        if (compiledStatement.step() && !compiledStatement.isNull(0)) {
                            num = Integer.valueOf((int) compiledStatement.getLong(0));
                        }
                        return num;
                    } finally {
                        compiledStatement.close();
                    }
                }
                case 15: {
                    wh2 owner = (wh2) this.target;
                    vh2 entity = (vh2) this.state;
                    StatementDatabase database = (StatementDatabase) arg;
                    database.getClass();
                    owner.b.r(database, entity);
                    return la2.a;
                }
                case 16: {
                    yh2 owner = (yh2) this.target;
                    xh2 entity = (xh2) this.state;
                    StatementDatabase database = (StatementDatabase) arg;
                    database.getClass();
                    owner.b.r(database, entity);
                    return la2.a;
                }
                case 17: {
                    qh2 workState = (qh2) this.target;
                    String id = (String) this.state;
                    StatementDatabase database = (StatementDatabase) arg;
                    database.getClass();
                    // Writes a new state for the row with the given id.
                    ParcelWriter compiledStatement = database.compileStatement("UPDATE workspec SET state=? WHERE id=?");
                    int changes;
                    try {
                        // The state is encoded by uo2.H and bound at index 1, the id at index 2;
                        // in these bind calls the value comes before the index.
                        compiledStatement.bindLong(uo2.H(workState), 1);
                        compiledStatement.bindText(id, 2);
                        compiledStatement.step();
                        // The change count is read from l30.t while the statement is still open,
                        // then returned after close.
                        changes = l30.t(database);
                    } finally {
                        compiledStatement.close();
                    }
                    return changes;
                }
                case 18: {
                    o10 output = (o10) this.target;
                    String id = (String) this.state;
                    StatementDatabase database = (StatementDatabase) arg;
                    database.getClass();
                    ParcelWriter compiledStatement = database.compileStatement("UPDATE workspec SET output=? WHERE id=?");
                    try {
                        o10 empty = o10.b;
                        // The output is serialized by k92.K into a blob bound at index 1; unlike
                        // bindLong, bindBlob takes the index first.
                        compiledStatement.bindBlob(1, k92.K(output));
                        compiledStatement.bindText(id, 2);
                        compiledStatement.step();
                    } finally {
                        compiledStatement.close();
                    }
                    // Unlike kind 17, the number of changed rows is not reported.
                    return la2.a;
                }
                // Every kind above 18 or below 0 lands here and runs owner.b.r like kind 5.
                default: {
                    mi2 owner = (mi2) this.target;
                    li2 entity = (li2) this.state;
                    StatementDatabase database = (StatementDatabase) arg;
                    database.getClass();
                    owner.b.r(database, entity);
                    return la2.a;
                }
            }
        } catch (Throwable th) {
            // Throws the same throwable, so checked exceptions such as the ParseException from
            // kind 0 leave invoke without being wrapped.
            throw rethrow(th);
        }
    }

    // Rethrows checked exceptions (such as from date parsing) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original throwable is thrown as is and no return
        // value is ever produced.
        throw (T) thrown;
    }
}
