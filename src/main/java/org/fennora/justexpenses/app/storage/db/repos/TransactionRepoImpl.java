package org.fennora.justexpenses.app.storage.db.repos;

import java.util.ArrayList;
import java.util.List;

import org.fennora.justexpenses.app.model.Category;
import org.fennora.justexpenses.app.model.DateRangeKt;
import org.fennora.justexpenses.app.model.Filter;
import org.fennora.justexpenses.app.model.Transaction;
import org.fennora.justexpenses.app.storage.TransactionRepo;
import org.fennora.justexpenses.app.storage.db.dao.TransactionDao;

import unnamed.CollectionUtils;
import unnamed.DeferredFlow;
import unnamed.Dispatchers;
import unnamed.EditTextHolder;
import unnamed.Flow;
import unnamed.Intrinsics;
import unnamed.LoggerHolder;
import unnamed.MappedPublisher;
import unnamed.RepoAction;
import unnamed.RoomQueryDispatcher;
import unnamed.SourceFlow;
import unnamed.SqlQuery;
import unnamed.StringUtils;
import unnamed.TransactionTask;

/**
 * Repository over the Transactions table joined to Categories. Filtered reads build SQL text at
 * run time, and every DAO result here except getCount is subscribed on Dispatchers.IO.
 */
public final class TransactionRepoImpl implements TransactionRepo {

    /**
     * The factory sets this right after construction. Reading it through getTransactionDao before
     * then fails.
     */
    public TransactionDao transactionDao;

    @Override
    public final Flow getFilteredTransactions(Filter filter, int limit) {
        List<Category> selectedCategories = filter.getSelectedCategories();
        StringBuilder queryBuilder = new StringBuilder();
        queryBuilder.append(
            "SELECT * FROM Transactions INNER JOIN Categories ON Transactions.categoryId = Categories.id ");

        boolean wasWhere = false;
        List<Object> args = new ArrayList<>();
        if (!filter.getSearchText().isEmpty()) {
            List<String> words = StringUtils.split(filter.getSearchText(),
                                                   new String[] {" ", "\n", "\t"});

            // Runs of separators leave empty or blank pieces. An empty word would give LIKE '%%',
            // which matches every non-null value.
            List<String> filtered = new ArrayList<>();
            for (String s : words) {
                if (!StringUtils.isBlank(s)) {
                    filtered.add(s);
                }
            }
            words = filtered;

            // All words must be in the note, or all words must be in the category name. "taxi
            // work" matches a note holding both words, but not a note holding "taxi" under a
            // category named "work".
            StringBuilder searchQueryHelper = new StringBuilder();
            searchQueryHelper.append("WHERE ((");

            int i = 0;
            for (String word : words) {
                if (i > 0) {
                    searchQueryHelper.append("AND ");
                }
                searchQueryHelper.append("Transactions.note LIKE '%' || ? || '%' ");
                args.add(word);
                i += 1;
            }

            searchQueryHelper.append(") OR (");

            i = 0;
            for (String word : words) {
                if (i > 0) {
                    searchQueryHelper.append(" AND ");
                }
                searchQueryHelper.append("Categories.name LIKE '%' || ? || '%'");
                // Every word is bound twice, once per group, so three words add six args.
                args.add(word);
                i += 1;
            }

            searchQueryHelper.append(")) ");

            wasWhere = true;
            queryBuilder.append(searchQueryHelper.toString());
        }

        // Long.MIN_VALUE on a side means that side is unset. The clause is added if either side is
        // set, and an unset side becomes -Double.MAX_VALUE or Double.MAX_VALUE so BETWEEN stays
        // open at that end.
        if (filter.getTimeBounds().getMin().longValue() != Long.MIN_VALUE ||
            filter.getTimeBounds().getMax().longValue() != Long.MIN_VALUE) {
            // Cast keeps the bound boxed as given instead of widening it to double
            Number min = (filter.getTimeBounds().getMin().longValue() == Long.MIN_VALUE)
                         ? (Number) Double.valueOf(-Double.MAX_VALUE) : filter.getTimeBounds().getMin();
            Number max = (filter.getTimeBounds().getMax().longValue() == Long.MIN_VALUE)
                         ? (Number) Double.valueOf(Double.MAX_VALUE) : filter.getTimeBounds().getMax();

            if (wasWhere)
                queryBuilder.append("AND ");
            else
                queryBuilder.append("WHERE ");
            wasWhere = true;
            queryBuilder.append("Transactions.amount BETWEEN ? AND ? ");
            // min before max, to match "BETWEEN ? AND ?".
            args.add(min);
            args.add(max);
        }

        // The start bound is bound as given. An end of exactly 0 is replaced by Long.MAX_VALUE, so
        // only the start limits the range.
        if (DateRangeKt.hasNonZeroBound(filter.getDateRange())) {
            Long min = filter.getDateRange().getRange().getStart();
            // An end of 0 means no upper bound
            Long max = (((filter.getDateRange().getRange().getEnd() != null &&
                          filter.getDateRange().getRange().getEnd().longValue() == 0))
                        ? Long.MAX_VALUE
                        : filter.getDateRange().getRange().getEnd());

            if (wasWhere)
                queryBuilder.append("AND ");
            else
                queryBuilder.append("WHERE ");
            wasWhere = true;
            queryBuilder.append("Transactions.date BETWEEN ? AND ? ");
            args.add(min);
            args.add(max);
        }

        // Ids are joined with "," into the SQL text and not bound, so args does not grow here. Ids
        // 3 and 7 give "IN (3,7)".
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
                                CollectionUtils.joinToString(ids, ",", null, null, null, 62) +
                                ") ");
        }

        // A null or empty type list adds no clause.
        if (filter.getCategories() != null && !filter.getCategories().isEmpty()) {
            List types = filter.getCategories();
            if (wasWhere)
                queryBuilder.append("AND ");
            else
                queryBuilder.append("WHERE ");
            wasWhere = true;

            types.getClass();
            queryBuilder.append("Categories.type IN (" +
                                CollectionUtils.joinToString(types, ",", null, null,
                                                             new RoomQueryDispatcher(27),
                                                             30) +
                                ") ");
        }

        // Chosen by ordinal: 1 is date ascending, 2 is amount descending, 3 is amount ascending,
        // and 0 or any other value is date descending. Reordering the sort enum changes which
        // order is used.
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
        // A limit of zero or below adds no LIMIT.
        if (limit > 0) {
            queryBuilder.append(" LIMIT " + limit);
        }

        String query = queryBuilder.toString();
        LoggerHolder.logger.log(new Object[0]);

        // Every argument is bound as a string through toString, numbers included. A widened bound
        // becomes "1.7976931348623157E308".
        List<Object> argList = new ArrayList<>(args.size());
        for (Object obj : args) {
            argList.add(obj.toString());
        }

        return new Flow(
                    getTransactionDao().getTransactionsWithCategories(
                        new SqlQuery(17, query, (String[])argList.toArray(new String[0]))),
                    new EditTextHolder(19, new RoomQueryDispatcher(22)),
                    2)
               .subscribeOn(Dispatchers.IO);
    }

    @Override
    public final Flow getTransactionsByDateRange(
            long startDate,
            long endDate,
            String order
    ) {
        // order is passed to the DAO unchanged.
        return new SourceFlow(1, new MappedPublisher(
                        getTransactionDao().getTransactionsBetween(startDate, endDate, order),
                        new EditTextHolder(23, new RoomQueryDispatcher(26))))
                    .subscribeOn(Dispatchers.IO);
    }

    @Override
    public final SourceFlow getCount() {
        return new SourceFlow(1, getTransactionDao().count());
    }

    @Override
    public final Flow getTransactionsByCategoryAndDateRange(
            int categoryId,
            long startDate,
            long endDate,
            String order
    ) {
        return new SourceFlow(1, new MappedPublisher(
                        getTransactionDao()
                            .getTransactionsByCategoryBetween(categoryId, startDate, endDate, order),
                        new EditTextHolder(20, new RoomQueryDispatcher(23))))
                    .subscribeOn(Dispatchers.IO);
    }

    @Override
    public final Flow getTransactionById(int transactionId) {
        return new Flow(
                    new SourceFlow(1, getTransactionDao().getTransactionsByCategory(transactionId)),
                    new EditTextHolder(22, new RoomQueryDispatcher(25)),
                    2)
                    .subscribeOn(Dispatchers.IO);
    }

    @Override
    public final Flow insertTransaction(Transaction transaction) {
        // Throws NullPointerException on a null transaction at call time, before any work is
        // scheduled.
        transaction.getClass();
        // insertTransaction, updateTransaction and deleteTransaction differ only in the code
        // passed to TransactionTask: 1, 2 and 0.
        return new DeferredFlow(new TransactionTask(this, transaction, 1))
                .subscribeOn(Dispatchers.IO);
    }

    @Override
    public final Flow insertTransactions(ArrayList transactions) {
        RepoAction action = new RepoAction(1, this, transactions);
        return new DeferredFlow(action)
                .subscribeOn(Dispatchers.IO);
    }

    @Override
    public final Flow updateTransaction(Transaction transaction) {
        transaction.getClass();
        return new DeferredFlow(new TransactionTask(this, transaction, 2))
                .subscribeOn(Dispatchers.IO);
    }

    @Override
    public final Flow deleteTransaction(Transaction transaction) {
        return new DeferredFlow(new TransactionTask(this, transaction, 0))
                .subscribeOn(Dispatchers.IO);
    }

    @Override
    public final Flow getAllTransactions() {
        // subscribeOn sits on the source here, before the mapping stage is added.
        Flow source = new SourceFlow(1, getTransactionDao().getTransactions())
                    .subscribeOn(Dispatchers.IO);
        return new Flow(source, new EditTextHolder(21, new RoomQueryDispatcher(21)), 2);
    }

    @Override
    public final Flow observeTransactions() {
        return new SourceFlow(2, getTransactionDao().newTransactionScope())
                    .subscribeOn(Dispatchers.IO);
    }

    @Override
    public final Flow deleteTransactionsByFilter(Filter filter) {
        List<Category> cats = filter.getSelectedCategories();
        StringBuilder queryBuilder = new StringBuilder();
        queryBuilder.append(
            "SELECT COUNT(*) FROM Transactions INNER JOIN Categories ON Transactions.categoryId = Categories.id ");

        boolean wasWhere = false;
        List<Object> args = new ArrayList<>();
        if (!filter.getSearchText().isEmpty()) {
            List<String> words = StringUtils.split(filter.getSearchText(),
                                                   new String[] {" ", "\n", "\t"});

            List<String> filtered = new ArrayList<>();
            for (String s : words) {
                if (!StringUtils.isBlank(s)) {
                    filtered.add(s);
                }
            }
            words = filtered;

            StringBuilder searchQueryHelper = new StringBuilder();
            searchQueryHelper.append("WHERE ((");

            int i = 0;
            for (String word : words) {
                if (i > 0) searchQueryHelper.append("AND ");
                searchQueryHelper.append("Transactions.note LIKE '%' || ? || '%' ");
                args.add(word);
                i += 1;
            }

            searchQueryHelper.append(") OR (");

            i = 0;
            for (String word : words) {
                if (i > 0) searchQueryHelper.append(" AND ");
                searchQueryHelper.append("Categories.name LIKE '%' || ? || '%'");
                args.add(word);
                i += 1;
            }

            searchQueryHelper.append(")) ");

            wasWhere = true;
            queryBuilder.append(searchQueryHelper.toString());
        }

        if (filter.getTimeBounds().getMin().longValue() != Long.MIN_VALUE ||
            filter.getTimeBounds().getMax().longValue() != Long.MIN_VALUE) {
            // Cast keeps the bound boxed as given instead of widening it to double
            Number min = (filter.getTimeBounds().getMin().longValue() == Long.MIN_VALUE)
                         ? (Number) Double.valueOf(-Double.MAX_VALUE) : filter.getTimeBounds().getMin();
            Number max = (filter.getTimeBounds().getMax().longValue() == Long.MIN_VALUE)
                         ? (Number) Double.valueOf(Double.MAX_VALUE) : filter.getTimeBounds().getMax();

            if (wasWhere) queryBuilder.append("AND ");
            else queryBuilder.append("WHERE ");
            wasWhere = true;
            queryBuilder.append("Transactions.amount BETWEEN ? AND ? ");
            args.add(min);
            args.add(max);
        }

        if (DateRangeKt.hasNonZeroBound(filter.getDateRange())) {
            Long min = filter.getDateRange().getRange().getStart();
            // An end of 0 means no upper bound
            Long max = (((filter.getDateRange().getRange().getEnd() != null &&
                        filter.getDateRange().getRange().getEnd().longValue() == 0))
                        ? Long.MAX_VALUE : filter.getDateRange().getRange().getEnd());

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
                CollectionUtils.joinToString(ids, ",", null, null, null, 62) +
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
                CollectionUtils.joinToString(types, ",", null, null,
                                             new RoomQueryDispatcher(24),
                                             30) +
                ") "
            );
        }

        String query = queryBuilder.toString();
        LoggerHolder.logger.log(new Object[0]);

        List<Object> argList = new ArrayList<>(args.size());
        for (Object obj : args) {
            argList.add(obj.toString());
        }

        return getTransactionDao().observeTransactionsPaged(
                                  new SqlQuery(17,
                                               query,
                                               (String[])argList.toArray(new String[0])))
               .subscribeOn(Dispatchers.IO);
    }

    /**
     * Fails through Intrinsics.throwUninitialized when transactionDao was never set.
     */
    public final TransactionDao getTransactionDao() {
        TransactionDao dao = transactionDao;
        if (dao != null)
            return dao;
        Intrinsics.throwUninitialized("transactionDao");
        return null;
    }
}
