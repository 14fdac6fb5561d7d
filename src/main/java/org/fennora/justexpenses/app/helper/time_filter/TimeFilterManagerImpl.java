/*
 * Keeps the active time filter with its start and end dates, saves the filter code and custom
 * range to preferences, and emits on filterChanges after each change. The constructor restores the
 * saved filter and runs applyFilter, which sets startDate from the current time or the saved
 * custom start; updateEndDate then derives endDate from it. moveToPrevious and moveToNext step
 * through shiftDate. setCustomRange either stores a custom range or snaps the given start to the
 * filter's unit. updateEndDate reads startDate, so startDate has to be assigned before it runs.
 */
package org.fennora.justexpenses.app.helper.time_filter;

import java.util.Calendar;
import java.util.Date;
import java.util.NoSuchElementException;

import org.fennora.justexpenses.app.extensions.DateExtensionsKt;
import org.fennora.justexpenses.app.storage.shared.AppDefaultPresets;
import org.fennora.justexpenses.app.storage.shared.AppPreferenceManager;
import org.fennora.justexpenses.app.storage.shared.AppPreferences;
import org.fennora.justexpenses.app.utils.DateFormatUtils;
import org.fennora.justexpenses.features.analitycs.CategoryTypeFilter;

import io.reactivex.subjects.PublishSubject;

public final class TimeFilterManagerImpl implements TimeFilterManager {
    public final AppPreferences preferences;

    public TimeFilter filter;

    public Date startDate;

    /**
     * End of the range, set by updateEndDate to the last millisecond of its final day, or directly
     * by setCustomRange for CUSTOM.
     */
    public Date endDate;

    /**
     * Every emission in this class is 0, so subscribers treat it only as a change signal; a
     * PublishSubject does not replay to late subscribers.
     */
    public final PublishSubject<Integer> filterChanges;

    public TimeFilterManagerImpl(AppPreferences preferences) {
        this.preferences = preferences;
        this.startDate = new Date();
        this.endDate = new Date();
        // Falls back to AppDefaultPresets.categoryFilterDefault when no code has been saved yet.
        int filterCode = this.preferences.preferenceManager.preferences.getInt("pref_time_filter", AppDefaultPresets.categoryFilterDefault);
        // A saved week filter is not restored; the default preset is used instead.
        int validCode = filterCode == TimeFilter.WEEK.code ? AppDefaultPresets.categoryFilterDefault : filterCode;
        // Finds the entry whose code matches; a saved code such as 9 matches none, and the
        // constructor throws NoSuchElementException.
        TimeFilter found = null;
        for (TimeFilter entry : TimeFilter.values()) {
            if (entry.code == validCode) {
                found = entry;
                break;
            }
        }
        if (found == null) {
            throw new NoSuchElementException("Array contains no element matching the predicate.");
        }
        this.filter = found;
        // Created before applyFilter because that call emits on it; the first emission reaches no
        // subscriber, since none can exist yet.
        this.filterChanges = PublishSubject.create();
        applyFilter();
    }

    /**
     * Moves one unit back; returns false and changes nothing for ALL and CUSTOM.
     */
    @Override
    public boolean moveToPrevious() {
        return shiftDate(-1);
    }

    @Override
    public boolean moveToNext() {
        return shiftDate(1);
    }

    /**
     * Persists the code, then recomputes the range from the current time, so any earlier stepping
     * is discarded; applyFilter emits the change.
     */
    @Override
    public void setFilter(TimeFilter filter) {
        this.filter = filter;
        this.preferences.preferenceManager.saveInt("pref_time_filter", filter.code);
        applyFilter();
    }

    @Override
    public TimeFilter getFilter() {
        return this.filter;
    }

    @Override
    public CategoryTypeFilter getCategoryTypeFilter() {
        return this.preferences.getCategoryTypeFilter();
    }

    @Override
    public String getLabel() {
        return switch (getFilter()) {
            case DAY ->
                    DateFormatUtils.Companion.formatDate(getStartDate(), "abbrev_month");
            case WEEK -> {
                Date it = getStartDate();
                Calendar startCalendar = Calendar.getInstance();
                startCalendar.setTime(it);
                Calendar endCalendar = Calendar.getInstance();
                endCalendar.setTime(getEndDate());
                // Calendar field 2 is MONTH. Inside one month the start uses the day-only pattern,
                // joined by "-"; otherwise both ends use the week pattern, joined by " - ".
                yield startCalendar.get(2) == endCalendar.get(2) ? DateFormatUtils.Companion.formatDate(getStartDate(), "filter_just_day")
                        + "-"
                        + DateFormatUtils.Companion.formatDate(getEndDate(), "filter_week")
                        : DateFormatUtils.Companion.formatDate(getStartDate(), "filter_week")
                        + " - "
                        + DateFormatUtils.Companion.formatDate(getEndDate(), "filter_week");
            }
            case MONTH -> DateExtensionsKt.isThisYear(getStartDate())
                    ? DateFormatUtils.Companion.formatDate(getStartDate(), "filter_just_month")
                    : DateFormatUtils.Companion.formatDate(getStartDate(), "filter_month");
            case YEAR -> DateFormatUtils.Companion.formatDate(getStartDate(), "filter_year");
            // Shows the current time rather than endDate, which lies 1000 years ahead; this
            // formatDate overload takes the pattern first and epoch millis second.
            case ALL -> "... - " + DateFormatUtils.Companion.formatDate("filter_month", (new Date()).getTime());
            case CUSTOM ->
                    DateFormatUtils.Companion.formatDate(this.startDate, "abbrev_month")
                            + " - "
                            + DateFormatUtils.Companion.formatDate(this.endDate, "abbrev_month");
        };
    }


    @Override
    public Date getStartDate() {
        return this.startDate;
    }


    /**
     * For CUSTOM, both instants are stored as given, persisted and announced. For other filters
     * endMillis is unused: startMillis is snapped to the start of the filter's unit, then
     * shiftDate(0) recomputes the end and emits.
     */
    @Override
    public void setCustomRange(long startMillis, long endMillis) {
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.setTime(new Date(startMillis));
        Calendar endCalendar = Calendar.getInstance();
        endCalendar.setTime(new Date(endMillis));
        switch (getFilter()) {
            case CUSTOM:
                this.startDate = startCalendar.getTime();
                this.endDate = endCalendar.getTime();
                AppPreferenceManager manager = this.preferences.preferenceManager;
                manager.saveLong("pref_range_begin", this.startDate.getTime());
                manager.saveLong("pref_range_end", this.endDate.getTime());
                this.filterChanges.onNext(0);
                return;
            case WEEK:
                // Sets DAY_OF_WEEK to MONDAY within the calendar's current week, whose first day
                // follows the default locale.
                startCalendar.set(7, 2);
                break;
            case MONTH:
                startCalendar.set(5, 1);
                break;
            case YEAR:
                startCalendar.set(6, 1);
                break;
            case ALL:
                startCalendar.set(5, 1);
                startCalendar.set(5, 1);
                // For ALL only the day of month and the year change, so the month of startMillis
                // is kept.
                startCalendar.set(1, 1970);
                break;
        }
        this.startDate = startCalendar.getTime();
        shiftDate(0);
    }

    /**
     * Only persists the code and signals; the dates are left as they are.
     */
    @Override
    public void setCategoryTypeFilter(CategoryTypeFilter it) {
        this.preferences.preferenceManager.saveInt("pref_category_type_filter", it.code);
        this.filterChanges.onNext(0);
    }

    @Override
    public PublishSubject<Integer> getFilterChanges() {
        return this.filterChanges;
    }

    @Override
    public Date getEndDate() {
        return this.endDate;
    }

    /**
     * Starts from midnight today by zeroing hour, minute, second and millisecond, then moves to
     * the first day of the filter's unit; DAY keeps today.
     */
    public void applyFilter() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(11, 0);
        calendar.set(12, 0);
        calendar.set(13, 0);
        calendar.set(14, 0);
        switch (getFilter()) {
            case CUSTOM:
                // The stored range start replaces the whole instant, including its time of day, so
                // the midnight zeroing above does not apply.
                Object fromValue = this.preferences.getDateRange().first;
                long fromDate = ((Number) fromValue).longValue();
                calendar.setTimeInMillis(fromDate);
                break;
            case WEEK:
                calendar.set(7, 2);
                break;
            case MONTH:
                calendar.set(5, 1);
                break;
            case YEAR:
                calendar.set(6, 1);
                break;
            case ALL:
                // Sets day 1 and year 1970 but keeps the current month, giving the first of this
                // month in 1970.
                calendar.set(5, 1);
                calendar.set(5, 1);
                calendar.set(1, 1970);
                break;
        }
        this.startDate = calendar.getTime();
        updateEndDate();
        this.filterChanges.onNext(0);
    }

    /**
     * Adds direction units of the filter's period to startDate, recomputes endDate and emits;
     * direction 0 only recomputes, which setCustomRange relies on.
     */
    public boolean shiftDate(int direction) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(this.startDate);
        switch (getFilter()) {
            case DAY:
                // Adding to DAY_OF_YEAR rolls into the adjacent year, so stepping back from a
                // year's first day reaches the previous year's last day.
                calendar.add(6, direction);
                break;
            case WEEK:
                calendar.add(3, direction);
                break;
            case MONTH:
                calendar.add(2, direction);
                break;
            case YEAR:
                calendar.add(1, direction);
                break;
            default:
                return false;
        }
        this.startDate = calendar.getTime();
        updateEndDate();
        this.filterChanges.onNext(0);
        return true;
    }

    /**
     * Derives endDate from startDate per filter, then moves it to the end of that day; DAY takes
     * no step, so its range is the single start day.
     */
    public void updateEndDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(this.startDate);
        switch (getFilter()) {
            case CUSTOM:
                Object toValue = this.preferences.getDateRange().second;
                long toDate = ((Number) toValue).longValue();
                calendar.setTimeInMillis(toDate);
                break;
            case WEEK:
                // From a Monday midnight, one week ahead less one second lands on Sunday, the
                // week's last day.
                calendar.add(3, 1);
                calendar.add(13, -1);
                break;
            case MONTH:
                // From the 1st, a month ahead less one day gives that month's last day, whether it
                // has 28 or 31 days.
                calendar.add(2, 1);
                calendar.add(5, -1);
                break;
            case YEAR:
                calendar.add(1, 1);
                calendar.add(5, -1);
                break;
            case ALL:
                calendar.add(1, 1000);
                break;
        }
        // The range ends at the last millisecond of its final day.
        calendar.set(11, 23);
        calendar.set(12, 59);
        calendar.set(13, 59);
        calendar.set(14, 999);
        this.endDate = calendar.getTime();
    }
}
