package org.fennora.justexpenses.app.storage.shared;

import android.content.SharedPreferences;

import j$.time.LocalTime;

import org.fennora.justexpenses.app.model.AppData;
import org.fennora.justexpenses.app.utils.AppUtils;
import org.fennora.justexpenses.features.analitycs.CategoryTypeFilter;

import unnamed.Range;

public final class AppPreferences {

    private final AppPreferenceManager preferenceManager;

    public AppPreferences(AppPreferenceManager preferenceManager) {
        this.preferenceManager = preferenceManager;
    }

    /**
     * Date range, defaults to the current month
     */
    public Range getDateRange() {
        // The default is recomputed on every call, so it follows the current month until a value
        // is stored.
        Range defaultRange = AppUtils.getCurrentMonthRange();

        long defaultBegin = ((Number) defaultRange.start).longValue();
        long defaultEnd = ((Number) defaultRange.end).longValue();

        SharedPreferences prefs = preferenceManager.preferences;

        // Begin and end fall back on their own, so a stored begin with no stored end pairs with
        // this month's end.
        return new Range(
                prefs.getLong("pref_range_begin", defaultBegin),
                prefs.getLong("pref_range_end", defaultEnd)
        );
    }

    /**
     * Reminder settings
     */
    public boolean isReminderEnabled() {
        return preferenceManager.preferences.getBoolean("pref_reminder_enabled", false);
    }

    public LocalTime getReminderTime() {

        // Stored as milliseconds since midnight; the default of 19:00 becomes 68,400,000.
        long defaultMillis = AppDefaultPresets.reminderTimeDefault.toSecondOfDay() * 1000L;

        long millis = preferenceManager.preferences.getLong("pref_reminder_time", defaultMillis);

        // Sub-second parts are cut off. LocalTime.ofSecondOfDay throws for values outside 0 to
        // 86,399, so a stored value of a day or more fails here.
        long seconds = millis / 1000L;

        return LocalTime.ofSecondOfDay(seconds);
    }

    public String getCurrency() {
        return preferenceManager.preferences.getString("pref_currency", AppDefaultPresets.defaultCurrency);
    }

    public int getCurrencyPosition() {
        return preferenceManager.preferences.getInt("pref_currency_position", AppDefaultPresets.currencyPositionDefault);
    }

    public int getTheme() {
        return preferenceManager.preferences.getInt("pref_theme", AppDefaultPresets.themeDefault);
    }

    public int getDecimalPlaces() {
        // 0 is not a case in AppUtils.getRangeForFilter, so the default gives 0 to 2 fraction
        // digits.
        return preferenceManager.preferences.getInt("pref_decimal_places", 0);
    }

    public boolean isHapticEnabled() {
        return preferenceManager.preferences.getBoolean("pref_haptic_enabled", AppDefaultPresets.hapticEnabledDefault);
    }

    public int getGridSize() {
        return preferenceManager.preferences.getInt("pref_grid_size", 0);
    }

    public CategoryTypeFilter getCategoryTypeFilter() {
        if (isCategoryFilterEnabled()) {
            // The fallback 2 matches AppDefaultPresets.categoryFilterDefault but is written as a
            // literal. Change both together.
            return CategoryTypeFilter.Companion.fromId(preferenceManager.preferences.getInt("pref_category_type_filter", 2));
        }

        return CategoryTypeFilter.ALL;
    }

    public boolean isAppLocked() {
        return preferenceManager.preferences.getBoolean("pref_app_locked", false);
    }

    public void setAppLocked(boolean isLocked) {
    }

    public boolean isCategoryFilterEnabled() {
        return true;
    }

    public AppData getAppData() {
        // Reads every field fresh on each call; nothing is cached.
        boolean reminderEnabled = isReminderEnabled();

        LocalTime reminderTime = getReminderTime();

        String reminderMessage = preferenceManager.preferences.getString("pref_reminder_message", AppDefaultPresets.reminderMessageDefault);

        int theme = getTheme();

        String currency = getCurrency();

        int currencyPosition = getCurrencyPosition();

        int decimalPlaces = getDecimalPlaces();

        boolean isHapticEnabled = isHapticEnabled();

        int gridSize = getGridSize();

        return new AppData(reminderEnabled, reminderTime, reminderMessage, theme, currency, currencyPosition, decimalPlaces, isHapticEnabled, gridSize);
    }

    public static final class Companion {}
}
