/*
 * Converts Expense objects to and from JSON objects keyed id, categoryId, amount, date and note,
 * using Moshi adapters fetched once in the constructor. fromJson walks the keys, keeps each value
 * in a local and clears one mask bit per key seen. When every bit is cleared it calls the Expense
 * constructor directly; otherwise it calls a cached reflective constructor that takes the mask.
 * toJson writes the five keys in the same order, and errors while reading leave through
 * sneakyThrow.
 */
package org.fennora.justexpenses.app.model;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Date;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;

import java.util.Collections;

public final class ExpenseJsonAdapter extends JsonAdapter {
    /**
     * Looked up on the first read that lacks a property and reused afterwards; volatile makes the
     * cached reference visible to other threads.
     */
    public volatile Constructor constructorRef;
    public final JsonReader.Options options;
    public final JsonAdapter intAdapter;
    public final JsonAdapter doubleAdapter;
    public final JsonAdapter dateAdapter;
    public final JsonAdapter stringAdapter;

    public ExpenseJsonAdapter(Moshi moshi) {
        // The order of these names fixes the index selectName returns, which the switch in
        // fromJson relies on: id is 0 and note is 4.
        this.options = JsonReader.Options.of("id", "categoryId", "amount", "date", "note");
        java.util.Set emptySet = Collections.emptySet();
        // One int adapter serves both id and categoryId.
        this.intAdapter = moshi.adapter(int.class, emptySet, "id");
        this.doubleAdapter = moshi.adapter(double.class, emptySet, "amount");
        this.dateAdapter = moshi.adapter(Date.class, emptySet, "date");
        this.stringAdapter = moshi.adapter(String.class, emptySet, "note");
    }

    @Override
    public final Object fromJson(JsonReader reader) throws IOException {
        try {
            // Placeholders for absent properties; they only reach the mask-taking constructor,
            // with their bit still set.
            Integer id = 0;
            Double amount = 0.0;
            reader.beginObject();
            // Starts with every bit set: bit 0 stands for id, bit 1 for categoryId, bit 2 for
            // amount, bit 3 for date and bit 4 for note.
            int mask = -1;
            Date date = null;
            String note = null;
            Integer categoryId = id;
            while (reader.hasNext()) {
                switch (reader.selectName(this.options)) {
                    case -1:
                        // An unknown key is skipped together with its value, so the loop stays on
                        // key boundaries.
                        reader.skipName();
                        reader.skipValue();
                        break;

                    case 0:
                        id = (Integer) this.intAdapter.fromJson(reader);
                        // Util.unexpectedNull builds a JsonDataException naming the property, so
                        // an explicit JSON null for id is rejected rather than defaulted.
                        if (id == null) {
                            throw Util.unexpectedNull("id", "id", reader);
                        }
                        // -2 is ~1, which clears bit 0; a repeated id key just overwrites the
                        // value.
                        mask &= -2;
                        break;

                    case 1:
                        categoryId = (Integer) this.intAdapter.fromJson(reader);
                        if (categoryId == null) {
                            throw Util.unexpectedNull("categoryId", "categoryId", reader);
                        }
                        mask &= -3;
                        break;

                    case 2:
                        amount = (Double) this.doubleAdapter.fromJson(reader);
                        if (amount == null) {
                            throw Util.unexpectedNull("amount", "amount", reader);
                        }
                        mask &= -5;
                        break;

                    case 3:
                        // Date and note accept a JSON null: the null is stored and the bit is
                        // still cleared.
                        date = (Date) this.dateAdapter.fromJson(reader);
                        mask &= -9;
                        break;

                    case 4:
                        note = (String) this.stringAdapter.fromJson(reader);
                        mask &= -17;
                        break;

                    default:
                        break;
                }
            }
            reader.endObject();
            // With all five bits cleared the mask is -1 & ~31 = -32. Example:
            // {"id":5,"amount":2.5} gives -1 & ~1 & ~4 = -6, so the reflective path runs with the
            // bits for categoryId, date and note still set.
            if (mask == -32) {
                return new Expense(id.intValue(), categoryId.intValue(), amount.doubleValue(), date, note);
            }
            // Not every property was read: the synthetic constructor fills in defaults for the cleared bits
            Constructor constructor = this.constructorRef;
            // The parameter list is the five properties, then the int mask, then the marker type.
            if (constructor == null) {
                constructor = Expense.class.getDeclaredConstructor(int.class, int.class, double.class, Date.class,
                        String.class, int.class, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = constructor;
            }
            // The mask tells the constructor which arguments to replace with defaults. The
            // trailing null fills the Util.DEFAULT_CONSTRUCTOR_MARKER parameter.
            return (Expense) constructor.newInstance(id, categoryId, amount, date, note, mask, null);
        } catch (Throwable thrown) {
            // Any Throwable is rethrown as is, without wrapping, including a JsonDataException or
            // an InvocationTargetException from newInstance.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void toJson(JsonWriter writer, Object value) throws IOException {
        Expense expense = (Expense) value;
        // A null value writes nothing and throws NullPointerException with the message instead.
        if (expense != null) {
            writer.beginObject();
            writer.name("id");
            // Keys are written in the same order as the options list, and each value goes through
            // the adapter for its type.
            this.intAdapter.toJson(writer, Integer.valueOf(expense.getId()));
            writer.name("categoryId");
            this.intAdapter.toJson(writer, Integer.valueOf(expense.getCategoryId()));
            writer.name("amount");
            this.doubleAdapter.toJson(writer, Double.valueOf(expense.getAmount()));
            writer.name("date");
            this.dateAdapter.toJson(writer, expense.getDate());
            writer.name("note");
            this.stringAdapter.toJson(writer, expense.getNote());
            writer.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public final String toString() {
        // 29 is exactly the length of the appended text, so the builder never grows.
        StringBuilder insetDataSet = new StringBuilder(29);
        insetDataSet.append("GeneratedJsonAdapter(Expense)");
        return insetDataSet.toString();
    }

    // Rethrows checked exceptions from the reflective constructor call without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original exception is thrown unchanged while
        // callers see no checked type to declare.
        throw (T) thrown;
    }
}
