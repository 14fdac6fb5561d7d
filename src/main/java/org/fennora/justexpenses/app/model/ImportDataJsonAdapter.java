/*
 * Converts ImportData records to and from objects keyed filename, version, date, appData,
 * transactions and categories, with one value adapter per property obtained from the r81 passed
 * in. Method a reads the keys into locals and clears one mask bit per key seen. It builds
 * ImportData directly when all six keys were present, or through a cached reflective constructor
 * taking the mask when some were absent. Method d writes the six keys in the same order, and any
 * Throwable raised inside a is rethrown unchanged.
 */
package org.fennora.justexpenses.app.model;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Date;
import java.util.List;

import unnamed.dn0;
import unnamed.lu0;
import unnamed.r81;
import unnamed.sb0;
import unnamed.sb2;
import unnamed.ss0;
import unnamed.su0;
import unnamed.uu0;
import unnamed.wu0;

public final class ImportDataJsonAdapter extends lu0 {
    /**
     * Looked up on the first read that lacks a property and then cached; volatile makes the
     * reference visible to other threads.
     */
    public volatile Constructor constructorRef;
    public final su0 options;
    public final lu0 stringAdapter;
    public final lu0 intAdapter;
    public final lu0 dateAdapter;
    public final lu0 appDataAdapter;
    public final lu0 listOfTransactionAdapter;
    public final lu0 listOfCategoryAdapter;

    public ImportDataJsonAdapter(r81 moshi) {
        // The case numbers in a follow this order: filename is 0 and categories is 5.
        this.options = su0.a("filename", "version", "date", "appData", "transactions", "categories");
        sb0 emptySet = sb0.l;
        this.stringAdapter = moshi.b(String.class, emptySet, "filename");
        this.intAdapter = moshi.b(int.class, emptySet, "version");
        this.dateAdapter = moshi.b(Date.class, emptySet, "date");
        this.appDataAdapter = moshi.b(AppData.class, emptySet, "appData");
        // Transactions and categories get adapters for types built by ss0.z from the element
        // class.
        this.listOfTransactionAdapter = moshi.b(ss0.z(Transaction.class), emptySet, "transactions");
        this.listOfCategoryAdapter = moshi.b(ss0.z(Category.class), emptySet, "categories");
    }

    @Override
    public final Object a(uu0 reader) {
        try {
            // Placeholder that is passed on only when version is absent, with its mask bit still
            // set.
            Integer version = 0;
            reader.i();
            // Bits 0 to 5 stand for filename, version, date, appData, transactions and categories,
            // in that order.
            int mask = -1;
            String filename = null;
            Date date = null;
            AppData appData = null;
            List transactions = null;
            List categories = null;
            while (reader.V()) {
                switch (reader.l0(this.options)) {
                    case -1:
                        reader.m0();
                        reader.o0();
                        break;
                    case 0:
                        filename = (String) this.stringAdapter.a(reader);
                        // Filename, version and date may not be JSON null; each throws what sb2.l
                        // returns, naming the property.
                        if (filename == null) {
                            throw sb2.l("filename", "filename", reader);
                        }
                        mask &= -2;
                        break;
                    case 1:
                        version = (Integer) this.intAdapter.a(reader);
                        if (version == null) {
                            throw sb2.l("version", "version", reader);
                        }
                        mask &= -3;
                        break;
                    case 2:
                        date = (Date) this.dateAdapter.a(reader);
                        if (date == null) {
                            throw sb2.l("date", "date", reader);
                        }
                        // -5 is ~4, which clears bit 2; each case clears only its own bit.
                        mask &= -5;
                        break;
                    case 3:
                        // appData and the two lists keep a null value and still clear their bit.
                        appData = (AppData) this.appDataAdapter.a(reader);
                        mask &= -9;
                        break;
                    case 4:
                        transactions = (List) this.listOfTransactionAdapter.a(reader);
                        mask &= -17;
                        break;
                    case 5:
                        categories = (List) this.listOfCategoryAdapter.a(reader);
                        mask &= -33;
                        break;
                    default:
                        break;
                }
            }
            reader.v();
            // Six cleared bits give -1 & ~63 = -64. Example: input without appData and categories
            // ends at -1 & ~(1|2|4|16) = -24, leaving bits 3 and 5 set, so the reflective path
            // runs.
            if (mask == -64) {
                return new ImportData(filename, version.intValue(), date, appData, transactions, categories);
            }
            // Not every property was read: the synthetic constructor fills in defaults for the cleared bits
            Constructor constructor = this.constructorRef;
            if (constructor == null) {
                // The parameters are six property types, then the int mask, then sb2.c as the
                // marker parameter type.
                constructor = ImportData.class.getDeclaredConstructor(String.class, int.class, Date.class,
                        AppData.class, List.class, List.class, int.class, sb2.c);
                this.constructorRef = constructor;
            }
            // The trailing null fills the marker parameter.
            return (ImportData) constructor.newInstance(filename, version, date, appData, transactions, categories,
                    mask, null);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void d(wu0 writer, Object value) throws IOException {
        ImportData data = (ImportData) value;
        if (data != null) {
            writer.o();
            writer.C("filename");
            // Written in the same order as the options list.
            this.stringAdapter.d(writer, data.filename);
            writer.C("version");
            this.intAdapter.d(writer, Integer.valueOf(data.version));
            writer.C("date");
            this.dateAdapter.d(writer, data.date);
            writer.C("appData");
            this.appDataAdapter.d(writer, data.appData);
            writer.C("transactions");
            this.listOfTransactionAdapter.d(writer, data.transactions);
            writer.C("categories");
            this.listOfCategoryAdapter.d(writer, data.categories);
            writer.u();
            return;
        }
        // A null value is not written; the message goes to dn0.l instead.
        dn0.l("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public final String toString() {
        // 32 is exactly the length of the appended text.
        StringBuilder insetDataSet = new StringBuilder(32);
        insetDataSet.append("GeneratedJsonAdapter(ImportData)");
        return insetDataSet.toString();
    }

    // Rethrows checked exceptions from the reflective constructor call without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original Throwable leaves unchanged with no checked type
        // in the signature.
        throw (T) thrown;
    }
}
