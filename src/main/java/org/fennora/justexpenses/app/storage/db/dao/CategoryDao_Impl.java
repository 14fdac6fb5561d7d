/*
 * Implements CategoryDao with Room's connection API. Single-row writes hand the entity to one of
 * three adapters. The batch and key-only writes bind a list or a plain id instead. Every read maps
 * rows to CategoryEntity through readCategories, which reads each column by its position. The
 * category type is stored as its enum ordinal and the available flag as 1 or 0, and reads turn
 * them back the same way. The adapters are built once in the constructor and reused by every
 * write.
 */
package org.fennora.justexpenses.app.storage.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.RxRoom;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteConnectionUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import org.fennora.justexpenses.app.model.CategoryType;
import org.fennora.justexpenses.app.storage.db.entity.CategoryEntity;

/**
 * Writes hand a lambda to DBUtil.performBlocking. Reads build a stream that names only the
 * Categories table, so changes to other tables do not re-trigger them.
 */
public final class CategoryDao_Impl implements CategoryDao {
    /**
     * Every method borrows a connection from this database through DBUtil or RxRoom for the length
     * of one call, and no connection is kept between calls.
     */
    public final RoomDatabase database;
    /**
     * Each adapter is built once per DAO and reused by every write of its kind.
     */
    public final CategoryDeletionAdapter deletionAdapter;
    public final CategoryInsertionAdapter insertionAdapter;
    public final CategoryUpdateAdapter updateAdapter;

    public CategoryDao_Impl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new CategoryInsertionAdapter();
        this.deletionAdapter = new CategoryDeletionAdapter();
        this.updateAdapter = new CategoryUpdateAdapter();
    }

    @Override
    public final void deleteCategory(CategoryEntity category) {
        // The false and true flags ask for a writable connection inside a transaction, so the
        // delete commits as a unit or, if it throws, rolls back.
        DBUtil.performBlocking(this.database, false, true, connection -> {
            deletionAdapter.handle(connection, category);
            return null;
        });
    }

    @Override
    public final void deleteCategoryById(int id) {
        DBUtil.performBlocking(this.database, false, true, connection -> {
            // Only the key is bound here. An id that matches no row deletes nothing and raises no
            // error.
            SQLiteStatement statement = connection.prepare("DELETE FROM Categories WHERE id = ?");
            try {
                statement.bindLong(1, id);
                statement.step();
                return null;
            } finally {
                // Closing in finally releases the statement even when binding or stepping throws.
                statement.close();
            }
        });
    }

    @Override
    public final Observable<List<CategoryEntity>> getCategories() {
        // The false flag runs the SELECT without a transaction. The -1 tells readCategories that
        // this SQL has no placeholder to bind.
        return RxRoom.createObservable(this.database, false, new String[]{"Categories"},
                connection -> readCategories(connection, "SELECT * FROM Categories ORDER BY position", -1));
    }

    @Override
    public final Observable<List<CategoryEntity>> getCategory(int id) {
        // An id with no row emits an empty list, not an error. A negative id skips binding in
        // readCategories, so the placeholder stays NULL and nothing matches.
        return RxRoom.createObservable(this.database, false, new String[]{"Categories"},
                connection -> readCategories(connection, "SELECT * FROM Categories WHERE id = ?", id));
    }

    @Override
    public final void insertCategories(ArrayList categories) {
        DBUtil.performBlocking(this.database, false, true, connection -> {
            // The raw list is only cast to Iterable here. Each element is cast to CategoryEntity
            // in the adapter's bind, so an element of another type throws ClassCastException
            // inside the transaction and the whole batch rolls back.
            insertionAdapter.insert(connection, (Iterable) categories);
            return null;
        });
    }

    @Override
    public final void insertCategory(CategoryEntity category) {
        DBUtil.performBlocking(this.database, false, true, connection -> {
            // The insert is INSERT OR REPLACE, so an existing id is overwritten rather than
            // rejected, and an id of 0 is stored as NULL.
            insertionAdapter.insert(connection, category);
            return null;
        });
    }

    /**
     * The adapters store available as 1 or 0, so this filter keeps exactly the rows whose flag was
     * true.
     */
    @Override
    public final Observable<List<CategoryEntity>> observeCategories() {
        // Only the categories shown in the grid: available ones, in position order.
        return RxRoom.createObservable(this.database, false, new String[]{"Categories"},
                connection -> readCategories(connection, "SELECT * FROM Categories WHERE available = 1 ORDER BY position", -1));
    }

    @Override
    public final void replaceCategories(ArrayList categories) {
        // Updates every given row in one transaction.
        DBUtil.performBlocking(this.database, false, true, connection -> {
            // An element whose id has no row changes nothing. No rows are inserted, and OR REPLACE
            // only acts when the update hits a constraint conflict.
            updateAdapter.handleMultiple(connection, (Iterable) categories);
            return null;
        });
    }

    @Override
    public final Single<Integer> newTransactionScope() {
        // Deletes every category (their transactions go with them through the foreign key).
        return RxRoom.createSingle(this.database, false, true, connection -> {
            SQLiteStatement statement = connection.prepare("DELETE FROM Categories");
            try {
                statement.step();
                // changes() counts the rows removed by this DELETE only because it runs on the
                // same connection right after step(). With 7 categories the Single emits 7; with
                // an empty table it emits 0.
                return SQLiteConnectionUtil.getTotalChangedRows(connection);
            } finally {
                statement.close();
            }
        });
    }

    @Override
    public final void updateCategory(CategoryEntity category) {
        DBUtil.performBlocking(this.database, false, true, connection -> {
            // Rewrites every column of the row whose id matches. If no row has that id, nothing is
            // created.
            updateAdapter.handle(connection, category);
            return null;
        });
    }

    /**
     * Reads the category rows of the given query; a non-negative id is bound to its one argument.
     */
    public static List<CategoryEntity> readCategories(SQLiteConnection connection, String sql, int id) {
        // Columns are read by position as 0 id, 1 type, 2 name, 3 position, 4 available, 5
        // iconIndex, 6 color, the same order the adapters bind and loadCategoriesInto selects.
        // SELECT * is relied on to return them in that order.
        SQLiteStatement statement = connection.prepare(sql);
        try {
            // Only getCategory passes a real id. The other readers pass -1 for SQL that has no
            // placeholder.
            if (id >= 0) {
                statement.bindLong(1, id);
            }
            List<CategoryEntity> result = new ArrayList<>();
            while (statement.step()) {
                // The positions are reordered to fit the constructor. A row (4, 1, Food, 2, 1, 9,
                // blue) becomes id 4, position 2, iconIndex 9, name Food, color blue, type
                // values()[1] and available true. Because type is an ordinal, reordering
                // CategoryType constants changes what stored rows mean, and an ordinal past the
                // last constant throws ArrayIndexOutOfBoundsException.
                result.add(new CategoryEntity(
                        (int) statement.getLong(0), (int) statement.getLong(3), (int) statement.getLong(5),
                        statement.getText(2), statement.getText(6),
                        CategoryType.values()[(int) statement.getLong(1)], statement.getLong(4) != 0));
            }
            return result;
        } finally {
            statement.close();
        }
    }

    public static final class Companion {
    }
}
