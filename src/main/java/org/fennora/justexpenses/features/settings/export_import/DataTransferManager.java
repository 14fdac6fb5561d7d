package org.fennora.justexpenses.features.settings.export_import;

import android.net.Uri;

import androidx.annotation.NonNull;

import unnamed.ClickCallback;
import unnamed.HostActivity;
import unnamed.RestoreCallback;
import unnamed.ValueProvider;

/**
 * Moving app data in and out: importing from a URI, transferring by a chosen method, and exporting
 * a report.
 */
public interface DataTransferManager {

    /**
     * Takes two restore callbacks; which one runs for which outcome is left to the implementation.
     */
    void importData(@NonNull final HostActivity hostActivity,
                    @NonNull final Uri dataUri,
                    @NonNull final RestoreCallback restoreCallback1,
                    @NonNull final RestoreCallback restoreCallback2);

    void transferData(@NonNull final HostActivity hostActivity,
                      @NonNull final TransferMethod transferMethod,
                      @NonNull final ValueProvider valueProvider,
                      @NonNull final ClickCallback cancelCallback,
                      @NonNull final Uri uri);

    void exportReport(@NonNull final HostActivity hostActivity,
                      @NonNull final ReportOptions reportOptions,
                      @NonNull final ValueProvider valueProvider,
                      @NonNull final ClickCallback clickCallback);
}
