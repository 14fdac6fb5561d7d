/*
 * Converts Transaction objects to and from JSON objects with the keys id, categoryId, amount, date
 * and note, using Moshi. The constructor resolves one adapter per field type, which fromJson and
 * toJson then share; id and categoryId both go through the integer adapter. fromJson records in a
 * bit mask which keys appeared and calls the Transaction constructor directly when all five did,
 * otherwise a reflective constructor that is looked up once and cached. toJson writes the five
 * fields in a fixed order.
 */
package org.fennora.justexpenses.app.model;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Date;
import java.util.Objects;

import unnamed.ArgumentChecks;
import unnamed.EmptySet;
import unnamed.JsonAdapter;
import unnamed.JsonReader;
import unnamed.JsonWriter;
import unnamed.Moshi;
import unnamed.Options;
import unnamed.Util;

public final class TransactionJsonAdapter extends JsonAdapter {
  // the JSON names, in the order of the option indexes
  public final Options options;
  // the adapters for the field types
  public final JsonAdapter integerAdapter;
  public final JsonAdapter doubleAdapter;
  public final JsonAdapter dateAdapter;
  public final JsonAdapter stringAdapter;
  // cached constructor used when some fields are missing from the JSON
  public volatile Constructor constructorRef;

  public TransactionJsonAdapter(Moshi builder) {
    super();
    // creates the options for the JSON names
    Options options2 = Options.of("id", "categoryId", "amount", "date", "note");
    this.options = options2;
    // creates adapters for the field types
    JsonAdapter integerAdapter2 = builder.adapter(Integer.TYPE, EmptySet.INSTANCE, "id");
    this.integerAdapter = integerAdapter2;
    JsonAdapter doubleAdapter2 = builder.adapter(Double.TYPE, EmptySet.INSTANCE, "amount");
    this.doubleAdapter = doubleAdapter2;
    JsonAdapter dateAdapter2 = builder.adapter(Date.class, EmptySet.INSTANCE, "date");
    this.dateAdapter = dateAdapter2;
    JsonAdapter stringAdapter2 = builder.adapter(String.class, EmptySet.INSTANCE, "note");
    this.stringAdapter = stringAdapter2;
  }

  @Override
  public Object fromJson(JsonReader reader) {
    try {
    // These starting values, like categoryId below, which starts from the same 0, are what reach
    // the reflective constructor for any key absent from the JSON.
    Integer id = 0;
    Double amount = 0.0;
    reader.beginObject();
    // each bit of mask is cleared once its field has been read
    int mask = -1;
    // values read so far
    Integer categoryId = id;
    Date date = null;
    String note = null;
    while (reader.hasNext()) {
      // index of the next name in options, -1 if it is unknown
      switch (reader.selectName(options)) {
        case -1:
          // An unknown key must still have its name and value consumed, so the reader lands on the
          // next key.
          reader.skipName();
            reader.skipValue();
            break;
        case 0:
          // from json to different types fields
          id = (Integer) integerAdapter.fromJson(reader);
          if (id == null) {
            // A JSON null for any of the five known keys throws here instead of being stored.
            throw Util.unexpectedNull("id", "id", reader);
          }
          mask &= ~0x01;
          break;
        case 1:
          categoryId = (Integer) integerAdapter.fromJson(reader);
          if (categoryId == null) {
            throw Util.unexpectedNull("categoryId", "categoryId", reader);
          }
          mask &= ~0x02;
          break;
        case 2:
          amount = (Double) doubleAdapter.fromJson(reader);
          if (amount == null) {
            throw Util.unexpectedNull("amount", "amount", reader);
          }
          mask &= ~0x04;
          break;
        case 3:
          date = (Date) dateAdapter.fromJson(reader);
          if (date == null) {
            throw Util.unexpectedNull("date", "date", reader);
          }
          mask &= ~0x08;
          break;
        case 4:
          note = (String) stringAdapter.fromJson(reader);
          if (note == null) {
            throw Util.unexpectedNull("note", "note", reader);
          }
          mask &= ~0x10;
          break;
      }
    }
    reader.endObject();
    // all five fields were read
    if (mask == -32) {
      Transaction result = new Transaction(id,
              categoryId, amount, Objects.requireNonNull(date),
              Objects.requireNonNull(note));
      return result;
    } else {
      // The volatile field is read once into a local; two threads may both do the lookup, which
      // only repeats the same reflective call.
      Constructor localConstructor = this.constructorRef;
      if (localConstructor == null) {
        // Parameter types of the looked-up constructor: the five field types, then an int for the
        // mask and Util.DEFAULT_CONSTRUCTOR_MARKER, matching the slots of vars below one by one.
        Class[] args = new Class[]{Integer.TYPE, Integer.TYPE, Double.TYPE, Date.class, String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER};
        localConstructor = Transaction.class.getDeclaredConstructor(args);
        this.constructorRef = localConstructor;
      }

      Object[] vars = new Object[7];
      vars[0] = id;
      vars[1] = categoryId;
      vars[2] = amount;
      vars[3] = date;
      vars[4] = note;
      // Each field that was never read keeps its starting value from the top of fromJson, and its
      // bit is still set in the mask passed here.
      vars[5] = mask;
      vars[6] = null;
      Object instance = localConstructor.newInstance(vars);
      return (Transaction) instance;
    }
    } catch (Throwable thrown) {
      // Checked exceptions from reading or reflection, such as IOException, leave fromJson
      // unchanged and without being declared.
      throw rethrow(thrown);
    }
  }

  @Override
  public void toJson(JsonWriter writer, Object o) throws IOException {
    Transaction value = (Transaction) o;
    if (value == null) {
      // A null Transaction is refused here; the message points callers to nullSafe() for writing
      // nullable values.
      ArgumentChecks.fail("value_ was null! Wrap in .nullSafe() to write nullable values.");
    } else {
      writer.beginObject();
      writer.name("id");
      this.integerAdapter.toJson(writer, value.id);
      writer.name("categoryId");
      this.integerAdapter.toJson(writer, value.categoryId);
      writer.name("amount");
      this.doubleAdapter.toJson(writer, value.amount);
      // date field
      writer.name("date");
      this.dateAdapter.toJson(writer, value.date);
      writer.name("note");
      this.stringAdapter.toJson(writer, value.note);
      writer.endObject();
    }
  }

  @Override
  public String toString() {
    // 33 is the exact length of the appended text, so the builder never has to grow.
    StringBuilder sb = new StringBuilder(33);
    sb.append("GeneratedJsonAdapter(Transaction)");
    return sb.toString();
  }

  // rethrows checked exceptions without declaring them
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
