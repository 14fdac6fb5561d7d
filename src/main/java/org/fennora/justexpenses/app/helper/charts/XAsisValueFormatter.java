/*
 * Turns chart x-axis float values into labels, choosing the format from the ordinal of the current
 * time filter. The filter is read from TimeFilterManager on every call, so labels follow filter
 * changes without a new formatter. Ordinals 0 and 2 print the integer, 3 maps 0 to 11 to a short
 * month name, 4 prints the last two digits after an apostrophe, and any other ordinal gives an
 * empty label.
 */
package org.fennora.justexpenses.app.helper.charts;

import java.util.Calendar;
import java.util.Date;

import org.fennora.justexpenses.app.helper.time_filter.TimeFilterManager;
import org.fennora.justexpenses.app.utils.DateFormatUtils;

import com.github.mikephil.charting.formatter.ValueFormatter;

public final class XAsisValueFormatter extends ValueFormatter {
    /**
     * One Calendar is kept and changed on each month label instead of being created per call.
     */
    public final Calendar calendar;
    public final TimeFilterManager timeFilterManager;

    public XAsisValueFormatter(TimeFilterManager timeFilterManager) {
        this.timeFilterManager = timeFilterManager;
        this.calendar = Calendar.getInstance();
    }

    // The label format depends on the ordinal of the selected time filter
    @Override
    public final String formatValue(float value) {
        switch (this.timeFilterManager.getFilter().ordinal()) {
            case 0:
            case 2:
                return String.valueOf((int) value);
            case 3:
                int inValue = (int) value;
                // Values above 11 have no month and get an empty label.
                if (inValue > 11) {
                    return "";
                }
                // The day is set to 1 before the month because the calendar may otherwise roll
                // over: on the 31st, setting month 1 (February) would move into March.
                this.calendar.set(Calendar.DAY_OF_MONTH, 1);
                // Field 2 of Calendar is MONTH, which takes 0 for January.
                this.calendar.set(2, inValue);
                Date getTime = this.calendar.getTime();
                return DateFormatUtils.Companion.formatDate("month_short", getTime.getTime());
            case 4:
                int inValue2 = (int) value % 100;
                // For example, 1305 becomes 5 and then "'05", while 1342 becomes "'42"; '0' plus a
                // String concatenates to a string.
                return "'" + (inValue2 < 10 ? '0' + String.valueOf(inValue2) : String.valueOf(inValue2));
            default:
                return "";
        }
    }
}
