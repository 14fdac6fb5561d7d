/*
 * Defines the Room database at schema version 5 with category and transaction tables, keeps one
 * lazily built instance per process, and supplies the step-by-step migrations from version 1. On
 * an older file Room chains the registered migrations in order, so a version 2 database runs 2→3,
 * then 3→4, then 4→5. Most steps rebuild a table by creating a temp table, copying rows, dropping
 * the old table and renaming the temp one. The 2→3 step instead reads the old categories into
 * memory through queryV1Categories and toV3Entities, because it computes a new color value for
 * each row.
 */
package org.fennora.justexpenses.app.storage.db

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import org.fennora.justexpenses.app.storage.db.dao.CategoryDao
import org.fennora.justexpenses.app.storage.db.dao.TransactionDao
import org.fennora.justexpenses.app.storage.db.entity.CategoryEntity
import org.fennora.justexpenses.app.storage.db.entity.CategoryV1Entity
import org.fennora.justexpenses.app.storage.db.entity.CategoryV3Entity
import org.fennora.justexpenses.app.storage.db.entity.TransactionEntity
import org.fennora.justexpenses.app.utils.AppUtils

/**
 * Raising this version needs a matching Migration registered in buildDatabase; with no migration
 * path and no destructive fallback configured, Room fails when opening an older database.
 */
@Database(
    version = 5,
    entities = [CategoryEntity::class, TransactionEntity::class],
    exportSchema = true
)
abstract class AppDatabase : RoomDatabase() {

    abstract fun categoryDao(): CategoryDao
    abstract fun transactionDao(): TransactionDao

    companion object {

        /**
         * Volatile so a thread reading INSTANCE outside the lock sees a fully published reference.
         */
        @Volatile
        private var INSTANCE: AppDatabase? = null

        /**
         * Double-checked locking: the first read skips the lock once built, and the second check
         * inside synchronized stops two threads that both saw null from building two databases.
         */
        fun getDatabase(context: Context): AppDatabase {
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: buildDatabase(context).also { INSTANCE = it }
            }
        }

        /**
         * Rebuilds Expense with the column set declared here, since SQLite cannot change column
         * definitions through ALTER TABLE.
         */
        val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(
                    """
                CREATE TABLE IF NOT EXISTS `ExpenseTemp` (
                    `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                    `category_id` INTEGER NOT NULL,
                    `amount` REAL NOT NULL,
                    `date` INTEGER,
                    `note` TEXT
                )
                """.trimIndent()
                )
                // SELECT * copies by position, so it depends on the old Expense table having these
                // five columns in this order; a different column count makes the INSERT fail.
                database.execSQL("INSERT INTO `ExpenseTemp` SELECT * FROM `Expense`")
                database.execSQL("DROP TABLE `Expense`")
                database.execSQL("ALTER TABLE `ExpenseTemp` RENAME TO `Expense`")
            }
        }

        /**
         * The old categories are read before the table is dropped because every row is re-inserted
         * with a color computed from its position and availability.
         */
        val MIGRATION_2_3 = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                with(queryV1Categories(database)) {
                    val catsMigrated = toV3Entities(this)

                    database.execSQL(
                        """
                        CREATE TABLE IF NOT EXISTS `Category_new` (
                        `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                        `name` TEXT,
                        `position` INTEGER NOT NULL,
                        `available` INTEGER NOT NULL,
                        `icon_index` INTEGER NOT NULL,
                        `color` TEXT)
                    """.trimIndent()
                    )
                    // Safe to drop here because queryV1Categories has already copied every row
                    // into a list rather than leaving an open cursor over this table.
                    database.execSQL("DROP TABLE `Category`")
                    database.execSQL("ALTER TABLE `Category_new` RENAME TO `Category`")

                    catsMigrated.forEach {
                        with(it) {
                            val values = ContentValues().apply {
                                // The original id is kept so the category_id values in Expense
                                // still point to the same categories.
                                put("id", categoryId)
                                put("name", name)
                                put("available", available)
                                put("icon_index", iconIndex)
                                put("position", position)
                                put("color", color)
                            }
                            // With CONFLICT_REPLACE, a repeated id overwrites the earlier row
                            // instead of aborting the migration.
                            database.insert("Category", SQLiteDatabase.CONFLICT_REPLACE, values)
                        }
                    }
                }
            }
        }

        /**
         * Renames Category to Categories and Expense to Transactions, switches column names to
         * camelCase, marks every column NOT NULL and adds a category type.
         */
        val MIGRATION_3_4 =
            object : Migration(3, 4) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    database.execSQL(
                        "CREATE TABLE IF NOT EXISTS `category_temp` (" +
                                "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                                "`type` INTEGER NOT NULL, " +
                                "`name` TEXT NOT NULL, " +
                                "`position` INTEGER NOT NULL, " +
                                "`available` INTEGER NOT NULL, " +
                                "`iconIndex` INTEGER NOT NULL, " +
                                "`color` TEXT NOT NULL" +
                                ")"
                    )
                    // Every existing category gets type 0, and icon_index is copied into the
                    // renamed iconIndex column.
                    database.execSQL("INSERT INTO category_temp (id, type, name, position, available, iconIndex, color) " +
                            "SELECT id, 0, name, position, available, icon_index, color FROM Category")
                    database.execSQL("DROP TABLE `Category`")
                    // The temp table goes straight to the new name Categories, so dropping the old
                    // Category table first causes no name clash.
                    database.execSQL("ALTER TABLE `category_temp` RENAME TO `Categories`")

                    database.execSQL("""CREATE TABLE IF NOT EXISTS `transaction_temp` (
                            `transactionId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, 
                            `categoryId` INTEGER NOT NULL, 
                            `amount` REAL NOT NULL, 
                            `date` INTEGER NOT NULL, 
                            `note` TEXT NOT NULL)""".trimIndent()
                    )
                    // Row ids carry over as transactionId, and category_id becomes categoryId, so
                    // links to categories are kept.
                    database.execSQL("INSERT INTO transaction_temp (transactionId, categoryId, amount, date, note) " +
                            "SELECT id, category_id, amount, date, note FROM Expense")
                    database.execSQL("DROP TABLE `Expense`")
                    database.execSQL("ALTER TABLE `transaction_temp` RENAME TO `Transactions`")
                }
            }

        /**
         * Columns stay the same as after 3→4; Transactions is rebuilt to add a foreign key to
         * Categories(id), which SQLite cannot add through ALTER TABLE, and Categories is rebuilt
         * with an identical definition.
         */
        val MIGRATION_4_5 =
            object : Migration(4, 5) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    database.execSQL(
                        "CREATE TABLE IF NOT EXISTS `category_temp` (" +
                                "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                                "`type` INTEGER NOT NULL, " +
                                "`name` TEXT NOT NULL, " +
                                "`position` INTEGER NOT NULL, " +
                                "`available` INTEGER NOT NULL, " +
                                "`iconIndex` INTEGER NOT NULL, " +
                                "`color` TEXT NOT NULL" +
                                ")"
                    )
                    database.execSQL("INSERT INTO category_temp (id, type, name, position, available, iconIndex, color) " +
                            "SELECT id, type, name, position, available, iconIndex, color FROM Categories")
                    database.execSQL("DROP TABLE `Categories`")
                    database.execSQL("ALTER TABLE `category_temp` RENAME TO `Categories`")

                    // ON DELETE CASCADE means deleting a category also deletes its transactions
                    // whenever SQLite foreign-key enforcement is on.
                    database.execSQL("CREATE TABLE IF NOT EXISTS `transaction_temp` (" +
                            "`transactionId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                            "`categoryId` INTEGER NOT NULL, " +
                            "`amount` REAL NOT NULL, " +
                            "`date` INTEGER NOT NULL, " +
                            "`note` TEXT NOT NULL, " +
                            "FOREIGN KEY(`categoryId`) REFERENCES `Categories`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )"
                    )

                    // Rows keep their transactionId values, so ids already held elsewhere in the
                    // app stay valid.
                    database.execSQL("INSERT INTO transaction_temp (transactionId, categoryId, amount, date, note) " +
                            "SELECT transactionId, categoryId, amount, date, note FROM Transactions")

                    database.execSQL("DROP TABLE `Transactions`")
                    database.execSQL("ALTER TABLE `transaction_temp` RENAME TO `Transactions`")
                }
            }

        /**
         * Registers all four steps so a database at any version from 1 to 4 can reach 5; the file
         * name fixes where data is stored, so changing it would open a new, empty database.
         */
        private fun buildDatabase(context: Context): AppDatabase {
            return Room.databaseBuilder(context,
                AppDatabase::class.java, "justexpenses-db")
                .addMigrations(MIGRATION_1_2)
                .addMigrations(MIGRATION_2_3)
                .addMigrations(MIGRATION_3_4)
                .addMigrations(MIGRATION_4_5)
                .build()
        }

        /**
         * Column indexes are looked up for each row, but they are the same for the whole cursor,
         * so a missing column skips every row and returns an empty list.
         */
        private fun queryV1Categories(database: SupportSQLiteDatabase): ArrayList<CategoryV1Entity> {
            val cursor = database.query("SELECT * FROM `Category`")
            val result = arrayListOf<CategoryV1Entity>()
            while (cursor.moveToNext()) {
                val idIndex = cursor.getColumnIndex("id")
                val nameIndex = cursor.getColumnIndex("name")
                val posnIndex = cursor.getColumnIndex("position")
                val availIndex = cursor.getColumnIndex("available")
                val iconIndex = cursor.getColumnIndex("icon_index")
                if (idIndex < 0 || nameIndex < 0 || posnIndex < 0 || availIndex < 0 || iconIndex < 0) {
                    continue
                }
                with(cursor) {
                    val id = getInt(idIndex)
                    val name = getString(nameIndex)
                    val position = getInt(posnIndex)
                    // Only the stored value 1 counts as available; 0 or any other integer becomes
                    // false.
                    val available = getInt(availIndex) == 1
                    val iconIndex = getInt(iconIndex)
                    // Reuses the same field order that toV3Entities reads back as categoryId,
                    // name, position, available, iconIndex.
                    val entity = CategoryV1Entity(id, name!!, position, available, iconIndex)
                    result.add(entity)
                }
            }
            return result
        }

        // Available categories keep the color of their position; the rest get the following colors in order
        private fun toV3Entities(sourceCategories: ArrayList<CategoryV1Entity>): List<CategoryV3Entity> {
            // Example: categories [available pos 0, available pos 1, unavailable, unavailable]
            // give freeColorCount = 2, so the colors are getCategoryColor(0), (1), (2) and (3) in
            // list order.
            val result = mutableListOf<CategoryV3Entity>()
            val catsNumber = sourceCategories.size
            // Starts at the number of available categories, so unavailable ones take color indexes
            // from there upward in list order.
            var freeColorCount = sourceCategories.count { it.available }

            (0 until catsNumber).forEach {
                val category = sourceCategories[it]
                val color: String
                if (category.available) {
                    color = AppUtils.getCategoryColor(category.position)
                } else {
                    // The post-increment uses the current index and then advances, so each
                    // unavailable category gets the next index.
                    color = AppUtils.getCategoryColor(freeColorCount++)
                }
                val entityV3 = CategoryV3Entity(
                    category.categoryId,
                    category.name,
                    category.position,
                    category.available,
                    category.iconIndex,
                    color
                )
                result.add(entityV3)
            }
            return result
        }
    }
}
