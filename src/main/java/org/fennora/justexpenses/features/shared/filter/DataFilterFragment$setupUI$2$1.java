/*
 * Handles a choice made in a single choice bottom sheet on the filter screen. One specific chooser
 * id sets the sort type, both on the filter manager's filter object and in sortTypeLiveData. Any
 * other id is read as a date range position: a custom range opens the date range picker, and any
 * other range type gets start and end timestamps that go to the view model's setDateRange.
 */
package org.fennora.justexpenses.features.shared.filter;

import java.util.Calendar;

import org.fennora.justexpenses.app.extensions.ActivityExtensionsKt;
import org.fennora.justexpenses.app.extensions.DateExtensionsKt;
import org.fennora.justexpenses.app.extensions.ExtensionsKt;
import org.fennora.justexpenses.app.helper.data_filter.DataFilterManagerImpl;
import org.fennora.justexpenses.app.model.DateRange;
import org.fennora.justexpenses.app.model.DateRangeType;
import org.fennora.justexpenses.app.model.Filter;
import org.fennora.justexpenses.app.model.SortType;
import org.fennora.justexpenses.features.main.MainActivity;
import org.fennora.justexpenses.features.shared.single_choice.SingleChoiceBottomSheet;

import androidx.core.util.Pair;

import timber.log.Timber;

import unnamed.DataFilterCallback;

public final class DataFilterFragment$setupUI$2$1 implements SingleChoiceBottomSheet.OnItemChosenListener {
    public final DataFilterFragment fragment;

    public DataFilterFragment$setupUI$2$1(DataFilterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemChosen(final int chooserId, final int chosenPosition) {
        final DataFilterFragment fragment = this.fragment;
        // Only this exact id selects the sort branch, so any other chooser wired to this listener
        // is treated as a date range choice.
        if (chooserId == 1827361723) {
            // chosenPosition indexes SortType entries in declaration order; a position outside
            // that list makes get throw.
            final SortType sortType = (SortType) SortType.getEntries().get(chosenPosition);
            final DataFilterManagerImpl filterManager = fragment.getViewModel().filterManager;
            final Filter filter = filterManager.filter;
            // Writes into the filter object the manager holds, then posts the same value so
            // observers of sortTypeLiveData update.
            filter.sortType = sortType;
            fragment.getViewModel().sortTypeLiveData.setValue(sortType);
        } else {
            if (ExtensionsKt.toDateRangeType(chosenPosition) == DateRangeType.CUSTOM_RANGE) {
                final DateRange value = (DateRange) fragment.getViewModel().dateRangeLiveData.getValue();
                Pair range;
                // The current range preselects the picker only when it is already a custom range;
                // otherwise the picker opens with null.
                if ((value != null ? value.type : null) == DateRangeType.CUSTOM_RANGE) {
                    final Object value2 = fragment.getViewModel().dateRangeLiveData.getValue();
                    range = ((DateRange) value2).range;
                } else {
                    range = null;
                }

                final DataFilterCallback callback = new DataFilterCallback(fragment, 13);
                // The host must be MainActivity; any other activity makes the cast throw
                // ClassCastException.
                ActivityExtensionsKt.showDateRangePicker((MainActivity) fragment.getActivity(), range, callback);
            } else {
                final Long zero = 0L;
                final Calendar instance = Calendar.getInstance();
                instance.setTimeInMillis(System.currentTimeMillis());
                Timber.d(ExtensionsKt.toDateRangeType(chosenPosition).toString());
                Pair bounds;

                switch (ExtensionsKt.toDateRangeType(chosenPosition).ordinal()) {
                    case 0: {
                        final Calendar instance2 = Calendar.getInstance();
                        // Fields 11 to 14 are Calendar.HOUR_OF_DAY, MINUTE, SECOND and
                        // MILLISECOND, so this branch spans 00:00:00.000 to 23:59:59.999 of the
                        // current day.
                        instance2.set(11, 0);
                        instance2.set(12, 0);
                        instance2.set(13, 0);
                        instance2.set(14, 0);
                        final Long startOfDay = instance2.getTimeInMillis();
                        final Calendar instance3 = Calendar.getInstance();
                        instance3.set(11, 23);
                        instance3.set(12, 59);
                        instance3.set(13, 59);
                        instance3.set(14, 999);
                        final Long endOfDay = instance3.getTimeInMillis();
                        bounds = new Pair(startOfDay, endOfDay);
                        break;
                    }
                    case 1: {
                        // Field 5 is DAY_OF_MONTH and 2 is MONTH. Moving to day 1 before adding a
                        // month avoids clamping: on the 31st of a 31-day month, day 1 is the 1st,
                        // adding a month gives the next 1st, and minus one day gives the 31st.
                        instance.set(5, 1);
                        final long startOfMonth = instance.getTimeInMillis();
                        instance.add(2, 1);
                        instance.add(5, -1);
                        final long endOfMonth = instance.getTimeInMillis();
                        bounds = new Pair(DateExtensionsKt.startOfDay(startOfMonth), DateExtensionsKt.endOfDay(endOfMonth));
                        break;
                    }
                    case 2: {
                        // Field 6 is DAY_OF_YEAR and 1 is YEAR: day 1 plus one year, minus one
                        // day, lands on the last day of the current year.
                        instance.set(6, 1);
                        final long startOfYear = instance.getTimeInMillis();
                        instance.add(1, 1);
                        instance.add(5, -1);
                        final long endOfYear = instance.getTimeInMillis();
                        bounds = new Pair(DateExtensionsKt.startOfDay(startOfYear), DateExtensionsKt.endOfDay(endOfYear));
                        break;
                    }
                    default: {
                        // Every other non-custom range type gets the pair (0, 0).
                        bounds = new Pair(zero, zero);
                        break;
                    }
                }

                final DateRangeType rangeType = ExtensionsKt.toDateRangeType(chosenPosition);
                fragment.getViewModel().setDateRange(new DateRange(bounds, rangeType));
            }
        }
    }
}
