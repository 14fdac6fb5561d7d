package org.fennora.justexpenses.app.storage.db.dao;

import java.util.ArrayList;
import java.util.TreeMap;

import org.fennora.justexpenses.app.model.CategoryType;
import org.fennora.justexpenses.app.storage.db.entity.CategoryEntity;
import org.fennora.justexpenses.app.storage.db.entity.TransactionEntity;

import unnamed.ActionDispatcher;
import unnamed.ActionLambda;
import unnamed.AsyncResult;
import unnamed.CategoryIdLambda;
import unnamed.CategoryTransactionsFunction;
import unnamed.ColumnLookup;
import unnamed.ContextKey;
import unnamed.ContextTask;
import unnamed.CoroutineStarter;
import unnamed.FlowWrapper;
import unnamed.Identity;
import unnamed.LoadingGate;
import unnamed.LocalDatabase;
import unnamed.LongKeyMap;
import unnamed.ParcelWriter;
import unnamed.ParcelableData;
import unnamed.Placeholders;
import unnamed.PricingPhaseDetails;
import unnamed.QuerySource;
import unnamed.QueryStream;
import unnamed.QueryText;
import unnamed.RoomQueryDispatcher;
import unnamed.RoomTransactions;
import unnamed.SourceAdapter;
import unnamed.SqlQuery;
import unnamed.StatementDatabase;
import unnamed.TaskContext;
import unnamed.TransactionEntityLambda;
import unnamed.TransactionFilterFunction;
import unnamed.TransactionSearchFunction;

/**
 * Write actions differ only by the trailing value given to TransactionEntityLambda: 0 updates, 1
 * deletes, 2 inserts.
 */
public final class TransactionDao_Impl implements TransactionDao {
    public final LocalDatabase database;
    public final TransactionDeletionAdapter deletionAdapter;
    public final TransactionInsertionAdapter insertionAdapter;
    public final TransactionUpdateAdapter updateAdapter;

    public TransactionDao_Impl(LocalDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new TransactionInsertionAdapter();
        this.deletionAdapter = new TransactionDeletionAdapter();
        this.updateAdapter = new TransactionUpdateAdapter();
    }

    @Override
    public final QueryStream count() {
        LocalDatabase database = this.database;
        // Names only Transactions and passes false, so category edits do not re-run the count.
        FlowWrapper wrapper = new FlowWrapper(2, LoadingGate.createFlow(database, false, new String[]{"Transactions"}, new RoomQueryDispatcher(15)));
        return new QueryStream(new SourceAdapter(new QuerySource(0, new ContextTask(3, database.queryContext(), wrapper))));
    }

    @Override
    public final void deleteTransaction(TransactionEntity transaction) {
        RoomTransactions.performTransaction(this.database, false, true, new TransactionEntityLambda(this, transaction, 1));
    }

    @Override
    public final QueryStream getTransactions() {
        LocalDatabase database = this.database;
        FlowWrapper wrapper = new FlowWrapper(2, LoadingGate.createFlow(database, false, new String[]{"Transactions"}, new RoomQueryDispatcher(16, this)));
        return new QueryStream(new SourceAdapter(new QuerySource(0, new ContextTask(3, database.queryContext(), wrapper))));
    }

    @Override
    public final QueryStream getTransactionsBetween(long startDate, long endDate, String search) {
        LocalDatabase database = this.database;
        // Passes true and names both tables, like every joined read here. An edit to either table
        // re-runs the query.
        FlowWrapper wrapper = new FlowWrapper(2, LoadingGate.createFlow(database, true, new String[]{"Categories", "Transactions"}, new TransactionSearchFunction(startDate, endDate, search, this)));
        return new QueryStream(new SourceAdapter(new QuerySource(0, new ContextTask(3, database.queryContext(), wrapper))));
    }

    @Override
    public final QueryStream getTransactionsByCategory(int id) {
        LocalDatabase database = this.database;
        FlowWrapper wrapper = new FlowWrapper(2, LoadingGate.createFlow(database, true, new String[]{"Categories", "Transactions"}, new CategoryIdLambda(id, 3, this)));
        return new QueryStream(new SourceAdapter(new QuerySource(0, new ContextTask(3, database.queryContext(), wrapper))));
    }

    @Override
    public final QueryStream getTransactionsByCategoryBetween(int categoryId, long startDate, long endDate, String search) {
        LocalDatabase database = this.database;
        FlowWrapper wrapper = new FlowWrapper(2, LoadingGate.createFlow(database, true, new String[]{"Categories", "Transactions"}, new CategoryTransactionsFunction(categoryId, startDate, endDate, search, this)));
        return new QueryStream(new SourceAdapter(new QuerySource(0, new ContextTask(3, database.queryContext(), wrapper))));
    }

    @Override
    public final void insertTransaction(TransactionEntity transaction) {
        RoomTransactions.performTransaction(this.database, false, true, new TransactionEntityLambda(this, transaction, 2));
    }

    @Override
    public final void insertTransactions(ArrayList transactions) {
        // ActionLambda 13 performs the batch insert. observeTransactionsPaged uses 14 with
        // different arguments, so the leading value must stay paired with its arguments.
        RoomTransactions.performTransaction(this.database, false, true, new ActionLambda(13, this, transactions));
    }

    @Override
    public final QuerySource observeTransactionsPaged(SqlQuery query) {
        TreeMap treeMap = ParcelableData.pool;
        ParcelableData data = Identity.copyFrom(query);
        String sql = data.getSql();
        // The SQL text is read once and shared by the details object and the flow lambda.
        PricingPhaseDetails details = new PricingPhaseDetails(sql, new ActionDispatcher(15, data));
        LocalDatabase database = this.database;
        // Table order is Transactions, Categories, the reverse of the other joined reads; both
        // tables are still observed.
        FlowWrapper wrapper = new FlowWrapper(2, LoadingGate.createFlow(database, true, new String[]{"Transactions", "Categories"}, new ActionLambda(14, sql, details)));
        // Returned as a bare QuerySource, without the QueryStream and SourceAdapter wrapping that
        // the other reads get.
        return new QuerySource(0, new ContextTask(3, database.queryContext(), wrapper));
    }

    @Override
    public final QuerySource observeTransactionsWithCategories(SqlQuery query) {
        TreeMap treeMap = ParcelableData.pool;
        ParcelableData data = Identity.copyFrom(query);
        String sql = data.getSql();
        PricingPhaseDetails details = new PricingPhaseDetails(sql, new ActionDispatcher(15, data));
        LocalDatabase database = this.database;
        FlowWrapper wrapper = new FlowWrapper(2, LoadingGate.createFlow(database, true, new String[]{"Categories", "Transactions"}, new TransactionFilterFunction(sql, details, this)));
        return new QuerySource(0, new ContextTask(3, database.queryContext(), wrapper));
    }

    @Override
    public final AsyncResult newTransactionScope() {
        RoomQueryDispatcher dispatcher = new RoomQueryDispatcher(17);
        LocalDatabase database = this.database;
        ContextKey key = ContextKey.JOB;
        TaskContext context = database.queryContext().combine(key);
        CoroutineStarter starter = new CoroutineStarter(database, dispatcher, null, 15);
        // The single's context must not carry its own job
        if (context.get(key) != null) {
            // Same guard as in CategoryDao_Impl: fails at call time when the query context already
            // holds a job.
            throw new IllegalArgumentException("Single context cannot contain job in it.Its lifecycle should be managed via Disposable handle. Had " + context);
        }
        return new AsyncResult(0, new ContextTask(4, context, starter));
    }

    @Override
    public final void updateTransaction(TransactionEntity transaction) {
        RoomTransactions.performTransaction(this.database, false, true, new TransactionEntityLambda(this, transaction, 0));
    }

    /**
     * Fills the values of map with categories whose ids are its keys. An empty map runs no query.
     * In the single-query path, keys with no matching row keep their old value.
     */
    public final void loadCategoriesInto(StatementDatabase statement, LongKeyMap map) throws Exception {
        if (map.size() != 0) {
            // 999 is SQLite's long-standing default limit on bound parameters, and each key takes
            // one placeholder.
            if (map.size() <= 999) {
                StringBuilder newStringBuilder = QueryText.builder("SELECT `id`,`type`,`name`,`position`,`available`,`iconIndex`,`color` FROM `Categories` WHERE `id` IN (");
                Placeholders.append(newStringBuilder, map.size());
                ParcelWriter query = statement.compileStatement(newStringBuilder.append(")").toString());
                int size2 = map.size();
                // Statement bind indexes start at 1, while keyAt takes the 0-based i.
                int argIndex = 1;
                for (int i = 0; i < size2; i++) {
                    query.bindLong(map.keyAt(i), argIndex);
                    argIndex++;
                }
                try {
                    // The id column is found by name for the lookup. If it is missing, nothing is
                    // loaded, and the finally block still closes the statement.
                    int columnIndex = ColumnLookup.indexOf(query, "id");
                    if (columnIndex == -1) {
                        return;
                    }
                    while (query.step()) {
                        long id = query.getLong(columnIndex);
                        // Skips rows whose id was not requested, so the map never gains new keys.
                        if (map.indexOfKey(id) >= 0) {
                            // Fields are read by fixed positions 0 to 6, matching the SELECT
                            // column order. Changing that column list means changing these
                            // indexes.
                            int categoryId = (int) query.getLong(0);
                            // The stored ordinal indexes values(). A value outside the enum range
                            // throws ArrayIndexOutOfBoundsException.
                            CategoryType categoryType = CategoryType.values()[(int) query.getLong(1)];
                            String name = query.getText(2);
                            int position = (int) query.getLong(3);
                            boolean available = (int) query.getLong(4) != 0;
                            int iconIndex = (int) query.getLong(5);
                            String color = query.getText(6);
                            map.put(id, new CategoryEntity(categoryId, position, iconIndex, name, color, categoryType, available));
                        }
                    }
                } finally {
                    query.close();
                }
                return;
            }
            // Larger key sets are loaded in chunks of 999
            LongKeyMap relationMap = new LongKeyMap(999);
            int size3 = map.size();
            int pending = 0;
            for (int i = 0; i < size3; i++) {
                relationMap.put(map.keyAt(i), null);
                // Example: 2500 keys give two full chunks of 999 inside the loop, and 502 keys are
                // left for the call after it.
                if (++pending == 999) {
                    // Recursion always takes the single-query branch, because relationMap never
                    // holds more than 999 keys.
                    loadCategoriesInto(statement, relationMap);
                    int size4 = relationMap.size();
                    for (int j = 0; j < size4; j++) {
                        // Every key of the chunk is copied back, so keys with no matching row end
                        // up mapped to null.
                        map.put(relationMap.keyAt(j), relationMap.valueAt(j));
                    }
                    // Cleared so the next chunk does not repeat keys already loaded.
                    relationMap.clear();
                    pending = 0;
                }
            }
            if (pending > 0) {
                loadCategoriesInto(statement, relationMap);
                int size5 = relationMap.size();
                for (int j = 0; j < size5; j++) {
                    map.put(relationMap.keyAt(j), relationMap.valueAt(j));
                }
            }
        }
    }

    public static final class Companion {
    }
}
