/*
 * Converts Transaction objects to and from JSON objects with Moshi, using the keys id, categoryId,
 * amount, date and note. fromJson walks the keys, hands each value to a per-type adapter, and
 * clears one mask bit per key it reads. If all five keys appear, it calls the constructor
 * directly; otherwise it calls a reflective constructor that takes the mask, so the class's
 * defaults fill the missing fields. toJson writes all five fields in a fixed order.
 */
package org.fennora.justexpenses.app.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

class TransactionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Transaction>() {
    /**
     * selectName returns a key's position in this list, so this order fixes the branch numbers 0
     * to 4 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "categoryId", "amount",
            "date", "note")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
            emptySet(), "id")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter<Double>(Double::class.javaPrimitiveType,
            emptySet(), "amount")

    private val dateAdapter: JsonAdapter<Date> = moshi.adapter<Date>(Date::class.java, emptySet(),
            "date")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "note")

    /**
     * Reflective constructor, looked up on first use and then cached; volatile so a lookup made on
     * one thread is seen by others, though two threads may both look it up.
     */
    @Volatile
    private var constructor: Constructor<Transaction>? = null

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("Transaction").append(')')
    }

    override fun fromJson(reader: JsonReader): Transaction {
        var id: Int? = 0
        var categoryId: Int? = 0
        var amount: Double? = 0.0
        var date: Date? = null
        var note: String? = null

        reader.beginObject()
        // -1 has every bit set; reading key n clears bit n. Example: if only id and amount appear,
        // bits 0 and 2 are cleared, leaving 0xfffffffa.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for a key throws instead of using a default; only a key that is
                    // missing entirely gets its default.
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                            reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    categoryId = intAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("categoryId", "categoryId", reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    amount = doubleAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("amount", "amount", reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    date = dateAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("date", "date", reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    note = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("note", "note", reader)
                    mask = mask and 0xffffffef.toInt()
                }
                -1 -> {
                    // Keys not in options are consumed and ignored, so extra fields do not make
                    // parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 is -1 with its low five bits cleared, meaning every key was read and no
        // defaults are needed.
        return if (mask == 0xffffffe0.toInt()) {
            Transaction(id!!, categoryId!!, amount!!, date as Date, note as String)
        } else {
            val localConstructor = this.constructor ?:
                Transaction::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Double::class.javaPrimitiveType, Date::class.java,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructor = it }
            // Each set bit in the mask marks an absent parameter whose declared default the
            // constructor substitutes; the trailing null fills the marker parameter.
            localConstructor.newInstance(id, categoryId, amount, date, note, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: Transaction?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every field is written with none skipped, so the output always has all five keys in this
        // order.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("categoryId")
        intAdapter.toJson(writer, value_.categoryId)
        writer.name("amount")
        doubleAdapter.toJson(writer, value_.amount)
        writer.name("date")
        dateAdapter.toJson(writer, value_.date)
        writer.name("note")
        stringAdapter.toJson(writer, value_.note)
        writer.endObject()
    }
}
