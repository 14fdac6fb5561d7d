/*
 * Holds lists of categories, expenses and transactions with app data and defaults; a new instance
 * starts at version 8, reminders off, its creation time and AppDefaultPresets values.
 */
package org.fennora.justexpenses.app.model;

import java.util.Date;
import java.util.List;

import org.fennora.justexpenses.app.storage.shared.AppDefaultPresets;

import com.squareup.moshi.JsonClass;

/**
 * With generateAdapter set, Moshi looks up the class named SnapshotJsonAdapter for this type.
 */
@JsonClass(generateAdapter = true)
public final class Snapshot {
    public List categories;
    public int defaultCurrencyPosition = AppDefaultPresets.currencyPositionDefault;
    public String defaultCurrencySign = AppDefaultPresets.defaultCurrency;
    public boolean defaultReminderState = false;
    public AppData appData;
    public Date date = new Date();
    public int defaultTheme = AppDefaultPresets.themeDefault;
    public List expenses;
    public List transactions;
    public int version = 8;
}
