/*
 * Converts Category to and from a JSON object with Moshi, one key per constructor parameter.
 * fromJson matches each key against the options table, reads its value with the adapter for its
 * type, and clears one bit in a mask for each key it sees. When all seven keys appear it calls the
 * Category constructor directly. Otherwise it looks up the defaults constructor once, caches it,
 * and invokes it. toJson writes all seven keys in a fixed order.
 */
package org.fennora.justexpenses.app.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class CategoryJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Category>() {
  /**
   * Key order here fixes the indexes that selectName returns, and the when branches and mask bits
   * in fromJson depend on them, so reordering keys needs matching changes there.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "position",
      "color", "isAvailable", "iconIndex", "type")

  /**
   * Shared by id, position and iconIndex.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isAvailable")

  private val categoryTypeAdapter: JsonAdapter<CategoryType> =
      moshi.adapter(CategoryType::class.java, emptySet(), "type")

  /**
   * Holds the reflective defaults constructor after its first lookup; Volatile makes one thread's
   * write visible to others, and two threads racing both find the same constructor.
   */
  @Volatile
  private var constructorCache: Constructor<Category>? = null

  public override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("Category").append(')')
  }

  public override fun fromJson(reader: JsonReader): Category {
    var _id: Int? = 0
    var _name: String? = null
    var _position: Int? = 0
    var _color: String? = null
    var _isAvailable: Boolean? = false
    var _iconIndex: Int? = 0
    var _type: CategoryType? = null
    // Starts with every bit set; reading a key clears its bit (id 1, name 2, position 4, up to
    // type 64), so the bits still set mark parameters left to their defaults.
    var _mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, and a JSON null for any key throws the
      // exception built by Util.unexpectedNull, which names the key and the reader path.
      when (reader.selectName(options)) {
        0 -> {
          // id
          _id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          _mask0 = _mask0 and 1.inv()
        }
        1 -> {
          // name
          _name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
              reader)
          _mask0 = _mask0 and 2.inv()
        }
        2 -> {
          // position
          _position = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("position", "position",
              reader)
          _mask0 = _mask0 and 4.inv()
        }
        3 -> {
          // color
          _color = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("color", "color",
              reader)
          _mask0 = _mask0 and 8.inv()
        }
        4 -> {
          // isAvailable
          _isAvailable = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isAvailable",
              "isAvailable", reader)
          _mask0 = _mask0 and 16.inv()
        }
        5 -> {
          // iconIndex
          _iconIndex = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("iconIndex",
              "iconIndex", reader)
          _mask0 = _mask0 and 32.inv()
        }
        6 -> {
          // type
          _type = categoryTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
              reader)
          _mask0 = _mask0 and 64.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffff80 is -1 with its low seven bits cleared, which happens only when all seven keys
    // were read. Example: JSON with only id and name leaves the mask at 0xfffffffc, so the
    // reflective branch runs with position through type defaulted.
    if (_mask0 == 0xffffff80.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Category(
        id = _id!!,
        name = _name!!,
        position = _position!!,
        color = _color!!,
        isAvailable = _isAvailable!!,
        iconIndex = _iconIndex!!,
        type = _type!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<Category> = this.constructorCache ?:
          Category::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          String::class.java, Int::class.javaPrimitiveType, String::class.java,
          Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          CategoryType::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
          ).also { this.constructorCache = it }
      // Arguments follow the parameter order, then the mask and a null marker; the initial values
      // above go in for absent keys, and the constructor uses defaults in their place wherever a
      // bit is still set.
      return localConstructor.newInstance(
          _id,
          _name,
          _position,
          _color,
          _isAvailable,
          _iconIndex,
          _type,
          _mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: Category?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written, even when its value equals a default, so reading this output back
    // takes the direct-constructor path of fromJson.
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("position")
    intAdapter.toJson(writer, value_.position)
    writer.name("color")
    stringAdapter.toJson(writer, value_.color)
    writer.name("isAvailable")
    booleanAdapter.toJson(writer, value_.isAvailable)
    writer.name("iconIndex")
    intAdapter.toJson(writer, value_.iconIndex)
    writer.name("type")
    categoryTypeAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}
