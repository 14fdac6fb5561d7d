/*
 * Filter choices with stored integer codes; fromCode throws NoSuchElementException for unknown
 * codes.
 */
package org.fennora.justexpenses.app.helper.time_filter

enum class TimeFilter(val code: Int) {
    DAY(0), WEEK(1), MONTH(2), YEAR(3), ALL(4), CUSTOM(5);

    companion object {
        fun fromCode(code: Int) = TimeFilter.values().first { it.code == code }
    }
}
