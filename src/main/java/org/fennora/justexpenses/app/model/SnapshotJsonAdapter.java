package org.fennora.justexpenses.app.model;

import java.io.IOException;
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

/**
 * Missing keys need no reflection here: the reader builds a default Snapshot and overwrites only
 * the values actually read.
 */
public final class SnapshotJsonAdapter extends lu0 {
    public final su0 options;
    public final lu0 intAdapter;
    public final lu0 dateAdapter;
    public final lu0 stringAdapter;
    public final lu0 booleanAdapter;
    public final lu0 transactionsAdapter;
    public final lu0 categoriesAdapter;
    public final lu0 expensesAdapter;
    public final lu0 appDataAdapter;

    public SnapshotJsonAdapter(r81 moshi) {
        // The switch cases 0 to 9 in the reader follow this key order, so adding or reordering
        // keys must keep them in step.
        this.options = su0.a("version", "date", "defaultTheme", "defaultCurrencySign", "defaultCurrencyPosition",
                "defaultReminderState", "transactions", "categories", "expenses", "appData");
        sb0 emptySet = sb0.l;
        // This one int adapter serves version, defaultTheme and defaultCurrencyPosition.
        this.intAdapter = moshi.b(int.class, emptySet, "version");
        this.dateAdapter = moshi.b(Date.class, emptySet, "date");
        this.stringAdapter = moshi.b(String.class, emptySet, "defaultCurrencySign");
        this.booleanAdapter = moshi.b(boolean.class, emptySet, "defaultReminderState");
        this.transactionsAdapter = moshi.b(ss0.z(Transaction.class), emptySet, "transactions");
        this.categoriesAdapter = moshi.b(ss0.z(Category.class), emptySet, "categories");
        this.expensesAdapter = moshi.b(ss0.z(Expense.class), emptySet, "expenses");
        this.appDataAdapter = moshi.b(AppData.class, emptySet, "appData");
    }

    @Override
    public final Object a(uu0 reader) {
        reader.i();
        Integer version = null;
        Integer theme = null;
        String currencySign = null;
        Integer currencyPosition = null;
        Boolean reminderState = null;
        List transactions = null;
        List categories = null;
        List expenses = null;
        AppData appData = null;
        // For the nullable properties these flags tell an absent key from an explicit null. A
        // present null still overwrites the default, while an absent key keeps it.
        boolean transactionsSet = false;
        boolean categoriesSet = false;
        boolean expensesSet = false;
        boolean appDataSet = false;
        Date date = null;

        while (reader.V()) {
            switch (reader.l0(this.options)) {
                case -1:
                    reader.m0();
                    reader.o0();
                    break;
                // The scalar properties reject a JSON null, so a null local after the loop always
                // means the key was absent.
                case 0:
                    version = (Integer) this.intAdapter.a(reader);
                    if (version == null) {
                        throw sb2.l("version", "version", reader);
                    }
                    break;
                case 1:
                    date = (Date) this.dateAdapter.a(reader);
                    if (date == null) {
                        throw sb2.l("date", "date", reader);
                    }
                    break;
                case 2:
                    theme = (Integer) this.intAdapter.a(reader);
                    if (theme == null) {
                        throw sb2.l("defaultTheme", "defaultTheme", reader);
                    }
                    break;
                case 3:
                    currencySign = (String) this.stringAdapter.a(reader);
                    if (currencySign == null) {
                        throw sb2.l("defaultCurrencySign", "defaultCurrencySign", reader);
                    }
                    break;
                case 4:
                    currencyPosition = (Integer) this.intAdapter.a(reader);
                    if (currencyPosition == null) {
                        throw sb2.l("defaultCurrencyPosition", "defaultCurrencyPosition", reader);
                    }
                    break;
                case 5:
                    reminderState = (Boolean) this.booleanAdapter.a(reader);
                    if (reminderState == null) {
                        throw sb2.l("defaultReminderState", "defaultReminderState", reader);
                    }
                    break;
                case 6:
                    transactions = (List) this.transactionsAdapter.a(reader);
                    transactionsSet = true;
                    break;
                case 7:
                    categories = (List) this.categoriesAdapter.a(reader);
                    categoriesSet = true;
                    break;
                case 8:
                    expenses = (List) this.expensesAdapter.a(reader);
                    expensesSet = true;
                    break;
                case 9:
                    appData = (AppData) this.appDataAdapter.a(reader);
                    appDataSet = true;
                    break;
                default:
                    break;
            }
        }
        reader.v();

        // Properties missing from the JSON keep the defaults of a fresh Snapshot
        Snapshot snapshot = new Snapshot();
        snapshot.version = version != null ? version.intValue() : snapshot.version;
        if (date == null) {
            date = snapshot.date;
        }
        snapshot.date = date;
        snapshot.defaultTheme = theme != null ? theme.intValue() : snapshot.defaultTheme;
        if (currencySign == null) {
            currencySign = snapshot.defaultCurrencySign;
        }
        snapshot.defaultCurrencySign = currencySign;
        snapshot.defaultCurrencyPosition = currencyPosition != null ? currencyPosition.intValue()
                : snapshot.defaultCurrencyPosition;
        snapshot.defaultReminderState = reminderState != null ? reminderState.booleanValue()
                : snapshot.defaultReminderState;
        if (transactionsSet) {
            snapshot.transactions = transactions;
        }
        if (categoriesSet) {
            snapshot.categories = categories;
        }
        if (expensesSet) {
            snapshot.expenses = expenses;
        }
        if (appDataSet) {
            snapshot.appData = appData;
        }
        return snapshot;
    }

    @Override
    public final void d(wu0 writer, Object value) throws IOException {
        Snapshot snapshot = (Snapshot) value;
        if (snapshot != null) {
            writer.o();
            // Every key is written in options order, and the adapters are called even for null
            // lists and appData.
            writer.C("version");
            this.intAdapter.d(writer, Integer.valueOf(snapshot.version));
            writer.C("date");
            this.dateAdapter.d(writer, snapshot.date);
            writer.C("defaultTheme");
            this.intAdapter.d(writer, Integer.valueOf(snapshot.defaultTheme));
            writer.C("defaultCurrencySign");
            this.stringAdapter.d(writer, snapshot.defaultCurrencySign);
            writer.C("defaultCurrencyPosition");
            this.intAdapter.d(writer, Integer.valueOf(snapshot.defaultCurrencyPosition));
            writer.C("defaultReminderState");
            this.booleanAdapter.d(writer, Boolean.valueOf(snapshot.defaultReminderState));
            writer.C("transactions");
            this.transactionsAdapter.d(writer, snapshot.transactions);
            writer.C("categories");
            this.categoriesAdapter.d(writer, snapshot.categories);
            writer.C("expenses");
            this.expensesAdapter.d(writer, snapshot.expenses);
            writer.C("appData");
            this.appDataAdapter.d(writer, snapshot.appData);
            writer.u();
            return;
        }
        dn0.l("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public final String toString() {
        StringBuilder insetDataSet = new StringBuilder(30);
        insetDataSet.append("GeneratedJsonAdapter(Snapshot)");
        return insetDataSet.toString();
    }
}
