/*
 * Defines the app's Room database with two DAOs, a lazily created shared instance, and four
 * hand-written migrations that carry an on-disk schema from version 1 to version 5. The builder
 * registers every migration, so Room can chain them; a version-2 file, for example, runs 2→3, 3→4
 * and 4→5 in turn. Migrations 1→2, 3→4 and 4→5 rebuild tables in SQL through a temporary copy.
 * Migration 2→3 reads all categories into memory, gives each a palette color, recreates the table
 * and reinserts the rows. Each migration expects the table and column names left by the one before
 * it.
 */
package org.fennora.justexpenses.app.storage.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import org.fennora.justexpenses.app.storage.db.dao.CategoryDao;
import org.fennora.justexpenses.app.storage.db.dao.TransactionDao;
import org.fennora.justexpenses.app.storage.db.entity.CategoryV1Entity;
import org.fennora.justexpenses.app.storage.db.entity.CategoryV3Entity;
import org.fennora.justexpenses.app.utils.AppUtils;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Abstract so that Room supplies the concrete subclass, which implements both DAO accessors.
 */
public abstract class AppDatabase extends RoomDatabase {

    /**
     * Holds the single shared database. It is volatile so that a thread reading it outside the
     * lock in getInstance sees a fully built object.
     */
    public static volatile AppDatabase instance;

    /**
     * Static holder for the factory methods; getInstance also uses this object as its lock.
     */
    public static final Companion Companion = new Companion();

    public abstract CategoryDao categoryDao();

    public abstract TransactionDao transactionDao();

    public static final class Companion {

        /**
         * Builds a new database on every call and stores nothing; only getInstance caches the
         * result.
         */
        public static AppDatabase createDatabase(Context context) {
            RoomDatabase.Builder<AppDatabase> builder =
                    Room.databaseBuilder(context, AppDatabase.class, "justexpenses-db");
            // With all four steps registered, Room can reach version 5 from any older version by
            // applying them in sequence. Without one of these steps, Room has no upgrade path from
            // that starting version and fails to open the file.
            builder.addMigrations(MIGRATION_1_2);
            builder.addMigrations(MIGRATION_2_3);
            builder.addMigrations(MIGRATION_3_4);
            builder.addMigrations(MIGRATION_4_5);
            return builder.build();
        }

        /**
         * Double-checked locking. The unsynchronized read returns quickly once the database is
         * built. The second check inside the lock stops two threads that both saw null from
         * building two databases. Only the context from the first call that builds the database is
         * used; later contexts are ignored.
         */
        public final AppDatabase getInstance(Context context) {
            if (instance != null) {
                return instance;
            }
            synchronized (this) {
                if (instance != null) {
                    return instance;
                }
                instance = createDatabase(context);
            }
            return instance;
        }
    }

    /**
     * Moves version-1 Expense rows into a freshly declared Expense table through ExpenseTemp,
     * because SQLite cannot change the column definitions of an existing table in place.
     */
    public static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // recreating the Expense table through a temporary copy
            database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `ExpenseTemp` (" +
                            "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                            "`category_id` INTEGER NOT NULL, " +
                            "`amount` REAL NOT NULL, " +
                            "`date` INTEGER, " +
                            "`note` TEXT" +
                            ")");
            // SELECT * copies columns by position, so the old Expense table must have exactly
            // these five columns in this order: id, category_id, amount, date, note.
            database.execSQL("INSERT INTO `ExpenseTemp` SELECT * FROM `Expense`");
            // The original table is dropped before the rename because the target name must be
            // free.
            database.execSQL("DROP TABLE `Expense`");
            database.execSQL("ALTER TABLE `ExpenseTemp` RENAME TO `Expense`");
        }
    };

    /**
     * Adds a color column to Category. Rows are read into memory first because the old table is
     * dropped before the new one is filled, and each color is computed in Java from the row's
     * flags.
     */
    public static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // list of category entities
            final List<CategoryV1Entity> oldCategoryV1List = new ArrayList<>();

            // cursor via simple select query
            final Cursor cursor = database.query("SELECT * FROM `Category`");

            // fill list of category entities from cursor
            while (cursor.moveToNext()) {
                // getColumnIndex returns -1 for a column the result does not contain.
                final int idColumnIndex = cursor.getColumnIndex("id");
                final int nameColumnIndex = cursor.getColumnIndex("name");
                final int positionColumnIndex = cursor.getColumnIndex("position");
                final int availableColumnIndex = cursor.getColumnIndex("available");
                final int iconIndexColumnIndex = cursor.getColumnIndex("icon_index");
                // The column set is the same for every row, so this test either passes for all
                // rows or skips all of them.
                if (idColumnIndex < 0 ||
                        nameColumnIndex < 0 ||
                        positionColumnIndex < 0 ||
                        availableColumnIndex < 0 ||
                        iconIndexColumnIndex < 0) {
                    continue;
                }
                CategoryV1Entity oldCategoryV1 = new CategoryV1Entity();
                oldCategoryV1.id = cursor.getInt(idColumnIndex);
                oldCategoryV1.name = cursor.getString(nameColumnIndex);
                oldCategoryV1.position = cursor.getInt(positionColumnIndex);
                // Availability is stored as an integer. Only exactly 1 counts as available; any
                // other value counts as unavailable.
                oldCategoryV1.available = cursor.getInt(availableColumnIndex) == 1;
                oldCategoryV1.iconIndex = cursor.getInt(iconIndexColumnIndex);
                oldCategoryV1List.add(oldCategoryV1);
            }
            // The cursor is closed before the table it reads from is dropped below.
            cursor.close();

            // new list of category v3 entities
            final List<CategoryV3Entity> newCategoryV3List = new ArrayList<>();

            // count available categories; unavailable ones get the palette colors after them
            int availableCategoryIndex = 0;
            // This first pass counts the available categories, and that count becomes the first
            // palette index given to unavailable ones. For example, with two available categories
            // and one unavailable, the counter ends at 2.
            for (int index = 0, size = oldCategoryV1List.size(); index < size; index++) {
                final CategoryV1Entity oldCategory = oldCategoryV1List.get(index);
                if (oldCategory.available) availableCategoryIndex++;
            }

            // iterate over old categories
            for (int index = 0, size = oldCategoryV1List.size(); index < size; index++) {
                // Available categories take the palette color at their own position. Unavailable
                // ones take successive colors from the post-incremented counter. Continuing the
                // example, the unavailable category gets palette color 2, and a second unavailable
                // one would get 3.
                final CategoryV1Entity oldCategory = oldCategoryV1List.get(index);

                // new category color
                final String newCategoryColor =
                        oldCategory.available ?
                                AppUtils.getPaletteColor(oldCategory.position) :
                                AppUtils.getPaletteColor(availableCategoryIndex++);

                // copy data from old entity to new
                CategoryV3Entity newCategory = new CategoryV3Entity();
                // The other fields are copied unchanged. Keeping the ids means category_id values
                // in Expense still refer to the same categories.
                newCategory.id = oldCategory.id;
                newCategory.name = oldCategory.name;
                newCategory.position = oldCategory.position;
                newCategory.available = oldCategory.available;
                newCategory.iconIndex = oldCategory.iconIndex;
                newCategory.color = newCategoryColor;
                newCategoryV3List.add(newCategory);
            }

            // creating new Category V3
            database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `Category_new` (" +
                            "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                            "`name` TEXT, " +
                            "`position` INTEGER NOT NULL, " +
                            "`available` INTEGER NOT NULL, " +
                            "`icon_index` INTEGER NOT NULL, " +
                            "`color` TEXT" +
                            ")");
            // From this drop until the inserts below, the category data exists only in
            // newCategoryV3List.
            database.execSQL("DROP TABLE `Category`");
            database.execSQL("ALTER TABLE `Category_new` RENAME TO `Category`");

            // adding existed categories
            for (int index = 0, size = newCategoryV3List.size(); index < size; index++) {
                final CategoryV3Entity category = newCategoryV3List.get(index);

                final ContentValues contentValues = new ContentValues();
                contentValues.put("id", category.id);
                contentValues.put("name", category.name);
                contentValues.put("position", category.position);
                contentValues.put("available", category.available);
                contentValues.put("icon_index", category.iconIndex);
                contentValues.put("color", category.color);
                // The explicit id keeps each original key instead of letting AUTOINCREMENT assign
                // a new one. CONFLICT_REPLACE overwrites any row that already has that id.
                database.insert("Category", SQLiteDatabase.CONFLICT_REPLACE, contentValues);
            }
        }
    };

    /**
     * Moves both tables to the version-4 layout. Category becomes Categories, with icon_index
     * renamed to iconIndex and a new type column. Expense becomes Transactions, with id renamed to
     * transactionId and category_id to categoryId.
     */
    public static final Migration MIGRATION_3_4 = new Migration(3, 4) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // creating new Categories table
            database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `category_temp` " +
                            "(`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                            "`type` INTEGER NOT NULL, " +
                            "`name` TEXT NOT NULL, " +
                            "`position` INTEGER NOT NULL, " +
                            "`available` INTEGER NOT NULL, " +
                            "`iconIndex` INTEGER NOT NULL, " +
                            "`color` TEXT NOT NULL)"
            );
            // Every existing category gets type 0, the only value this migration writes.
            database.execSQL(
                    "INSERT INTO category_temp (id, type, name, position, available, iconIndex, color) " +
                            "SELECT id, 0, name, position, available, icon_index, color " +
                            "FROM Category");
            database.execSQL("DROP TABLE `Category`");
            // After this rename, the old Category name no longer exists; later code must use
            // Categories.
            database.execSQL("ALTER TABLE `category_temp` RENAME TO `Categories`");

            // creating new Transactions table
            database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `transaction_temp` " +
                            "(`transactionId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                            "`categoryId` INTEGER NOT NULL, " +
                            "`amount` REAL NOT NULL, " +
                            "`date` INTEGER NOT NULL, " +
                            "`note` TEXT NOT NULL)"
            );
            // The explicit column lists map old names to new ones, so this copy does not depend on
            // column order the way the 1→2 copy does.
            database.execSQL(
                    "INSERT INTO transaction_temp (transactionId, categoryId, amount, date, note) " +
                            "SELECT id, category_id, amount, date, note " +
                            "FROM Expense");
            database.execSQL("DROP TABLE `Expense`");
            database.execSQL("ALTER TABLE `transaction_temp` RENAME TO `Transactions`");
        }
    };

    /**
     * Keeps the version-4 columns of both tables but rebuilds Transactions with a foreign key on
     * categoryId, which SQLite cannot add to an existing table through ALTER TABLE. Categories is
     * rebuilt first, then Transactions.
     */
    public static final Migration MIGRATION_4_5 = new Migration(4, 5) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {

            // recreating Categories table
            database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `category_temp` " +
                            "(`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                            "`type` INTEGER NOT NULL, " +
                            "`name` TEXT NOT NULL, " +
                            "`position` INTEGER NOT NULL, " +
                            "`available` INTEGER NOT NULL, " +
                            "`iconIndex` INTEGER NOT NULL, " +
                            "`color` TEXT NOT NULL)"
            );
            database.execSQL(
                    "INSERT INTO category_temp (id, type, name, position, available, iconIndex, color) " +
                            "SELECT id, type, name, position, available, iconIndex, color " +
                            "FROM Categories");
            database.execSQL("DROP TABLE `Categories`");
            database.execSQL("ALTER TABLE `category_temp` RENAME TO `Categories`");

            // recreating Transactions table with a foreign key to Categories
            database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `transaction_temp` " +
                            "(`transactionId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                            "`categoryId` INTEGER NOT NULL, " +
                            "`amount` REAL NOT NULL, " +
                            "`date` INTEGER NOT NULL, " +
                            "`note` TEXT NOT NULL, " +
                            "FOREIGN KEY(`categoryId`) REFERENCES `Categories`(`id`) " +
                            "ON UPDATE NO ACTION ON DELETE CASCADE )"
            );
            // Transaction ids and category ids are copied unchanged, so each transaction keeps
            // pointing at the same Categories id.
            database.execSQL(
                    "INSERT INTO transaction_temp (transactionId, categoryId, amount, date, note) " +
                            "SELECT transactionId, categoryId, amount, date, note " +
                            "FROM Transactions");
            database.execSQL("DROP TABLE `Transactions`");
            // After this rename, both tables must match exactly the version-5 layout that
            // onValidateSchema in AppDatabase_Impl checks.
            database.execSQL("ALTER TABLE `transaction_temp` RENAME TO `Transactions`");
        }
    };
}
