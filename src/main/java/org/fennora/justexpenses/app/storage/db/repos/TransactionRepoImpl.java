/*
 * Turns a Filter into SQLite SELECT text over Transactions joined to Categories, and maps DAO rows
 * into model objects. getFilteredTransactions and fetchFilterResult build the same WHERE clauses
 * in the same order, one returning rows and the other a count, so a change to one filter must be
 * repeated in the other. Placeholder values go into an args list whose order must match the order
 * of the ? marks in the text, and rawQuery binds them all as strings. Writes wrap a DAO call in
 * Completable.fromAction, and single reads take the first emission of a DAO stream with
 * firstOrError. The DAO comes from the transactionDao field, which must be set before any method
 * runs.
 */
package org.fennora.justexpenses.app.storage.db.repos;

import android.text.TextUtils;

import androidx.room.RoomRawQuery;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import org.fennora.justexpenses.app.extensions.DataMapperExtensionsKt;
import org.fennora.justexpenses.app.model.Category;
import org.fennora.justexpenses.app.model.CategoryType;
import org.fennora.justexpenses.app.model.DateRangeKt;
import org.fennora.justexpenses.app.model.Filter;
import org.fennora.justexpenses.app.model.SumCategoryAndTransactions;
import org.fennora.justexpenses.app.model.SummaryData;
import org.fennora.justexpenses.app.model.Transaction;
import org.fennora.justexpenses.app.model.TransactionAndCategory;
import org.fennora.justexpenses.app.storage.TransactionRepo;
import org.fennora.justexpenses.app.storage.db.dao.TransactionDao;
import org.fennora.justexpenses.app.storage.db.dto.TransactionAndCategoryDTO;
import org.fennora.justexpenses.app.storage.db.entity.TransactionEntity;

import timber.log.Timber;

/**
 * Repository over the Transactions table joined to Categories. Filtered reads build SQL text at
 * run time, and every DAO result here except getCount is subscribed on Schedulers.io().
 */
public final class TransactionRepoImpl implements TransactionRepo {

    /**
     * Assigned by TransactionRepoImpl_Factory after construction, and read only through
     * getTransactionDao, which throws while it is null.
     */
    public TransactionDao transactionDao;

    /**
     * Returns rows matching every active filter part, ordered by the sort type and optionally
     * capped at limit. Each active part adds a WHERE or AND prefix, so only the first one opens
     * the clause.
     */
    @Override
    public final Observable<List<TransactionAndCategory>> getFilteredTransactions(Filter filter, int limit) {
        List<Category> selectedCategories = filter.getSelectedCategories();
        StringBuilder queryBuilder = new StringBuilder();
        queryBuilder.append(
            "SELECT * FROM Transactions INNER JOIN Categories ON Transactions.categoryId = Categories.id ");

        // Tracks whether a WHERE has been written yet, so that later conditions start with AND
        // instead.
        boolean wasWhere = false;
        List<Object> args = new ArrayList<>();
        if (!filter.getSearchText().trim().isEmpty()) {
            // Splits on a single space, newline or tab, so runs of separators leave empty strings
            // that the loop below drops; "coffee  bar" yields coffee and bar.
            String[] words = filter.getSearchText().split("[ \n\t]");

            List<String> filtered = new ArrayList<>();
            for (String s : words) {
                if (!s.trim().isEmpty()) {
                    filtered.add(s);
                }
            }
            StringBuilder searchQueryHelper = new StringBuilder();
            // A row matches when every word is in the note or every word is in the category name.
            // For "coffee bar" the text becomes (note LIKE ? AND note LIKE ?) OR (name LIKE ? AND
            // name LIKE ?), with args coffee, bar, coffee, bar.
            searchQueryHelper.append("WHERE ((");

            int i = 0;
            for (String word : filtered) {
                if (i > 0) {
                    searchQueryHelper.append("AND ");
                }
                // Words are passed as bound parameters and joined with % inside SQLite, so a % or
                // _ typed in a word still acts as a LIKE wildcard.
                searchQueryHelper.append("Transactions.note LIKE '%' || ? || '%' ");
                args.add(word);
                i += 1;
            }

            searchQueryHelper.append(") OR (");

            i = 0;
            for (String word : filtered) {
                if (i > 0) {
                    // The leading space is needed here because each name condition, unlike each
                    // note condition, ends without one.
                    searchQueryHelper.append(" AND ");
                }
                searchQueryHelper.append("Categories.name LIKE '%' || ? || '%'");
                args.add(word);
                i += 1;
            }

            searchQueryHelper.append(")) ");

            wasWhere = true;
            queryBuilder.append(searchQueryHelper.toString());
        }

        // Long.MIN_VALUE marks an unset amount bound. The clause is added when at least one end is
        // set, and the unset end is widened to the largest double in that direction; (MIN_VALUE,
        // 50) filters amount BETWEEN -Double.MAX_VALUE AND 50.
        if (filter.getTimeBounds().getFirst().longValue() != Long.MIN_VALUE ||
            filter.getTimeBounds().getSecond().longValue() != Long.MIN_VALUE) {
            // Cast keeps the bound boxed as given instead of widening it to double
            Number min = (filter.getTimeBounds().getFirst().longValue() == Long.MIN_VALUE)
                         ? (Number) Double.valueOf(-Double.MAX_VALUE) : filter.getTimeBounds().getFirst();
            Number max = (filter.getTimeBounds().getSecond().longValue() == Long.MIN_VALUE)
                         ? (Number) Double.valueOf(Double.MAX_VALUE) : filter.getTimeBounds().getSecond();

            if (wasWhere)
                queryBuilder.append("AND ");
            else
                queryBuilder.append("WHERE ");
            wasWhere = true;
            queryBuilder.append("Transactions.amount BETWEEN ? AND ? ");
            args.add(min);
            args.add(max);
        }

        // hasNonZeroBound decides whether the date filter applies; the start bound is passed
        // through as given, unlike the end.
        if (DateRangeKt.hasNonZeroBound(filter.getDateRange())) {
            Long min = filter.getDateRange().range.first;
            // An end of 0 means no upper bound
            Long max = (((filter.getDateRange().range.second != null &&
                          filter.getDateRange().range.second.longValue() == 0))
                        ? Long.MAX_VALUE
                        : filter.getDateRange().range.second);

            if (wasWhere)
                queryBuilder.append("AND ");
            else
                queryBuilder.append("WHERE ");
            wasWhere = true;
            queryBuilder.append("Transactions.date BETWEEN ? AND ? ");
            args.add(min);
            args.add(max);
        }

        // Category ids are joined straight into the SQL text rather than bound; ids 3 and 7 give
        // "Transactions.categoryId IN (3,7) ".
        if (!selectedCategories.isEmpty()) {
            List<Integer> ids = new ArrayList<>(selectedCategories.size());
            for (Category category : selectedCategories) {
                ids.add(Integer.valueOf(category.getId()));
            }
            if (wasWhere)
                queryBuilder.append("AND ");
            else
                queryBuilder.append("WHERE ");
            wasWhere = true;
            queryBuilder.append("Transactions.categoryId IN (" +
                                TextUtils.join(",", ids) +
                                ") ");
        }

        // Category types are also written into the text, as the value fields that typeValues
        // returns.
        if (filter.getCategories() != null && !filter.getCategories().isEmpty()) {
            List types = filter.getCategories();
            if (wasWhere)
                queryBuilder.append("AND ");
            else
                queryBuilder.append("WHERE ");
            wasWhere = true;

            types.getClass();
            queryBuilder.append("Categories.type IN (" +
                                TextUtils.join(",", typeValues(types)) +
                                ") ");
        }

        // Ordinals 1, 2 and 3 pick date ascending, amount descending and amount ascending. Ordinal
        // 0, and any other, falls through to newest date first.
        switch (filter.getSortType().ordinal()) {
            case 1:
                queryBuilder.append("ORDER BY Transactions.date ASC");
                break;
            case 2:
                queryBuilder.append("ORDER BY Transactions.amount DESC");
                break;
            case 3:
                queryBuilder.append("ORDER BY Transactions.amount ASC");
                break;
            default:
                queryBuilder.append("ORDER BY Transactions.date DESC");
                break;
        }
        // A limit of zero or below adds no LIMIT, so all matching rows are returned.
        if (limit > 0) {
            queryBuilder.append(" LIMIT " + limit);
        }

        String query = queryBuilder.toString();
        // Logs only the SQL text with its ? placeholders, not the bound values.
        Timber.d(query);

        // Every arg becomes a String here because rawQuery casts each one to String. A Long or
        // Double left unconverted would throw ClassCastException when the statement is bound; 50L
        // becomes "50".
        List<Object> argList = new ArrayList<>(args.size());
        for (Object obj : args) {
            argList.add(obj.toString());
        }

        // Each list the DAO emits is mapped to model pairs in row order.
        return getTransactionDao().observeTransactionsWithCategories(rawQuery(query, argList))
               .map(TransactionRepoImpl::toTransactionsAndCategories)
               .subscribeOn(Schedulers.io());
    }

    /**
     * Takes only the first emission of the DAO stream, so the Single fails with
     * NoSuchElementException if the stream completes without one. toSummaryData then groups the
     * rows.
     */
    @Override
    public final Single<SummaryData> getSummaryByDateRange(
            long startDate,
            long endDate,
            String order
    ) {
        return getTransactionDao().getTransactionsBetween(startDate, endDate, order).firstOrError()
                    .map(TransactionRepoImpl::toSummaryData)
                    .subscribeOn(Schedulers.io());
    }

    @Override
    public final Observable<Integer> getCount() {
        return getTransactionDao().count();
    }

    /**
     * The category of the first result row supplies the category for the whole sum; see
     * toSumCategoryAndTransactions.
     */
    @Override
    public final Single<SumCategoryAndTransactions> getTransactionsByCategoryAndDateRange(
            int categoryId,
            long startDate,
            long endDate,
            String order
    ) {
        return getTransactionDao().getTransactionsByCategoryBetween(categoryId, startDate, endDate, order).firstOrError()
                    .map(TransactionRepoImpl::toSumCategoryAndTransactions)
                    .subscribeOn(Schedulers.io());
    }

    /**
     * Looks the row up through the DAO's getTransactionsByCategory using the transaction id. If
     * the first result is empty, get(0) throws IndexOutOfBoundsException, which the Single
     * delivers as its error.
     */
    @Override
    public final Single<TransactionAndCategory> getTransactionById(int transactionId) {
        return getTransactionDao().getTransactionsByCategory(transactionId).firstOrError()
                    .map(join -> toTransactionsAndCategories(join).get(0))
                    .subscribeOn(Schedulers.io());
    }

    @Override
    public final Completable insertTransaction(Transaction transaction) {
        // Throws NullPointerException on a null transaction at call time, before any work is
        // scheduled. insertTransaction, updateTransaction and deleteTransaction differ only in the
        // DAO write they run.
        TransactionEntity entity = DataMapperExtensionsKt.toTransactionEntity(transaction);
        return Completable.fromAction(() -> getTransactionDao().insertTransaction(entity))
                .subscribeOn(Schedulers.io());
    }

    /**
     * Entities are mapped eagerly at call time. Each element is cast to Transaction, so any other
     * element type throws ClassCastException before the Completable is returned.
     */
    @Override
    public final Completable insertTransactions(ArrayList transactions) {
        ArrayList<TransactionEntity> entities = new ArrayList<>();
        for (Object transaction : transactions) {
            entities.add(DataMapperExtensionsKt.toTransactionEntity((Transaction) transaction));
        }
        return Completable.fromAction(() -> getTransactionDao().insertTransactions(entities))
                .subscribeOn(Schedulers.io());
    }

    @Override
    public final Completable updateTransaction(Transaction transaction) {
        TransactionEntity entity = DataMapperExtensionsKt.toTransactionEntity(transaction);
        return Completable.fromAction(() -> getTransactionDao().updateTransaction(entity))
                .subscribeOn(Schedulers.io());
    }

    @Override
    public final Completable deleteTransaction(Transaction transaction) {
        TransactionEntity entity = DataMapperExtensionsKt.toTransactionEntity(transaction);
        return Completable.fromAction(() -> getTransactionDao().deleteTransaction(entity))
                .subscribeOn(Schedulers.io());
    }

    @Override
    public final Single<List<Transaction>> getAllTransactions() {
        // Only the first list the DAO emits is used.
        return getTransactionDao().getTransactions().firstOrError().map(entities -> {
            // One Transaction per entity, in the same order.
            List<Transaction> transactions = new ArrayList<>();
            for (TransactionEntity entity : entities) {
                transactions.add(DataMapperExtensionsKt.toTransaction(entity));
            }
            return transactions;
        }).subscribeOn(Schedulers.io());
    }

    @Override
    public final Single<Integer> observeTransactions() {
        // Deletes every transaction.
        return getTransactionDao().newTransactionScope()
                    .subscribeOn(Schedulers.io());
    }

    /**
     * Counts the rows getFilteredTransactions would return for the same filter with no limit, by
     * building the same WHERE text after SELECT COUNT(*). It adds no ORDER BY or LIMIT, because
     * neither changes a count.
     */
    @Override
    public final Single<Integer> fetchFilterResult(Filter filter) {
        List<Category> cats = filter.getSelectedCategories();
        StringBuilder queryBuilder = new StringBuilder();
        queryBuilder.append(
            "SELECT COUNT(*) FROM Transactions INNER JOIN Categories ON Transactions.categoryId = Categories.id ");

        boolean wasWhere = false;
        List<Object> args = new ArrayList<>();
        // Uses the same word splitting and note-or-name matching as getFilteredTransactions; args
        // must stay in this order, note words first and then name words.
        if (!filter.getSearchText().trim().isEmpty()) {
            String[] words = filter.getSearchText().split("[ \n\t]");

            List<String> filtered = new ArrayList<>();
            for (String s : words) {
                if (!s.trim().isEmpty()) {
                    filtered.add(s);
                }
            }
            StringBuilder searchQueryHelper = new StringBuilder();
            searchQueryHelper.append("WHERE ((");

            int i = 0;
            for (String word : filtered) {
                if (i > 0) searchQueryHelper.append("AND ");
                searchQueryHelper.append("Transactions.note LIKE '%' || ? || '%' ");
                args.add(word);
                i += 1;
            }

            searchQueryHelper.append(") OR (");

            i = 0;
            for (String word : filtered) {
                if (i > 0) searchQueryHelper.append(" AND ");
                searchQueryHelper.append("Categories.name LIKE '%' || ? || '%'");
                args.add(word);
                i += 1;
            }

            searchQueryHelper.append(")) ");

            wasWhere = true;
            queryBuilder.append(searchQueryHelper.toString());
        }

        if (filter.getTimeBounds().getFirst().longValue() != Long.MIN_VALUE ||
            filter.getTimeBounds().getSecond().longValue() != Long.MIN_VALUE) {
            // Cast keeps the bound boxed as given instead of widening it to double
            Number min = (filter.getTimeBounds().getFirst().longValue() == Long.MIN_VALUE)
                         ? (Number) Double.valueOf(-Double.MAX_VALUE) : filter.getTimeBounds().getFirst();
            Number max = (filter.getTimeBounds().getSecond().longValue() == Long.MIN_VALUE)
                         ? (Number) Double.valueOf(Double.MAX_VALUE) : filter.getTimeBounds().getSecond();

            if (wasWhere) queryBuilder.append("AND ");
            else queryBuilder.append("WHERE ");
            wasWhere = true;
            queryBuilder.append("Transactions.amount BETWEEN ? AND ? ");
            args.add(min);
            args.add(max);
        }

        if (DateRangeKt.hasNonZeroBound(filter.getDateRange())) {
            Long min = filter.getDateRange().range.first;
            // An end of 0 means no upper bound
            Long max = (((filter.getDateRange().range.second != null &&
                        filter.getDateRange().range.second.longValue() == 0))
                        ? Long.MAX_VALUE : filter.getDateRange().range.second);

            if (wasWhere) queryBuilder.append("AND ");
            else queryBuilder.append("WHERE ");
            wasWhere = true;
            queryBuilder.append("Transactions.date BETWEEN ? AND ? ");
            args.add(min);
            args.add(max);
        }

        if (!cats.isEmpty()) {
            List<Integer> ids = new ArrayList<>(cats.size());
            for (Category c : cats) {
                ids.add(Integer.valueOf(c.getId()));
            }
            if (wasWhere) queryBuilder.append("AND ");
            else queryBuilder.append("WHERE ");
            wasWhere = true;
            queryBuilder.append(
                "Transactions.categoryId IN (" +
                TextUtils.join(",", ids) +
                ") "
            );
        }

        if (filter.getCategories() != null && !filter.getCategories().isEmpty()) {
            List types = filter.getCategories();
            if (wasWhere) queryBuilder.append("AND ");
            else queryBuilder.append("WHERE ");
            wasWhere = true;

            types.getClass();
            queryBuilder.append(
                "Categories.type IN (" +
                TextUtils.join(",", typeValues(types)) +
                ") "
            );
        }

        String query = queryBuilder.toString();
        Timber.d(query);

        // Uses the same string conversion as above, which the casts in rawQuery require.
        List<Object> argList = new ArrayList<>(args.size());
        for (Object obj : args) {
            argList.add(obj.toString());
        }

        // The count is the first value the DAO emits for this query.
        return getTransactionDao().observeTransactionsPaged(rawQuery(query, argList)).firstOrError()
               .subscribeOn(Schedulers.io());
    }

    /**
     * Works like a Kotlin lateinit getter: it returns the field when set, and otherwise throws
     * UninitializedPropertyAccessException naming transactionDao. The final return null is never
     * reached, because that call always throws.
     */
    public final TransactionDao getTransactionDao() {
        TransactionDao dao = transactionDao;
        if (dao != null)
            return dao;
        Intrinsics.throwUninitializedPropertyAccessException("transactionDao");
        return null;
    }

    /**
     * Binds every argument as text, in order.
     */
    public static RoomRawQuery rawQuery(String query, List<Object> args) {
        // Binding runs when Room executes the query. Indices are 1-based, so args.get(0) fills the
        // first ?.
        return new RoomRawQuery(query, statement -> {
            for (int i = 0; i < args.size(); i++) {
                statement.bindText(i + 1, (String) args.get(i));
            }
            return Unit.INSTANCE;
        });
    }

    /**
     * Returns each type's value field as a string, in list order, for the IN list on
     * Categories.type.
     */
    public static List<String> typeValues(List<CategoryType> types) {
        List<String> values = new ArrayList<>();
        for (CategoryType type : types) {
            values.add(String.valueOf(type.value));
        }
        return values;
    }

    /**
     * An empty list gives a sum of 0.0, a null category and an empty transaction list. Otherwise
     * amounts are added in row order, so rows of 10.5 and 4.5 give 15.0, and the first row's
     * category stands for all rows.
     */
    public static SumCategoryAndTransactions toSumCategoryAndTransactions(List<TransactionAndCategoryDTO> join) {
        if (join.isEmpty()) {
            return new SumCategoryAndTransactions(0.0, null, new ArrayList());
        }
        double sum = 0.0;
        for (TransactionAndCategoryDTO dto : join) {
            sum += dto.transaction.amount;
        }
        Category category = DataMapperExtensionsKt.toCategory(join.get(0).category);
        ArrayList<Transaction> transactions = new ArrayList<>(join.size());
        for (TransactionAndCategoryDTO dto : join) {
            transactions.add(DataMapperExtensionsKt.toTransaction(dto.transaction));
        }
        return new SumCategoryAndTransactions(sum, category, transactions);
    }

    /**
     * Each row goes into both maps. LinkedHashMap keeps the order in which each key first appears,
     * and grouping by Category relies on Category's equals and hashCode.
     */
    public static SummaryData toSummaryData(List<TransactionAndCategoryDTO> all) {
        LinkedHashMap<Category, List<Transaction>> byCategory = new LinkedHashMap<>();
        // This is a second grouping of the same rows, by the raw category type rather than by the
        // mapped Category.
        LinkedHashMap<CategoryType, List<Transaction>> byType = new LinkedHashMap<>();
        for (TransactionAndCategoryDTO dto : all) {
            Transaction transaction = DataMapperExtensionsKt.toTransaction(dto.transaction);
            byCategory.computeIfAbsent(DataMapperExtensionsKt.toCategory(dto.category), key -> new ArrayList<>()).add(transaction);
            byType.computeIfAbsent(dto.category.type, key -> new ArrayList<>()).add(transaction);
        }
        return new SummaryData(byCategory, byType);
    }

    public static List<TransactionAndCategory> toTransactionsAndCategories(List<TransactionAndCategoryDTO> joinResult) {
        // Input order is kept.
        List<TransactionAndCategory> mapped = new ArrayList<>(joinResult.size());
        for (TransactionAndCategoryDTO dto : joinResult) {
            mapped.add(new TransactionAndCategory(
                    DataMapperExtensionsKt.toTransaction(dto.transaction),
                    DataMapperExtensionsKt.toCategory(dto.category)));
        }
        return mapped;
    }

}
