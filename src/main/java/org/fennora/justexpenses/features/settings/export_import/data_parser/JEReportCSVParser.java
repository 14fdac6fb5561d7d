/*
 * Turns a CSV expense report into ImportData. It first guesses the column separator, then maps
 * header names to column indexes, and parses each data row into a category and transaction pair
 * grouped by category name. Finally it numbers the categories and transactions. The date and time
 * patterns are detected from the first row that yields a match and kept in the two fields, which
 * parse clears at the start, so one instance shouldn't run two parses at once. Rows that fail are
 * dropped silently, and null is returned when nothing usable remains.
 */
package org.fennora.justexpenses.features.settings.export_import.data_parser;

import java.nio.charset.StandardCharsets;

import java.time.LocalDate;

import java.io.StringReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import org.fennora.justexpenses.app.extensions.DateExtensionsKt;
import org.fennora.justexpenses.app.model.CSVCategory;
import org.fennora.justexpenses.app.model.CSVTransaction;
import org.fennora.justexpenses.app.model.Category;
import org.fennora.justexpenses.app.model.CategoryType;
import org.fennora.justexpenses.app.model.ImportData;
import org.fennora.justexpenses.app.model.Transaction;
import org.fennora.justexpenses.app.utils.AppUtils;

import androidx.core.util.Pair;

import com.opencsv.CSVParserBuilder;
import com.opencsv.CSVReader;
import com.opencsv.CSVReaderBuilder;

import timber.log.Timber;

public final class JEReportCSVParser implements DataParser {

    /**
     * These fields carry the detected patterns across rows of one parse. Null means nothing has
     * matched yet, so the next row tries detection again.
     */
    public SimpleDateFormat dateFormat, timeFormat;

    public JEReportCSVParser() {}

    @Override
    public final ImportData parse(byte[] data) {
        var dataString = new String(data, StandardCharsets.UTF_8);

        // Clearing them stops a pattern found in an earlier file from being applied to this one.
        dateFormat = null;
        timeFormat = null;

        // init separator list in descending order of priority
        var separatorList = new char[]{',', '\t', ';', '|', ' '};
        // This stays empty if every separator attempt throws, which makes parse return null.
        List<String[]> records = Collections.emptyList();

        // search for the separator character
        for (int i = 0; i < separatorList.length; i++) {
            // Each attempt rereads the whole string with a fresh reader built for that separator.
            try {
                // init reader
                CSVReader reader = new CSVReaderBuilder(new StringReader(dataString))
                        .withCSVParser(new CSVParserBuilder().withSeparator(separatorList[i]).build()).build();
                // read and parse raw data
                var tempRecords = new LinkedList<String[]>();
                String[] record;
                while ((record = reader.readNext()) != null) {
                    tempRecords.add(record);
                }
                // the last successfully read records are kept even if no separator fits
                records = tempRecords;
                // close reader
                reader.close();
                // check the correctness of the column separator character
                if (tempRecords.size() > 1 && tempRecords.get(0).length > 1) {
                    // A separator is accepted once there are at least two rows and the header
                    // splits into two or more fields. For example, "Category;Amount" gives one
                    // field under ',' and under '\t', so ';' is the first separator that splits it
                    // into two.
                    break;
                }
            } catch (Exception e) {
                // A read error only skips this separator; records keeps the rows stored by the
                // last attempt that read without error.
                Timber.e(e);
            }
        }

        // When no separator passes the check, these are the rows of the last successful attempt,
        // and the header lookup below decides whether they are usable.
        if (!records.isEmpty()) {
            // build storage for categories and transactions
            var recordsMap = new LinkedHashMap<String, List<Pair>>();
            // load headers
            var headers = records.get(0);

            // search for supported columns
            var columns = new LinkedHashMap<String, Integer>();
            // Header matching ignores case but is otherwise exact, so "amount " with a trailing
            // space is not found. The first matching column wins, and -1 marks a missing one.
            for (var key : Arrays.asList("Category", "Amount", "Date", "Time", "Note")) {
                var idx = -1;
                for (int i = 0, n = headers.length; i < n; i++) {
                    var head = headers[i];
                    if (head.toLowerCase(Locale.getDefault()).equals(key.toLowerCase(Locale.getDefault()))) {
                        idx = i;
                        break;
                    }
                }
                columns.put(key, idx);
            }

            // Category, Amount and Date are required, while Time and Note are optional; without
            // all three required columns parse returns null.
            if (columns.get("Category") != -1 &&
                columns.get("Amount") != -1 &&
                columns.get("Date") != -1) {

                // skip the header row
                var dropRecords = records.subList(1, records.size());

                // Each row starts from defaults, but any exception in the block below, such as a
                // row shorter than a column index or an unparsable amount, discards the whole row.
                for (var cols : dropRecords) {
                    // fill category and transaction with default data
                    var category = new CSVCategory();
                    category.name = "";
                    category.type = CategoryType.EXPENSE;
                    var transaction = new CSVTransaction();
                    transaction.amount = 0.0;
                    transaction.date = new Date();
                    transaction.note = "";
                    // trying to parse records
                    Pair pair;
                    try {
                        // parse category name
                        category.name = cols[columns.get("Category")];
                        // parse amount
                        var amountString = cols[columns.get("Amount")];
                        // Double.parseDouble accepts a leading minus but no decimal comma, so
                        // "1,50" throws and the row is dropped. A '-' anywhere in the text makes
                        // the category an expense and otherwise income, so "-12.5" gives EXPENSE,
                        // with 12.5 stored later.
                        transaction.amount = Double.parseDouble(amountString);
                        // fix category type
                        category.type = amountString.indexOf('-') >= 0 ? CategoryType.EXPENSE : CategoryType.INCOME;
                        // parse date
                        var dateString = cols[columns.get("Date")];
                        // The pattern found for the first matching row is reused for later rows.
                        // In a file that mixes formats, rows that don't fit it throw in parse and
                        // are dropped.
                        if (dateFormat == null) {
                            dateFormat = detectDateFormat(dateString);
                        }
                        // If no pattern was detected, the row is still kept and dated with the
                        // current time.
                        var date = dateFormat != null ? dateFormat.parse(dateString) : null;
                        transaction.date = date != null ? date : new Date();
                        // parse time (hours and minutes) if present
                        if (columns.get("Time") != -1) {
                            // Time errors are caught here, so a bad time keeps the row and leaves
                            // its date's time as it was.
                            try {
                                var timeString = cols[columns.get("Time")];
                                // As with dates, the first detected time pattern is reused; a
                                // later time it can't parse is caught below and leaves that row's
                                // time unchanged.
                                if (timeFormat == null) {
                                    timeFormat = detectTimeFormat(timeString);
                                }
                                var time = timeFormat != null ? timeFormat.parse(timeString) : null;
                                // With no detected time pattern, the current hour and minute are
                                // applied.
                                time = time != null ? time : new Date();
                                // adding time to the existing date
                                var calendarTime = Calendar.getInstance();
                                calendarTime.setTime(time);
                                var hour = calendarTime.get(Calendar.HOUR_OF_DAY);
                                var minute = calendarTime.get(Calendar.MINUTE);
                                // Only hour and minute are copied onto the date. Seconds and
                                // milliseconds keep the date's values, which are zero when the
                                // date came from a pattern.
                                var calendar = Calendar.getInstance();
                                calendar.setTime(transaction.date);
                                calendar.set(Calendar.HOUR_OF_DAY, hour);
                                calendar.set(Calendar.MINUTE, minute);
                                transaction.date = new Date(calendar.getTimeInMillis());
                            } catch (Exception e) {
                                Timber.e(e);
                            }
                        }
                        // parse notes if present
                        if (columns.get("Note") != -1) {
                            transaction.note = cols[columns.get("Note")];
                        }
                        // Pair is used raw, so the category and the transaction are cast back when
                        // they are read below.
                        pair = new Pair(category, transaction);
                    } catch (Exception e) {
                        pair = null;
                    }
                    // put successfully parsed record into data
                    if (pair != null) {
                        // Rows are grouped by exact category name. The LinkedHashMap keeps names
                        // in first-seen order, which fixes the order and numbering of the
                        // categories.
                        var name = ((CSVCategory) pair.first).name;
                        recordsMap.putIfAbsent(name, new ArrayList<>());
                        recordsMap.get(name).add(pair);
                    }
                }
                // abort if no records have been added
                if (recordsMap.isEmpty()) {
                    // This is reached when every data row failed or the file holds only a header
                    // row.
                    return null;
                }
                // register and preparing categories and transactions
                var parsedImportData = new ImportData();

                var categories = new ArrayList<Category>();
                var idx = 0;
                for (var key : recordsMap.keySet()) {
                    var keyRecords = recordsMap.get(key);
                    var record = keyRecords != null && !keyRecords.isEmpty() ? keyRecords.get(0) : null;
                    var recordCategory = record != null ? (CSVCategory) record.first : null;
                    // Categories are numbered by first appearance; the third distinct name, for
                    // example, gets 3 as its first argument and 2 for the index arguments and
                    // palette colour. Its type comes from the first row with that name, so a
                    // category whose first amount is negative stays an expense even if later rows
                    // are positive.
                    categories.add(new Category(idx + 1, key, idx, AppUtils.getPaletteColor(idx), true, idx,
                            recordCategory != null && recordCategory.type != null ? recordCategory.type : CategoryType.EXPENSE
                    ));
                    idx++;
                }
                parsedImportData.setCategories(categories);

                var transactions = new ArrayList<Transaction>();
                // transaction ids run on across all categories
                var transactionId = 0;
                // Transactions come out grouped by category in category order, not in file order.
                // Their ids start at 0 and keep counting across groups, so two categories with two
                // rows each get ids 0 to 3.
                for (var category : categories) {
                    // ignore non-existent categories in the transactions list
                    var categoryRecords = recordsMap.get(category.getName());
                    if (categoryRecords != null) {
                        for (var transactionDatum : categoryRecords) {
                            var csvTransaction = (CSVTransaction) transactionDatum.second;
                            // Only the absolute amount is stored, so the sign survives just
                            // through the category type chosen from the first row.
                            transactions.add(new Transaction(
                                    transactionId++, category.getId(),
                                    Math.abs(csvTransaction.amount),
                                    csvTransaction.date,
                                    csvTransaction.note
                            ));
                        }
                    }
                }

                parsedImportData.setTransactions(transactions);
                return parsedImportData;
            }
        }

        return null;
    }

    /**
     * Tries every pattern strictly and keeps the one whose parsed year lies closest to the current
     * year, with ties going to the earlier pattern. For example, "03/04/2024" parses as dd/MM/yyyy
     * and as MM/dd/yyyy with the same year, so dd/MM/yyyy, listed first, wins. Returns null if no
     * pattern parses.
     */
    public static SimpleDateFormat detectDateFormat(String date) {
        SimpleDateFormat bestMatch = null;
        var bestDiffYears = Integer.MAX_VALUE;

        var formats = Arrays.asList(
                "yyyy-MM-dd", "dd-MMM-yy", "dd/MM/yyyy", "MM-dd-yyyy", "dd MMM yyyy",
                "MMM dd, yyyy", "yyyy/MM/dd", "dd MMMM yyyy", "MMMM dd, yyyy", "MM/dd/yyyy",
                "yyyy.MM.dd", "dd-MM-yyyy", "MMM. dd, yyyy", "yyyy MMM dd", "dd MMMM, yyyy",
                "MM.dd.yyyy", "dd-MMM-yyyy", "MM/yy/dd", "dd MMM yy", "yyMMdd",
                "MM-dd-yy", "MMM dd, yy", "yy/MM/dd", "dd MMMM yy", "MMMM dd, yy",
                "MM/dd/yy", "yy.MM.dd", "yy-MM-dd", "MMM. dd, yy", "yy MMM dd",
                "dd MMMM, yy", "dd-MM-yy", "MM.dd.yy"
        );

        for (var format : formats) {
            try {
                var dateFormat = new SimpleDateFormat(format, Locale.getDefault());
                dateFormat.setLenient(false);

                var parsedDate = dateFormat.parse(date);

                var calendar = Calendar.getInstance();
                if (parsedDate != null) {
                    calendar.setTime(parsedDate);
                }
                var day = parsedDate != null ? calendar.get(Calendar.DAY_OF_MONTH) : 0;
                var month = parsedDate != null ? DateExtensionsKt.getMonthOfYear(parsedDate) : 0;
                var year = parsedDate != null ? calendar.get(Calendar.YEAR) : 0;

                // A pattern that parses but lands on a distant year loses. For example, "03/04/24"
                // under dd/MM/yyyy reads year 24 literally, while MM/dd/yy maps it near today, so
                // MM/dd/yy is chosen.
                var diffYear = Math.abs(LocalDate.now().getYear() - year);

                if (diffYear < bestDiffYears) {
                    bestMatch = dateFormat;
                    bestDiffYears = diffYear;
                }
            } catch (Exception e) {
                // Every failing pattern is logged, so one date usually logs several parse errors
                // before the best match is known.
                Timber.e(e);
            }
        }

        return bestMatch;
    }

    /**
     * Returns the first pattern that parses. parse reads from the start and may ignore trailing
     * text, so the patterns with an AM/PM marker come first: "HH:mm" would stop before " PM".
     * "14:30:15" then matches "HH:mm", which is enough since only hour and minute are used.
     */
    public static SimpleDateFormat detectTimeFormat(String time) {
        var formats = Arrays.asList(
                "hh:mm a", "hh:mm:ss a", "hh:mm:ss.SSS a", "h:mm a",
                "h:mm:ss a", "HH:mm", "HH:mm:ss", "HH:mm:ss.SSS"
        );

        for (var format : formats) {
            try {
                var timeFormat = new SimpleDateFormat(format, Locale.getDefault());

                timeFormat.setLenient(false);
                timeFormat.parse(time);

                return timeFormat;
            } catch (Exception e) {
                Timber.e(e);
            }
        }

        // With no match the caller falls back to the current hour and minute.
        return null;
    }
}
