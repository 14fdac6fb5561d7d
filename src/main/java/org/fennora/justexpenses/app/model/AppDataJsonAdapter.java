/*
 * Converts AppData settings to and from JSON objects: a reads one object into an AppData, and d
 * writes every property of one. The constructor fetches four sub-adapters from the serializer by
 * value type, and both directions send each property through the adapter for its type, so the two
 * string properties share one adapter and the four int properties share another. Reading records
 * which of the nine keys appeared in a bitmask. It then builds AppData either through its
 * nine-argument constructor or through a constructor found by reflection that also takes the mask,
 * looked up on first need and kept for later reads.
 */
package org.fennora.justexpenses.app.model;

import java.time.LocalTime;

import java.io.IOException;
import java.lang.reflect.Constructor;

import unnamed.EmptySet;
import unnamed.JsonAdapter;
import unnamed.JsonOptions;
import unnamed.JsonReader;
import unnamed.JsonSerializer;
import unnamed.JsonWriter;
import unnamed.Util;

public final class AppDataJsonAdapter extends JsonAdapter {
    /**
     * Written only in a, after a lookup. It is volatile so that a constructor found by one thread
     * is visible to others; if two threads race, each may look it up once, which costs time but
     * stores the same value.
     */
    public volatile Constructor constructorCache;
    /**
     * The switch in a treats 0 to 8 as positions in this list, so reminderState is 0 and gridSize
     * is 8; inserting or reordering names here means the cases and the mask bits must move with
     * them.
     */
    public final JsonOptions options = JsonOptions.of("reminderState", "reminderTime", "reminderMessage", "defaultTheme", "currencySign", "currencySignPosition", "decimalPlaces", "hapticFeedback", "gridSize");
    public final JsonAdapter booleanAdapter;
    public final JsonAdapter localTimeAdapter;
    public final JsonAdapter stringAdapter;
    public final JsonAdapter intAdapter;

    /**
     * Adapters are keyed by value type, not by property; the property name passed with each is the
     * first property of that type in key order.
     */
    public AppDataJsonAdapter(JsonSerializer jsonSerializer) {
        Class cls = Boolean.TYPE;
        EmptySet emptySet = EmptySet.l;
        this.booleanAdapter = jsonSerializer.adapter(cls, emptySet, "reminderState");
        this.localTimeAdapter = jsonSerializer.adapter(LocalTime.class, emptySet, "reminderTime");
        this.stringAdapter = jsonSerializer.adapter(String.class, emptySet, "reminderMessage");
        this.intAdapter = jsonSerializer.adapter(Integer.TYPE, emptySet, "defaultTheme");
    }

    @Override
    public final Object a(JsonReader reader) {
        try {
            // Starting values for properties the JSON may omit: FALSE for booleans, 0 for ints,
            // and null for the time and strings. They leave this method only through the
            // reflective path, together with the mask showing which properties were omitted.
            Boolean reminderState = Boolean.FALSE;
            Integer currencySignPosition = 0;
            reader.i();
            Integer decimalPlaces = currencySignPosition;
            Integer gridSize = decimalPlaces;
            // Each set bit marks a property that was not read and keeps its default value
            int mask = -1;
            LocalTime reminderTime = null;
            String reminderMessage = null;
            String currencySign = null;
            Boolean hapticFeedback = reminderState;
            Integer defaultTheme = gridSize;
            // A repeated key overwrites the earlier value, and clearing its bit a second time
            // changes nothing.
            while (reader.V()) {
                switch (reader.l0(this.options)) {
                    // This branch leaves mask untouched, so whatever it consumes never counts
                    // toward the nine properties.
                    case -1:
                        reader.m0();
                        reader.o0();
                        break;
                    case 0:
                        reminderState = (Boolean) this.booleanAdapter.a(reader);
                        // A JSON null is an error here, unlike an absent key, which keeps its
                        // default; the same rule holds for every case below.
                        if (reminderState == null) {
                            throw Util.l("reminderState", "reminderState", reader);
                        }
                        // -2 is ~1 and clears bit 0. Later cases clear bits 1 to 8 the same way,
                        // with -3 = ~2 and -5 = ~4, up to -257 = ~256 for gridSize.
                        mask &= -2;
                        break;
                    case 1:
                        reminderTime = (LocalTime) this.localTimeAdapter.a(reader);
                        if (reminderTime == null) {
                            throw Util.l("reminderTime", "reminderTime", reader);
                        }
                        mask &= -3;
                        break;
                    case 2:
                        reminderMessage = (String) this.stringAdapter.a(reader);
                        if (reminderMessage == null) {
                            throw Util.l("reminderMessage", "reminderMessage", reader);
                        }
                        mask &= -5;
                        break;
                    case 3:
                        defaultTheme = (Integer) this.intAdapter.a(reader);
                        if (defaultTheme == null) {
                            throw Util.l("defaultTheme", "defaultTheme", reader);
                        }
                        mask &= -9;
                        break;
                    case 4:
                        // Reuses the adapter fetched for reminderMessage, since both properties
                        // are strings.
                        currencySign = (String) this.stringAdapter.a(reader);
                        if (currencySign == null) {
                            throw Util.l("currencySign", "currencySign", reader);
                        }
                        mask &= -17;
                        break;
                    case 5:
                        currencySignPosition = (Integer) this.intAdapter.a(reader);
                        if (currencySignPosition == null) {
                            throw Util.l("currencySignPosition", "currencySignPosition", reader);
                        }
                        mask &= -33;
                        break;
                    case 6:
                        decimalPlaces = (Integer) this.intAdapter.a(reader);
                        if (decimalPlaces == null) {
                            throw Util.l("decimalPlaces", "decimalPlaces", reader);
                        }
                        mask &= -65;
                        break;
                    case 7:
                        hapticFeedback = (Boolean) this.booleanAdapter.a(reader);
                        if (hapticFeedback == null) {
                            throw Util.l("hapticFeedback", "hapticFeedback", reader);
                        }
                        mask &= -129;
                        break;
                    case 8:
                        gridSize = (Integer) this.intAdapter.a(reader);
                        if (gridSize == null) {
                            throw Util.l("gridSize", "gridSize", reader);
                        }
                        mask &= -257;
                        break;
                    default:
                        break;
                }
            }
            reader.v();
            // -512 is ~511, meaning all nine low bits are cleared and every key was read. For
            // example, JSON lacking only gridSize keeps bit 8, so mask = -512 + 256 = -256 and the
            // reflective path below runs instead.
            if (mask == -512) {
                // Unboxing cannot meet a null here, because each case rejected a null before
                // clearing its bit.
                return new AppData(reminderState.booleanValue(), reminderTime, reminderMessage, defaultTheme.intValue(), currencySign, currencySignPosition.intValue(), decimalPlaces.intValue(), hapticFeedback.booleanValue(), gridSize.intValue());
            }
            Constructor constructor = this.constructorCache;
            if (constructor == null) {
                // The parameter list holds the nine property types in key order, then an int that
                // receives the mask, then a last parameter of type Util.c that is given null. A
                // failed lookup throws NoSuchMethodException, which the catch below rethrows.
                constructor = AppData.class.getDeclaredConstructor(new Class[]{Boolean.TYPE, LocalTime.class, String.class, Integer.TYPE, String.class, Integer.TYPE, Integer.TYPE, Boolean.TYPE, Integer.TYPE, Integer.TYPE, Util.c});
                this.constructorCache = constructor;
            }
            // Values are matched to that parameter list by position, and reflection unboxes the
            // Integer and Boolean objects into the primitive slots.
            Object newInstance = constructor.newInstance(new Object[]{reminderState, reminderTime, reminderMessage, defaultTheme, currencySign, currencySignPosition, decimalPlaces, hapticFeedback, gridSize, Integer.valueOf(mask), null});
            return (AppData) newInstance;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final void d(JsonWriter writer, Object value) throws IOException {
        AppData value_ = (AppData) value;
        // A null value is refused with NullPointerException instead of being written as a JSON
        // null.
        if (value_ != null) {
            writer.o();
            // Every key is written, in the same order as the options list.
            writer.C("reminderState");
            this.booleanAdapter.d(writer, Boolean.valueOf(value_.reminderState));
            writer.C("reminderTime");
            this.localTimeAdapter.d(writer, value_.reminderTime);
            writer.C("reminderMessage");
            this.stringAdapter.d(writer, value_.reminderMessage);
            writer.C("defaultTheme");
            this.intAdapter.d(writer, Integer.valueOf(value_.defaultTheme));
            writer.C("currencySign");
            this.stringAdapter.d(writer, value_.currencySign);
            writer.C("currencySignPosition");
            this.intAdapter.d(writer, Integer.valueOf(value_.currencySignPosition));
            writer.C("decimalPlaces");
            this.intAdapter.d(writer, Integer.valueOf(value_.decimalPlaces));
            writer.C("hapticFeedback");
            this.booleanAdapter.d(writer, Boolean.valueOf(value_.hapticFeedback));
            writer.C("gridSize");
            this.intAdapter.d(writer, Integer.valueOf(value_.gridSize));
            writer.u();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public final String toString() {
        // A capacity of 29 is exactly the length of the result: 21 characters for
        // "GeneratedJsonAdapter(", 7 for "AppData" and 1 for the closing parenthesis.
        StringBuilder sb = new StringBuilder(29);
        sb.append("GeneratedJsonAdapter(");
        sb.append("AppData");
        sb.append(')');
        return sb.toString();
    }

    // Rethrows checked reflection exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as it is,
        // without wrapping.
        throw (T) thrown;
    }
}
