/*
 * Date and time helpers built on Calendar, SimpleDateFormat and java.time. They convert epoch
 * millis between the device's default time zone and UTC and move a timestamp within its day. Every
 * local calculation uses the default zone and locale at call time, so results change when the
 * device zone changes. a and b work in opposite directions: a puts a local calendar date onto UTC,
 * and b reads a UTC calendar date back as local midnight.
 */
package org.fennora.justexpenses.app.extensions;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.TimeZone;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class DateExtensionsKt {
    /**
     * The three-argument set takes year, month and day, so the date values read from the local
     * calendar land on the same calendar date in UTC. The other fields of dateUtc keep the values
     * getInstance gave them.
     */
    public static final long a(long j) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(j);
        int day = cal.get(5);
        Calendar dateUtc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        dateUtc.set(cal.get(1), cal.get(2), day);
        return dateUtc.getTimeInMillis();
    }

    /**
     * Formats j as a date in UTC, then parses that text in the default zone, which gives local
     * midnight of the UTC calendar date. Both formatters use the default locale, so the month
     * names they write and read match. A ParseException is rethrown unchanged through sneakyThrow.
     */
    public static final long b(long j) {
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("MMM d, yyyy", Locale.getDefault());
            dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            SimpleDateFormat sdf = new SimpleDateFormat("MMM d, yyyy", Locale.getDefault());
            Date date = sdf.parse(dateFormat.format(new Date(j)));
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            long millis = cal.getTimeInMillis();
            return millis;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Both years come from Calendar in the default zone, so a timestamp near the turn of the year
     * can give a different answer in another zone.
     */
    public static final boolean isThisYear(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        int year = cal.get(1);
        Calendar cal2 = Calendar.getInstance();
        return year == cal2.get(1);
    }

    public static final int getMonthOfYear(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return cal.get(2) + 1;
    }

    /**
     * Pairs time with today's date in the default zone. If that local time falls in a
     * daylight-saving gap, atZone moves it later by the length of the gap.
     */
    public static final Date toDate(LocalTime localTime) {
        LocalDate now = LocalDate.now();
        LocalDateTime localDateTime = now.atTime(localTime);
        Date from = Date.from(localDateTime.atZone(ZoneId.systemDefault()).toInstant());
        return from;
    }

    /**
     * Works in the default zone, so the same j can give different results on devices set to
     * different zones.
     */
    public static final long endOfDay(long j) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(j);
        cal.set(11, 23);
        cal.set(12, 59);
        cal.set(13, 59);
        cal.set(14, 999);
        return cal.getTimeInMillis();
    }

    /**
     * Works in the default zone in the same way as endOfDay, so the result depends on the device's
     * zone setting.
     */
    public static final long startOfDay(long j) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(j);
        cal.set(11, 0);
        cal.set(12, 0);
        cal.set(13, 0);
        cal.set(14, 0);
        return cal.getTimeInMillis();
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased, so the
        // original throwable leaves unchanged without a throws clause. The RuntimeException return
        // type lets callers write throw sneakyThrow(...), so the compiler sees that path end.
        throw (T) thrown;
    }
}
