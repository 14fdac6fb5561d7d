/*
 * Tells whether a DateRange's bound pair holds usable values. A null bound passes the check, so
 * only an explicit 0 in first or second gives false, as with DateRange's default.
 */
package org.fennora.justexpenses.app.model;

import androidx.core.util.Pair;

public final class DateRangeKt {
    // False as soon as either bound is zero
    public static final boolean hasNonZeroBound(DateRange dateRange) {
        Pair<Long, Long> range = dateRange.range;
        Long lower = range.first;
        if (lower == null || lower.longValue() != 0L) {
            Long upper = range.second;
            if (upper == null || upper.longValue() != 0L) {
                return true;
            }
        }
        return false;
    }
}
