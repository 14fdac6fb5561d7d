package org.fennora.justexpenses.app.storage.db;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.fennora.justexpenses.app.storage.db.dao.CategoryDao;
import org.fennora.justexpenses.app.storage.db.dao.TransactionDao;

import unnamed.ClassReferences;
import unnamed.DaoInitializer;
import unnamed.EmptyCollections;
import unnamed.FtsTriggers;
import unnamed.LazyValue;
import unnamed.ListFactory;
import unnamed.OpenDelegate;
import unnamed.SchemaCheckResult;
import unnamed.SqlStatements;
import unnamed.StatementDatabase;
import unnamed.TableChangeTracker;
import unnamed.TableColumn;
import unnamed.TableForeignKey;
import unnamed.TableSchema;
import unnamed.ThrowableReporter;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
    // Each DAO is built on first access rather than when the database is constructed.
    public final LazyValue categoryDaoLazy;

    public final LazyValue transactionDaoLazy;

    public AppDatabase_Impl() {
        super();
        // The 0 and 1 must stay paired with categoryDaoLazy and transactionDaoLazy, since the
        // getters below cast each value to that DAO type.
        DaoInitializer categoryDaoFactory = new DaoInitializer(this, 0);
        DaoInitializer transactionDaoFactory = new DaoInitializer(this, 1);
        this.categoryDaoLazy = new LazyValue(categoryDaoFactory);
        this.transactionDaoLazy = new LazyValue(transactionDaoFactory);
    }

    @Override
    public final CategoryDao categoryDao() {
        return (CategoryDao) categoryDaoLazy.getValue();
    }

    @Override
    public final TransactionDao transactionDao() {
        return (TransactionDao) transactionDaoLazy.getValue();
    }

    @Override
    public final OpenDelegate createOpenDelegate() {
        // Version 5 must equal the end version of the last migration. The first string is the
        // value written into room_master_table in createAllTables, and the two must stay
        // identical.
        return new OpenDelegate(5, "73a90e73e4821ca14b7b0279157a539e", "248cf2c765e0b75570fdfedd0d094bd5") {
            @Override
            public void createAllTables(StatementDatabase db) {
                // These statements must produce exactly the schema that onValidateSchema expects
                // and that MIGRATION_4_5 leaves behind.
                SqlStatements.execSQL(db, "CREATE TABLE IF NOT EXISTS `Categories` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` INTEGER NOT NULL, `name` TEXT NOT NULL, `position` INTEGER NOT NULL, `available` INTEGER NOT NULL, `iconIndex` INTEGER NOT NULL, `color` TEXT NOT NULL)");
                SqlStatements.execSQL(db, "CREATE TABLE IF NOT EXISTS `Transactions` (`transactionId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `categoryId` INTEGER NOT NULL, `amount` REAL NOT NULL, `date` INTEGER NOT NULL, `note` TEXT NOT NULL, FOREIGN KEY(`categoryId`) REFERENCES `Categories`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                SqlStatements.execSQL(db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                SqlStatements.execSQL(db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '73a90e73e4821ca14b7b0279157a539e')");
            }

            @Override
            public void dropAllTables(StatementDatabase db) {
                SqlStatements.execSQL(db, "DROP TABLE IF EXISTS `Categories`");
                SqlStatements.execSQL(db, "DROP TABLE IF EXISTS `Transactions`");
            }

            @Override
            public void onCreate(StatementDatabase db) {
            }

            @Override
            public void onOpen(StatementDatabase db) {
                // SQLite leaves foreign keys off on each new connection. Without this, deleting a
                // category would not cascade to its transactions.
                SqlStatements.execSQL(db, "PRAGMA foreign_keys = ON");
                AppDatabase_Impl.this.internalInitInvalidationTracker(db);
            }

            @Override
            public void onPostMigrate(StatementDatabase db) {
            }

            @Override
            public void onPreMigrate(StatementDatabase db) {
                FtsTriggers.dropSyncTriggers(db);
            }

            @Override
            public SchemaCheckResult onValidateSchema(StatementDatabase db) {
                final Map<String, TableColumn> _columnsCategories = new LinkedHashMap<>();
                _columnsCategories.put("id", new TableColumn("id", "INTEGER", true, 1, null, 1));
                _columnsCategories.put("type", new TableColumn("type", "INTEGER", true, 0, null, 1));
                _columnsCategories.put("name", new TableColumn("name", "TEXT", true, 0, null, 1));
                _columnsCategories.put("position", new TableColumn("position", "INTEGER", true, 0, null, 1));
                _columnsCategories.put("available", new TableColumn("available", "INTEGER", true, 0, null, 1));
                _columnsCategories.put("iconIndex", new TableColumn("iconIndex", "INTEGER", true, 0, null, 1));
                _columnsCategories.put("color", new TableColumn("color", "TEXT", true, 0, null, 1));
                final Set<TableForeignKey> _foreignKeysCategories = new LinkedHashSet<>();
                final Set _indicesCategories = new LinkedHashSet<>();
                final TableSchema _infoCategories = new TableSchema("Categories", _columnsCategories, _foreignKeysCategories, _indicesCategories);
                final TableSchema _existingCategories = ThrowableReporter.readTableInfo(db, "Categories");
                // Validation stops at the first table that differs, so only that table appears in
                // the failure message.
                if (!_infoCategories.equals(_existingCategories)) {
                    return new SchemaCheckResult("Categories(org.fennora.justexpenses.app.storage.db.entity.CategoryEntity).\n"
                            + " Expected:\n" + _infoCategories + "\n"
                            + " Found:\n" + _existingCategories, false);
                }
                final Map<String, TableColumn> _columnsTransactions = new LinkedHashMap<>();
                _columnsTransactions.put("transactionId", new TableColumn("transactionId", "INTEGER", true, 1, null, 1));
                _columnsTransactions.put("categoryId", new TableColumn("categoryId", "INTEGER", true, 0, null, 1));
                _columnsTransactions.put("amount", new TableColumn("amount", "REAL", true, 0, null, 1));
                _columnsTransactions.put("date", new TableColumn("date", "INTEGER", true, 0, null, 1));
                _columnsTransactions.put("note", new TableColumn("note", "TEXT", true, 0, null, 1));
                final Set<TableForeignKey> _foreignKeysTransactions = new LinkedHashSet<>();
                // These action strings mirror the ON DELETE CASCADE and ON UPDATE NO ACTION clause
                // in the Transactions DDL. Changing only one side fails validation.
                _foreignKeysTransactions.add(new TableForeignKey("Categories", "CASCADE", "NO ACTION", ListFactory.listOf("categoryId"), ListFactory.listOf("id")));
                final Set _indicesTransactions = new LinkedHashSet<>();
                final TableSchema _infoTransactions = new TableSchema("Transactions", _columnsTransactions, _foreignKeysTransactions, _indicesTransactions);
                final TableSchema _existingTransactions = ThrowableReporter.readTableInfo(db, "Transactions");
                if (!_infoTransactions.equals(_existingTransactions)) {
                    return new SchemaCheckResult("Transactions(org.fennora.justexpenses.app.storage.db.entity.TransactionEntity).\n"
                            + " Expected:\n" + _infoTransactions + "\n"
                            + " Found:\n" + _existingTransactions, false);
                }
                return new SchemaCheckResult(null, true);
            }
        };
    }

    @Override
    public final TableChangeTracker createInvalidationTracker() {
        // Both maps stay empty because the schema has no shadow tables or views.
        LinkedHashMap<String, String> _shadowTablesMap = new LinkedHashMap<>();
        LinkedHashMap<String, Set<String>> _viewTables = new LinkedHashMap<>();
        // Only these two tables are watched for changes, so a new table must be listed here as
        // well.
        return new TableChangeTracker(this, _shadowTablesMap, _viewTables, "Categories", "Transactions");
    }

    @Override
    public final List createAutoMigrations(LinkedHashMap autoMigrationSpecs) {
        // There are no automatic migrations. Every version step is a hand-written migration
        // registered in createDatabase.
        return new ArrayList<>();
    }

    @Override
    public final LinkedHashMap getRequiredTypeConverters() {
        final LinkedHashMap _typeConvertersMap = new LinkedHashMap();
        // Both DAOs map to an empty list, so neither one requires a type converter.
        _typeConvertersMap.put(ClassReferences.classOf(CategoryDao.class), EmptyCollections.EMPTY_LIST);
        _typeConvertersMap.put(ClassReferences.classOf(TransactionDao.class), EmptyCollections.EMPTY_LIST);
        return _typeConvertersMap;
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        final Set _autoMigrationSpecs = new LinkedHashSet();
        return _autoMigrationSpecs;
    }
}
