/*
 * Wraps AppPreferenceManager with typed getters and setters, each tied to a fixed string key, and
 * falls back to AppDefaultPresets or to literal values when a key is unset. Times and dates are
 * stored as Long milliseconds and converted back when read. applyAppData and getAppData move the
 * same nine user settings between storage and an AppData object in either direction. Some reads
 * depend on other stored values: the category type filter is ignored unless the premium flag is
 * set, and a stored weekly time filter is replaced when read.
 */
package org.fennora.justexpenses.app.storage.shared

import androidx.core.util.Pair
import java.time.LocalTime
import java.util.Date
import org.fennora.justexpenses.app.helper.time_filter.TimeFilter
import org.fennora.justexpenses.app.model.AppData
import org.fennora.justexpenses.app.utils.AppUtils
import org.fennora.justexpenses.features.analitycs.CategoryTypeFilter

class AppPreferences(private val appPreferenceManager: AppPreferenceManager) {
    fun setTheme(theme: Int) {
        appPreferenceManager.putInt("pref_theme", theme)
    }

    fun setGridSize(gridSize: Int) {
        appPreferenceManager.putInt("pref_grid_size", gridSize)
    }

    fun setHapticEnabled(hapticEnabled: Boolean) {
        appPreferenceManager.putBoolean("pref_haptic_enabled", hapticEnabled)
    }

    fun setLatestBackupDate(latestBackupDate: Date) {
        appPreferenceManager.putLong("pref_latest_backup", latestBackupDate.time)
    }

    fun setPremiumUser(premiumUser: Boolean) {
        appPreferenceManager.putBoolean("pref_premium_user", premiumUser)
    }

    fun setReminderEnabled(reminderEnabled: Boolean) {
        appPreferenceManager.putBoolean("pref_reminder_enabled", reminderEnabled)
    }

    fun setReminderMessage(newMessage: String) {
        appPreferenceManager.putString("pref_reminder_message", newMessage)
    }

    /**
     * Stores milliseconds since midnight. For example, 08:30 is 30,600 s and is saved as
     * 30,600,000, and getReminderTime divides by 1000 to reverse this.
     */
    fun setReminderTime(dailyReminderTime: LocalTime) {
        appPreferenceManager.putLong(
            "pref_reminder_time",
            dailyReminderTime.toSecondOfDay() * 1000L
        )
    }

    fun setTimeFilter(timeFilter: Int) {
        appPreferenceManager.putInt("pref_time_filter", timeFilter)
    }

    /**
     * A null argument leaves every preference untouched. Otherwise the nine fields are written one
     * by one, and if the currency position is outside 0..1, setCurrencyPosition drops it while the
     * other fields still apply.
     */
    fun applyAppData(data: AppData?) {
        data ?: return
        setReminderEnabled(data.reminderState)
        setReminderTime(data.reminderTime)
        setReminderMessage(data.reminderMessage)
        setTheme(data.defaultTheme)
        setCurrency(data.currencySign)
        setCurrencyPosition(data.currencySignPosition)
        setDecimalPlaces(data.decimalPlaces)
        setHapticEnabled(data.hapticFeedback)
        setGridSize(data.gridSize)
    }

    /**
     * Begin and end go to separate keys, and nothing checks that begin comes before end.
     */
    fun setRange(begin: Long, end: Long) {
        appPreferenceManager.putLong("pref_range_begin", begin)
        appPreferenceManager.putLong("pref_range_end", end)
    }

    fun updatePaywallLastShown() {
        val currentTimestamp = System.currentTimeMillis()
        appPreferenceManager.putLong("pref_paywall_last_shown", currentTimestamp)
    }

    fun updateSuccessfulAuthTimestamp() {
        val currentTimestamp = System.currentTimeMillis()
        appPreferenceManager.putLong("pref_successful_auth_timestamp", currentTimestamp)
    }

    /**
     * Without the premium flag this returns ALL whatever is stored, so a saved filter stays in
     * storage and takes effect again once the flag is set.
     */
    fun getCategoryTypeFilter(): CategoryTypeFilter {
        return if (!isPremiumUser()) CategoryTypeFilter.ALL
        else {
            val code = appPreferenceManager.getInt(
                "pref_category_type_filter",
                CategoryTypeFilter.ALL.code
            )
            CategoryTypeFilter.fromCode(code)
        }
    }

    /**
     * Each bound falls back to the current month separately, so a stored begin with no stored end
     * is paired with the end of the current month.
     */
    fun getRange(): Pair<Long, Long> {
        val currentMonth = AppUtils.currentMonthRange()
        val begin = appPreferenceManager.getLong(
            "pref_range_begin",
            currentMonth.first
        )
        val end = appPreferenceManager.getLong(
            "pref_range_end",
            currentMonth.second
        )
        return Pair(begin, end)
    }

    fun getCurrency() =
        appPreferenceManager.getString("pref_currency", AppDefaultPresets.currency)

    fun getCurrencyPosition() =
        appPreferenceManager.getInt("pref_currency_position", AppDefaultPresets.currencyPosition)

    fun getDecimalPlaces() =
        appPreferenceManager.getInt("pref_decimal_places", AppDefaultPresets.decimalPlaces)

    fun getTheme() =
        appPreferenceManager.getInt("pref_theme", AppDefaultPresets.theme)

    fun getGridSize() = appPreferenceManager.getInt("pref_grid_size", AppDefaultPresets.gridSize)

    /**
     * When no backup has been recorded, this returns a Date at epoch zero rather than null.
     */
    fun getLatestBackupDate() =
        Date(appPreferenceManager.getLong("pref_latest_backup", 0L))

    fun getReviewRecordCount() = appPreferenceManager.getInt("pref_review_record_count", 5)

    /**
     * Raises the threshold by 5 from its current value, for example 5 to 10 to 15, with the read
     * and the write done as separate calls.
     */
    fun incrementReviewRecordCount() {
        val currentThreshold = getReviewRecordCount()
        appPreferenceManager.putInt("pref_review_record_count", currentThreshold + 5)
    }

    fun getReminderMessage() =
        appPreferenceManager.getString("pref_reminder_message", AppDefaultPresets.reminderMessage)

    /**
     * Integer division drops the millisecond part. LocalTime.ofSecondOfDay throws if the stored
     * value falls outside one day, which a value saved by setReminderTime cannot do.
     */
    fun getReminderTime(): LocalTime =
        LocalTime.ofSecondOfDay(
            appPreferenceManager.getLong(
                "pref_reminder_time",
                AppDefaultPresets.reminderTime.toSecondOfDay() * 1000L
            ) / 1000
        )

    fun isAppLocked() = appPreferenceManager.getBoolean(
        "pref_app_locked",
        AppDefaultPresets.isAppLocked
    )

    /**
     * Zero matches the default of getSuccessfulAuthTimestamp, so a cleared timestamp reads the
     * same as one that was never set.
     */
    fun clearSuccessfulAuthTimestamp() {
        System.currentTimeMillis()
        appPreferenceManager.putLong("pref_successful_auth_timestamp", 0L)
    }

    fun getSuccessfulAuthTimestamp() =
        appPreferenceManager.getLong("pref_successful_auth_timestamp", 0L)

    fun isHapticEnabled() = appPreferenceManager.getBoolean(
        "pref_haptic_enabled",
        AppDefaultPresets.hapticEnabled
    )

    fun isPremiumUser() =
        appPreferenceManager.getBoolean("pref_premium_user", false)

    fun isReminderEnabled() =
        appPreferenceManager.getBoolean("pref_reminder_enabled", AppDefaultPresets.reminderEnabled)

    fun getPaywallLastShown() =
        appPreferenceManager.getLong("pref_paywall_last_shown", 0)

    /**
     * The replacement happens on every read, and the stored code itself is not rewritten.
     */
    fun getTimeFilter(): Int {
        return appPreferenceManager.getInt(
            "pref_time_filter",
            AppDefaultPresets.timeFilter
        ).let {
            // A stored weekly filter falls back to the default
            if (TimeFilter.fromCode(it) == TimeFilter.WEEK) AppDefaultPresets.timeFilter else it
        }
    }

    /**
     * Reads back the same nine settings that applyAppData writes; the premium flag, lock, range,
     * filters and timestamps are not included.
     */
    fun getAppData() = AppData(
        reminderState = isReminderEnabled(),
        reminderTime = getReminderTime(),
        reminderMessage = getReminderMessage(),
        defaultTheme = getTheme(),
        currencySign = getCurrency(),
        currencySignPosition = getCurrencyPosition(),
        decimalPlaces = getDecimalPlaces(),
        hapticFeedback = isHapticEnabled(),
        gridSize = getGridSize()
    )

    fun setAppLocked(appLocked: Boolean) {
        appPreferenceManager.putBoolean("pref_app_locked", appLocked)
    }

    fun setCategoryTypeFilter(categoryTypeFilter: CategoryTypeFilter) {
        appPreferenceManager.putInt("pref_category_type_filter", categoryTypeFilter.code)
    }

    fun setCurrency(newSign: String) {
        appPreferenceManager.putString("pref_currency", newSign)
    }

    /**
     * Only 0 and 1 are stored. Any other value is ignored without notice, leaving the previous
     * position, or the default of 1, in place.
     */
    fun setCurrencyPosition(currencyPosition: Int) {
        if (currencyPosition in 0..1) {
            appPreferenceManager.putInt("pref_currency_position", currencyPosition)
        }
    }

    /**
     * Unlike the currency position, any integer is stored here with no range check.
     */
    fun setDecimalPlaces(decimalPlaces: Int) {
        appPreferenceManager.putInt("pref_decimal_places", decimalPlaces)
    }

    companion object
}
