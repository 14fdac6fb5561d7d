/*
 * Turns mutable limit fields into a CalendarBounds: build maps start, end and the optional openAt
 * to months, and passes the validator and firstDayOfWeek along.
 */
package unnamed;

import android.os.Bundle;

public final class CalendarConstraintsBuilder {
    public static final long MIN_DATE = UtcDays.startOfDay(CalendarMonth.of(1900, 0).timeInMillis);
    public static final long MAX_DATE = UtcDays.startOfDay(CalendarMonth.of(2100, 11).timeInMillis);
    public Long openAt;
    public int firstDayOfWeek;
    public long start;
    public long end;
    public DayValidator validator;

    public final CalendarBounds build() {
        Bundle argsBundleWithAllDates = new Bundle();

        // The validator is put into the Bundle and read back under the same key before it is
        // handed to CalendarBounds.
        argsBundleWithAllDates.putParcelable("DEEP_COPY_VALIDATOR_KEY", validator);

        CalendarMonth monthFromStart = CalendarMonth.fromMillis(start);
        CalendarMonth monthFromEnd = CalendarMonth.fromMillis(end);
        DayValidator retrievedValidator = argsBundleWithAllDates.getParcelable("DEEP_COPY_VALIDATOR_KEY");

        Long openAtLong = openAt;
        // A null openAt gives a null month, so CalendarBounds receives null rather than a default
        // month.
        CalendarMonth monthFromOpenAt = openAtLong == null ? null : CalendarMonth.fromMillis(openAtLong);
        return new CalendarBounds(monthFromStart, monthFromEnd, retrievedValidator, monthFromOpenAt, firstDayOfWeek);
    }
}
