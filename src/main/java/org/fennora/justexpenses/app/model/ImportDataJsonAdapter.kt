/*
 * Reads and writes ImportData as JSON with Moshi: a filename, version and date, plus optional app
 * data, a transaction list and a category list. fromJson sends each key through the options table
 * to a typed adapter and clears one mask bit for each key seen. When all six keys are present it
 * uses the plain constructor. Otherwise it uses a cached reflective constructor that applies the
 * declared defaults. toJson writes all six keys.
 */
package org.fennora.justexpenses.app.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

public class ImportDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ImportData>() {
  /**
   * Index order sets the branch numbers and mask bits in fromJson: filename 1, version 2, date 4,
   * appData 8, transactions 16, categories 32.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("filename", "version", "date",
      "appData", "transactions", "categories")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "filename")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "version")

  /**
   * Moshi's core library has no Date adapter, so the Moshi passed in must have one registered, or
   * this lookup fails when the adapter is built.
   */
  private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(), "date")

  private val appDataAdapter: JsonAdapter<AppData?> = moshi.adapter(AppData::class.java,
      emptySet(), "appData")

  /**
   * Types.newParameterizedType builds List<Transaction>, so each element is read with
   * Transaction's own adapter.
   */
  private val transactionsAdapter: JsonAdapter<List<Transaction>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Transaction::class.java),
      emptySet(), "transactions")

  private val categoriesAdapter: JsonAdapter<List<Category>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Category::class.java), emptySet(),
      "categories")

  @Volatile
  private var constructorCache: Constructor<ImportData>? = null

  public override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("ImportData").append(')')
  }

  public override fun fromJson(reader: JsonReader): ImportData {
    var _filename: String? = null
    var _version: Int? = 0
    var _date: Date? = null
    var _appData: AppData? = null
    var _transactions: List<Transaction>? = null
    var _categories: List<Category>? = null
    var _mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // filename
          _filename = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("filename",
              "filename", reader)
          _mask0 = _mask0 and 1.inv()
        }
        1 -> {
          // version
          _version = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version", "version",
              reader)
          _mask0 = _mask0 and 2.inv()
        }
        2 -> {
          // date
          _date = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date", reader)
          _mask0 = _mask0 and 4.inv()
        }
        // Unlike the first three keys, appData, transactions and categories accept a JSON null,
        // which is stored and still clears the key's bit.
        3 -> {
          // appData
          _appData = appDataAdapter.fromJson(reader)
          _mask0 = _mask0 and 8.inv()
        }
        4 -> {
          // transactions
          _transactions = transactionsAdapter.fromJson(reader)
          _mask0 = _mask0 and 16.inv()
        }
        5 -> {
          // categories
          _categories = categoriesAdapter.fromJson(reader)
          _mask0 = _mask0 and 32.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffc0 is -1 with its low six bits cleared, so the direct constructor runs only when all
    // six keys appeared, even if some held null. If only categories is missing, the mask stays at
    // 0xffffffe0 and the reflective branch runs.
    if (_mask0 == 0xffffffc0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ImportData(
        filename = _filename!!,
        version = _version!!,
        date = _date!!,
        appData = _appData,
        transactions = _transactions,
        categories = _categories
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<ImportData> = this.constructorCache ?:
          ImportData::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaPrimitiveType, Date::class.java, AppData::class.java,
          List::class.java, List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorCache = it }
      // The trailing null fills the marker parameter; bits still set in _mask0 make the
      // constructor use defaults for those parameters and ignore the values passed.
      return localConstructor.newInstance(
          _filename,
          _version,
          _date,
          _appData,
          _transactions,
          _categories,
          _mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: ImportData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as the options table.
    writer.beginObject()
    writer.name("filename")
    stringAdapter.toJson(writer, value_.filename)
    writer.name("version")
    intAdapter.toJson(writer, value_.version)
    writer.name("date")
    dateAdapter.toJson(writer, value_.date)
    writer.name("appData")
    appDataAdapter.toJson(writer, value_.appData)
    writer.name("transactions")
    transactionsAdapter.toJson(writer, value_.transactions)
    writer.name("categories")
    categoriesAdapter.toJson(writer, value_.categories)
    writer.endObject()
  }
}
