package org.fennora.justexpenses.app.storage.db.dao;

import java.util.ArrayList;

import org.fennora.justexpenses.app.storage.db.entity.CategoryEntity;

import unnamed.AsyncResult;
import unnamed.ContextKey;
import unnamed.ContextTask;
import unnamed.CoroutineStarter;
import unnamed.EntityLambda;
import unnamed.FlowWrapper;
import unnamed.IdLambda;
import unnamed.IntTag;
import unnamed.ListLambda;
import unnamed.LoadingGate;
import unnamed.LocalDatabase;
import unnamed.QuerySource;
import unnamed.QueryStream;
import unnamed.RoomTransactions;
import unnamed.SourceAdapter;
import unnamed.TaskContext;

/**
 * Writes hand a lambda to RoomTransactions.performTransaction. Reads build a flow that names only
 * the Categories table, so changes to other tables do not re-trigger them.
 */
public final class CategoryDao_Impl implements CategoryDao {
    public final LocalDatabase database;
    public final CategoryDeletionAdapter deletionAdapter;
    public final CategoryInsertionAdapter insertionAdapter;
    public final CategoryUpdateAdapter updateAdapter;

    /**
     * Adapters are built once per DAO and reused by every call. They hold no state, only SQL text
     * and binding.
     */
    public CategoryDao_Impl(LocalDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new CategoryInsertionAdapter();
        this.deletionAdapter = new CategoryDeletionAdapter();
        this.updateAdapter = new CategoryUpdateAdapter();
    }

    @Override
    public final void deleteCategory(CategoryEntity category) {
        // Delete, insert and update all use EntityLambda. The trailing value alone picks the
        // action: 2 deletes, 1 inserts, 0 updates.
        RoomTransactions.performTransaction(this.database, false, true, new EntityLambda(this, category, 2));
    }

    @Override
    public final void deleteCategoryById(int id) {
        RoomTransactions.performTransaction(this.database, false, true, new IdLambda(id, 1));
    }

    @Override
    public final QueryStream getCategories() {
        LocalDatabase database = this.database;
        // Passes false and names a single table. The joined reads in TransactionDao pass true and
        // name both tables.
        FlowWrapper wrapper = new FlowWrapper(2, LoadingGate.createFlow(database, false, new String[]{"Categories"}, new IntTag(4, this)));
        return new QueryStream(new SourceAdapter(new QuerySource(0, new ContextTask(3, database.queryContext(), wrapper))));
    }

    @Override
    public final QueryStream getCategory(int id) {
        LocalDatabase database = this.database;
        FlowWrapper wrapper = new FlowWrapper(2, LoadingGate.createFlow(database, false, new String[]{"Categories"}, new IdLambda(id, this)));
        return new QueryStream(new SourceAdapter(new QuerySource(0, new ContextTask(3, database.queryContext(), wrapper))));
    }

    @Override
    public final void insertCategories(ArrayList categories) {
        // Uses ListLambda with 1. replaceCategories uses 0, so swapping the values swaps the two
        // operations.
        RoomTransactions.performTransaction(this.database, false, true, new ListLambda(this, categories, 1));
    }

    @Override
    public final void insertCategory(CategoryEntity category) {
        RoomTransactions.performTransaction(this.database, false, true, new EntityLambda(this, category, 1));
    }

    @Override
    public final QueryStream observeCategories() {
        LocalDatabase database = this.database;
        FlowWrapper wrapper = new FlowWrapper(2, LoadingGate.createFlow(database, false, new String[]{"Categories"}, new IntTag(5, this)));
        return new QueryStream(new SourceAdapter(new QuerySource(0, new ContextTask(3, database.queryContext(), wrapper))));
    }

    @Override
    public final void replaceCategories(ArrayList categories) {
        RoomTransactions.performTransaction(this.database, false, true, new ListLambda(this, categories, 0));
    }

    @Override
    public final AsyncResult newTransactionScope() {
        IntTag tag = new IntTag(6);
        LocalDatabase database = this.database;
        ContextKey key = ContextKey.JOB;
        TaskContext context = database.queryContext().combine(key);
        CoroutineStarter starter = new CoroutineStarter(database, tag, null, 15);
        // The single's context must not carry its own job
        if (context.get(key) != null) {
            // Throws when the method is called, not on subscription, so a query context that
            // carries a job fails at once.
            throw new IllegalArgumentException("Single context cannot contain job in it.Its lifecycle should be managed via Disposable handle. Had " + context);
        }
        return new AsyncResult(0, new ContextTask(4, context, starter));
    }

    @Override
    public final void updateCategory(CategoryEntity category) {
        RoomTransactions.performTransaction(this.database, false, true, new EntityLambda(this, category, 0));
    }

    public static final class Companion {
    }
}
