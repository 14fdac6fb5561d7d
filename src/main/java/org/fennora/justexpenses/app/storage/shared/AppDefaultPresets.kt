/*
 * Keeps process-wide default settings as mutable companion fields, and AppPreferences reads
 * several of them as fallbacks when a key has no stored value. Because they are vars, changing one
 * at runtime changes the fallback for every later read.
 */
package org.fennora.justexpenses.app.storage.shared

import java.time.LocalTime
import org.fennora.justexpenses.app.helper.time_filter.TimeFilter

class AppDefaultPresets {
    companion object {
        var isAppLocked = false
        var theme = 2
        var currency = ""
        var defaultCount = 10
        var defaultAmount = 1000.0
        var currencyPosition = 1
        var decimalPlaces = 0
        var reminderEnabled = false
        /**
         * Defaults the reminder to 19:00, which AppPreferences saves as milliseconds of day:
         * 68,400 s becomes 68,400,000.
         */
        var reminderTime: LocalTime = LocalTime.of(19, 0, 0)
        var reminderMessage = ""
        var hapticEnabled = true
        var gridSize = 0
        var timeFilter = TimeFilter.MONTH.code
        var appLink = "https://links.example/app"
        var privacyPolicyUrl = "https://docs.example/privacypolicy/"
        var termsUrl = "https://docs.example/termsandconditions/"
        var supportEmail = "support@mail.example"
    }
}
