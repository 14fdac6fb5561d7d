/*
 * Implements the abstract database for Room. It hands out DAOs, creates the version-5 tables in an
 * empty file, and checks that existing tables match that layout. DAO objects are built on first
 * request and then reused. The open delegate is Room's entry point for creation, migration and
 * opening. Its onOpen turns on SQLite foreign-key enforcement, so the ON DELETE CASCADE from
 * Transactions to Categories takes effect. The invalidation tracker watches the same two tables so
 * that observers are told when they change.
 */
package org.fennora.justexpenses.app.storage.db;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.fennora.justexpenses.app.storage.db.dao.CategoryDao;
import org.fennora.justexpenses.app.storage.db.dao.CategoryDao_Impl;
import org.fennora.justexpenses.app.storage.db.dao.TransactionDao;
import org.fennora.justexpenses.app.storage.db.dao.TransactionDao_Impl;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
    // Each DAO is created once, on first access, with this database passed to it; later calls
    // return the same object.
    public final Lazy<CategoryDao> categoryDaoLazy;

    public final Lazy<TransactionDao> transactionDaoLazy;

    public AppDatabase_Impl() {
        super();
        this.categoryDaoLazy = LazyKt.lazy(() -> new CategoryDao_Impl(this));
        this.transactionDaoLazy = LazyKt.lazy(() -> new TransactionDao_Impl(this));
    }

    @Override
    public final void clearAllTables() {
        // Deletes the contents of both entity tables.
        performClear(true, "Categories", "Transactions");
    }

    @Override
    public final CategoryDao categoryDao() {
        return categoryDaoLazy.getValue();
    }

    @Override
    public final TransactionDao transactionDao() {
        return transactionDaoLazy.getValue();
    }

    @Override
    protected final RoomOpenDelegate createOpenDelegate() {
        // The version 5 must match the target of the last migration registered in AppDatabase. The
        // first string is the same value written as identity_hash in createAllTables.
        return new RoomOpenDelegate(5, "73a90e73e4821ca14b7b0279157a539e", "2418840a3eef932220cf75fc9fb43a52") {
            @Override
            public void createAllTables(SQLiteConnection db) {
                // Runs only when the file has no schema yet. These statements must give the same
                // columns and constraints as migrations 3→4 and 4→5 produce, so that new and
                // upgraded files end in the same layout.
                SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `Categories` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` INTEGER NOT NULL, `name` TEXT NOT NULL, `position` INTEGER NOT NULL, `available` INTEGER NOT NULL, `iconIndex` INTEGER NOT NULL, `color` TEXT NOT NULL)");
                SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `Transactions` (`transactionId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `categoryId` INTEGER NOT NULL, `amount` REAL NOT NULL, `date` INTEGER NOT NULL, `note` TEXT NOT NULL, FOREIGN KEY(`categoryId`) REFERENCES `Categories`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Stores the identity string from the constructor. INSERT OR REPLACE keeps a
                // single row under the fixed id.
                SQLite.execSQL(db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '73a90e73e4821ca14b7b0279157a539e')");
            }

            @Override
            public void dropAllTables(SQLiteConnection db) {
                // Removes only the two entity tables; room_master_table is left in place.
                SQLite.execSQL(db, "DROP TABLE IF EXISTS `Categories`");
                SQLite.execSQL(db, "DROP TABLE IF EXISTS `Transactions`");
            }

            @Override
            public void onCreate(SQLiteConnection db) {
            }

            @Override
            public void onOpen(SQLiteConnection db) {
                SQLite.execSQL(db, "PRAGMA foreign_keys = ON");
                AppDatabase_Impl.this.internalInitInvalidationTracker(db);
            }

            @Override
            public void onPostMigrate(SQLiteConnection db) {
            }

            @Override
            public void onPreMigrate(SQLiteConnection db) {
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public RoomOpenDelegate.ValidationResult onValidateSchema(SQLiteConnection db) {
                // Expected layout of Categories. Each Column gives the name, type, a not-null
                // flag, a primary-key position (1 for id, 0 for the rest) and no default value.
                final Map<String, TableInfo.Column> _columnsCategories = new LinkedHashMap<>();
                _columnsCategories.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsCategories.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
                _columnsCategories.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsCategories.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, 1));
                _columnsCategories.put("available", new TableInfo.Column("available", "INTEGER", true, 0, null, 1));
                _columnsCategories.put("iconIndex", new TableInfo.Column("iconIndex", "INTEGER", true, 0, null, 1));
                _columnsCategories.put("color", new TableInfo.Column("color", "TEXT", true, 0, null, 1));
                final Set<TableInfo.ForeignKey> _foreignKeysCategories = new LinkedHashSet<>();
                final Set _indicesCategories = new LinkedHashSet<>();
                final TableInfo _infoCategories = new TableInfo("Categories", _columnsCategories, _foreignKeysCategories, _indicesCategories);
                final TableInfo _existingCategories = TableInfo.read(db, "Categories");
                // TableInfo equality covers columns, foreign keys and indices. An extra column, a
                // changed type or nullability, or a missing constraint fails validation, and the
                // message reports both layouts. A Categories mismatch returns before Transactions
                // is checked.
                if (!_infoCategories.equals(_existingCategories)) {
                    return new RoomOpenDelegate.ValidationResult(false, "Categories(org.fennora.justexpenses.app.storage.db.entity.CategoryEntity).\n"
                            + " Expected:\n" + _infoCategories + "\n"
                            + " Found:\n" + _existingCategories);
                }
                final Map<String, TableInfo.Column> _columnsTransactions = new LinkedHashMap<>();
                _columnsTransactions.put("transactionId", new TableInfo.Column("transactionId", "INTEGER", true, 1, null, 1));
                _columnsTransactions.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", true, 0, null, 1));
                _columnsTransactions.put("amount", new TableInfo.Column("amount", "REAL", true, 0, null, 1));
                _columnsTransactions.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
                _columnsTransactions.put("note", new TableInfo.Column("note", "TEXT", true, 0, null, 1));
                final Set<TableInfo.ForeignKey> _foreignKeysTransactions = new LinkedHashSet<>();
                // The arguments are the referenced table, the on-delete action, the on-update
                // action, the local columns and the referenced columns. They mirror the FOREIGN
                // KEY clause in createAllTables and in migration 4→5.
                _foreignKeysTransactions.add(new TableInfo.ForeignKey("Categories", "CASCADE", "NO ACTION", java.util.Collections.singletonList("categoryId"), java.util.Collections.singletonList("id")));
                final Set _indicesTransactions = new LinkedHashSet<>();
                final TableInfo _infoTransactions = new TableInfo("Transactions", _columnsTransactions, _foreignKeysTransactions, _indicesTransactions);
                final TableInfo _existingTransactions = TableInfo.read(db, "Transactions");
                if (!_infoTransactions.equals(_existingTransactions)) {
                    return new RoomOpenDelegate.ValidationResult(false, "Transactions(org.fennora.justexpenses.app.storage.db.entity.TransactionEntity).\n"
                            + " Expected:\n" + _infoTransactions + "\n"
                            + " Found:\n" + _existingTransactions);
                }
                // Reached only when both tables match their expected layouts.
                return new RoomOpenDelegate.ValidationResult(true, null);
            }
        };
    }

    @Override
    protected final InvalidationTracker createInvalidationTracker() {
        LinkedHashMap<String, String> _shadowTablesMap = new LinkedHashMap<>();
        LinkedHashMap<String, Set<String>> _viewTables = new LinkedHashMap<>();
        // With no shadow tables or views, change tracking covers just these two table names.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Categories", "Transactions");
    }

    @Override
    public final List createAutoMigrations(Map autoMigrationSpecs) {
        // An empty list: schema changes rely only on the four manual migrations registered in
        // AppDatabase.
        return new ArrayList<>();
    }

    @Override
    protected final Map<KClass<?>, List<KClass<?>>> getRequiredTypeConverterClasses() {
        final LinkedHashMap _typeConvertersMap = new LinkedHashMap();
        // Each DAO is listed with an empty converter list, so no type converters are required.
        _typeConvertersMap.put(Reflection.getOrCreateKotlinClass(CategoryDao.class), new ArrayList<>());
        _typeConvertersMap.put(Reflection.getOrCreateKotlinClass(TransactionDao.class), new ArrayList<>());
        return _typeConvertersMap;
    }

    @Override
    public final Set getRequiredAutoMigrationSpecClasses() {
        final Set _autoMigrationSpecs = new LinkedHashSet();
        return _autoMigrationSpecs;
    }
}
