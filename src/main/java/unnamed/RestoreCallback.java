/*
 * One Function1 implementation that carries several callbacks for a restore fragment, with the
 * branch fixed by an integer id given at construction. Invoke casts its argument to the type its
 * branch expects and then acts on the fragment. The branches open a restore preview sheet from
 * loaded import data, show error or information dialogs, switch the signed-in and signed-out
 * views, return the repository's transaction stream, and launch an authorization intent or pass
 * the auth result to the view model. Every branch but the transaction one returns Unit.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.IntentSender;
import android.os.Bundle;

import java.util.List;

import org.fennora.justexpenses.app.extensions.ActivityExtensionsKt;
import org.fennora.justexpenses.app.model.ImportData;
import org.fennora.justexpenses.app.storage.TransactionRepo;
import org.fennora.justexpenses.databinding.FDriveRestoreBinding;
import org.fennora.justexpenses.features.settings.google_backup.AutoBackupViewModel;
import org.fennora.justexpenses.features.settings.google_backup.DriveRestoreFragment;
import org.fennora.justexpenses.features.settings.google_backup.DriveRestoreFragment$showPreviewSheet$1;
import org.fennora.justexpenses.features.settings.google_backup.RestorePreviewBottomSheet;

public final class RestoreCallback implements Function1 {
    /**
     * Picks the branch in invoke: 0 to 6 select their matching case, and any other value runs the
     * authorization-result branch.
     */
    public final /* synthetic */ int $r8$classId;
    /**
     * The fragment that every branch reads from or updates.
     */
    public final /* synthetic */ DriveRestoreFragment f$0;

    public /* synthetic */ RestoreCallback(DriveRestoreFragment driveRestoreFragment, int i) {
        this.$r8$classId = i;
        this.f$0 = driveRestoreFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        DriveRestoreFragment driveRestoreFragment = this.f$0;
        switch (this.$r8$classId) {
            case 0:
                ImportData importData = (ImportData) obj;
                // getClass on a null argument throws a NullPointerException here, before any
                // fragment state changes.
                importData.getClass();
                // Restore is disabled first, so it stays off while the preview sheet is shown.
                driveRestoreFragment.setRestoreEnabled(false);
                List list = importData.getTransactions();
                // A null list counts as zero, so a backup with no transactions or categories shows
                // 0 instead of failing.
                int size = list != null ? list.size() : 0;
                List list2 = importData.getCategories();
                int size2 = list2 != null ? list2.size() : 0;
                // The date must be non-null; it goes into the Bundle as epoch milliseconds because
                // the arguments hold a long.
                long time = importData.getDate().getTime();
                RestorePreviewBottomSheet restorePreviewBottomSheet = new RestorePreviewBottomSheet();
                Bundle bundle = new Bundle();
                bundle.putBoolean("arg_loading_mode", false);
                bundle.putInt("arg_trans_count", size);
                bundle.putInt("arg_cat_count", size2);
                bundle.putLong("arg_date", time);
                restorePreviewBottomSheet.setArguments(bundle);
                // The listener captures both the fragment and this exact ImportData instance.
                restorePreviewBottomSheet.importListener = new DriveRestoreFragment$showPreviewSheet$1(driveRestoreFragment, importData);
                // Shown through the child fragment manager, which ties the sheet to this fragment,
                // under a fixed tag.
                restorePreviewBottomSheet.show(driveRestoreFragment.getChildFragmentManager(), "RestorePreviewBottomSheet");
                return unit;
            // The Integer is only null-checked, and its value is never read; restore is disabled
            // and a fixed error dialog is shown.
            case 1:
                ((Integer) obj).getClass();
                driveRestoreFragment.setRestoreEnabled(false);
                // requireActivity throws when the fragment is not attached, so this callback must
                // run while it is.
                ActivityExtensionsKt.showMessageDialog(driveRestoreFragment.requireActivity(), 2131951782, 2131951781);
                return unit;
            // Maps an incoming list to the repository's transaction stream; after the null check
            // the list's contents are ignored.
            case 2:
                ((List) obj).getClass();
                TransactionRepo transactionRepo = driveRestoreFragment.transactionRepo;
                // An unset repository raises the uninitialized-property exception instead of
                // returning null.
                if (transactionRepo != null) {
                    return transactionRepo.observeTransactions();
                }
                Intrinsics.throwUninitializedPropertyAccessException("transactionRepo");
                throw null;
            // Shows a one-button dialog with a fixed title and message; the list argument is never
            // read.
            case 3:
                List list3 = (List) obj;
                DialogBuilder dialogBuilder = new DialogBuilder(driveRestoreFragment.requireActivity());
                dialogBuilder.setTitle(2131951732);
                // The message is set straight on the builder's params, and its text comes from the
                // params' own context.
                DialogParams dialogParams = (DialogParams) dialogBuilder.params;
                dialogParams.message = dialogParams.context.getText(2131951780);
                // A null click listener means OK only dismisses the dialog.
                dialogBuilder.setPositiveButton(android.R.string.ok, null);
                dialogBuilder.create().show();
                return unit;
            case 4:
                // Any failure shows the same fixed error dialog as branch 1; the throwable is not
                // inspected.
                Throwable throwable = (Throwable) obj;
                ActivityExtensionsKt.showMessageDialog(driveRestoreFragment.requireActivity(), 2131951782, 2131951781);
                return unit;
            case 5:
                AutoBackupViewModel.SignInState signInState = (AutoBackupViewModel.SignInState) obj;
                // Signed in fills in the account email, hides the signed-out view and shows the
                // four signed-in sections; signed out reverses every visibility.
                if (signInState instanceof AutoBackupViewModel.SignInState.SignedIn) {
                    // The binding is null-checked through getClass before each access.
                    FDriveRestoreBinding fDriveRestoreBinding = driveRestoreFragment.binding;
                    fDriveRestoreBinding.getClass();
                    fDriveRestoreBinding.accountEmail.setText(((AutoBackupViewModel.SignInState.SignedIn) signInState).email);
                    FDriveRestoreBinding fDriveRestoreBinding2 = driveRestoreFragment.binding;
                    fDriveRestoreBinding2.getClass();
                    // 8 is View.GONE and 0 is View.VISIBLE.
                    fDriveRestoreBinding2.signedOutView.setVisibility(8);
                    FDriveRestoreBinding fDriveRestoreBinding3 = driveRestoreFragment.binding;
                    fDriveRestoreBinding3.getClass();
                    fDriveRestoreBinding3.signedInHeader.setVisibility(0);
                    FDriveRestoreBinding fDriveRestoreBinding4 = driveRestoreFragment.binding;
                    fDriveRestoreBinding4.getClass();
                    fDriveRestoreBinding4.signedInInfo.setVisibility(0);
                    FDriveRestoreBinding fDriveRestoreBinding5 = driveRestoreFragment.binding;
                    fDriveRestoreBinding5.getClass();
                    fDriveRestoreBinding5.signedInActions.setVisibility(0);
                    FDriveRestoreBinding fDriveRestoreBinding6 = driveRestoreFragment.binding;
                    fDriveRestoreBinding6.getClass();
                    fDriveRestoreBinding6.signedInFooter.setVisibility(0);
                } else {
                    // Only SignedIn and the SignedOut singleton are accepted; any other state
                    // throws.
                    if (!Intrinsics.areEqual(signInState, AutoBackupViewModel.SignInState.SignedOut.signedOut)) {
                        throw new IllegalStateRef(10);
                    }
                    FDriveRestoreBinding fDriveRestoreBinding7 = driveRestoreFragment.binding;
                    fDriveRestoreBinding7.getClass();
                    fDriveRestoreBinding7.signedOutView.setVisibility(0);
                    FDriveRestoreBinding fDriveRestoreBinding8 = driveRestoreFragment.binding;
                    fDriveRestoreBinding8.getClass();
                    fDriveRestoreBinding8.signedInHeader.setVisibility(8);
                    FDriveRestoreBinding fDriveRestoreBinding9 = driveRestoreFragment.binding;
                    fDriveRestoreBinding9.getClass();
                    fDriveRestoreBinding9.signedInInfo.setVisibility(8);
                    FDriveRestoreBinding fDriveRestoreBinding10 = driveRestoreFragment.binding;
                    fDriveRestoreBinding10.getClass();
                    fDriveRestoreBinding10.signedInActions.setVisibility(8);
                    FDriveRestoreBinding fDriveRestoreBinding11 = driveRestoreFragment.binding;
                    fDriveRestoreBinding11.getClass();
                    fDriveRestoreBinding11.signedInFooter.setVisibility(8);
                }
                return unit;
            case 6:
                Integer num = (Integer) obj;
                // A null id shows nothing; otherwise the id becomes the dialog's message under a
                // fixed title.
                if (num != null) {
                    ActivityExtensionsKt.showMessageDialog(driveRestoreFragment.requireActivity(), 2131951840, num.intValue());
                }
                return unit;
            default:
                // A result that carries a PendingIntent is launched through the fragment's
                // intent-sender launcher; without one, the view model resolves the account from
                // the result.
                AuthResult authResult = (AuthResult) obj;
                PendingIntent pendingIntent = authResult.pendingIntent;
                if (pendingIntent != null) {
                    IntentSenderLauncher intentSenderLauncher = driveRestoreFragment.intentLauncher;
                    pendingIntent.getClass();
                    IntentSender intentSender = pendingIntent.getIntentSender();
                    intentSender.getClass();
                    // The request carries only the sender, and its remaining arguments are null
                    // and zero.
                    intentSenderLauncher.launch(new IntentSenderRequest(intentSender, null, 0, 0));
                } else {
                    AutoBackupViewModel autoBackupViewModel = driveRestoreFragment.viewModel;
                    // A null view model raises the uninitialized-property exception, and
                    // requireContext also throws if the fragment is detached.
                    if (autoBackupViewModel != null) {
                        autoBackupViewModel.resolveAccount(authResult, driveRestoreFragment.requireContext());
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
                return unit;
        }
    }
}
