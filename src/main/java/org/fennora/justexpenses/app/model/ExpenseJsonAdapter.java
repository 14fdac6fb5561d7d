package org.fennora.justexpenses.app.model;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Date;

import unnamed.dn0;
import unnamed.lu0;
import unnamed.r81;
import unnamed.sb0;
import unnamed.sb2;
import unnamed.su0;
import unnamed.uu0;
import unnamed.wu0;

/**
 * Reads and writes an Expense as a JSON object with the keys id, categoryId, amount, date and
 * note.
 */
public final class ExpenseJsonAdapter extends lu0 {
    public volatile Constructor constructorRef;
    public final su0 options;
    public final lu0 intAdapter;
    public final lu0 doubleAdapter;
    public final lu0 dateAdapter;
    public final lu0 stringAdapter;

    public ExpenseJsonAdapter(r81 moshi) {
        // The switch cases 0 to 4 in the reader follow this key order, so adding or reordering
        // keys must keep them in step.
        this.options = su0.a("id", "categoryId", "amount", "date", "note");
        sb0 emptySet = sb0.l;
        this.intAdapter = moshi.b(int.class, emptySet, "id");
        this.doubleAdapter = moshi.b(double.class, emptySet, "amount");
        this.dateAdapter = moshi.b(Date.class, emptySet, "date");
        this.stringAdapter = moshi.b(String.class, emptySet, "note");
    }

    @Override
    public final Object a(uu0 reader) {
        try {
            // id, categoryId and amount start at 0 and never hold null, so unboxing them for the
            // constructors cannot fail when a key is absent.
            Integer id = 0;
            Double amount = 0.0;
            reader.i();
            // Every bit starts set and reading property i clears bit i. With all five read, mask
            // is ~0b11111 = -32.
            int mask = -1;
            Date date = null;
            String note = null;
            Integer categoryId = id;
            while (reader.V()) {
                switch (reader.l0(this.options)) {
                    case -1:
                        reader.m0();
                        reader.o0();
                        break;

                    case 0:
                        id = (Integer) this.intAdapter.a(reader);
                        if (id == null) {
                            throw sb2.l("id", "id", reader);
                        }
                        mask &= -2;
                        break;

                    case 1:
                        categoryId = (Integer) this.intAdapter.a(reader);
                        if (categoryId == null) {
                            throw sb2.l("categoryId", "categoryId", reader);
                        }
                        mask &= -3;
                        break;

                    case 2:
                        amount = (Double) this.doubleAdapter.a(reader);
                        if (amount == null) {
                            throw sb2.l("amount", "amount", reader);
                        }
                        mask &= -5;
                        break;

                    // Only id, categoryId and amount reject a JSON null. date and note accept it.
                    case 3:
                        date = (Date) this.dateAdapter.a(reader);
                        mask &= -9;
                        break;

                    case 4:
                        note = (String) this.stringAdapter.a(reader);
                        mask &= -17;
                        break;

                    default:
                        break;
                }
            }
            reader.v();
            // -32 means every key was present, so the plain constructor runs and no defaults
            // apply.
            if (mask == -32) {
                return new Expense(id.intValue(), categoryId.intValue(), amount.doubleValue(), date, note);
            }
            // Not every property was read: the synthetic constructor fills in defaults for the cleared bits
            Constructor constructor = this.constructorRef;
            // Looked up once and cached in the volatile field. Two threads racing here only repeat
            // the same lookup.
            if (constructor == null) {
                constructor = Expense.class.getDeclaredConstructor(int.class, int.class, double.class, Date.class,
                        String.class, int.class, sb2.c);
                this.constructorRef = constructor;
            }
            // The mask tells the constructor which arguments to replace with defaults. The
            // trailing null fills the sb2.c parameter.
            return (Expense) constructor.newInstance(id, categoryId, amount, date, note, mask, null);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void d(wu0 writer, Object value) throws IOException {
        Expense expense = (Expense) value;
        // A null value writes nothing and goes to dn0.l with the message instead.
        if (expense != null) {
            writer.o();
            writer.C("id");
            this.intAdapter.d(writer, Integer.valueOf(expense.id));
            writer.C("categoryId");
            this.intAdapter.d(writer, Integer.valueOf(expense.categoryId));
            writer.C("amount");
            this.doubleAdapter.d(writer, Double.valueOf(expense.amount));
            writer.C("date");
            this.dateAdapter.d(writer, expense.date);
            writer.C("note");
            this.stringAdapter.d(writer, expense.note);
            writer.u();
            return;
        }
        dn0.l("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public final String toString() {
        // Capacity 29 is the exact length of the appended text: 20 for GeneratedJsonAdapter plus 9
        // for (Expense).
        StringBuilder insetDataSet = new StringBuilder(29);
        insetDataSet.append("GeneratedJsonAdapter(Expense)");
        return insetDataSet.toString();
    }

    // Rethrows checked exceptions from the reflective constructor call without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
