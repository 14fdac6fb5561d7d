package org.fennora.justexpenses.app.model;

import unnamed.Range;

public final class DateRangeKt {
    // False as soon as either bound is zero
    public static final boolean hasNonZeroBound(DateRange dateRange) {
        Range range = dateRange.range;
        Long lower = (Long) range.lower;
        // A null bound counts as non-zero, so (0, 5) gives false and (3, null) gives true.
        if (lower == null || lower.longValue() != 0L) {
            Long upper = (Long) range.upper;
            if (upper == null || upper.longValue() != 0L) {
                return true;
            }
        }
        return false;
    }
}
