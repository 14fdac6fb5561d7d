/*
 * Implements TransactionDao with Room's connection API. Writes bind a TransactionEntity through
 * one of three adapters inside a write transaction. Plain reads map rows with readTransaction.
 * Joined reads hand their statement to readWithCategories, which gathers the distinct category ids
 * and fetches those categories through loadCategoriesInto in batches of at most 999 ids. It then
 * pairs each transaction with its category. readWithCategories and readCount close the statement
 * they are given, so their callers prepare and bind it and then hand it over.
 */
package org.fennora.justexpenses.app.storage.db.dao;

import androidx.collection.LongSparseArray;
import androidx.room.RoomDatabase;
import androidx.room.RoomRawQuery;
import androidx.room.RxRoom;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteConnectionUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.fennora.justexpenses.app.model.CategoryType;
import org.fennora.justexpenses.app.storage.db.dto.TransactionAndCategoryDTO;
import org.fennora.justexpenses.app.storage.db.entity.CategoryEntity;
import org.fennora.justexpenses.app.storage.db.entity.TransactionEntity;

/**
 * Writes run their adapter inside DBUtil.performBlocking; reads are RxRoom streams over the tables
 * they name.
 */
public final class TransactionDao_Impl implements TransactionDao {
    /**
     * Every method borrows a connection from this database for one call only.
     */
    public final RoomDatabase database;
    public final TransactionDeletionAdapter deletionAdapter;
    public final TransactionInsertionAdapter insertionAdapter;
    public final TransactionUpdateAdapter updateAdapter;

    public TransactionDao_Impl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new TransactionInsertionAdapter();
        this.deletionAdapter = new TransactionDeletionAdapter();
        this.updateAdapter = new TransactionUpdateAdapter();
    }

    @Override
    public final Observable<Integer> count() {
        // The count is emitted again after each change to Transactions, so it follows inserts and
        // deletes without a new subscription.
        return RxRoom.createObservable(this.database, false, new String[]{"Transactions"},
                connection -> readCount(connection.prepare("SELECT COUNT(*) FROM Transactions")));
    }

    @Override
    public final void deleteTransaction(TransactionEntity transaction) {
        // The adapter's affected-row count goes back to performBlocking and is then dropped.
        // Deleting an id that has no row is not an error.
        DBUtil.performBlocking(this.database, false, true, connection -> deletionAdapter.handle(connection, transaction));
    }

    @Override
    public final Observable<List<TransactionEntity>> getTransactions() {
        return RxRoom.createObservable(this.database, false, new String[]{"Transactions"}, connection -> {
            // Rows come newest first. readTransaction reads each row by column name, so the column
            // order of SELECT * does not matter here.
            SQLiteStatement statement =
                    connection.prepare("SELECT * FROM Transactions ORDER BY Transactions.date DESC");
            try {
                List<TransactionEntity> entities = new ArrayList<>();
                while (statement.step()) {
                    entities.add(readTransaction(statement));
                }
                return entities;
            } finally {
                statement.close();
            }
        });
    }

    @Override
    public final Observable<List<TransactionAndCategoryDTO>> getTransactionsBetween(long startDate, long endDate, String search) {
        // Passes true and names both tables, like every joined read here. An edit to either table
        // re-runs the query.
        // BETWEEN includes both startDate and endDate. A note matches when it contains searchText
        // anywhere; % and _ inside searchText still act as LIKE wildcards.
        return RxRoom.createObservable(this.database, true, new String[]{"Categories", "Transactions"}, connection -> {
            // Because of the INNER JOIN, a transaction whose category row is missing is left out
            // of the result here; it does not reach the null check in readWithCategories.
            SQLiteStatement statement = connection.prepare(
                    "SELECT * FROM Transactions INNER JOIN Categories ON Categories.id = Transactions.categoryId WHERE Transactions.date BETWEEN ? AND ? AND Transactions.note LIKE '%' ||? || '%'");
            // The bounds are compared with stored Date.getTime() values, so callers pass epoch
            // milliseconds.
            statement.bindLong(1, startDate);
            statement.bindLong(2, endDate);
            // An empty search gives LIKE '%%', which matches any note that is not NULL. A row with
            // a NULL note never matches.
            statement.bindText(3, search);
            return readWithCategories(connection, statement);
        });
    }

    @Override
    public final Observable<List<TransactionAndCategoryDTO>> getTransactionsByCategory(int id) {
        // The one transaction with this id, with its category.
        return RxRoom.createObservable(this.database, true, new String[]{"Categories", "Transactions"}, connection -> {
            SQLiteStatement statement = connection.prepare(
                    "SELECT * FROM Transactions INNER JOIN Categories ON Categories.id = Transactions.categoryId WHERE Transactions.transactionId = ?");
            // The int id is widened to long. An id with no transaction emits an empty list.
            statement.bindLong(1, id);
            return readWithCategories(connection, statement);
        });
    }

    @Override
    public final Observable<List<TransactionAndCategoryDTO>> getTransactionsByCategoryBetween(int categoryId, long startDate, long endDate, String search) {
        return RxRoom.createObservable(this.database, true, new String[]{"Categories", "Transactions"}, connection -> {
            SQLiteStatement statement = connection.prepare(
                    "SELECT * FROM Transactions INNER JOIN Categories ON Categories.id = Transactions.categoryId WHERE Transactions.categoryId = ? AND Transactions.date BETWEEN ? AND ? AND Transactions.note LIKE '%' ||? || '%'");
            // Parameters follow the placeholder order: category, start, end, search. For category
            // 3, dates 0 to 999 and search tax, only category-3 rows dated 0 to 999 whose note
            // contains tax are returned.
            statement.bindLong(1, categoryId);
            statement.bindLong(2, startDate);
            statement.bindLong(3, endDate);
            statement.bindText(4, search);
            return readWithCategories(connection, statement);
        });
    }

    @Override
    public final void insertTransaction(TransactionEntity transaction) {
        DBUtil.performBlocking(this.database, false, true, connection -> {
            // The adapter's nullif stores an id of 0 as NULL, so a new transaction gets its key
            // from the table, while an existing id is replaced.
            insertionAdapter.insert(connection, transaction);
            return null;
        });
    }

    @Override
    public final void insertTransactions(ArrayList transactions) {
        DBUtil.performBlocking(this.database, false, true, connection -> {
            // All elements are inserted in one transaction. An element that is not a
            // TransactionEntity throws ClassCastException in bind and rolls back the whole batch.
            insertionAdapter.insert(connection, (Iterable) transactions);
            return null;
        });
    }

    @Override
    public final Observable<Integer> observeTransactionsPaged(RoomRawQuery query) {
        // The SQL comes whole from the caller: a COUNT(*) over the filtered rows. Table order is
        // Transactions, Categories, the reverse of the other joined reads; both tables are still
        // observed.
        return RxRoom.createObservable(this.database, true, new String[]{"Transactions", "Categories"}, connection -> {
            SQLiteStatement statement = connection.prepare(query.getSql());
            // The query's binding function fills the placeholders before the first step, and
            // readCount closes the statement afterwards.
            query.getBindingFunction().invoke(statement);
            return readCount(statement);
        });
    }

    @Override
    public final Observable<List<TransactionAndCategoryDTO>> observeTransactionsWithCategories(RoomRawQuery query) {
        // Nothing here makes the caller's SQL join Categories. It must return a categoryId column
        // and every column readTransaction looks up by name, or getColumnIndexOrThrow throws.
        // Without the join, a row whose category is gone makes readWithCategories throw.
        return RxRoom.createObservable(this.database, true, new String[]{"Categories", "Transactions"}, connection -> {
            SQLiteStatement statement = connection.prepare(query.getSql());
            query.getBindingFunction().invoke(statement);
            return readWithCategories(connection, statement);
        });
    }

    @Override
    public final Single<Integer> newTransactionScope() {
        // Deletes every transaction; the result is the number of rows removed.
        return RxRoom.createSingle(this.database, false, true, connection -> {
            SQLiteStatement statement = connection.prepare("DELETE FROM Transactions");
            try {
                statement.step();
                // Read on the same connection straight after step(), changes() reports the rows
                // this DELETE removed, or 0 for an empty table.
                return SQLiteConnectionUtil.getTotalChangedRows(connection);
            } finally {
                statement.close();
            }
        });
    }

    @Override
    public final void updateTransaction(TransactionEntity transaction) {
        // Matches on transactionId and rewrites all five columns. A transaction with no stored row
        // is not inserted.
        DBUtil.performBlocking(this.database, false, true, connection -> updateAdapter.handle(connection, transaction));
    }

    /**
     * Fills the values of map, whose keys are category ids, with the matching CategoryEntity. Keys
     * with no Categories row keep a null value. The first parameter is the connection the queries
     * run on. An empty map returns at once without touching the database.
     */
    public final void loadCategoriesInto(SQLiteConnection statement, LongSparseArray<CategoryEntity> map) {
        if (map.size() != 0) {
            // Up to 999 ids go into a single IN list. Larger maps take the path below, which calls
            // this method again with at most 999 keys each time.
            if (map.size() <= 999) {
                StringBuilder newStringBuilder = new StringBuilder("SELECT `id`,`type`,`name`,`position`,`available`,`iconIndex`,`color` FROM `Categories` WHERE `id` IN (");
                // Writes one placeholder per key, separated by commas, so three keys give ?,?,?.
                StringUtil.appendPlaceholders(newStringBuilder, map.size());
                SQLiteStatement query = statement.prepare(newStringBuilder.append(")").toString());
                int size2 = map.size();
                int argIndex = 1;
                // Key i is bound to parameter i + 1.
                for (int i = 0; i < size2; i++) {
                    query.bindLong(argIndex, map.keyAt(i));
                    argIndex++;
                }
                try {
                    // The id column is found by name to look the row up in map, while the fields
                    // are read by position in the order of the explicit column list.
                    int columnIndex = SQLiteStatementUtil.getColumnIndex(query, "id");
                    if (columnIndex == -1) {
                        return;
                    }
                    while (query.step()) {
                        long id = query.getLong(columnIndex);
                        // Only keys already in map are filled. put on an existing key replaces its
                        // null value without adding an entry.
                        if (map.indexOfKey(id) >= 0) {
                            int categoryId = (int) query.getLong(0);
                            // The type is stored as an ordinal, so an out-of-range value throws
                            // ArrayIndexOutOfBoundsException.
                            CategoryType categoryType = CategoryType.values()[(int) query.getLong(1)];
                            String name = query.getText(2);
                            int position = (int) query.getLong(3);
                            // Any non-zero value counts as available. The adapters only store 1 or
                            // 0.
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
            LongSparseArray<CategoryEntity> relationMap = new LongSparseArray<>(999);
            // With 2,100 keys, the loop loads chunks after the 999th and the 1,998th key, and the
            // check after the loop loads the last 102.
            int size3 = map.size();
            int pending = 0;
            for (int i = 0; i < size3; i++) {
                // Keys go in with null values, and the recursive call fills the ones that have a
                // Categories row.
                relationMap.put(map.keyAt(i), null);
                if (++pending == 999) {
                    loadCategoriesInto(statement, relationMap);
                    int size4 = relationMap.size();
                    for (int j = 0; j < size4; j++) {
                        // Each chunk's results are copied back, including nulls for missing
                        // categories, before the chunk map is cleared for reuse.
                        map.put(relationMap.keyAt(j), relationMap.valueAt(j));
                    }
                    relationMap.clear();
                    pending = 0;
                }
            }
            // Runs only when the key count is not a multiple of 999. With exactly 1,998 keys,
            // pending is 0 here and no extra query runs.
            if (pending > 0) {
                loadCategoriesInto(statement, relationMap);
                int size5 = relationMap.size();
                for (int j = 0; j < size5; j++) {
                    map.put(relationMap.keyAt(j), relationMap.valueAt(j));
                }
            }
        }
    }

    /**
     * Reads the rows of a joined statement and pairs each transaction with its category. The first
     * pass only gathers each row's categoryId for loadCategoriesInto; reset() then rewinds so the
     * second pass reads the same rows again.
     */
    public final List<TransactionAndCategoryDTO> readWithCategories(SQLiteConnection connection, SQLiteStatement statement) {
        try {
            // Throws before any row is read if the statement has no categoryId column.
            final int categoryIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "categoryId");
            final LongSparseArray<CategoryEntity> categories = new LongSparseArray<>();
            while (statement.step()) {
                // Duplicate ids collapse into one key, so ten transactions in two categories lead
                // to a lookup of just two categories.
                categories.put(statement.getLong(categoryIdIndex), null);
            }
            // reset rewinds the statement so it can be stepped again, and bound parameters stay in
            // place. Without it the second loop would start past the last row and find nothing.
            statement.reset();
            // This runs on the same connection. Every caller here opens a transaction, so the
            // categories are read from the same state as the transactions.
            loadCategoriesInto(connection, categories);
            // With no rows, the map stays empty, loadCategoriesInto returns at once and this list
            // is returned empty.
            final ArrayList<TransactionAndCategoryDTO> result = new ArrayList<>();
            while (statement.step()) {
                final CategoryEntity category = categories.get(statement.getLong(categoryIdIndex));
                // A transaction whose category was not found fails the whole read.
                if (category == null) {
                    throw new IllegalStateException("Relationship item 'category' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'categoryId' and entityColumn named 'id'.");
                }
                result.add(new TransactionAndCategoryDTO(readTransaction(statement), category));
            }
            return result;
        } finally {
            // The statement is closed here on success and on failure, so callers must neither use
            // nor close it afterwards.
            statement.close();
        }
    }

    /**
     * Reads the transaction columns of the current row by name. A NULL date fails the read.
     */
    public static TransactionEntity readTransaction(SQLiteStatement statement) {
        // The date column is looked up first so the NULL check runs before any entity is built.
        // Every other column goes through getColumnIndexOrThrow and throws if it is absent.
        int dateIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "date");
        if (statement.isNull(dateIndex)) {
            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
        }
        // Ids are narrowed from long to int, and the date is rebuilt from the stored milliseconds.
        // In joined rows the name lookups are unambiguous because, going by the adapters' column
        // lists, no Transactions column shares a name with a Categories column.
        return new TransactionEntity(
                (int) statement.getLong(SQLiteStatementUtil.getColumnIndexOrThrow(statement, "transactionId")),
                (int) statement.getLong(SQLiteStatementUtil.getColumnIndexOrThrow(statement, "categoryId")),
                statement.getDouble(SQLiteStatementUtil.getColumnIndexOrThrow(statement, "amount")),
                new Date(statement.getLong(dateIndex)),
                statement.getText(SQLiteStatementUtil.getColumnIndexOrThrow(statement, "note")));
    }

    /**
     * COUNT(*) yields one row; the long is narrowed to int.
     */
    public static Integer readCount(SQLiteStatement statement) {
        try {
            // With no row or a NULL first column the result is 0. A count above Integer.MAX_VALUE
            // would wrap when it is cast to int.
            return statement.step() && !statement.isNull(0) ? (int) statement.getLong(0) : 0;
        } finally {
            statement.close();
        }
    }

    public static final class Companion {
    }
}
