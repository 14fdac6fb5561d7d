/*
 * Exports and imports the app's data through callbacks. transferData gathers app preferences,
 * every transaction and every category into one Snapshot, encodes it as a compressed backup, and
 * either shares it or writes it to a chosen Uri. exportReport turns the transactions listed in
 * ReportOptions into a CSV report. importData reads a file and hands its bytes to the injected
 * parsers in turn. The two asynchronous paths run their work on the io scheduler, deliver
 * callbacks on the main thread, and keep their subscriptions in one shared CompositeDisposable.
 */
package org.fennora.justexpenses.features.settings.export_import;

import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.Base64;

import androidx.fragment.app.FragmentActivity;

import com.opencsv.CSVWriter;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.fennora.justexpenses.R;
import org.fennora.justexpenses.app.extensions.ActivityExtensionsKt;
import org.fennora.justexpenses.app.helper.moshi_adapter.CategoryTypeAdapter;
import org.fennora.justexpenses.app.model.CategoryType;
import org.fennora.justexpenses.app.model.ImportData;
import org.fennora.justexpenses.app.model.Snapshot;
import org.fennora.justexpenses.app.model.TransactionAndCategory;
import org.fennora.justexpenses.app.storage.CategoryRepo;
import org.fennora.justexpenses.app.storage.DatabaseKeys;
import org.fennora.justexpenses.app.storage.TransactionRepo;
import org.fennora.justexpenses.app.storage.shared.AppPreferences;
import org.fennora.justexpenses.app.utils.DateFormatUtils;
import org.fennora.justexpenses.features.settings.export_import.data_parser.DataParser;

import timber.log.Timber;

import unnamed.DateAdapterFactory;

/**
 * Implements DataTransferManager and DatabaseKeys; the instance keeps no per-call state, since
 * each call builds its own local Snapshot or writer.
 */
public final class DataTransferManagerImpl implements DataTransferManager, DatabaseKeys {

    public final TransactionRepo transactionRepo;
    public final CategoryRepo categoryRepo;
    public final AppPreferences preferences;
    /**
     * Parsers that importData tries; the map's iteration order decides which parser gets the first
     * attempt, and the first non-null result ends the search.
     */
    public final Map<Class<?>, DataParser> keyValues;
    /**
     * Holds the subscriptions created by transferData and importData.
     */
    public final CompositeDisposable disposables;
    /**
     * Built once in the constructor and reused by every transferData call.
     */
    public final JsonAdapter<Snapshot> snapshotAdapter;


    public DataTransferManagerImpl(TransactionRepo transactionRepo,
                                   CategoryRepo categoryRepo,
                                   AppPreferences preferences,
                                   Map<Class<?>, DataParser> keyValues) {

        this.transactionRepo = transactionRepo;
        this.categoryRepo = categoryRepo;
        this.preferences = preferences;
        this.keyValues = keyValues;

        this.disposables = new CompositeDisposable();
        // Adds the date adapter factory and the CategoryType adapter so that Snapshot fields of
        // those types can be turned into JSON.
        this.snapshotAdapter = new Moshi.Builder().add(new DateAdapterFactory(0))
                .add(new CategoryTypeAdapter()).build().adapter(Snapshot.class);
    }

    @Override
    public void transferData(FragmentActivity activity,
                             TransferMethod transferMethod,
                             Function0<Unit> onSuccess,
                             Function1<String, Unit> onError,
                             Uri uriForFileSend) {

        // appData is read on the calling thread before the subscription starts; transactions and
        // categories are filled in later, inside the reactive chain.
        final Snapshot snapshot = new Snapshot();
        snapshot.appData = preferences.getAppData();

        // Transactions are queried on the same scheduler that importData uses for its work.
        // Success and error callbacks are delivered on the main thread.
        final Disposable subscribe = transactionRepo.getAllTransactions().subscribeOn(Schedulers.io())
                .flatMap(list -> {
                    // flatMap runs the category query only after the transaction list has arrived,
                    // so both lists end up in the same snapshot.
                    snapshot.transactions = list;
                    return categoryRepo.getAllCategories();
                })
                .map(categories -> {
                    snapshot.categories = categories;
                    // JSON, then UTF-8 bytes, then Base64 (DEFAULT wraps lines), then gzip; a
                    // reader undoes these in reverse.
                    byte[] base64 = Base64.encode(snapshotAdapter.toJson(snapshot).getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
                    ByteArrayOutputStream bos = new ByteArrayOutputStream();
                    try (GZIPOutputStream gzip = new GZIPOutputStream(bos)) {
                        gzip.write(base64);
                    }
                    // SEND writes the gzip bytes to a prepared BAK file and opens the share flow;
                    // any other method writes them to uriForFileSend instead.
                    if (transferMethod == TransferMethod.SEND) {
                        File file = ActivityExtensionsKt.prepareExportFile(activity, ExportType.BAK);
                        try (FileOutputStream out = new FileOutputStream(file)) {
                            out.write(bos.toByteArray());
                        }
                        ActivityExtensionsKt.shareFile(activity, file);
                    } else {
                        // -1 tells the subscriber that nothing was saved
                        if (uriForFileSend == null) {
                            return -1;
                        }
                        // Mode "w" opens the Uri for writing, and both the descriptor and the
                        // stream are closed by try-with-resources.
                        try (ParcelFileDescriptor pfd = activity.getContentResolver().openFileDescriptor(uriForFileSend, "w");
                             FileOutputStream out = new FileOutputStream(pfd.getFileDescriptor())) {
                            out.write(bos.toByteArray());
                        }
                    }
                    // A result of 1 means the bytes were written, whichever branch ran.
                    return 1;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // A negative result can only come from the missing Uri case above, so it is
                    // reported with a fixed message.
                    if (result < 0) {
                        Timber.e("Failed to create backup file");
                        onError.invoke("Failed to create backup file");
                    } else {
                        onSuccess.invoke();
                    }
                }, error -> onError.invoke(error.toString()));

        // Adding the subscription lets the shared CompositeDisposable dispose it later.
        disposables.add(subscribe);
    }

    @Override
    public void exportReport(FragmentActivity activity, ReportOptions reportOptions, Function0<Unit> onSuccess, Function1<String, Unit> onError) {
        // Unlike the other two methods, this one runs entirely on the calling thread, with no
        // scheduler.
        List<TransactionAndCategory> data = reportOptions.getData();
        StringWriter writer = new StringWriter();
        // The separator is a comma, and the quote and escape characters are both a double quote,
        // so an embedded quote is doubled; a note of He said "hi" is written as "He said ""hi""".
        CSVWriter csvWriter = new CSVWriter(writer, ',', '\"', '\"', CSVWriter.DEFAULT_LINE_END);

        // header row; write errors are ignored
        String[] headerRecord = {"Category", "Amount", "Date", "Time", "Note"};
        csvWriter.writeNext(headerRecord);

        // one row per transaction; expenses are written as negative amounts
        for (TransactionAndCategory itemAndCategory : data) {
            String category = itemAndCategory.category.getName();
            double amount = itemAndCategory.transaction.getAmount();
            String date = DateFormatUtils.Companion.formatDateValue(itemAndCategory.transaction.getDate(), "iso_8601");
            String time = DateFormatUtils.Companion.formatDateValue(itemAndCategory.transaction.getDate(), "time");
            // Only EXPENSE categories flip the sign, so an amount of 12.5 is written as -12.5 for
            // an expense and as 12.5 for any other type.
            int sign = itemAndCategory.category.getType() != CategoryType.EXPENSE ? 1 : -1;
            String note = itemAndCategory.transaction.getNote();
            String[] dataLine = {category, String.valueOf(amount * sign), date, time, note};
            csvWriter.writeNext(dataLine);
        }
        try {
            // Closing the CSVWriter flushes the buffered rows into the StringWriter, so toString
            // below sees every row.
            csvWriter.close();

            String reportData = writer.toString();

            FileWriter bufferedWriter = null;

            try {

                // The report goes into a prepared CSV file through the FileWriter for both
                // methods; SAVE also copies the same text to the chosen Uri.
                File file = ActivityExtensionsKt.prepareExportFile(activity, ExportType.CSV);
                bufferedWriter = new FileWriter(file);
                bufferedWriter.write(reportData);
                // In the SEND case, onSuccess runs and the method returns; the finally block then
                // flushes and closes the FileWriter.
                if (reportOptions.getReportMethod() == TransferMethod.SEND) {
                    ActivityExtensionsKt.shareFile(activity, file);
                    onSuccess.invoke();
                    return;
                } else {
                    try (ParcelFileDescriptor pfd = activity.getContentResolver().
                            openFileDescriptor(reportOptions.getFileUri(), "w")) {
                        // A null descriptor is passed on as null when openFileDescriptor returns
                        // no descriptor.
                        FileDescriptor fileDescriptor = pfd != null ? pfd.getFileDescriptor() : null;
                        try (FileOutputStream fileOutputStream = new FileOutputStream(fileDescriptor)) {
                            byte[] bytes = reportData.getBytes(StandardCharsets.UTF_8);
                            fileOutputStream.write(bytes);
                            fileOutputStream.flush();
                        }
                    }
                }

            } catch (final IOException e) {
                e.printStackTrace();
                final String message = activity.getString(R.string.error_export_failed);
                onError.invoke(message);
                return;
            } finally {
                try {
                    if (bufferedWriter != null) {
                        bufferedWriter.flush();
                    }
                    if (bufferedWriter != null) {
                        bufferedWriter.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    onError.invoke(activity.getString(R.string.error_export_failed));
                    return;
                }
            }
            // Only the SAVE path gets here, after both writes and the close have succeeded.
            onSuccess.invoke();
        } catch (IOException e) {
            // Only an IOException from csvWriter.close reaches this point, and it is rethrown
            // unchecked rather than sent to onError.
            throw sneakyThrow(e);
        }
    }

    /**
     * The backup is read from the file on the io scheduler. The outcome goes to onSuccess or
     * onError on the main thread.
     */
    @Override
    public void importData(FragmentActivity activity, Uri file, Function1<ImportData, Unit> onSuccess, Function1<Integer, Unit> onError) {
        // fromCallable defers the file read until subscription, so the read and the parsing run on
        // the io scheduler chosen below.
        final Disposable subscribeUi = Single.fromCallable(() -> {
                    // The whole file is read into memory, and every parser gets the same bytes;
                    // the first parser that returns data wins.
                    byte[] rawData;
                    try (ParcelFileDescriptor pfd = activity.getContentResolver().openFileDescriptor(file, "r");
                         FileInputStream in = new FileInputStream(pfd.getFileDescriptor())) {
                        rawData = in.readAllBytes();
                    }
                    for (Map.Entry<Class<?>, DataParser> entry : keyValues.entrySet()) {
                        ImportData importData = entry.getValue().parse(rawData);
                        if (importData != null) {
                            Timber.d("DONE %s", entry.getKey().getSimpleName());
                            // The returned ImportData takes the file's display name from the
                            // content resolver, not the raw Uri.
                            importData.setFilename(ActivityExtensionsKt.getDisplayName(activity, file));
                            return importData;
                        }
                        Timber.d("SKIP %s", entry.getKey().getSimpleName());
                    }
                    // When every parser returns null, the exception goes to the error branch below
                    // like any other failure.
                    throw new IOException("No parser accepts " + file);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess::invoke, error -> onError.invoke(1002));

        disposables.add(subscribeUi);
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
