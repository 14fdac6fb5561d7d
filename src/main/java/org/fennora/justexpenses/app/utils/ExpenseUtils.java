/*
 * Turns a list of transactions into per-period totals for the selected time filter, and scales a
 * total down to a per-unit average. groupByFilter buckets amounts by hour, day of month, month or
 * year, chosen by the filter's ordinal. It returns an insertion-ordered map in which every slot of
 * the range appears, with 0.0 where nothing fell. divideByPeriod picks a divisor for the same
 * ordinals, counting only the days or months elapsed so far when the period is the current one.
 * Both read the filter and dates from the given TimeFilterManager and bucket timestamps with
 * Calendar in the default time zone.
 */
package org.fennora.justexpenses.app.utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.TreeMap;

import org.fennora.justexpenses.app.extensions.DateExtensionsKt;
import org.fennora.justexpenses.app.helper.time_filter.TimeFilterManager;
import org.fennora.justexpenses.app.model.Transaction;

import kotlin.ranges.IntProgression;

import timber.log.Timber;

public final class ExpenseUtils {

    /**
     * Holds only static helpers and keeps no state, so the methods can be called in any order and
     * from any caller.
     */
    public static final class Companion {

        // Divides the sum by the number of units (hours, days, months, ...) of the selected period
        public static double divideByPeriod(TimeFilterManager manager, double sum, int itemsSize) {
            int divider;
            // A zero sum returns at once, before any divisor is chosen, so none of the manager's
            // dates are read and 0 over a zero divisor cannot become NaN.
            if (sum == 0.0) {
                return sum;
            }
            // Cases key on the filter enum's declaration order, so reordering its constants
            // changes which divisor is used; ordinal 1 and any other unlisted value fall to the
            // default of 1, which leaves the sum unchanged.
            switch (manager.getFilter().ordinal()) {
                case 0:
                    // hours of the day
                    divider = 24;
                    break;
                case 2:
                    // days of the month, up to today for the current month
                    Date endDate = manager.getEndDate();
                    Calendar endCalendar = Calendar.getInstance();
                    endCalendar.setTime(endDate);

                    Calendar today = Calendar.getInstance();
                    // The end date counts as this month only when both month and year match the
                    // current ones; then the divisor is today's day of month, e.g. 300 spent by
                    // the 10th gives 30 per day.
                    if (endCalendar.get(Calendar.MONTH) == today.get(Calendar.MONTH)
                            && DateExtensionsKt.isThisYear(manager.getEndDate())
                    ) {
                        Date date = new Date();
                        Calendar cal = Calendar.getInstance();
                        cal.setTime(date);
                        divider = cal.get(Calendar.DAY_OF_MONTH);
                    } else {
                        Date endDate2 = manager.getEndDate();
                        Calendar cal2 = Calendar.getInstance();
                        cal2.setTime(endDate2);
                        // A month other than the current one divides by its full length, such as
                        // 28, 29, 30 or 31 days.
                        divider = cal2.getActualMaximum(Calendar.DAY_OF_MONTH);
                    }
                    break;
                case 3:
                    // months of the year, up to the current month for this year
                    if (!DateExtensionsKt.isThisYear(manager.getEndDate())) {
                        divider = 12;
                    } else {
                        Date date = new Date();
                        divider = DateExtensionsKt.getMonthOfYear(date);
                    }
                    break;
                case 4:
                    // The divisor is the caller's itemsSize as given; nothing here checks it.
                    divider = itemsSize;
                    break;
                case 5:
                    // days between the start and the end date, both included
                    Date periodStart = manager.getStartDate();
                    Date periodEnd = manager.getEndDate();
                    // Long division cuts the millisecond span to whole days before rounding, then
                    // one is added so both end days count; a start at midnight on the 1st and an
                    // end at 23:59 on the 7th gives 6 whole days, so the divisor is 7.
                    divider = Math.round((periodEnd.getTime() - periodStart.getTime()) / 1000 / 60 / 60 / 24) + 1;
                    break;

                default:
                    divider = 1;
                    break;
            }
            double result = sum;
            // Floating-point division keeps the fraction, e.g. 100 over 3 days gives 33.33.
            Double dValue = (double)  result / (double) divider;
            return dValue;
        }

        /**
         * Returns a map from slot number to summed amount; an empty list, or an ordinal other than
         * 0, 2, 3 or 4, gives an empty map.
         */
        public static LinkedHashMap groupByFilter(List<Transaction> transactions, TimeFilterManager manager) {
            LinkedHashMap groups = new LinkedHashMap<Integer, Double>();
            System.currentTimeMillis();

            switch (manager.getFilter().ordinal()) {
                case 0:
                {
                    // totals per hour of the day
                    groups = new LinkedHashMap<Integer, Double>();
                    // Transactions are first bucketed into lists by hour of day (0 to 23); a
                    // second pass then walks every hour in order, so the result has all 24 keys
                    // ascending, with 0.0 for empty hours.
                    if (!transactions.isEmpty()) {
                        List list = transactions;
                        // One Calendar is reused across transactions because setTime overwrites it
                        // fully; its default time zone decides which hour a timestamp falls in.
                        Calendar cal = Calendar.getInstance();
                        LinkedHashMap result = new LinkedHashMap<Integer, List<Transaction>>();

                        for (Object element : list) {
                            cal.setTime(((Transaction) element).getDate());
                            Integer key = cal.get(Calendar.HOUR_OF_DAY);
                            List group = (List) result.get(key);
                            if (group == null) {
                                group = new ArrayList<>();
                                result.put(key, group);
                            }
                            group.add(element);
                        }

                        for (int i = 0; i < 24; i++) {
                            double sum = 0.0;
                            List group2 = (List) result.get(i);
                            if (group2 != null) {
                                Iterable items = (Iterable) group2;
                                double sum2 = 0.0;

                                for (Object element : items) {
                                    sum2 += ((Transaction) element).getAmount();
                                }

                                sum = sum2;
                            }

                            groups.put(i, sum);
                        }
                    }
                }
                    break;
                case 2:
                    // totals per day of the month
                    if (!transactions.isEmpty()) {
                        List list = transactions;
                        Calendar cal = Calendar.getInstance();
                        LinkedHashMap result = new LinkedHashMap<Integer, List<Transaction>>();

                        for (Object element : list) {
                            cal.setTime(((Transaction) element).getDate());
                            Integer key = cal.get(Calendar.DAY_OF_MONTH);
                            List group = (List<Transaction>) result.get(key);
                            if (group == null) {
                                group = new ArrayList<>();
                                result.put(key, group);
                            }
                            group.add(element);
                        }

                        // After the bucketing loop, cal still holds the last transaction's date,
                        // so the range uses that transaction's month length; for a 30-day month
                        // keys 1 to 30 are emitted, and a day 31 bucket would be left out.
                        for (int i = 1; i <= cal.getActualMaximum(Calendar.DAY_OF_MONTH); i++) {
                            double sum = 0.0;
                            List group2 = (List<Transaction>) result.get(i);
                            if (group2 != null) {
                                Iterable items = (Iterable) group2;
                                double sum2 = 0.0;

                                for (Object element : items) {
                                    sum2 += ((Transaction) element).getAmount();
                                }

                                sum = sum2;
                            }

                            groups.put(i, sum);
                        }
                    }
                    break;
                case 3:
                    // totals per month of the year
                    if (!transactions.isEmpty()) {
                        List list = transactions;
                        Calendar cal = Calendar.getInstance();
                        LinkedHashMap result = new LinkedHashMap<Integer, List<Transaction>>();

                        for (Object element : list) {
                            cal.setTime(((Transaction) element).getDate());
                            // Calendar.MONTH is zero-based, so January is key 0 and December key
                            // 11; the loop below fills all 12.
                            Integer key = cal.get(Calendar.MONTH);
                            List group = (List<Transaction>) result.get(key);
                            if (group == null) {
                                group = new ArrayList<>();
                                result.put(key, group);
                            }
                            group.add(element);
                        }

                        for (int i = 0; i < 12; i++) {
                            double sum = 0.0;
                            List group2 = (List<Transaction>) result.get(i);
                            if (group2 != null) {
                                Iterable items = (Iterable) group2;
                                double sum2 = 0.0;

                                for (Object element : items) {
                                    sum2 += ((Transaction) element).getAmount();
                                }

                                sum = sum2;
                            }

                            groups.put(i, sum);
                        }
                    }
                    break;
                case 4:
                    // totals per year for the last years up to the current one
                    if (!transactions.isEmpty()) {
                        List list = transactions;
                        Calendar cal = Calendar.getInstance();
                        LinkedHashMap result = new LinkedHashMap<Integer, List<Transaction>>();

                        for (Object element : list) {
                            cal.setTime(((Transaction) element).getDate());
                            Integer key = cal.get(Calendar.YEAR);
                            List group = (List<Transaction>) result.get(key);
                            if (group == null) {
                                group = new ArrayList<>();
                                result.put(key, group);
                            }
                            group.add(element);
                        }

                        // TreeMap sorts the year buckets, but the loop below looks them up by key,
                        // so the output order comes from the loop.
                        TreeMap sorted = new TreeMap(result);

                        groups = new LinkedHashMap<Integer, Double>();
                        int year = Calendar.getInstance().get(Calendar.YEAR);
                        if (!sorted.isEmpty()) {
                            sorted.firstKey();
                        }

                        int yearsCount = 8;
                        // The window covers the 8 years that end with the current one; if the
                        // current year is Y, keys run from Y-7 to Y, and transactions from any
                        // other year are dropped from the result.
                        int i = year - yearsCount + 1;
                        // For a step of 1 the progression's last element is the current year
                        // itself, so the loop runs from i to year inclusive.
                        int last = IntProgression.Companion.fromClosedRange(i, year, 1).getLast();

                        if (i <= last) {
                            do {
                                int year2 = i;
                                Collection group2 = (Collection) sorted.get(year2);
                                // A year with transactions gets their summed amount and a year
                                // with none gets 0.0, so every year in the window appears exactly
                                // once, in ascending order.
                                if (group2 != null && !group2.isEmpty()) {
                                    List items = (List<Transaction>) sorted.get(year2);
                                    if (items != null) {
                                        Iterable yearItems = (Iterable) items;

                                        double sum2 = 0.0;

                                        for (Object element : yearItems) {
                                            sum2 += ((Transaction) element).getAmount();
                                        }

                                        groups.put(year2, sum2);
                                    }
                                } else {
                                    groups.put(year2, 0.0);
                                }

                                // Exits right after storing the last year, before i can move past
                                // it.
                                if (i == last) {
                                    break;
                                }

                                ++i;
                            } while (true);
                        }
                    }
                    break;
                default:
                    break;
            }

            // Logs the input count, not the number of keys produced.
            Timber.d("%d transactions grouped", transactions.size());
            return groups;
        }

    }

}
