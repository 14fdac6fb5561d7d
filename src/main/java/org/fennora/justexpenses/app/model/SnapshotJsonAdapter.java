/*
 * Converts Snapshot objects to and from JSON objects with ten keys, using one adapter per value
 * type. fromJson gathers each key it finds into nullable locals or set-flags. It then starts from
 * a fresh Snapshot and overwrites only the fields whose keys were present, so absent keys keep the
 * field initializers. No mask or reflection is involved, and exceptions from reading propagate
 * directly. toJson writes all ten keys in the order of the options list.
 */
package org.fennora.justexpenses.app.model;

import java.io.IOException;
import java.util.Date;
import java.util.List;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;

import java.util.Collections;

public final class SnapshotJsonAdapter extends JsonAdapter {
    public final JsonReader.Options options;
    public final JsonAdapter intAdapter;
    public final JsonAdapter dateAdapter;
    public final JsonAdapter stringAdapter;
    public final JsonAdapter booleanAdapter;
    public final JsonAdapter transactionsAdapter;
    public final JsonAdapter categoriesAdapter;
    public final JsonAdapter expensesAdapter;
    public final JsonAdapter appDataAdapter;

    public SnapshotJsonAdapter(Moshi moshi) {
        // The switch cases follow this order: version is 0 and appData is 9.
        this.options = JsonReader.Options.of("version", "date", "defaultTheme", "defaultCurrencySign", "defaultCurrencyPosition",
                "defaultReminderState", "transactions", "categories", "expenses", "appData");
        java.util.Set emptySet = Collections.emptySet();
        // This one int adapter is shared by version, defaultTheme and defaultCurrencyPosition.
        this.intAdapter = moshi.adapter(int.class, emptySet, "version");
        this.dateAdapter = moshi.adapter(Date.class, emptySet, "date");
        this.stringAdapter = moshi.adapter(String.class, emptySet, "defaultCurrencySign");
        this.booleanAdapter = moshi.adapter(boolean.class, emptySet, "defaultReminderState");
        // The three list adapters are built from parameterized List types, so each element goes
        // through the Transaction, Category or Expense adapter.
        this.transactionsAdapter = moshi.adapter(Types.newParameterizedType(List.class, Transaction.class), emptySet, "transactions");
        this.categoriesAdapter = moshi.adapter(Types.newParameterizedType(List.class, Category.class), emptySet, "categories");
        this.expensesAdapter = moshi.adapter(Types.newParameterizedType(List.class, Expense.class), emptySet, "expenses");
        this.appDataAdapter = moshi.adapter(AppData.class, emptySet, "appData");
    }

    @Override
    public final Object fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        // Null here can only mean the key was absent, because an explicit JSON null for these keys
        // throws inside the loop.
        Integer version = null;
        Integer theme = null;
        String currencySign = null;
        Integer currencyPosition = null;
        Boolean reminderState = null;
        List transactions = null;
        List categories = null;
        List expenses = null;
        AppData appData = null;
        // The lists and appData accept JSON null, so a separate flag records that the key was seen
        // even when the value read is null.
        boolean transactionsSet = false;
        boolean categoriesSet = false;
        boolean expensesSet = false;
        boolean appDataSet = false;
        Date date = null;

        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                case -1:
                    reader.skipName();
                    // Unknown keys are skipped together with their values.
                    reader.skipValue();
                    break;
                case 0:
                    version = (Integer) this.intAdapter.fromJson(reader);
                    if (version == null) {
                        // Util.unexpectedNull returns a JsonDataException naming the property;
                        // throwing it stops the read before endObject.
                        throw Util.unexpectedNull("version", "version", reader);
                    }
                    break;
                case 1:
                    date = (Date) this.dateAdapter.fromJson(reader);
                    if (date == null) {
                        throw Util.unexpectedNull("date", "date", reader);
                    }
                    break;
                case 2:
                    theme = (Integer) this.intAdapter.fromJson(reader);
                    if (theme == null) {
                        throw Util.unexpectedNull("defaultTheme", "defaultTheme", reader);
                    }
                    break;
                case 3:
                    currencySign = (String) this.stringAdapter.fromJson(reader);
                    if (currencySign == null) {
                        throw Util.unexpectedNull("defaultCurrencySign", "defaultCurrencySign", reader);
                    }
                    break;
                case 4:
                    currencyPosition = (Integer) this.intAdapter.fromJson(reader);
                    if (currencyPosition == null) {
                        throw Util.unexpectedNull("defaultCurrencyPosition", "defaultCurrencyPosition", reader);
                    }
                    break;
                case 5:
                    reminderState = (Boolean) this.booleanAdapter.fromJson(reader);
                    if (reminderState == null) {
                        throw Util.unexpectedNull("defaultReminderState", "defaultReminderState", reader);
                    }
                    break;
                case 6:
                    // A repeated key overwrites the earlier value, and the flag simply stays true.
                    transactions = (List) this.transactionsAdapter.fromJson(reader);
                    transactionsSet = true;
                    break;
                case 7:
                    categories = (List) this.categoriesAdapter.fromJson(reader);
                    categoriesSet = true;
                    break;
                case 8:
                    expenses = (List) this.expensesAdapter.fromJson(reader);
                    expensesSet = true;
                    break;
                case 9:
                    appData = (AppData) this.appDataAdapter.fromJson(reader);
                    appDataSet = true;
                    break;
                default:
                    break;
            }
        }
        // Reached only once every key of the object has been handled.
        reader.endObject();

        // Properties missing from the JSON keep the defaults of a fresh Snapshot
        Snapshot snapshot = new Snapshot();
        // Example: {"version":7,"defaultTheme":2} yields version 7 and theme 2, the parse time as
        // date, the currency sign and position from AppDefaultPresets, reminders off, and null
        // lists and appData; without the version key, version stays 8.
        snapshot.version = version != null ? version.intValue() : snapshot.version;
        // A missing date falls back to the Date taken when this Snapshot was created, which is the
        // time of parsing.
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
        // An explicit null is assigned as well; without the key the field keeps its initial value,
        // which is null for these four fields because Snapshot gives them no initializer.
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
        // No property is required, so even {} returns a Snapshot holding only defaults.
        return snapshot;
    }

    @Override
    public final void toJson(JsonWriter writer, Object value) throws IOException {
        Snapshot snapshot = (Snapshot) value;
        // A null Snapshot throws instead of writing JSON null; the message points to Moshi's
        // nullSafe() wrapper.
        if (snapshot != null) {
            writer.beginObject();
            writer.name("version");
            this.intAdapter.toJson(writer, Integer.valueOf(snapshot.version));
            writer.name("date");
            this.dateAdapter.toJson(writer, snapshot.date);
            writer.name("defaultTheme");
            this.intAdapter.toJson(writer, Integer.valueOf(snapshot.defaultTheme));
            writer.name("defaultCurrencySign");
            this.stringAdapter.toJson(writer, snapshot.defaultCurrencySign);
            writer.name("defaultCurrencyPosition");
            this.intAdapter.toJson(writer, Integer.valueOf(snapshot.defaultCurrencyPosition));
            writer.name("defaultReminderState");
            this.booleanAdapter.toJson(writer, Boolean.valueOf(snapshot.defaultReminderState));
            writer.name("transactions");
            // Lists and appData are passed as they are, so a null field is handed to its adapter
            // as null.
            this.transactionsAdapter.toJson(writer, snapshot.transactions);
            writer.name("categories");
            this.categoriesAdapter.toJson(writer, snapshot.categories);
            writer.name("expenses");
            this.expensesAdapter.toJson(writer, snapshot.expenses);
            writer.name("appData");
            this.appDataAdapter.toJson(writer, snapshot.appData);
            writer.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public final String toString() {
        // 30 is exactly the length of "GeneratedJsonAdapter(Snapshot)", so the buffer never grows.
        StringBuilder insetDataSet = new StringBuilder(30);
        insetDataSet.append("GeneratedJsonAdapter(Snapshot)");
        return insetDataSet.toString();
    }
}
