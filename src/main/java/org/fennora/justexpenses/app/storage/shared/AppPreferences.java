/*
 * Typed getters and setters over the SharedPreferences owned by an AppPreferenceManager, each tied
 * to one fixed key with a default taken from AppDefaultPresets or a literal. Reads go straight to
 * the manager's preferences object, while writes go through its save methods, so every setter is
 * its own asynchronous apply. applyAppData and getAppData move the nine user-facing settings in
 * and out of an AppData as a group. The date range, premium, lock, paywall, auth and review values
 * live only here.
 */
package org.fennora.justexpenses.app.storage.shared;

import android.content.SharedPreferences;

import androidx.core.util.Pair;

import java.time.LocalTime;
import java.util.Date;

import org.fennora.justexpenses.app.helper.time_filter.TimeFilter;
import org.fennora.justexpenses.app.model.AppData;
import org.fennora.justexpenses.app.utils.AppUtils;
import org.fennora.justexpenses.features.analitycs.CategoryTypeFilter;

public final class AppPreferences {

    public final AppPreferenceManager preferenceManager;

    public AppPreferences(AppPreferenceManager preferenceManager) {
        this.preferenceManager = preferenceManager;
    }

    /**
     * Date range, defaults to the current month
     */
    public Pair<Long, Long> getDateRange() {
        // The current-month default is computed on every call, even when both bounds are already
        // stored.
        Pair<Long, Long> defaultRange = AppUtils.getCurrentMonthRange();

        long defaultBegin = defaultRange.first;
        long defaultEnd = defaultRange.second;

        SharedPreferences prefs = preferenceManager.preferences;

        // Each bound falls back on its own, so if only the begin key was ever written, the end
        // still comes from the current month.
        return new Pair<>(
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

        // The time is kept as milliseconds since midnight; the 19:00 default becomes 68,400
        // seconds times 1000, which is 68,400,000.
        long defaultMillis = AppDefaultPresets.reminderTimeDefault.toSecondOfDay() * 1000L;

        long millis = preferenceManager.preferences.getLong("pref_reminder_time", defaultMillis);

        // Dividing by 1000 yields seconds of day; a result outside 0 to 86,399 makes
        // LocalTime.ofSecondOfDay throw a DateTimeException.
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
        // The default 0 is mapped by AppUtils.getRangeForFilter, like any value other than -1, 1
        // or 2, to between 0 and 2 fraction digits.
        return preferenceManager.preferences.getInt("pref_decimal_places", 0);
    }

    public boolean isHapticEnabled() {
        return preferenceManager.preferences.getBoolean("pref_haptic_enabled", AppDefaultPresets.hapticEnabledDefault);
    }

    public int getGridSize() {
        return preferenceManager.preferences.getInt("pref_grid_size", 0);
    }

    public CategoryTypeFilter getCategoryTypeFilter() {
        // The stored filter counts only for premium users. Everyone else gets ALL whatever was
        // saved, and the saved value stays for when premium is turned on.
        if (isCategoryFilterEnabled()) {
            return CategoryTypeFilter.Companion.fromId(preferenceManager.preferences.getInt("pref_category_type_filter", 2));
        }

        return CategoryTypeFilter.ALL;
    }

    public boolean isAppLocked() {
        return preferenceManager.preferences.getBoolean("pref_app_locked", false);
    }

    public void setAppLocked(boolean isLocked) {
        preferenceManager.saveBoolean("pref_app_locked", isLocked);
    }

    /**
     * The premium state, as the store last answered it.
     */
    public boolean isCategoryFilterEnabled() {
        return isPremiumUser();
    }

    public boolean isPremiumUser() {
        return preferenceManager.preferences.getBoolean("pref_premium_user", false);
    }

    /**
     * isPremium, isPremiumUser and isCategoryFilterEnabled all read the same key.
     */
    public boolean isPremium() {
        return isPremiumUser();
    }

    public void setPremiumUser(boolean premiumUser) {
        preferenceManager.saveBoolean("pref_premium_user", premiumUser);
    }

    public void setTheme(int theme) {
        preferenceManager.saveInt("pref_theme", theme);
    }

    public void setGridSize(int gridSize) {
        preferenceManager.saveInt("pref_grid_size", gridSize);
    }

    public void setHapticEnabled(boolean hapticEnabled) {
        preferenceManager.saveBoolean("pref_haptic_enabled", hapticEnabled);
    }

    public void setLatestBackupDate(Date latestBackupDate) {
        // Stored as epoch milliseconds.
        preferenceManager.saveLong("pref_latest_backup", latestBackupDate.getTime());
    }

    public Date getLatestBackupDate() {
        // With no backup recorded, the 0 default yields a Date at the epoch rather than null.
        return new Date(preferenceManager.preferences.getLong("pref_latest_backup", 0L));
    }

    public void setReminderEnabled(boolean reminderEnabled) {
        preferenceManager.saveBoolean("pref_reminder_enabled", reminderEnabled);
    }

    public String getReminderMessage() {
        return preferenceManager.preferences.getString("pref_reminder_message", AppDefaultPresets.reminderMessageDefault);
    }

    public void setReminderMessage(String newMessage) {
        preferenceManager.saveString("pref_reminder_message", newMessage);
    }

    public void setReminderTime(LocalTime dailyReminderTime) {
        // Uses the same millisecond-of-day encoding that getReminderTime decodes; toSecondOfDay
        // keeps whole seconds and drops nanoseconds.
        preferenceManager.saveLong("pref_reminder_time", dailyReminderTime.toSecondOfDay() * 1000L);
    }

    public int getTimeFilter() {
        int code = preferenceManager.preferences.getInt("pref_time_filter", TimeFilter.MONTH.code);
        // A stored weekly filter falls back to the default
        return code == TimeFilter.WEEK.code ? TimeFilter.MONTH.code : code;
    }

    public void setTimeFilter(int timeFilter) {
        preferenceManager.saveInt("pref_time_filter", timeFilter);
    }

    public void setRange(long begin, long end) {
        // Begin and end are written by two separate applies, not one edit, so a reader in between
        // can see the new begin with the old end.
        preferenceManager.saveLong("pref_range_begin", begin);
        preferenceManager.saveLong("pref_range_end", end);
    }

    public long getPaywallLastShown() {
        return preferenceManager.preferences.getLong("pref_paywall_last_shown", 0L);
    }

    public void updatePaywallLastShown() {
        preferenceManager.saveLong("pref_paywall_last_shown", System.currentTimeMillis());
    }

    public long getSuccessfulAuthTimestamp() {
        return preferenceManager.preferences.getLong("pref_successful_auth_timestamp", 0L);
    }

    public void updateSuccessfulAuthTimestamp() {
        preferenceManager.saveLong("pref_successful_auth_timestamp", System.currentTimeMillis());
    }

    public void clearSuccessfulAuthTimestamp() {
        // Storing 0 matches the missing-key default, so after clearing, getSuccessfulAuthTimestamp
        // cannot tell a cleared value from one that was never set.
        preferenceManager.saveLong("pref_successful_auth_timestamp", 0L);
    }

    public int getReviewRecordCount() {
        // Starts at 5 when nothing is stored.
        return preferenceManager.preferences.getInt("pref_review_record_count", 5);
    }

    public void incrementReviewRecordCount() {
        // Reads, adds 5 and writes, so the first call stores 10 and the next stores 15. Two calls
        // racing on different threads can read the same value and lose a step.
        preferenceManager.saveInt("pref_review_record_count", getReviewRecordCount() + 5);
    }

    public void setCategoryTypeFilter(CategoryTypeFilter categoryTypeFilter) {
        // Saves the filter's code, which getCategoryTypeFilter turns back into a filter through
        // fromId.
        preferenceManager.saveInt("pref_category_type_filter", categoryTypeFilter.code);
    }

    public void setCurrency(String newSign) {
        preferenceManager.saveString("pref_currency", newSign);
    }

    public void setCurrencyPosition(int currencyPosition) {
        // Only 0 (sign before the amount, per formatMoney) and 1 (sign after) are saved; any other
        // value is dropped silently and the previous setting stays.
        if (currencyPosition >= 0 && currencyPosition <= 1) {
            preferenceManager.saveInt("pref_currency_position", currencyPosition);
        }
    }

    public void setDecimalPlaces(int decimalPlaces) {
        preferenceManager.saveInt("pref_decimal_places", decimalPlaces);
    }

    public void applyAppData(AppData data) {
        // A null AppData leaves every setting untouched.
        if (data == null) {
            return;
        }
        // Each field is written as its own apply, so the group is not stored atomically, and a
        // currency position outside 0 and 1 is skipped.
        setReminderEnabled(data.getReminderState());
        setReminderTime(data.getReminderTime());
        setReminderMessage(data.getReminderMessage());
        setTheme(data.getDefaultTheme());
        setCurrency(data.getCurrencySign());
        setCurrencyPosition(data.getCurrencySignPosition());
        setDecimalPlaces(data.getDecimalPlaces());
        setHapticEnabled(data.getHapticFeedback());
        setGridSize(data.getGridSize());
    }

    public AppData getAppData() {
        boolean reminderEnabled = isReminderEnabled();

        LocalTime reminderTime = getReminderTime();

        String reminderMessage = getReminderMessage();

        int theme = getTheme();

        String currency = getCurrency();

        int currencyPosition = getCurrencyPosition();

        int decimalPlaces = getDecimalPlaces();

        boolean isHapticEnabled = isHapticEnabled();

        int gridSize = getGridSize();

        // The arguments follow the same nine fields, in the same order, that applyAppData writes,
        // so the two round-trip.
        return new AppData(reminderEnabled, reminderTime, reminderMessage, theme, currency, currencyPosition, decimalPlaces, isHapticEnabled, gridSize);
    }

    public static final class Companion {}
}
