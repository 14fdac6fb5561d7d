/*
 * Runs the app-lock authentication flow on top of androidx BiometricPrompt and reports its outcome
 * as BiometricResult values. showBiometricPrompt chooses the allowed authenticators from the SDK
 * level and asks BiometricManager whether they can be used. Depending on that status, it shows the
 * system prompt, shows a dialog offering enrollment, or reports an unavailable result at once.
 * Every outcome is offered on the shared results channel, and callers read it through resultFlow.
 * The launcher is only used to open the biometric enrollment screen on API 30 and above.
 */
package org.fennora.justexpenses.features.app_lock;

import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AlertDialog;
import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.fragment.app.FragmentActivity;

import java.util.Objects;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import timber.log.Timber;

/**
 * Keeps one activity and launcher for its whole life. Each showBiometricPrompt call builds a new
 * callback and prompt, and all of them write to the same channel.
 */
public final class BiometricPromptManager {

    public final Channel<BiometricResult> results;
    public final Flow<BiometricResult> resultFlow;
    public final ActivityResultLauncher<Intent> callback;
    public final FragmentActivity activity;

    public BiometricPromptManager(FragmentActivity activity, ActivityResultLauncher<Intent> callback) {
        this.activity = activity;
        this.callback = callback;
        // Capacity 0 with SUSPEND makes a rendezvous channel. The non-suspending offer succeeds
        // only when a collector is already waiting on resultFlow; otherwise it returns false and
        // the result is not kept.
        this.results = ChannelKt.Channel(0, BufferOverflow.SUSPEND, null);
        // receiveAsFlow lets the flow be collected more than once, but each result is received by
        // only one collector.
        this.resultFlow = FlowKt.receiveAsFlow(this.results);
    }

    /**
     * Outcomes the manager can report. Each no-data case compares equal to any instance of its own
     * type, and AuthenticationError compares by its message text.
     */
    public interface BiometricResult {

        final class AuthenticationError implements BiometricResult {

            public final String error;

            public AuthenticationError(String error) {
                // Calling getClass on null throws NullPointerException, so a null message fails
                // here, and hashCode can rely on error being non-null.
                error.getClass();
                this.error = error;
            }

            public boolean equals(Object other) {
                if (this == other) return true;
                else if (!(other instanceof AuthenticationError)) return false;
                else {
                    AuthenticationError e = (AuthenticationError) other;
                    if (!Objects.equals(error, e.error)) return false;
                    return true;
                }
            }

            public int hashCode() {
                return error.hashCode();
            }

            public String toString() {
                return "AuthenticationError(error=" + error + ")";
            }

        }

        final class AuthenticationFailed implements BiometricResult {

            public static final AuthenticationFailed INSTANCE = new AuthenticationFailed();

            public boolean equals(Object other) {
                if (this == other) return true;
                else if (!(other instanceof AuthenticationFailed)) return false;
                else return true;
            }

            public int hashCode() {
                return -152587585;
            }

            public String toString() {
                return "AuthenticationFailed";
            }

        }

        final class FeatureUnavailable implements BiometricResult {

            public static final FeatureUnavailable INSTANCE = new FeatureUnavailable();

            public boolean equals(Object other) {
                if (this == other) return true;
                else if (!(other instanceof FeatureUnavailable)) return false;
                else return true;
            }

            public int hashCode() {
                return -409392156;
            }

            public String toString() {
                return "FeatureUnavailable";
            }

        }

        final class HardwareUnavailable implements BiometricResult {

            public static final HardwareUnavailable INSTANCE = new HardwareUnavailable();

            public boolean equals(Object other) {
                if (this == other) return true;
                else if (!(other instanceof HardwareUnavailable)) return false;
                else return true;
            }

            public int hashCode() {
                return -1341363682;
            }

            public String toString() {
                return "HardwareUnavailable";
            }

        }

        /**
         * Has no shared INSTANCE and is created anew by the enrollment dialog's cancel button.
         * equals still treats any two instances as equal.
         */
        final class AuthenticationNotSet implements BiometricResult {

            public boolean equals(Object other) {
                if (this == other) return true;
                else if (!(other instanceof AuthenticationNotSet)) return false;
                else return true;
            }

            public int hashCode() {
                return 89678609;
            }

            public String toString() {
                return "AuthenticationNotSet";
            }
        }

        final class AuthenticationSuccess implements BiometricResult {

            public static final AuthenticationSuccess INSTANCE = new AuthenticationSuccess();

            public boolean equals(Object other) {
                if (this == other) return true;
                else if (!(other instanceof AuthenticationSuccess)) return false;
                else return true;
            }

            public int hashCode() {
                return -1215827519;
            }

            public String toString() {
                return "AuthenticationSuccess";
            }
        }
    }

    /**
     * Must run where a dialog or BiometricPrompt can be shown on the activity. The method returns
     * before authentication finishes, and the outcome arrives later on results.
     */
    public final void showBiometricPrompt() {
        FragmentActivity activity = this.activity;
        BiometricManager authenticatorChecker = BiometricManager.from(activity);
        int sdkInt = Build.VERSION.SDK_INT;

        int authenticators;
        if (sdkInt >= 30) {
            // BIOMETRIC_STRONG | DEVICE_CREDENTIAL
            authenticators = 32783;
        } else {
            // Below API 30 the wider set 255 is chosen only if probing with 15 returns -1, 1, 11
            // or 12. For example, a probe result of 11 leads to 255, and 0 leads to 15.
            int status15 = authenticatorChecker.canAuthenticate(15);
            boolean useWeakBiometrics = true;
            if (status15 != -1 && status15 != 1 && status15 != 11 && status15 != 12) {
                useWeakBiometrics = false;
            }

            authenticators = useWeakBiometrics ? 255 : 15;
        }

        String title = activity.getString(2131951661);
        String negativeText;
        if (sdkInt < 30) {
            negativeText = activity.getString(android.R.string.cancel);
        } else {
            negativeText = null;
        }

        // This second check uses the set actually chosen, so below API 30 it may differ from the
        // probe result above. It is logged before branching.
        int status = authenticatorChecker.canAuthenticate(authenticators);
        Timber.d("canAuthenticate: %d", status);

        // Status 1 reports HardwareUnavailable, 11 opens the enrollment dialog, 12 reports
        // FeatureUnavailable, and any other status shows the prompt.
        if (status != 1) {
            if (status != 11) {
                if (status != 12) {
                    BiometricPrompt.AuthenticationCallback prompt = new BiometricPrompt.AuthenticationCallback() {
                        @Override
                        public void onAuthenticationError(int errorCode, CharSequence errString) {
                            Timber.d(errString.toString());

                            // Error code 10 is passed on as a result, other errors are shown in a dialog
                            if (errorCode == 10) {
                                results.offer(new BiometricResult.AuthenticationError(errString.toString()));
                                return;
                            }

                            String message;
                            // The default branch sits mid-switch but still only catches codes with
                            // no case of their own. For example, 6 gives UNKNOWN_ERROR; 10 never
                            // gets here because it returned earlier.
                            switch (errorCode) {
                                case 1:
                                    message = "ERROR_HW_UNAVAILABLE";
                                    break;
                                case 2:
                                    message = "ERROR_UNABLE_TO_PROCESS";
                                    break;
                                case 3:
                                    message = "ERROR_TIMEOUT";
                                    break;
                                case 4:
                                    message = "ERROR_NO_SPACE";
                                    break;
                                case 5:
                                    message = "ERROR_CANCELED";
                                    break;
                                default:
                                    message = "UNKNOWN_ERROR";
                                    break;
                                case 7:
                                    message = "ERROR_LOCKOUT";
                                    break;
                                case 8:
                                    message = "ERROR_VENDOR";
                                    break;
                                case 9:
                                    message = "ERROR_LOCKOUT_PERMANENT";
                                    break;
                                case 11:
                                    message = "ERROR_NO_BIOMETRICS";
                                    break;
                                case 12:
                                    message = "ERROR_HW_NOT_PRESENT";
                                    break;
                                case 13:
                                    message = "ERROR_NEGATIVE_BUTTON";
                                    break;
                                case 14:
                                    message = "ERROR_NO_DEVICE_CREDENTIAL";
                                    break;
                                case 15:
                                    message = "ERROR_SECURITY_UPDATE_REQUIRED";
                                    break;
                            }

                            CharSequence nonBlankText;
                            // A non-blank system message replaces the fallback name. For example,
                            // errorCode 7 with a blank errString shows "ERROR_LOCKOUT", while a
                            // message such as "Too many attempts" is shown as given.
                            if (!errString.toString().trim().isEmpty()) {
                                nonBlankText = errString;
                            } else {
                                nonBlankText = null;
                            }

                            if (nonBlankText != null) {
                                String text = nonBlankText.toString();
                                if (text != null) {
                                    message = text;
                                }
                            }

                            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                            // Two leading newlines push the text down, because the dialog is built
                            // without a title.
                            message = "\n\n" + message;
                            builder.setMessage(message);

                            // Closing the dialog passes the error on, so collectors can react to it.
                            builder.setPositiveButton(android.R.string.ok, (dialog, which) ->
                                    results.offer(new BiometricResult.AuthenticationError(errString.toString())));
                            // Nothing is offered until the user presses OK. The error sent then is
                            // the raw errString, not the text the dialog displayed.
                            builder.create().show();
                        }

                        @Override
                        public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                            // Ends the prompt with success. Only this value tells collectors that
                            // the app may unlock.
                            results.offer(BiometricResult.AuthenticationSuccess.INSTANCE);
                        }

                        @Override
                        public void onAuthenticationFailed() {
                            // Sent for each rejected attempt while the system prompt stays open.
                            // Several of these can arrive before a success or an error.
                            results.offer(BiometricResult.AuthenticationFailed.INSTANCE);
                        }
                    };
                    BiometricPrompt.PromptInfo.Builder promptInfo = new BiometricPrompt.PromptInfo.Builder()
                            .setTitle(title).setAllowedAuthenticators(authenticators);
                    // Negative text is set exactly when device credential is not allowed (below 30).
                    if (negativeText != null) {
                        promptInfo.setNegativeButtonText(negativeText);
                    }
                    // A new BiometricPrompt is bound to the activity on every call, and results
                    // arrive only through the callback above.
                    new BiometricPrompt(activity, prompt).authenticate(promptInfo.build());
                    return;
                }

                // Reached only for status 12. No prompt or dialog is shown in this case.
                this.results.offer(BiometricResult.FeatureUnavailable.INSTANCE);
            } else {
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
                dialogBuilder.setTitle(2131951658);

                dialogBuilder.setMessage(2131951657);
                // Not cancelable, so the user must press a button, and each button leads to its
                // own result or action.
                dialogBuilder.setCancelable(false);

                dialogBuilder.setNegativeButton(android.R.string.cancel, (dialog, which) ->
                        results.offer(new BiometricResult.AuthenticationNotSet()));
                // Below API 30 only the cancel button is added, so that path always ends with
                // AuthenticationNotSet.
                if (sdkInt >= 30) {
                    // The extra passes the same authenticator set used in the check, so enrollment
                    // targets the kinds that failed it.
                    dialogBuilder.setPositiveButton(2131951656, (dialog, which) -> callback.launch(
                            new Intent(Settings.ACTION_BIOMETRIC_ENROLL)
                                    .putExtra(Settings.EXTRA_BIOMETRIC_AUTHENTICATORS_ALLOWED, authenticators)));
                }

                dialogBuilder.create().show();
            }
        } else {
            // Reached for status 1. It is reported at once, without any UI.
            this.results.offer(BiometricResult.HardwareUnavailable.INSTANCE);
        }
    }
}
