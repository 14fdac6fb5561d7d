package org.fennora.justexpenses.features.settings.export_import;

import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.StringWriter;
import java.util.List;
import java.util.Map;

import org.fennora.justexpenses.R;
import org.fennora.justexpenses.app.extensions.ActivityExtensionsKt;
import org.fennora.justexpenses.app.helper.moshi_adapter.CategoryTypeAdapter;
import org.fennora.justexpenses.app.model.CategoryType;
import org.fennora.justexpenses.app.model.Snapshot;
import org.fennora.justexpenses.app.model.TransactionAndCategory;
import org.fennora.justexpenses.app.storage.CategoryRepo;
import org.fennora.justexpenses.app.storage.DatabaseKeys;
import org.fennora.justexpenses.app.storage.TransactionRepo;
import org.fennora.justexpenses.app.storage.shared.AppPreferences;
import org.fennora.justexpenses.app.utils.DateFormatUtils;

import unnamed.an;
import unnamed.b80;
import unnamed.bd1;
import unnamed.cp;
import unnamed.DateAdapterFactory;
import unnamed.dt1;
import unnamed.ed1;
import unnamed.ek0;
import unnamed.ft;
import unnamed.gk0;
import unnamed.jd1;
import unnamed.kd1;
import unnamed.km;
import unnamed.kw2;
import unnamed.lu0;
import unnamed.ActionDispatcher;
import unnamed.mu;
import unnamed.nj2;
import unnamed.nn0;
import unnamed.oi0;
import unnamed.ot1;
import unnamed.pi0;
import unnamed.r10;
import unnamed.r81;
import unnamed.rx1;
import unnamed.CallbackLambda;
import unnamed.t5;
import unnamed.ActionLambda;
import unnamed.ul;
import unnamed.vx1;
import unnamed.wx1;
import unnamed.FunctionAdapter;
import unnamed.y70;
import unnamed.ImportLambda;
import unnamed.SnapshotTransferAction;
import unnamed.RestoreCallback;

/**
 * Builds and restores backups and writes CSV reports from the repositories and preferences.
 * Subscriptions made here are kept in disposables.
 */
public final class DataTransferManagerImpl implements DataTransferManager, DatabaseKeys {

    public final TransactionRepo transactionRepo;
    public final CategoryRepo categoryRepo;
    public final AppPreferences preferences;
    public final Map keyValues;
    public final mu disposables;
    public final lu0 snapshotAdapter;


    public DataTransferManagerImpl(TransactionRepo transactionRepo,
                                   CategoryRepo categoryRepo,
                                   AppPreferences preferences,
                                   Map keyValues) {

        this.transactionRepo = transactionRepo;
        this.categoryRepo = categoryRepo;
        this.preferences = preferences;
        this.keyValues = keyValues;

        // Both adapters are added to the builder before it is passed to the serializer, so
        // snapshotAdapter, derived from it, serializes dates and category types through them.
        final kw2 builder = new kw2(4, false);
        builder.a(new DateAdapterFactory(0));
        builder.b(new CategoryTypeAdapter());
        final r81 serializer = new r81(builder);

        this.disposables = new mu(0);
        this.snapshotAdapter = serializer.a(Snapshot.class);
    }

    @Override
    public void transferData(oi0 activity,
                             TransferMethod transferMethod,
                             ek0 onSuccess,
                             gk0 onError,
                             Uri uriForFileSend) {

        // This one snapshot instance goes to both the collect step and the transfer step, so both
        // see the app data set here.
        final Snapshot snapshot = new Snapshot();
        snapshot.appData = preferences.getAppData();

        // Transactions are queried on the same scheduler that importData uses for its work.
        final jd1 transactions = transactionRepo.getAllTransactions().f(ot1.b);
        final FunctionAdapter collectMapper = new FunctionAdapter(2, new ActionLambda(3, snapshot, this));
        nj2.P("prefetch", 2);
        final bd1 collected = new ed1(transactions, collectMapper);
        final FunctionAdapter transferMapper = new FunctionAdapter(3,
                new SnapshotTransferAction(snapshot, this, transferMethod, activity, uriForFileSend, onError));
        // Success and error callbacks are delivered on the scheduler returned by t5.a().
        final nn0 resultScheduler = t5.a();
        final km subscribe = new km(1,
                new FunctionAdapter(4, new ActionLambda(4, onError, onSuccess)),
                new FunctionAdapter(5, new CallbackLambda(onError, 1)));

        // every subscription step rethrows NullPointerException and wraps any other failure in one
        try {
            final vx1 resultObserver = new vx1(subscribe, resultScheduler);
            try {
                final pi0 transferObserver = new pi0(19, resultObserver, transferMapper);
                try {
                    collected.d(new kd1(2, transferObserver));
                } catch (NullPointerException e) {
                    throw e;
                } catch (Throwable e) {
                    r10.B(e);
                    NullPointerException failure = new NullPointerException("subscribeActual failed");
                    failure.initCause(e);
                    throw failure;
                }
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable e) {
                r10.B(e);
                NullPointerException failure = new NullPointerException("subscribeActual failed");
                failure.initCause(e);
                throw failure;
            }
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            r10.B(e);
            NullPointerException failure = new NullPointerException("subscribeActual failed");
            failure.initCause(e);
            throw failure;
        }

        // Tracked only after subscribing succeeds. If any step above throws, the subscription is
        // not added.
        disposables.a(subscribe);
    }

    /**
     * Writes reportOptions.data as CSV to a local export file. SEND then shares that file; any
     * other method also copies the text to reportOptions.fileUri.
     */
    @Override
    public void exportReport(oi0 activity, ReportOptions reportOptions, ek0 onSuccess, gk0 onError) {
        List<TransactionAndCategory> data = reportOptions.data;
        StringWriter writer = new StringWriter();
        ul csvWriter = new ul(writer, ',', '\"', '\"');

        // header row; write errors are ignored
        String[] headerRecord = {"Category", "Amount", "Date", "Time", "Note"};
        try {
            csvWriter.a(headerRecord, new StringBuilder(1024));
        } catch (IOException e) {
        }

        // one row per transaction; expenses are written as negative amounts
        for (TransactionAndCategory itemAndCategory : data) {
            String category = itemAndCategory.category.name;
            double amount = itemAndCategory.transaction.amount;
            // Date and time come from the same transaction.date, split into ISO 8601 date and time
            // columns.
            String date = DateFormatUtils.Companion.formatDateValue(itemAndCategory.transaction.date, "iso_8601");
            String time = DateFormatUtils.Companion.formatDateValue(itemAndCategory.transaction.date, "time");
            // For example, an amount of 12.5 in an EXPENSE category is written as "-12.5". Every
            // other category type keeps its sign.
            int sign = itemAndCategory.category.type != CategoryType.EXPENSE ? 1 : -1;
            String note = itemAndCategory.transaction.note;
            String[] dataLine = {category, String.valueOf(amount * sign), date, time, note};
            try {
                csvWriter.a(dataLine, new StringBuilder(1024));
            } catch (IOException e) {
            }
        }
        try {
            csvWriter.close();

            String reportData = writer.toString();

            FileWriter bufferedWriter = null;

            try {

                // The local file is always written first, whichever transfer method is chosen.
                // Only the type passed decides the file, and it is always CSV.
                File file = ActivityExtensionsKt.prepareExportFile(activity, ExportType.CSV);
                bufferedWriter = new FileWriter(file);
                bufferedWriter.write(reportData);
                if (reportOptions.reportMethod == TransferMethod.SEND) {
                    ActivityExtensionsKt.shareFile(activity, file);
                    onSuccess.a();
                    // Returning here skips the onSuccess call after the try block, so SEND reports
                    // success once. The finally block still flushes and closes the file writer.
                    return;
                } else {
                    // SAVE writes the same text again to the Uri chosen by the user, opened in "w"
                    // mode.
                    ParcelFileDescriptor pfd = activity.getContentResolver().
                            openFileDescriptor(reportOptions.fileUri, "w");
                    FileDescriptor fileDescriptor = pfd != null ? pfd.getFileDescriptor() : null;
                    FileOutputStream fileOutputStream = new FileOutputStream(fileDescriptor);
                    byte[] bytes = reportData.getBytes(cp.a);
                    fileOutputStream.write(bytes);
                    fileOutputStream.flush();
                    fileOutputStream.close();
                }

            } catch (final IOException e) {
                e.printStackTrace();
                final String message = activity.getString(R.string.error_export_failed);
                onError.i(message);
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
                    onError.i(activity.getString(R.string.error_export_failed));
                }
            }
            onSuccess.a();
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * The backup is read from the file on the ot1.b scheduler. The outcome goes to onSuccess or
     * onError on the t5.a() scheduler.
     */
    @Override
    public void importData(oi0 activity, Uri file, RestoreCallback onSuccess, RestoreCallback onError) {
        final ImportLambda readBackup = new ImportLambda(activity, file, this, 1);
        final rx1 restore = new rx1(2, readBackup);
        final dt1 workScheduler = ot1.b;
        nj2.K(workScheduler, "scheduler is null");
        final nn0 resultScheduler = t5.a();
        final km subscribeUi = new km(1,
                new FunctionAdapter(0, new ActionDispatcher(7, onSuccess)),
                new FunctionAdapter(1, new ActionDispatcher(6, onError)));

        // every subscription step rethrows NullPointerException and wraps any other failure in one
        try {
            final wx1 resultObserver = new vx1(subscribeUi, resultScheduler);
            try {
                final ft workObserver = new ft(resultObserver, restore);
                resultObserver.a(workObserver);
                final y70 scheduled = workScheduler.b(workObserver);
                final an task = (an) workObserver.n;
                b80.d(task, scheduled);
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable e) {
                r10.B(e);
                NullPointerException failure = new NullPointerException("subscribeActual failed");
                failure.initCause(e);
                throw failure;
            }
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            r10.B(e);
            NullPointerException failure = new NullPointerException("subscribeActual failed");
            failure.initCause(e);
            throw failure;
        }

        // As in transferData, the subscription is tracked only after every subscription step above
        // succeeded.
        disposables.a(subscribeUi);
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
