/*
 * Stores and reads CategoryEntity rows in the SQLite table Categories through a RoomDatabase,
 * implementing CategoryDao. Writes use three statement adapters built once in init, each run by
 * performBlocking inside a write transaction that blocks the calling thread. Reads are RxJava
 * Flowable streams from createFlowable, which re-run their query whenever the Categories table
 * changes. Every read builds a CategoryEntity the same way: column indexes are looked up by name,
 * the stored type integer goes through the shared Converters instance, and available is read as
 * nonzero means true. Each prepared statement is closed in a finally block even when stepping
 * throws.
 */
package org.fennora.justexpenses.app.storage.db.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.RxRoom.Companion.createFlowable
import androidx.room.RxRoom.Companion.createSingle
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import io.reactivex.Flowable
import io.reactivex.Single
import kotlin.reflect.KClass
import org.fennora.justexpenses.app.model.CategoryType
import org.fennora.justexpenses.app.storage.db.converter.Converters
import org.fennora.justexpenses.app.storage.db.entity.CategoryEntity

@Suppress("ktlint", "warnings")
class CategoryDao_Impl(
  private val __db: RoomDatabase,
) : CategoryDao {

  private val __insertAdapterOfCategoryEntity: EntityInsertAdapter<CategoryEntity>

  private val __deleteAdapterOfCategoryEntity: EntityDeleteOrUpdateAdapter<CategoryEntity>

  private val __updateAdapterOfCategoryEntity: EntityDeleteOrUpdateAdapter<CategoryEntity>
  /**
   * One Converters instance serves both the bind and the read paths, so a CategoryType written as
   * an integer comes back as the same CategoryType.
   */
  private val __converters: Converters = Converters()
  init {
    this.__insertAdapterOfCategoryEntity = object : EntityInsertAdapter<CategoryEntity>() {
      // nullif(?, 0) stores an id of 0 as NULL, so a new entity with categoryId 0 gets a key
      // chosen by the database when id is an integer primary key; a nonzero id such as 5 replaces
      // any existing row 5 because of OR REPLACE.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `Categories` (`id`,`type`,`name`,`position`,`available`,`iconIndex`,`color`) VALUES (nullif(?, 0),?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: CategoryEntity) {
        statement.bindLong(1, entity.categoryId.toLong())
        val _tmp: Int = __converters.categoryTypeToInt(entity.categoryType)
        statement.bindLong(2, _tmp.toLong())
        statement.bindText(3, entity.categoryName)
        statement.bindLong(4, entity.position.toLong())
        // SQLite has no boolean column type, so available is written as 1 or 0; the read paths
        // turn any nonzero value back into true.
        val _tmp_1: Int = if (entity.available) 1 else 0
        statement.bindLong(5, _tmp_1.toLong())
        statement.bindLong(6, entity.iconIndex.toLong())
        statement.bindText(7, entity.color)
      }
    }
    // Deletion matches on id alone; the other fields of the passed entity are not compared.
    this.__deleteAdapterOfCategoryEntity = object : EntityDeleteOrUpdateAdapter<CategoryEntity>() {
      protected override fun createQuery(): String = "DELETE FROM `Categories` WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: CategoryEntity) {
        statement.bindLong(1, entity.categoryId.toLong())
      }
    }
    this.__updateAdapterOfCategoryEntity = object : EntityDeleteOrUpdateAdapter<CategoryEntity>() {
      // With OR REPLACE, if the new values break a uniqueness constraint, SQLite removes the
      // conflicting existing row instead of failing the update.
      protected override fun createQuery(): String = "UPDATE OR REPLACE `Categories` SET `id` = ?,`type` = ?,`name` = ?,`position` = ?,`available` = ?,`iconIndex` = ?,`color` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: CategoryEntity) {
        statement.bindLong(1, entity.categoryId.toLong())
        val _tmp: Int = __converters.categoryTypeToInt(entity.categoryType)
        statement.bindLong(2, _tmp.toLong())
        statement.bindText(3, entity.categoryName)
        statement.bindLong(4, entity.position.toLong())
        val _tmp_1: Int = if (entity.available) 1 else 0
        statement.bindLong(5, _tmp_1.toLong())
        statement.bindLong(6, entity.iconIndex.toLong())
        statement.bindText(7, entity.color)
        // The id is bound twice, once for SET and once for WHERE, with the same value, so the key
        // never changes: id 7 gives SET id = 7 WHERE id = 7.
        statement.bindLong(8, entity.categoryId.toLong())
      }
    }
  }

  public override fun insert(category: CategoryEntity) {
    // The arguments mean not read-only and run in a transaction; the call returns only after the
    // write is done.
    performBlocking(__db, false, true) { _connection ->
      __insertAdapterOfCategoryEntity.insert(_connection, category)
    }
  }

  public override fun update(category: CategoryEntity) {
    // If no row has the entity's id, the update changes nothing and raises no error.
    performBlocking(__db, false, true) { _connection ->
      __updateAdapterOfCategoryEntity.handle(_connection, category)
    }
  }

  public override fun delete(category: CategoryEntity) {
    performBlocking(__db, false, true) { _connection ->
      __deleteAdapterOfCategoryEntity.handle(_connection, category)
    }
  }

  public override fun observeAll(): Flowable<List<CategoryEntity>> {
    val _sql: String = "SELECT * FROM Categories ORDER BY position"
    // The table name array decides which changes trigger a re-query; any write to Categories makes
    // this stream emit a fresh list.
    return createFlowable(__db, false, arrayOf<String>("Categories")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Each lookup throws if the result has no column of that name, so these names must match
        // the table's column names exactly.
        val _columnIndexOfCategoryId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfCategoryType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfCategoryName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
        val _columnIndexOfAvailable: Int = getColumnIndexOrThrow(_stmt, "available")
        val _columnIndexOfIconIndex: Int = getColumnIndexOrThrow(_stmt, "iconIndex")
        val _columnIndexOfColor: Int = getColumnIndexOrThrow(_stmt, "color")
        val _result: MutableList<CategoryEntity> = mutableListOf<CategoryEntity>()
        // step advances one row per call and returns false after the last; an empty table yields
        // an empty list.
        while (_stmt.step()) {
          val _item: CategoryEntity
          val _tmpCategoryId: Int
          _tmpCategoryId = _stmt.getLong(_columnIndexOfCategoryId).toInt()
          val _tmpCategoryType: CategoryType
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfCategoryType).toInt()
          _tmpCategoryType = __converters.intToCategoryType(_tmp)
          val _tmpCategoryName: String
          _tmpCategoryName = _stmt.getText(_columnIndexOfCategoryName)
          val _tmpPosition: Int
          _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
          val _tmpAvailable: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfAvailable).toInt()
          // Any nonzero stored value counts as true, so 1 and 2 both read as available.
          _tmpAvailable = _tmp_1 != 0
          val _tmpIconIndex: Int
          _tmpIconIndex = _stmt.getLong(_columnIndexOfIconIndex).toInt()
          val _tmpColor: String
          _tmpColor = _stmt.getText(_columnIndexOfColor)
          _item = CategoryEntity(_tmpCategoryId,_tmpCategoryType,_tmpCategoryName,_tmpPosition,_tmpAvailable,_tmpIconIndex,_tmpColor)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getAllSingle(): Single<Int> {
    val _sql: String = "DELETE FROM Categories"
    // Removes every row of Categories inside a write transaction and emits how many rows it
    // removed; with 4 categories stored, the Single emits 4.
    return createSingle(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
        // This reads the change count of the most recent statement on this connection, so it must
        // come directly after step.
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun insertAll(categoryList: List<CategoryEntity>) {
    // The whole list is written in one transaction, each item by the same INSERT OR REPLACE with
    // the nullif rule, so an exception partway rolls back all items.
    performBlocking(__db, false, true) { _connection ->
      __insertAdapterOfCategoryEntity.insert(_connection, categoryList)
    }
  }

  public override fun upsertAll(categoryList: List<CategoryEntity>) {
    // handleMultiple runs the update statement once per entity; an entity whose id has no row is
    // not added, since only UPDATE is issued.
    performBlocking(__db, false, true) { _connection ->
      __updateAdapterOfCategoryEntity.handleMultiple(_connection, categoryList)
    }
  }

  public override fun count(): Flowable<Int> {
    val _sql: String = "SELECT COUNT(*) FROM Categories"
    return createFlowable(__db, false, arrayOf<String>("Categories")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: Int?
        if (_stmt.step()) {
          val _tmp: Int?
          if (_stmt.isNull(0)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(0).toInt()
          }
          _result = _tmp
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun deleteById(id: Int) {
    // This sets available to 0 rather than removing the row, so the category still appears in
    // observeAll and getById but is filtered out of getAll.
    val _sql: String = "UPDATE Categories SET available = 0  WHERE id = ?"
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id.toLong())
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getById(id: Int): Flowable<CategoryEntity> {
    val _sql: String = "SELECT * FROM Categories WHERE id = ?"
    // The stream re-queries on any Categories change, so it emits again after the row for this id
    // is updated or soft-deleted.
    return createFlowable(__db, false, arrayOf<String>("Categories")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id.toLong())
        val _columnIndexOfCategoryId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfCategoryType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfCategoryName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
        val _columnIndexOfAvailable: Int = getColumnIndexOrThrow(_stmt, "available")
        val _columnIndexOfIconIndex: Int = getColumnIndexOrThrow(_stmt, "iconIndex")
        val _columnIndexOfColor: Int = getColumnIndexOrThrow(_stmt, "color")
        val _result: CategoryEntity?
        if (_stmt.step()) {
          val _tmpCategoryId: Int
          _tmpCategoryId = _stmt.getLong(_columnIndexOfCategoryId).toInt()
          val _tmpCategoryType: CategoryType
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfCategoryType).toInt()
          _tmpCategoryType = __converters.intToCategoryType(_tmp)
          val _tmpCategoryName: String
          _tmpCategoryName = _stmt.getText(_columnIndexOfCategoryName)
          val _tmpPosition: Int
          _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
          val _tmpAvailable: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfAvailable).toInt()
          _tmpAvailable = _tmp_1 != 0
          val _tmpIconIndex: Int
          _tmpIconIndex = _stmt.getLong(_columnIndexOfIconIndex).toInt()
          val _tmpColor: String
          _tmpColor = _stmt.getText(_columnIndexOfColor)
          _result = CategoryEntity(_tmpCategoryId,_tmpCategoryType,_tmpCategoryName,_tmpPosition,_tmpAvailable,_tmpIconIndex,_tmpColor)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getAll(): Flowable<List<CategoryEntity>> {
    // Only rows whose stored available value is exactly 1 are returned, ordered by position, so
    // categories hidden by deleteById drop out of this list.
    val _sql: String = "SELECT * FROM Categories WHERE available == 1 ORDER BY position"
    return createFlowable(__db, false, arrayOf<String>("Categories")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfCategoryId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfCategoryType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfCategoryName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
        val _columnIndexOfAvailable: Int = getColumnIndexOrThrow(_stmt, "available")
        val _columnIndexOfIconIndex: Int = getColumnIndexOrThrow(_stmt, "iconIndex")
        val _columnIndexOfColor: Int = getColumnIndexOrThrow(_stmt, "color")
        val _result: MutableList<CategoryEntity> = mutableListOf<CategoryEntity>()
        while (_stmt.step()) {
          val _item: CategoryEntity
          val _tmpCategoryId: Int
          _tmpCategoryId = _stmt.getLong(_columnIndexOfCategoryId).toInt()
          val _tmpCategoryType: CategoryType
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfCategoryType).toInt()
          _tmpCategoryType = __converters.intToCategoryType(_tmp)
          val _tmpCategoryName: String
          _tmpCategoryName = _stmt.getText(_columnIndexOfCategoryName)
          val _tmpPosition: Int
          _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
          val _tmpAvailable: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfAvailable).toInt()
          _tmpAvailable = _tmp_1 != 0
          val _tmpIconIndex: Int
          _tmpIconIndex = _stmt.getLong(_columnIndexOfIconIndex).toInt()
          val _tmpColor: String
          _tmpColor = _stmt.getText(_columnIndexOfColor)
          _item = CategoryEntity(_tmpCategoryId,_tmpCategoryType,_tmpCategoryName,_tmpPosition,_tmpAvailable,_tmpIconIndex,_tmpColor)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Returns an empty list; the class builds its own Converters in __converters instead of
     * receiving one.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
