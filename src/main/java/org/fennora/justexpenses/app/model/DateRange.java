/*
 * Immutable pairing of two long bounds with the kind of range they came from; equality and hashing
 * cover both.
 */
package org.fennora.justexpenses.app.model;

import androidx.core.util.Pair;

import kotlin.jvm.internal.Intrinsics;

public final class DateRange {
    public final Pair<Long, Long> range;
    public final DateRangeType type;

    /**
     * Defaults to ALL_TIME with both bounds 0, which hasNonZeroBound in DateRangeKt reports as
     * false.
     */
    public DateRange() {
        this(new Pair<>(0L, 0L), DateRangeType.ALL_TIME);
    }

    public DateRange(Pair<Long, Long> range, DateRangeType dateRangeType) {
        this.range = range;
        this.type = dateRangeType;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof DateRange) {
                DateRange dateRange = (DateRange) obj;
                return Intrinsics.areEqual(this.range, dateRange.range) && this.type == dateRange.type;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combined as range hash * 31 + type hash.
        return this.type.hashCode() + (this.range.hashCode() * 31);
    }

    @Override
    public String toString() {
        return "DateRange(range=" + this.range + ", type=" + this.type + ')';
    }
}
