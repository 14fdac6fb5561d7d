package org.fennora.justexpenses.app.model;

import java.io.IOException;
import java.lang.reflect.Constructor;

import unnamed.dn0;
import unnamed.lu0;
import unnamed.r81;
import unnamed.sb0;
import unnamed.sb2;
import unnamed.su0;
import unnamed.uu0;
import unnamed.wu0;

/**
 * Reads and writes PickCategory as a JSON object with the keys selected and category.
 */
public final class PickCategoryJsonAdapter extends lu0 {
    public volatile Constructor constructorRef;
    public final su0 options;
    public final lu0 booleanAdapter;
    public final lu0 categoryAdapter;

    public PickCategoryJsonAdapter(r81 moshi) {
        this.options = su0.a("selected", "category");
        sb0 emptySet = sb0.l;
        this.booleanAdapter = moshi.b(boolean.class, emptySet, "selected");
        this.categoryAdapter = moshi.b(Category.class, emptySet, "category");
    }

    @Override
    public final Object a(uu0 reader) {
        try {
            Boolean selected = Boolean.FALSE;
            reader.i();
            Category category = null;
            // Only bit 0 is tracked, for selected. category has no bit because it has no default
            // and must be present.
            int mask = -1;
            while (reader.V()) {
                switch (reader.l0(this.options)) {
                    case -1:
                        reader.m0();
                        reader.o0();
                        break;
                    case 0:
                        selected = (Boolean) this.booleanAdapter.a(reader);
                        if (selected == null) {
                            throw sb2.l("selected", "selected", reader);
                        }
                        // Plain assignment rather than &= gives the same -2 here, because only one
                        // bit is ever cleared.
                        mask = -2;
                        break;
                    case 1:
                        category = (Category) this.categoryAdapter.a(reader);
                        if (category == null) {
                            throw sb2.l("category", "category", reader);
                        }
                        break;
                    default:
                        break;
                }
            }
            reader.v();
            // -2 means selected was read. category is still checked because it is required on both
            // paths.
            if (mask == -2) {
                // A missing category key throws through sb2.f. An explicit null has already thrown
                // inside the loop.
                if (category == null) {
                    throw sb2.f(reader);
                }
                return new PickCategory(selected.booleanValue(), category);
            }
            // "selected" was absent: the synthetic constructor fills in its default
            Constructor constructor = this.constructorRef;
            if (constructor == null) {
                constructor = PickCategory.class.getDeclaredConstructor(boolean.class, Category.class, int.class,
                        sb2.c);
                this.constructorRef = constructor;
            }
            if (category == null) {
                throw sb2.f(reader);
            }
            // The mask tells the constructor to default selected. selected is still FALSE here, so
            // unboxing it cannot fail.
            return (PickCategory) constructor.newInstance(selected, category, mask, null);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void d(wu0 writer, Object value) throws IOException {
        PickCategory pickCategory = (PickCategory) value;
        if (pickCategory != null) {
            writer.o();
            writer.C("selected");
            this.booleanAdapter.d(writer, Boolean.valueOf(pickCategory.selected));
            writer.C("category");
            this.categoryAdapter.d(writer, pickCategory.category);
            writer.u();
            return;
        }
        dn0.l("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public final String toString() {
        // Capacity 34 is the exact length of the appended text: 20 for GeneratedJsonAdapter plus
        // 14 for (PickCategory).
        StringBuilder insetDataSet = new StringBuilder(34);
        insetDataSet.append("GeneratedJsonAdapter(PickCategory)");
        return insetDataSet.toString();
    }

    // Rethrows checked exceptions from the reflective constructor call without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
