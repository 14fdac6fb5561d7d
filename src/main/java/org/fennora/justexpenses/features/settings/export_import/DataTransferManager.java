/*
 * Defines the import, transfer and report-export operations, each run against a host
 * FragmentActivity. Every method returns void, so callers receive results and outcomes only
 * through the Kotlin function callbacks they pass in.
 */
package org.fennora.justexpenses.features.settings.export_import;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.fennora.justexpenses.app.model.ImportData;

public interface DataTransferManager {

    /**
     * Reads from dataUri; one callback receives an ImportData value and the other an Integer.
     */
    void importData(@NonNull final FragmentActivity hostActivity,
                    @NonNull final Uri dataUri,
                    @NonNull final Function1<ImportData, Unit> restoreCallback1,
                    @NonNull final Function1<Integer, Unit> restoreCallback2);

    /**
     * The uri may be null, depending on the chosen TransferMethod; the String callback is the
     * cancel path.
     */
    void transferData(@NonNull final FragmentActivity hostActivity,
                      @NonNull final TransferMethod transferMethod,
                      @NonNull final Function0<Unit> valueProvider,
                      @NonNull final Function1<String, Unit> cancelCallback,
                      @Nullable final Uri uri);

    /**
     * Exports a report shaped by reportOptions and reports back through the no-argument and String
     * callbacks.
     */
    void exportReport(@NonNull final FragmentActivity hostActivity,
                      @NonNull final ReportOptions reportOptions,
                      @NonNull final Function0<Unit> valueProvider,
                      @NonNull final Function1<String, Unit> clickCallback);
}
