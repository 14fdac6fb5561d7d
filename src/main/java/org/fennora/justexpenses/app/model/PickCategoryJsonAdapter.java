/*
 * Converts PickCategory objects to and from JSON objects with a boolean "selected" and a required
 * "category". fromJson tracks only whether selected was seen: if it was, PickCategory is built
 * directly; if not, a cached reflective constructor receives the mask. A missing or null category
 * fails on either path. toJson writes both keys in that order, and errors thrown while reading
 * leave through sneakyThrow.
 */
package org.fennora.justexpenses.app.model;

import java.io.IOException;
import java.lang.reflect.Constructor;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;

import java.util.Collections;

public final class PickCategoryJsonAdapter extends JsonAdapter {
    public volatile Constructor constructorRef;
    public final JsonReader.Options options;
    public final JsonAdapter booleanAdapter;
    public final JsonAdapter categoryAdapter;

    public PickCategoryJsonAdapter(Moshi moshi) {
        // selectName returns 0 for selected and 1 for category, matching the switch cases.
        this.options = JsonReader.Options.of("selected", "category");
        java.util.Set emptySet = Collections.emptySet();
        this.booleanAdapter = moshi.adapter(boolean.class, emptySet, "selected");
        this.categoryAdapter = moshi.adapter(Category.class, emptySet, "category");
    }

    @Override
    public final Object fromJson(JsonReader reader) {
        try {
            // Placeholder that is passed to the reflective constructor when selected is absent.
            Boolean selected = Boolean.FALSE;
            reader.beginObject();
            Category category = null;
            // Only bit 0, for selected, is tracked; category has no bit because it must be
            // present.
            int mask = -1;
            while (reader.hasNext()) {
                switch (reader.selectName(this.options)) {
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        selected = (Boolean) this.booleanAdapter.fromJson(reader);
                        if (selected == null) {
                            throw Util.unexpectedNull("selected", "selected", reader);
                        }
                        // Assigned rather than and-ed, which gives the same -2 because mask only
                        // ever holds -1 or -2.
                        mask = -2;
                        break;
                    case 1:
                        category = (Category) this.categoryAdapter.fromJson(reader);
                        if (category == null) {
                            throw Util.unexpectedNull("category", "category", reader);
                        }
                        break;
                    default:
                        break;
                }
            }
            reader.endObject();
            // -2 means selected was read, so the plain constructor gets both values.
            if (mask == -2) {
                // A missing category key throws through Util.missingProperty. An explicit null has already thrown
                // inside the loop.
                if (category == null) {
                    throw Util.missingProperty("category", "category", reader);
                }
                return new PickCategory(selected.booleanValue(), category);
            }
            // "selected" was absent: the synthetic constructor fills in its default
            Constructor constructor = this.constructorRef;
            if (constructor == null) {
                constructor = PickCategory.class.getDeclaredConstructor(boolean.class, Category.class, int.class,
                        Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = constructor;
            }
            // Checked again because this path is reached whether or not category was read.
            // Example: {"category":{...}} leaves mask at -1, passes this check and reaches
            // newInstance with selected as FALSE.
            if (category == null) {
                throw Util.missingProperty("category", "category", reader);
            }
            return (PickCategory) constructor.newInstance(selected, category, mask, null);
        } catch (Throwable thrown) {
            // Rethrows any Throwable unwrapped, including the JsonDataException built by
            // missingProperty.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void toJson(JsonWriter writer, Object value) throws IOException {
        PickCategory pickCategory = (PickCategory) value;
        if (pickCategory != null) {
            writer.beginObject();
            writer.name("selected");
            // The boolean is boxed because the adapter takes an Object.
            this.booleanAdapter.toJson(writer, Boolean.valueOf(pickCategory.getSelected()));
            writer.name("category");
            this.categoryAdapter.toJson(writer, pickCategory.getCategory());
            writer.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public final String toString() {
        // 34 is exactly the length of the appended text.
        StringBuilder insetDataSet = new StringBuilder(34);
        insetDataSet.append("GeneratedJsonAdapter(PickCategory)");
        return insetDataSet.toString();
    }

    // Rethrows checked exceptions from the reflective constructor call without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
