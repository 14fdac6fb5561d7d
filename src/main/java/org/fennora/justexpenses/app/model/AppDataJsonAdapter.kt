/*
 * Converts AppData settings to and from a JSON object with nine named fields, using Moshi. Writing
 * emits every field in a fixed order through shared per-type adapters. Reading matches keys
 * against a prebuilt option list, skips unknown keys, rejects explicit nulls and records in a
 * bitmask which fields appeared. When all nine appeared, the primary constructor is called
 * directly. Otherwise a reflected defaults constructor receives the mask, so AppData's own
 * defaults fill the missing fields.
 */
package org.fennora.justexpenses.app.model

import java.lang.reflect.Constructor
import java.time.LocalTime

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

/**
 * GeneratedJsonAdapter for [AppData]
 *
 * @see AppData
 */
class AppDataJsonAdapter(moshi: Moshi) : JsonAdapter<AppData>() {
  /**
   * selectName returns the index of each name here, so this order must match the numbered cases in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("reminderState", "reminderTime",
      "reminderMessage", "defaultTheme", "currencySign", "currencySignPosition", "decimalPlaces",
      "hapticFeedback", "gridSize")

  /**
   * Fields of the same value type share one adapter, and the name argument only labels the field
   * in Moshi's error messages.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "reminderState")

  private val localTimeAdapter: JsonAdapter<LocalTime> = moshi.adapter(LocalTime::class.java, emptySet(),
      "reminderTime")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "reminderMessage")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "defaultTheme")

  /**
   * Caches the defaults constructor after its first lookup. Volatile makes a reference stored by
   * one thread visible to others.
   */
  @Volatile
  private var constructorRef: Constructor<AppData>? = null

  override fun toJson(writer: JsonWriter, value: AppData?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("reminderState")
    this.booleanAdapter.toJson(writer, value.reminderState)
    writer.name("reminderTime")
    this.localTimeAdapter.toJson(writer, value.reminderTime)
    writer.name("reminderMessage")
    this.stringAdapter.toJson(writer, value.reminderMessage)
    writer.name("defaultTheme")
    this.intAdapter.toJson(writer, value.defaultTheme)
    writer.name("currencySign")
    this.stringAdapter.toJson(writer, value.currencySign)
    writer.name("currencySignPosition")
    this.intAdapter.toJson(writer, value.currencySignPosition)
    writer.name("decimalPlaces")
    this.intAdapter.toJson(writer, value.decimalPlaces)
    writer.name("hapticFeedback")
    this.booleanAdapter.toJson(writer, value.hapticFeedback)
    writer.name("gridSize")
    intAdapter.toJson(writer, value.gridSize)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): AppData {
    var reminderState = false
    var reminderTime: LocalTime? = null
    var reminderMessage: String? = null
    var defaultTheme = 0
    var currencySign: String? = null
    var currencySignPosition = 0
    var decimalPlaces = 0
    var hapticFeedback = false
    var gridSize = 0
    reader.beginObject()
    // Starts with all 32 bits set, and each field read clears its own bit. A set bit n therefore
    // means the field with option index n was absent.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          // An unrecognized key and its value are skipped rather than failing the read.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null for any known field throws a JsonDataException that names the
          // field and the reader path.
          reminderState = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reminderState",
              "reminderState", reader)
          mask0 = mask0 and (1).inv()
        }
        1 -> {
          reminderTime = localTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reminderTime",
              "reminderTime", reader)
          mask0 = mask0 and (2).inv()
        }
        2 -> {
          reminderMessage = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reminderMessage",
              "reminderMessage", reader)
          mask0 = mask0 and (4).inv()
        }
        3 -> {
          defaultTheme = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("defaultTheme", "defaultTheme",
              reader)
          mask0 = mask0 and (8).inv()
        }
        4 -> {
          currencySign = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currencySign", "currencySign",
              reader)
          mask0 = mask0 and (16).inv()
        }
        5 -> {
          currencySignPosition = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currencySignPosition",
              "currencySignPosition", reader)
          mask0 = mask0 and (32).inv()
        }
        6 -> {
          decimalPlaces = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("decimalPlaces",
              "decimalPlaces", reader)
          mask0 = mask0 and (64).inv()
        }
        7 -> {
          hapticFeedback = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hapticFeedback",
              "hapticFeedback", reader)
          mask0 = mask0 and (128).inv()
        }
        8 -> {
          gridSize = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gridSize", "gridSize", reader)
          mask0 = mask0 and (256).inv()
        }
      }
    }
    reader.endObject()

    // 0xfffffe00 has exactly bits 0 to 8 cleared, so it matches only when all nine fields were
    // read. For example, if only gridSize is missing, mask0 is 0xffffff00 and the else branch
    // runs.
    return if (mask0 == 0xfffffe00.toInt()) {
      @Suppress("UNCHECKED_CAST")
      return AppData(
          reminderState = reminderState,
          reminderTime = reminderTime as LocalTime,
          reminderMessage = reminderMessage as String,
          defaultTheme = defaultTheme,
          currencySign = currencySign as String,
          currencySignPosition = currencySignPosition,
          decimalPlaces = decimalPlaces,
          hapticFeedback = hapticFeedback,
          gridSize = gridSize
      )
    } else {
      // Looks up the constructor Kotlin adds for default arguments: the nine field types, then an
      // Int mask and the marker type. Each field whose mask bit is set gets its declared default
      // instead of the zero, false or null passed here.
      val localConstructor: Constructor<AppData> = this.constructorRef ?: AppData::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType, LocalTime::class.java, String::class.java, Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          reminderState,
          reminderTime,
          reminderMessage,
          defaultTheme,
          currencySign,
          currencySignPosition,
          decimalPlaces,
          hapticFeedback,
          gridSize,
          mask0,
          null
      )
    }
  }

  /**
   * The capacity of 29 equals the length of the returned text.
   */
  override fun toString(): String = buildString(29) {
    append("GeneratedJsonAdapter(").append("AppData").append(')')
  }
}
