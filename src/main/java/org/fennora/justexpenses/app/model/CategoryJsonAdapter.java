/*
 * Converts Category values to and from JSON objects: a reads seven keys into a Category, and d
 * writes all seven. The constructor fetches four sub-adapters by value type, so the three int
 * properties share one adapter and the two strings share another. Reading tracks the keys it has
 * seen in a bitmask. When every key appeared, it calls Category's public constructor, whose
 * argument order differs from the key order; otherwise it uses a constructor found by reflection,
 * cached, and given the mask.
 */
package org.fennora.justexpenses.app.model;

import java.io.IOException;
import java.lang.reflect.Constructor;

import unnamed.EmptySet;
import unnamed.JsonAdapter;
import unnamed.JsonOptions;
import unnamed.JsonReader;
import unnamed.JsonSerializer;
import unnamed.JsonWriter;
import unnamed.Util;

public final class CategoryJsonAdapter extends JsonAdapter {
    /**
     * Filled by a on the first read that lacks a key. Being volatile, it publishes the found
     * constructor to other threads, and a race only repeats the lookup.
     */
    public volatile Constructor constructorCache;
    /**
     * Positions 0 to 6 in this list are the cases of the switch in a, and "type" at position 6
     * fills the categoryType variable.
     */
    public final JsonOptions options = JsonOptions.of("id", "name", "position", "color", "isAvailable", "iconIndex", "type");
    public final JsonAdapter intAdapter;
    public final JsonAdapter stringAdapter;
    public final JsonAdapter booleanAdapter;
    public final JsonAdapter categoryTypeAdapter;

    public CategoryJsonAdapter(JsonSerializer jsonSerializer) {
        Class cls = Integer.TYPE;
        EmptySet emptySet = EmptySet.l;
        this.intAdapter = jsonSerializer.adapter(cls, emptySet, "id");
        this.stringAdapter = jsonSerializer.adapter(String.class, emptySet, "name");
        this.booleanAdapter = jsonSerializer.adapter(Boolean.TYPE, emptySet, "isAvailable");
        this.categoryTypeAdapter = jsonSerializer.adapter(CategoryType.class, emptySet, "type");
    }

    @Override
    public final Object a(JsonReader reader) {
        try {
            // Starting values for omitted keys: 0 for the three ints, FALSE for isAvailable, and
            // null for name, color and type.
            Integer id = 0;
            Boolean isAvailable = Boolean.FALSE;
            reader.i();
            // Each set bit marks a property that was not read and keeps its default value
            int mask = -1;
            String name = null;
            String color = null;
            CategoryType categoryType = null;
            Integer position = id;
            Integer iconIndex = position;
            while (reader.V()) {
                switch (reader.l0(this.options)) {
                    // The mask stays unchanged here, so nothing consumed in this branch counts
                    // toward the seven properties.
                    case -1:
                        reader.m0();
                        reader.o0();
                        break;
                    case 0:
                        id = (Integer) this.intAdapter.a(reader);
                        // A JSON null is rejected through Util.l, whereas a missing key keeps its
                        // default; each case follows this rule.
                        if (id == null) {
                            throw Util.l("id", "id", reader);
                        }
                        // -2 clears bit 0 for id. Each later case clears the next bit, ending with
                        // -65 = ~64 for type at bit 6.
                        mask &= -2;
                        break;
                    case 1:
                        name = (String) this.stringAdapter.a(reader);
                        if (name == null) {
                            throw Util.l("name", "name", reader);
                        }
                        mask &= -3;
                        break;
                    case 2:
                        position = (Integer) this.intAdapter.a(reader);
                        if (position == null) {
                            throw Util.l("position", "position", reader);
                        }
                        mask &= -5;
                        break;
                    case 3:
                        color = (String) this.stringAdapter.a(reader);
                        if (color == null) {
                            throw Util.l("color", "color", reader);
                        }
                        mask &= -9;
                        break;
                    case 4:
                        isAvailable = (Boolean) this.booleanAdapter.a(reader);
                        if (isAvailable == null) {
                            throw Util.l("isAvailable", "isAvailable", reader);
                        }
                        mask &= -17;
                        break;
                    case 5:
                        iconIndex = (Integer) this.intAdapter.a(reader);
                        if (iconIndex == null) {
                            throw Util.l("iconIndex", "iconIndex", reader);
                        }
                        mask &= -33;
                        break;
                    case 6:
                        categoryType = (CategoryType) this.categoryTypeAdapter.a(reader);
                        if (categoryType == null) {
                            throw Util.l("type", "type", reader);
                        }
                        mask &= -65;
                        break;
                    default:
                        break;
                }
            }
            reader.v();
            // -128 is ~127, meaning all seven low bits are cleared. For example, JSON missing only
            // iconIndex keeps bit 5 (value 32), so mask = -96 and the reflective path runs.
            if (mask == -128) {
                Object creator = Category.CREATOR;
                int idValue = id.intValue();
                int positionValue = position.intValue();
                boolean availableValue = isAvailable.booleanValue();
                int iconIndexValue = iconIndex.intValue();
                // The arguments are reordered here: id, position and iconIndex come first, then
                // name, color and type, with isAvailable last. Swapping two of the int arguments
                // would still compile.
                return new Category(idValue, positionValue, iconIndexValue, name, color, categoryType, availableValue);
            }
            Constructor constructor = this.constructorCache;
            if (constructor == null) {
                // The reflective signature follows key order instead: the seven property types,
                // then an int for the mask, then a final Util.c parameter that receives null.
                constructor = Category.class.getDeclaredConstructor(new Class[]{Integer.TYPE, String.class, Integer.TYPE, String.class, Boolean.TYPE, Integer.TYPE, CategoryType.class, Integer.TYPE, Util.c});
                this.constructorCache = constructor;
            }
            // Arguments are matched to that signature by position, and reflection unboxes them
            // into the primitive slots.
            Object newInstance = constructor.newInstance(new Object[]{id, name, position, color, isAvailable, iconIndex, categoryType, Integer.valueOf(mask), null});
            return (Category) newInstance;
        } catch (Throwable throwable) {
            // Every throwable leaves unchanged, including InvocationTargetException wrapping an
            // error from the Category constructor; sneakyThrow never returns, so this throw is
            // only for the compiler.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final void d(JsonWriter writer, Object value) throws IOException {
        Category value_ = (Category) value;
        // A null Category is refused with NullPointerException rather than written as a JSON null.
        if (value_ != null) {
            writer.o();
            writer.C("id");
            this.intAdapter.d(writer, Integer.valueOf(value_.id));
            writer.C("name");
            this.stringAdapter.d(writer, value_.name);
            writer.C("position");
            this.intAdapter.d(writer, Integer.valueOf(value_.position));
            writer.C("color");
            this.stringAdapter.d(writer, value_.color);
            writer.C("isAvailable");
            this.booleanAdapter.d(writer, Boolean.valueOf(value_.isAvailable));
            writer.C("iconIndex");
            this.intAdapter.d(writer, Integer.valueOf(value_.iconIndex));
            writer.C("type");
            this.categoryTypeAdapter.d(writer, value_.type);
            writer.u();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public final String toString() {
        // 30 = 21 characters for "GeneratedJsonAdapter(" + 8 for "Category" + 1 for the closing
        // parenthesis.
        StringBuilder sb = new StringBuilder(30);
        sb.append("GeneratedJsonAdapter(");
        sb.append("Category");
        sb.append(')');
        return sb.toString();
    }

    // Rethrows checked reflection exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased, unchecked cast lets the original throwable propagate as it is.
        throw (T) thrown;
    }
}
