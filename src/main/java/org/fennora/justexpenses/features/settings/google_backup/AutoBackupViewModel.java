/*
 * Keeps the Drive auto-backup screen's state in four LiveData fields (sign-in state, backup
 * frequency, error message and last-backup status) and mirrors it to and from shared preferences.
 * restoreState loads the stored e-mail, frequency, last-backup timestamp and size. resolveAccount
 * turns an authorization result into an e-mail and saves it. signOut clears the stored account and
 * frequency and cancels work tagged auto_backup_drive. setRunning republishes the stored status
 * with a new running flag. The stored e-mail key links these methods: restoreState treats a
 * non-blank value as signed in.
 */
package org.fennora.justexpenses.features.settings.google_backup;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.work.WorkManager;

import com.google.android.gms.auth.api.identity.AuthorizationRequest;
import com.google.android.gms.auth.api.identity.AuthorizationResult;
import com.google.android.gms.auth.api.identity.Identity;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import java.util.Collections;
import java.util.List;

import kotlin.text.StringsKt;

import org.fennora.justexpenses.app.storage.shared.AppPreferenceManager;
import org.fennora.justexpenses.app.storage.shared.AppPreferences;
import org.fennora.justexpenses.app.viewmodel.DisposableViewModel;

public final class AutoBackupViewModel extends DisposableViewModel {
    /**
     * Preference store used through its preferenceManager: reads go straight to its preferences
     * field, and writes go through saveString and saveInt.
     */
    public final AppPreferences preferences;

    /**
     * Starts at 0. restoreState sets it to the stored frequency plus one, or 0 when none is
     * stored, and signOut resets it to 0.
     */
    public final MutableLiveData<Integer> backupFrequency = new MutableLiveData(0);

    /**
     * Carries a string resource id for the view to show, and stays unset until resolveAccount
     * fails.
     */
    public final MutableLiveData<Integer> errorMessage = new MutableLiveData();

    /**
     * Starts signed out until restoreState or resolveAccount publishes a SignedIn value.
     */
    public final MutableLiveData<SignInState> signInState = new MutableLiveData(SignInState.SignedOut.INSTANCE);

    /**
     * Starts as timestamp 0, size 0 and not running, until restoreState or setRunning replaces it.
     */
    public final MutableLiveData<BackupStatus> backupStatus = new MutableLiveData(new BackupStatus(0, 0, false));

    /**
     * Two states: SignedIn with an e-mail, or the single SignedOut instance, which has no equals
     * override and so matches only itself.
     */
    public abstract static class SignInState {

        /**
         * Compared by e-mail alone, and email must be non-null because equals and hashCode call
         * methods on it.
         */
        public static final class SignedIn extends SignInState {
            public final String email;

            public SignedIn(String email) {
                this.email = email;
            }

            @Override
            public final boolean equals(Object o) {
                // The same reference returns true at once; otherwise only another SignedIn with an
                // equal e-mail matches.
                if (this != o) {
                    if (o instanceof SignedIn) {
                        SignedIn other = (SignedIn) o;
                        if (email.equals(other.email)) {
                            return true;
                        }
                    }
                    return false;
                }
                return true;
            }

            @Override
            public final int hashCode() {
                return email.hashCode();
            }

            @Override
            public final String toString() {
                return "SignedIn(email=" + email + ")";
            }
        }

        public static final class SignedOut extends SignInState {
            /**
             * Shared single instance, and every signed-out setValue in this class is given this
             * object.
             */
            public static final SignedOut INSTANCE = new SignedOut();
        }
    }

    public AutoBackupViewModel(AppPreferences preferences) {
        this.preferences = preferences;
    }

    public static final class Companion {
        /**
         * Requests the single Drive app-data scope; DriveRestoreHelper.fetchAccessToken builds its
         * token request with this same call.
         */
        public static AuthorizationRequest buildAuthRequest() {
            List<Scope> list = Collections.singletonList(new Scope("https://www.googleapis.com/auth/drive.appdata"));
            return AuthorizationRequest.builder().setRequestedScopes(list).build();
        }
    }

    /**
     * Publishes SignedIn and saves the e-mail when one is found; otherwise it sets errorMessage to
     * one of two resources, one for a null result and one for a blank final e-mail, and leaves
     * sign-in state unchanged.
     */
    public final void resolveAccount(AuthorizationResult result, Context appContext) {
        if (result == null) {
            this.errorMessage.setValue(Integer.valueOf(2131951660));
            return;
        }
        // A null account leaves email null, which sends control into the fallbacks below.
        GoogleSignInAccount googleSignInAccount = result.toGoogleSignInAccount();
        String email = googleSignInAccount != null ? googleSignInAccount.getEmail() : null;
        AppPreferences preferences = this.preferences;
        // Fall back to the first Google account on the device, then to the stored e-mail
        if (email == null || StringsKt.isBlank(email)) {
            Account[] accountsByType = AccountManager.get(appContext).getAccountsByType("com.google");
            // An empty account array yields null here instead of indexing past the end.
            Account account = accountsByType.length == 0 ? null : accountsByType[0];
            String str = account != null ? account.name : null;
            if (str != null && !StringsKt.isBlank(str)) {
                email = str;
            } else {
                // The stored value defaults to empty, so with no e-mail in the result, no Google
                // account on the device and nothing stored, the blank check below reports the
                // error.
                email = preferences.preferenceManager.preferences.getString("pref_drive_account_email", "");
            }
        }
        if (StringsKt.isBlank(email)) {
            this.errorMessage.setValue(Integer.valueOf(2131951659));
            return;
        }
        // Saving before publishing lets a later restoreState read back the same account.
        preferences.preferenceManager.saveString("pref_drive_account_email", email);
        this.signInState.setValue(new SignInState.SignedIn(email));
    }

    /**
     * Rebuilds all three display values from preferences; appContext is not read. A blank stored
     * e-mail gives SignedOut.
     */
    public final void restoreState(Context appContext) {
        AppPreferenceManager manager = this.preferences.preferenceManager;
        String email = manager.preferences.getString("pref_drive_account_email", "");
        MutableLiveData<SignInState> mutableLiveData = this.signInState;
        SignInState signedOut = SignInState.SignedOut.INSTANCE;
        if (!StringsKt.isBlank(email)) {
            signedOut = new SignInState.SignedIn(email);
        }
        mutableLiveData.setValue(signedOut);
        // Stored -1, the default, shows as 0, and a stored n >= 0 shows as n + 1; for example,
        // stored 2 shows 3. The preference is read twice with the same default.
        this.backupFrequency.setValue(manager.preferences.getInt("pref_drive_backup_frequency", -1) >= 0
                ? Integer.valueOf(manager.preferences.getInt("pref_drive_backup_frequency", -1) + 1) : Integer.valueOf(0));
        // The running flag is false here; only setRunning can make it true.
        this.backupStatus.setValue(new BackupStatus(manager.preferences.getLong("pref_drive_backup_last_ts", 0L),
                manager.preferences.getLong("pref_drive_backup_last_size", 0L), false));
    }

    /**
     * Stores a blank e-mail and frequency -1, so a later restoreState reads signed out and
     * frequency 0, and updates both LiveData values to match.
     */
    public final void signOut(Context appContext) {
        AppPreferences appPreferences = this.preferences;
        // Drop the locally stored sign-in state
        Identity.getSignInClient(appContext).signOut();
        appPreferences.preferenceManager.saveString("pref_drive_account_email", "");
        appPreferences.preferenceManager.saveInt("pref_drive_backup_frequency", -1);
        this.backupFrequency.setValue(0);
        this.signInState.setValue(SignInState.SignedOut.INSTANCE);
        // Cancel scheduled Drive backups
        WorkManager.getInstance(appContext).cancelAllWorkByTag("auto_backup_drive");
    }

    /**
     * Keeps the stored timestamp and size and replaces only the running flag; WorkStateObserver
     * calls it on each work-info update.
     */
    public final void setRunning(boolean running) {
        AppPreferences preferences = this.preferences;
        this.backupStatus.setValue(new BackupStatus(preferences.preferenceManager.preferences.getLong("pref_drive_backup_last_ts", 0L),
                preferences.preferenceManager.preferences.getLong("pref_drive_backup_last_size", 0L), running));
    }

    /**
     * Value type for the last-backup display, with equality over all three fields.
     */
    public static final class BackupStatus {
        public final long lastTimestamp;
        public final long lastSizeBytes;
        public final boolean isRunning;

        public BackupStatus(long lastTimestamp, long lastSizeBytes, boolean isRunning) {
            this.lastTimestamp = lastTimestamp;
            this.lastSizeBytes = lastSizeBytes;
            this.isRunning = isRunning;
        }

        public final boolean equals(Object that) {
            if (this == that) {
                return true;
            }
            if (!(that instanceof BackupStatus)) {
                return false;
            }
            BackupStatus backupStatus = (BackupStatus) that;
            return this.lastTimestamp == backupStatus.lastTimestamp && this.lastSizeBytes == backupStatus.lastSizeBytes && this.isRunning == backupStatus.isRunning;
        }

        public final int hashCode() {
            // Combines the three field hashes with the multiplier 31, consistent with equals.
            return (((Long.hashCode(this.lastTimestamp) * 31) + Long.hashCode(this.lastSizeBytes)) * 31) + Boolean.hashCode(this.isRunning);
        }

        public final String toString() {
            long j = this.lastTimestamp;
            long j2 = this.lastSizeBytes;
            return "BackupStatus(lastTimestamp=" + j + ", lastSizeBytes=" + j2 + ", isRunning=" + this.isRunning + ")";
        }
    }
}
