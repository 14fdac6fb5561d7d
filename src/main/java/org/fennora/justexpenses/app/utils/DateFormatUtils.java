/*
 * Turns a millisecond timestamp or a Date into display text, choosing the pattern by a type key
 * string. Both Date overloads end in formatDate(type, millis). That method handles two
 * platform-formatted keys first and builds "backup_date" from two other keys. Otherwise it picks a
 * SimpleDateFormat in the default locale, with a fallback pattern for any unrecognised key. A new
 * formatter is made on every call, so none is shared between threads.
 */
package org.fennora.justexpenses.app.utils;

import android.text.format.DateUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.fennora.justexpenses.app.extensions.DateExtensionsKt;


public final class DateFormatUtils {

    public static final class Companion {
        public static String formatDate(Date date, String type) {
            // The argument order is reversed between this overload (date, type) and the
            // millisecond one (type, millis).
            return formatDateValue(date, type);
        }

        public static String formatDateValue(Date date, String type) {
            return formatDate(type, date.getTime());
        }

        public static String formatDate(String type, long millis) {
            SimpleDateFormat simpleDateFormat;

            // The type must not be null, since each branch calls equals on it.
            if (type.equals("abbrev_weekday_month")) {
                String formatDateTime = DateUtils.formatDateTime(null, millis, 98322);

                return formatDateTime;
            } else if (type.equals("abbrev_month")) {
                String formatDateTime = DateUtils.formatDateTime(null, millis, 65552);

                return formatDateTime;

            } else if (type.equals("backup_date")) {
                // Joins the abbrev_month and time results with a bullet, each formatted through a
                // recursive call.
                return formatDate("abbrev_month", millis) + " \u2022 " + formatDate("time", millis);
            }

            // Only the smart_date branch reads this Date.
            Date date = new Date(millis);

            if (type.equals("filename")) {
                simpleDateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault());

            } else if (type.equals("export")) {
                simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

            } else if (type.equals("filter_day")) {
                simpleDateFormat = new SimpleDateFormat("EEE, d MMM", Locale.getDefault());

            } else if (type.equals("filter_day_not_this_year")) {
                simpleDateFormat = new SimpleDateFormat("EEE, d MMM yyyy", Locale.getDefault());

            } else if (type.equals("filter_week")) {
                simpleDateFormat = new SimpleDateFormat("d MMM", Locale.getDefault());

            } else if (type.equals("filter_month")) {
                simpleDateFormat = new SimpleDateFormat("MMM yyyy", Locale.getDefault());

            } else if (type.equals("filter_month_year")) {
                simpleDateFormat = new SimpleDateFormat("MMMM yyyy", Locale.getDefault());

            } else if (type.equals("filter_year")) {
                simpleDateFormat = new SimpleDateFormat("yyyy", Locale.getDefault());

            } else if (type.equals("filter_just_day")) {
                simpleDateFormat = new SimpleDateFormat("d", Locale.getDefault());

            } else if (type.equals("filter_just_month")) {
                simpleDateFormat = new SimpleDateFormat("MMMM", Locale.getDefault());

            } else if (type.equals("full_date")) {
                simpleDateFormat = new SimpleDateFormat("d MMM yyyy", Locale.getDefault());

            } else if (type.equals("month_short")) {
                simpleDateFormat = new SimpleDateFormat("MMM", Locale.getDefault());

            } else if (type.equals("iso_8601")) {
                simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

            } else if (type.equals("time")) {
                // Short time style of the default locale, for example "7:00 PM" in US English.
                DateFormat timeInstance = DateFormat.getTimeInstance(DateFormat.SHORT);

                simpleDateFormat = (SimpleDateFormat) timeInstance;

            } else if (type.equals("smart_date")) {
                // The year is left out only when the date falls in the current year.
                if (DateExtensionsKt.isThisYear(date)) {
                    simpleDateFormat = new SimpleDateFormat("MMM d", Locale.getDefault());

                } else {
                    simpleDateFormat = new SimpleDateFormat("MMM d, yyyy", Locale.getDefault());
                }

            } else {
                // Any unrecognised type key falls back to this pattern.
                simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd, HH:mm", Locale.getDefault());
            }

            // DateFormat.format accepts a Number and treats it as epoch milliseconds.
            String format = simpleDateFormat.format(Long.valueOf(millis));

            return format;
        }

    }
}
