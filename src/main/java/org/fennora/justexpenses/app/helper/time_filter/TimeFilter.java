/*
 * Lists the time ranges a filter can take, each with a fixed integer code that is saved to and
 * matched against preferences.
 */
package org.fennora.justexpenses.app.helper.time_filter;

public enum TimeFilter {
    DAY(0),
    WEEK(1),
    MONTH(2),
    YEAR(3),
    ALL(4),
    CUSTOM(5);

    public final int code;

    TimeFilter(int code) {
        this.code = code;
    }

    public static final Companion Companion = new Companion();

    public static final class Companion {

    }
}
