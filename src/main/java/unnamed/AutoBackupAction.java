/*
 * Runs one of four actions on an auto-backup fragment, chosen by the action code given at
 * construction, and always returns the unit value la2.a. Code 0 records the time and size of the
 * latest export in preferences and clears the running flag. Code 1 opens a single-choice sheet for
 * backup frequency. Code 2 starts an authorization request with success and failure callbacks, and
 * any other code shows a progress sheet, enqueues a manual backup worker and marks the backup
 * status as running. Codes 0, 1 and the default path need the fragment's viewModel to be set and
 * end in a throw when it is null.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.auth.api.identity.AuthorizationRequest;

import java.io.File;

import org.fennora.justexpenses.features.settings.google_backup.AutoBackupFragment;
import org.fennora.justexpenses.features.settings.google_backup.AutoBackupFragment$showFrequencyChooser$1;
import org.fennora.justexpenses.features.settings.google_backup.AutoBackupViewModel;
import org.fennora.justexpenses.features.settings.google_backup.AutoBackupWorker;
import org.fennora.justexpenses.features.settings.google_backup.BackupProgressBottomSheet;
import org.fennora.justexpenses.features.shared.single_choice.SingleChoiceBottomSheet;

public final class AutoBackupAction implements ek0 {
    public final int action;
    public final AutoBackupFragment fragment;

    public AutoBackupAction(AutoBackupFragment autoBackupFragment, int i) {
        this.action = i;
        this.fragment = autoBackupFragment;
    }

    @Override // unnamed.ek0
    public final Object a() {
        int i = this.action;
        AutoBackupFragment autoBackupFragment = this.fragment;
        la2 unit = la2.a;
        AutoBackupViewModel.BackupStatus backupStatus = null;
        switch (i) {
            case 0:
                File[] listFiles = new File(autoBackupFragment.N().getFilesDir(), "export").listFiles();
                // Only the first entry of the export directory is measured; a missing directory
                // (null list) or an empty one stores a size of 0.
                long length = (listFiles == null || listFiles.length == 0) ? 0L : listFiles[0].length();
                // Both preference writes happen before the viewModel check, so they persist even
                // if the method then throws for a null viewModel.
                autoBackupFragment.getAppPreferences().store.putLong("pref_drive_backup_last_ts", System.currentTimeMillis());
                autoBackupFragment.getAppPreferences().store.putLong("pref_drive_backup_last_size", length);
                AutoBackupViewModel autoBackupViewModel = autoBackupFragment.viewModel;
                if (autoBackupViewModel != null) {
                    autoBackupViewModel.setRunning(false);
                    return unit;
                }
                ss0.K("viewModel");
                throw null;
            case 1:
                AutoBackupViewModel autoBackupViewModel2 = autoBackupFragment.viewModel;
                if (autoBackupViewModel2 == null) {
                    ss0.K("viewModel");
                    throw null;
                }
                Integer num = (Integer) autoBackupViewModel2.backupFrequency.d();
                // A frequency not yet set falls back to index 0, the first label below.
                int intValue = num != null ? num.intValue() : 0;
                // The stored frequency value is used directly as the preselected index into these
                // four labels, so values 0 to 3 map to them in this order.
                String[] strArr = {autoBackupFragment.getString(2131951917), autoBackupFragment.getString(2131951747), autoBackupFragment.getString(2131951750), autoBackupFragment.getString(2131951749)};
                SingleChoiceBottomSheet singleChoiceBottomSheet = SingleChoiceBottomSheet.Companion.newInstance(2001, 2131951662, strArr, intValue);
                // The listener is attached before the sheet is shown, so the chosen option is
                // routed back to this fragment.
                singleChoiceBottomSheet.listener = new AutoBackupFragment$showFrequencyChooser$1(autoBackupFragment);
                singleChoiceBottomSheet.X(autoBackupFragment.f(), "SingleChoiceBottomSheet");
                return unit;
            case 2:
                AuthorizationRequest build = AutoBackupViewModel.Companion.authorizationRequest();
                // Starts the authorization task with the request built by the view model, using
                // the fragment's context.
                cf3 authorizationResult = um2.D(autoBackupFragment.N()).c(build);
                AutoBackupCallback autoBackupCallback = new AutoBackupCallback(autoBackupFragment, 2);
                // The success path wraps callback variant 2 of AutoBackupCallback; the failure
                // path below uses FailureCallback variant 1.
                ErrorConsumer errorConsumer = new ErrorConsumer(3, autoBackupCallback);
                authorizationResult.getClass();
                kn0 executor = e42.a;
                authorizationResult.b(executor, errorConsumer);
                FailureCallback failureCallback = new FailureCallback(autoBackupFragment, 1);
                // The failure callback is queued as a completion listener on the same executor
                // used for the success listener.
                z13 completionListener = new z13(executor, failureCallback);
                authorizationResult.b.b(completionListener);
                authorizationResult.j();
                return unit;
            default:
                // The start time is taken before the sheet is shown and the work is enqueued.
                autoBackupFragment.startTime = System.currentTimeMillis();
                (autoBackupFragment.backupProgressSheet = new BackupProgressBottomSheet()).X(autoBackupFragment.f(), "BackupProgressBottomSheet");
                AutoBackupViewModel autoBackupViewModel4 = autoBackupFragment.viewModel;
                if (autoBackupViewModel4 == null) {
                    ss0.K("viewModel");
                    throw null;
                }
                Context context = autoBackupFragment.N();
                // Builds a one-off request for AutoBackupWorker carrying the tag
                // "auto_backup_drive_manual", then enqueues it with the fragment's context.
                df1 workRequestBuilder = new df1(0, AutoBackupWorker.class);
                workRequestBuilder.d.add("auto_backup_drive_manual");
                ef1 workRequest = (ef1) workRequestBuilder.a();
                th2.d(context).b(workRequest);
                ez0 mutableLiveData = autoBackupViewModel4.backupStatus;
                // Keeps the last timestamp and size but sets the running flag, e.g. (1000, 2048,
                // false) becomes (1000, 2048, true); with no current status the live data is set
                // to null.
                AutoBackupViewModel.BackupStatus backupStatus2 = (AutoBackupViewModel.BackupStatus) mutableLiveData.d();
                if (backupStatus2 != null) {
                    backupStatus = new AutoBackupViewModel.BackupStatus(backupStatus2.lastTimestamp, backupStatus2.lastSizeBytes, true);
                }
                mutableLiveData.k(backupStatus);
                return unit;
        }
    }
}
