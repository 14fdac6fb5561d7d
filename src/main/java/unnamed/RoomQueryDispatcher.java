/*
 * Sends a single invoke entry point to one of many small callbacks, picked by the integer fixed at
 * construction. The callbacks fall into three groups: error handlers that report and return the
 * unit value, raw SQL readers and writers over the Transactions and SystemIdInfo tables, and
 * mappers that turn joined transaction and category rows into model objects, up to grouped
 * summaries. Each query case compiles a statement, steps it with next and closes it in a finally
 * block, so the statement is released even when reading fails. Any throwable raised inside,
 * checked or not, leaves through rethrow unwrapped.
 */
package unnamed;

import android.content.res.Resources;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.fennora.justexpenses.app.extensions.DataMapperExtensionsKt;
import org.fennora.justexpenses.app.model.Category;
import org.fennora.justexpenses.app.model.CategoryType;
import org.fennora.justexpenses.app.model.SumCategoryAndTransactions;
import org.fennora.justexpenses.app.model.SummaryData;
import org.fennora.justexpenses.app.model.Transaction;
import org.fennora.justexpenses.app.model.TransactionAndCategory;
import org.fennora.justexpenses.app.storage.db.dto.TransactionAndCategoryDTO;
import org.fennora.justexpenses.app.storage.db.entity.TransactionEntity;
import org.fennora.justexpenses.app.view.KeyCode;
import org.fennora.justexpenses.app.view.NumericKeyboard;
import org.fennora.justexpenses.features.onboarding.OnboardingActivity;

// Runs one of several small callbacks, selected by caseIndex.
public final class RoomQueryDispatcher implements ClickCallback {

    /**
     * Values 0 to 28 pick a named case; any other value reaches the default branch, which treats
     * the input as a statement and steps it.
     */
    public final int caseIndex;

    public RoomQueryDispatcher(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    /**
     * The caller argument is ignored; both constructors only store the case index.
     */
    public RoomQueryDispatcher(int caseIndex, Object caller) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke(Object input) {
        try {
            switch (this.caseIndex) {
                case 0: {
                    KeyCode it = (KeyCode) input;
                    int keyboardDefault = NumericKeyboard.defaultKey;
                    // getClass throws NullPointerException on a null key, which is its only effect
                    // here; this case then returns null rather than the unit value.
                    it.getClass();
                    return null;
                }
                case 1: {
                    Throwable error = (Throwable) input;
                    int onboardingCode = OnboardingActivity.DEFAULT_CODE;
                    // The throwable is cast but otherwise ignored; only the unit value comes back.
                    return UnitValue.INSTANCE;
                }
                case 2: {
                    List result = (List) input;
                    int onboardingCode = OnboardingActivity.DEFAULT_CODE;
                    return UnitValue.INSTANCE;
                }
                case 3: {
                    List result = (List) input;
                    return UnitValue.INSTANCE;
                }
                case 4: {
                    Throwable error = (Throwable) input;
                    LoggerHolder.logger.getClass();
                    // The throwable is only cast, never passed on, since report takes no
                    // arguments.
                    ErrorLogger.report();
                    return UnitValue.INSTANCE;
                }
                case 5: {
                    Throwable error = (Throwable) input;
                    LoggerHolder.logger.getClass();
                    ErrorLogger.report();
                    return UnitValue.INSTANCE;
                }
                case 6: {
                    UnitValue result = (UnitValue) input;
                    return UnitValue.INSTANCE;
                }
                case 7: {
                    UnsupportedInput it = (UnsupportedInput) input;
                    it.getClass();
                    // This case always ends in an exception, so a caller never gets a value from
                    // it.
                    throw new UnsupportedCallException(0);
                }
                case 8: {
                    WorkDatabase db = (WorkDatabase) input;
                    db.getClass();
                    ResultMapper mapper = WorkSpecEntry.INFO_LIST_MAPPER;
                    WorkSpecQueries queries = db.x();
                    queries.getClass();
                    // The raw list produced by the query block is handed to the shared info-list
                    // mapper, and the mapped value is checked for null before being returned as a
                    // list.
                    Object mapped = mapper.apply((List) QueryRunner.run(queries.database, true, true, new WorkSpecQueryBlock(queries, 0)));
                    mapped.getClass();
                    return (List) mapped;
                }
                case 9: {
                    Throwable error = (Throwable) input;
                    return UnitValue.INSTANCE;
                }
                case 10: {
                    Throwable error = (Throwable) input;
                    LoggerHolder.logger.getClass();
                    ErrorLogger.report();
                    return UnitValue.INSTANCE;
                }
                case 11: {
                    Throwable error = (Throwable) input;
                    LoggerHolder.logger.getClass();
                    ErrorLogger.report();
                    return UnitValue.INSTANCE;
                }
                case 12: {
                    Throwable error = (Throwable) input;
                    LoggerHolder.logger.getClass();
                    ErrorLogger.report();
                    return UnitValue.INSTANCE;
                }
                case 13: {
                    Resources critical = (Resources) input;
                    // The mask keeps only the night bits of uiMode; for example 0x21 masks to 0x20
                    // and gives true, while 0x11 masks to 0x10 and gives false.
                    critical.getClass();
                    // true when the night UI mode is active
                    return (critical.getConfiguration().uiMode & 0x30) == 0x20;
                }
                case 14: {
                    StatementDatabase db = (StatementDatabase) input;
                    db.getClass();
                    // DISTINCT makes each work spec id appear once in the result; the query sets
                    // no order.
                    ParcelWriter statement = db.compileStatement("SELECT DISTINCT work_spec_id FROM SystemIdInfo");
                    try {
                        ArrayList ids = new ArrayList();
                        while (statement.next()) {
                            ids.add(statement.getString(0));
                        }
                        return ids;
                    } finally {
                        statement.close();
                    }
                }
                case 15: {
                    StatementDatabase db = (StatementDatabase) input;
                    db.getClass();
                    ParcelWriter statement = db.compileStatement("SELECT COUNT(*) FROM Transactions");
                    try {
                        Integer count;
                        // COUNT(*) yields one row, so null comes back only if no row or a NULL is
                        // read; the long is narrowed to int, so counts beyond the int range would
                        // wrap.
                        if (statement.next() && !statement.isNull(0)) {
                            count = (int) statement.getLong(0);
                        } else {
                            count = null;
                        }
                        return count;
                    } finally {
                        statement.close();
                    }
                }
                case 16: {
                    StatementDatabase db = (StatementDatabase) input;
                    db.getClass();
                    ParcelWriter statement =
                            db.compileStatement("SELECT * FROM Transactions ORDER BY Transactions.date DESC");
                    try {
                        // Column indices are looked up once by name before the loop and reused for
                        // every row.
                        int p0 = StatementUtils.getColumnIndex(statement, "transactionId");
                        int p1 = StatementUtils.getColumnIndex(statement, "categoryId");
                        int p2 = StatementUtils.getColumnIndex(statement, "amount");
                        int p3 = StatementUtils.getColumnIndex(statement, "date");
                        int p4 = StatementUtils.getColumnIndex(statement, "note");
                        List entities = new ArrayList();
                        // Rows arrive newest first, as the query orders them by date descending,
                        // and the list keeps that order.
                        while (statement.next()) {
                            int transactionId = (int) statement.getLong(p0);
                            int categoryId = (int) statement.getLong(p1);
                            double amount = statement.getDouble(p2);
                            Long dateMillis;
                            if (statement.isNull(p3)) {
                                dateMillis = null;
                            } else {
                                dateMillis = statement.getLong(p3);
                            }
                            Object date;
                            if (dateMillis == null) {
                                date = null;
                            } else {
                                // The stored value is epoch milliseconds, turned into a Date
                                // directly; for example 0 becomes the epoch instant.
                                long millis = (long) dateMillis;
                                date = new Date(millis);
                            }
                            // A NULL date in any row aborts the whole read with
                            // IllegalStateException, discarding rows already built; the finally
                            // block still closes the statement.
                            if (date == null) {
                                throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                            }

                            String note = statement.getString(p4);
                            entities.add(new TransactionEntity(transactionId, categoryId, amount, (Date) date, note));
                        }
                        return entities;
                    } finally {
                        statement.close();
                    }
                }
                case 17: {
                    StatementDatabase db = (StatementDatabase) input;
                    db.getClass();
                    ParcelWriter statement = db.compileStatement("DELETE FROM Transactions");
                    try {
                        // Stepping the statement runs the delete; the value returned is whatever
                        // getTotalChangedRows reports for this database afterwards.
                        statement.next();
                        return ConnectionUtils.getTotalChangedRows(db);
                    } finally {
                        statement.close();
                    }
                }
                case 18: {
                    Throwable error = (Throwable) input;
                    LoggerHolder.logger.getClass();
                    ErrorLogger.report();
                    return UnitValue.INSTANCE;
                }
                case 19: {
                    Transaction result = (Transaction) input;
                    return UnitValue.INSTANCE;
                }
                case 20: {
                    Throwable error = (Throwable) input;
                    LoggerHolder.logger.getClass();
                    ErrorLogger.report();
                    return UnitValue.INSTANCE;
                }
                case 21: {
                    // Each entity is converted in order, so the result has the same length and
                    // order as the input, and an empty list gives an empty list.
                    List<TransactionEntity> entities = (List) input;
                    entities.getClass();
                    List<Transaction> transactions = new ArrayList();
                    for (TransactionEntity entity : entities) {
                        transactions.add(DataMapperExtensionsKt.toTransaction(entity));
                    }
                    return transactions;
                }
                case 22: {
                    List<TransactionAndCategoryDTO> joinResult = (List) input;
                    joinResult.getClass();
                    // The output list is presized from the input's size estimate before each
                    // joined row becomes a transaction and category pair.
                    List mapped = new ArrayList(CollectionSizes.estimate(joinResult));
                    for (TransactionAndCategoryDTO dto : joinResult) {
                        dto.getClass();
                        TransactionAndCategory item =
                                new TransactionAndCategory(
                                        DataMapperExtensionsKt.toTransaction(dto.transaction),
                                        DataMapperExtensionsKt.toCategory(dto.category));
                        mapped.add(item);
                    }
                    // The mapped pairs pass through toResultList rather than being returned
                    // directly.
                    return CollectionUtils.toResultList(mapped);
                }
                case 23: {
                    List<TransactionAndCategoryDTO> join = (List) input;
                    join.getClass();
                    // An empty join gives a sum of 0.0, a null category and an empty transaction
                    // list, which also keeps the call to first below from meeting an empty list.
                    if (join.isEmpty()) {
                        return new SumCategoryAndTransactions(
                                0.0, null, new ArrayList());
                    }
                    double sum = 0.0;
                    for (TransactionAndCategoryDTO dto : join) {
                        // Amounts are added as doubles, for example 12.5 and 7.5 give 20.0.
                        sum += dto.transaction.amount;
                    }
                    // The category comes from the first row only; rows with a different category
                    // still add to the sum and the list but do not change the category returned.
                    Category category =
                            DataMapperExtensionsKt.toCategory(
                                    ((TransactionAndCategoryDTO) CollectionUtils.first(join)).category);
                    List transactions = new ArrayList(CollectionSizes.estimate(join));
                    for (TransactionAndCategoryDTO dto : join) {
                        transactions.add(DataMapperExtensionsKt.toTransaction(dto.transaction));
                    }
                    // The result holds a fresh copy of the transactions list.
                    List copy = new ArrayList(transactions);
                    return new SumCategoryAndTransactions(sum, category, copy);
                }
                case 24: {
                    CategoryType type = (CategoryType) input;
                    type.getClass();
                    // The type's stored value is returned as a string; case 27 does the same.
                    return String.valueOf(type.value);
                }
                case 25: {
                    TransactionAndCategoryDTO join = (TransactionAndCategoryDTO) input;
                    join.getClass();
                    return new TransactionAndCategory(
                            DataMapperExtensionsKt.toTransaction(join.transaction),
                            DataMapperExtensionsKt.toCategory(join.category));
                }
                case 26: {
                    List<TransactionAndCategoryDTO> all = (List) input;
                    all.getClass();
                    // Rows are grouped by their mapped Category used as a map key, so two rows
                    // share a group only when their categories compare equal; the linked map keeps
                    // first-seen order, e.g. rows (Food, t1), (Rent, t2), (Food, t3) give Food:
                    // [t1, t3] then Rent: [t2].
                    LinkedHashMap<Category, List<Transaction>> byCategory = new LinkedHashMap<Category, List<Transaction>>();
                    for (TransactionAndCategoryDTO dto : all) {
                        Category cat = DataMapperExtensionsKt.toCategory(dto.category);
                        List<Transaction> list = byCategory.get(cat);
                        if (list == null) {
                            list = new ArrayList();
                            byCategory.put(cat, list);
                        }
                        list.add(DataMapperExtensionsKt.toTransaction(dto.transaction));
                    }

                    // A second map, presized for the group count, holds each group's list after
                    // conversion by toGroupList, in the same key order.
                    LinkedHashMap<Category, List<Transaction>> categoryMap =
                            new LinkedHashMap<Category, List<Transaction>>(MapSizes.capacityFor(byCategory.size()));
                    for (Map.Entry<Category, List<Transaction>> entry : byCategory.entrySet()) {
                        categoryMap.put(entry.getKey(), CollectionUtils.toGroupList(entry.getValue()));
                    }

                    // The same rows are grouped again by the raw category type, not the mapped
                    // category, so every transaction is converted a second time here.
                    LinkedHashMap<CategoryType, List<Transaction>> byType = new LinkedHashMap<CategoryType, List<Transaction>>();
                    for (TransactionAndCategoryDTO dto : all) {
                        CategoryType type = dto.category.type;
                        List<Transaction> list = byType.get(type);
                        if (list == null) {
                            list = new ArrayList();
                            byType.put(type, list);
                        }
                        list.add(DataMapperExtensionsKt.toTransaction(dto.transaction));
                    }

                    LinkedHashMap<CategoryType, List<Transaction>> typeMap =
                            new LinkedHashMap<CategoryType, List<Transaction>>(MapSizes.capacityFor(byType.size()));
                    for (Map.Entry<CategoryType, List<Transaction>> entry : byType.entrySet()) {
                        typeMap.put(entry.getKey(), CollectionUtils.toGroupList(entry.getValue()));
                    }

                    // The summary carries both groupings; an empty input gives two empty maps.
                    return new SummaryData(categoryMap, typeMap);
                }
                case 27: {
                    CategoryType type = (CategoryType) input;
                    type.getClass();
                    return String.valueOf(type.value);
                }
                case 28: {
                    Throwable error = (Throwable) input;
                    LoggerHolder.logger.getClass();
                    ErrorLogger.report();
                    return UnitValue.INSTANCE;
                }
                default:
                    // Any case index without its own branch steps the input statement and returns
                    // that result.
                    return ((ParcelWriter) input).next();
            }
        } catch (Throwable thrown) {
            // Whatever was thrown, including checked exceptions, propagates as is; the throw
            // keyword only satisfies the compiler, because rethrow never returns.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased, so any throwable passes through without wrapping, and
        // no checked exception needs declaring.
        throw (T) thrown;
    }
}
