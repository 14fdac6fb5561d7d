/*
 * Turns values observed by the auto-backup screen into updates on its AutoBackupFragment. The
 * constructor's integer picks the branch of apply that runs. The branches show text dialogs,
 * launch an authorization intent or resolve the account, toggle views for the sign-in state, and
 * fill in the backup-frequency label. The rest handle the last-backup date and size, the backup
 * button, and numeric message dialogs. Each branch reaches the fragment only through its binding,
 * viewModel, launcher and the M(), N() and n() calls.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.IntentSender;
import android.widget.TextView;

import java.util.Date;

import org.fennora.justexpenses.app.extensions.ActivityExtensionsKt;
import org.fennora.justexpenses.app.utils.AppUtils;
import org.fennora.justexpenses.app.utils.DateFormatUtils;
import org.fennora.justexpenses.databinding.FAutoBackupBinding;
import org.fennora.justexpenses.features.settings.google_backup.AutoBackupFragment;
import org.fennora.justexpenses.features.settings.google_backup.AutoBackupViewModel;

public final class AutoBackupCallback implements ClickCallback {
    /**
     * Chooses the branch of apply and is fixed at construction, so one instance handles one kind
     * of observed value.
     */
    public final int kind;
    public final AutoBackupFragment fragment;

    public AutoBackupCallback(AutoBackupFragment autoBackupFragment, int i) {
        this.kind = i;
        this.fragment = autoBackupFragment;
    }

    @Override
    public final Object apply(Object obj) {
        // Every branch returns Unit, so the return value carries no result.
        Unit unit = Unit.INSTANCE;
        AutoBackupFragment autoBackupFragment = this.fragment;
        switch (this.kind) {
            case 0:
                String str = (String) obj;
                // Calling getClass on the cast value throws NullPointerException for a null string
                // before any dialog opens.
                str.getClass();
                ActivityExtensionsKt.showTextDialog(autoBackupFragment.M(), str);
                break;
            case 1:
                String str2 = (String) obj;
                str2.getClass();
                ActivityExtensionsKt.showTextDialog(autoBackupFragment.M(), str2);
                break;
            case 2:
                AuthorizationResult authorizationResult = (AuthorizationResult) obj;
                PendingIntent pendingIntent = authorizationResult.pendingIntent;
                // A non-null pending intent is launched through the fragment's saveFileLauncher.
                // Only when it is null does the view model resolve the account from the result and
                // N().
                if (pendingIntent != null) {
                    IntentSenderLauncher intentSenderLauncher = autoBackupFragment.saveFileLauncher;
                    pendingIntent.getClass();
                    IntentSender intentSender = pendingIntent.getIntentSender();
                    intentSender.getClass();
                    intentSenderLauncher.launch(new IntentSenderRequest(intentSender, null, 0, 0));
                    break;
                } else {
                    AutoBackupViewModel autoBackupViewModel = autoBackupFragment.viewModel;
                    // A missing view model ends the call with an exception instead of resolving
                    // the account.
                    if (autoBackupViewModel == null) {
                        Intrinsics.K("viewModel");
                        throw null;
                    }
                    autoBackupViewModel.resolveAccount(authorizationResult, autoBackupFragment.N());
                    break;
                }
            case 3:
                AutoBackupViewModel.SignInState signInState = (AutoBackupViewModel.SignInState) obj;
                // Signed-in shows the email and makes the sign-out, frequency, last-backup, size
                // and backup-now views visible (0) while hiding sign-in (8). Signed-out does the
                // reverse, and any other state throws IllegalStateRef.
                if (signInState instanceof AutoBackupViewModel.SignInState.SignedIn) {
                    autoBackupFragment.binding.accountText.setText(((AutoBackupViewModel.SignInState.SignedIn) signInState).email);
                    autoBackupFragment.binding.signInView.setVisibility(8);
                    autoBackupFragment.binding.signOutView.setVisibility(0);
                    autoBackupFragment.binding.frequencyView.setVisibility(0);
                    autoBackupFragment.binding.lastBackupView.setVisibility(0);
                    autoBackupFragment.binding.backupSizeView.setVisibility(0);
                    autoBackupFragment.binding.backupNowButton.setVisibility(0);
                } else if (Intrinsics.areEqual(signInState, AutoBackupViewModel.SignInState.SignedOut.signedOut)) {
                    autoBackupFragment.binding.accountText.setText(2131951915);
                    autoBackupFragment.binding.signInView.setVisibility(0);
                    autoBackupFragment.binding.signOutView.setVisibility(8);
                    autoBackupFragment.binding.frequencyView.setVisibility(8);
                    autoBackupFragment.binding.lastBackupView.setVisibility(8);
                    autoBackupFragment.binding.backupSizeView.setVisibility(8);
                    autoBackupFragment.binding.backupNowButton.setVisibility(8);
                } else {
                    throw new IllegalStateRef(10);
                }
                break;
            case 4:
                Integer num = (Integer) obj;
                final String[] strArr = {autoBackupFragment.n(2131951917), autoBackupFragment.n(2131951747), autoBackupFragment.n(2131951750), autoBackupFragment.n(2131951749)};
                // Indices 0 to 3 pick the matching label and anything else falls back to the
                // first: 2 shows strArr[2], while 7 or -1 shows strArr[0].
                autoBackupFragment.binding.frequencyText.setText(num.intValue() >= 0 && num.intValue() < 4 ? strArr[num.intValue()] : strArr[0]);
                break;
            case 5:
                AutoBackupViewModel.BackupStatus backupStatus = (AutoBackupViewModel.BackupStatus) obj;
                // The button stays disabled while a backup is running, so it cannot be pressed
                // again until the status says it stopped.
                autoBackupFragment.binding.backupNowButton.setEnabled(!backupStatus.isRunning);
                long j = backupStatus.lastTimestamp;
                FAutoBackupBinding fAutoBackupBinding = autoBackupFragment.binding;
                // A timestamp of 0 means no backup has been recorded, so the date and size fields
                // both get the same placeholder string resource.
                if (j == 0) {
                    fAutoBackupBinding.lastBackupText.setText(2131951909);
                    autoBackupFragment.binding.backupSizeText.setText(2131951909);
                    break;
                } else {
                    TextView textView = fAutoBackupBinding.lastBackupText;
                    // new Date(ts).getTime() gives back ts unchanged, so the raw millisecond
                    // timestamp is what gets formatted under the backup_date key.
                    textView.setText(DateFormatUtils.Companion.formatDate("backup_date", new Date(backupStatus.lastTimestamp).getTime()));
                    autoBackupFragment.binding.backupSizeText.setText(AppUtils.formatFileSize(backupStatus.lastSizeBytes));
                    break;
                }
            default:
                Integer num2 = (Integer) obj;
                // A null value shows nothing; a number is passed as the argument of the message
                // dialog.
                if (num2 != null) {
                    ActivityExtensionsKt.showMessageDialog(autoBackupFragment.M(), 2131951840, num2);
                    break;
                }
                break;
        }
        return unit;
    }
}
