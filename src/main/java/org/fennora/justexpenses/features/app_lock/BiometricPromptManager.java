package org.fennora.justexpenses.features.app_lock;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import unnamed.ActivityContext;
import unnamed.AlertParams;
import unnamed.AuthCallback;
import unnamed.AuthenticationResult;
import unnamed.AuthenticatorChecker;
import unnamed.AuthenticatorSource;
import unnamed.BackStackRecord;
import unnamed.ButtonListener;
import unnamed.Channels;
import unnamed.Checks;
import unnamed.ClassRefs;
import unnamed.CreationExtrasRef;
import unnamed.DialogBuilder;
import unnamed.DialogClickListener;
import unnamed.EmptyContext;
import unnamed.ErrorLogger;
import unnamed.FragmentActivityRef;
import unnamed.FragmentManagerCompat;
import unnamed.IntentSenderLauncher;
import unnamed.Identity;
import unnamed.KClassRef;
import unnamed.LoggerHolder;
import unnamed.OverflowPolicy;
import unnamed.PromptFragment;
import unnamed.PromptInfo;
import unnamed.PromptViewModel;
import unnamed.ResultCallback;
import unnamed.ResultChannel;
import unnamed.ResultFactory;
import unnamed.ResultFlow;
import unnamed.ResultSink;
import unnamed.RetryRunnable;
import unnamed.StringConcat;
import unnamed.StringUtils;
import unnamed.CommonUtils;
import unnamed.ViewModelFactoryRef;
import unnamed.ViewModelProviderCompat;
import unnamed.ViewModelStoreRef;

/**
 * Shows the biometric or device-credential prompt for the app lock and publishes each outcome as a
 * BiometricResult. Outcomes are sent to results, and resultFlow exposes that channel to
 * collectors.
 */
public final class BiometricPromptManager {

    public final ResultChannel results;
    public final ResultFlow resultFlow;
    public final ResultCallback callback;
    public final ActivityContext activity;

    public BiometricPromptManager(ActivityContext activity, IntentSenderLauncher callback) {
        this.activity = activity;
        this.callback = callback;
        this.results = Channels.create(0, null, 7);
        this.resultFlow = new ResultFlow(this.results, EmptyContext.INSTANCE, -3, OverflowPolicy.SUSPEND);
    }

    /**
     * Outcomes sent on the results channel. All cases except AuthenticationError and
     * AuthenticationNotSet are shared singletons, and every instance of one case equals every
     * other.
     */
    public interface BiometricResult {

        /**
         * Carries the error text for error code 10. Two errors are equal only when their texts are
         * equal.
         */
        final class AuthenticationError implements BiometricResult {

            public final String error;

            /**
             * This throws if error is null, so error is never null after construction.
             */
            public AuthenticationError(String error) {
                error.getClass();
                this.error = error;
            }

            public boolean equals(Object other) {
                if (this == other) return true;
                else if (!(other instanceof AuthenticationError)) return false;
                else {
                    AuthenticationError e = (AuthenticationError) other;
                    if (!CommonUtils.areEqual(error, e.error)) return false;
                    return true;
                }
            }

            public int hashCode() {
                return error.hashCode();
            }

            public String toString() {
                return StringConcat.concat("AuthenticationError(error=", error, ")");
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
         * Unlike the other cases, this one has no shared instance, but any two instances are still
         * equal and have the same hash code.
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
     * Chooses an authenticator set, checks whether the device can use it, and then either reports
     * a result, shows an enrolment dialog, or starts the prompt. On API 30 and up this is always
     * BIOMETRIC_STRONG | DEVICE_CREDENTIAL; below 30 it is strong biometrics, or weak biometrics
     * when strong ones cannot be used.
     */
    public final void showBiometricPrompt() {
        ActivityContext activity = this.activity;
        AuthenticatorChecker authenticatorChecker = new AuthenticatorChecker(new AuthenticatorSource(activity, 0));
        int sdkInt = Build.VERSION.SDK_INT;

        int authenticators;
        if (sdkInt >= 30) {
            // BIOMETRIC_STRONG | DEVICE_CREDENTIAL
            authenticators = 32783;
        } else {
            int status15 = authenticatorChecker.canAuthenticate(15);
            boolean useWeakBiometrics = true;
            // Statuses -1, 1, 11 and 12 mean strong biometrics cannot be used, so the weak set
            // (255) is tried instead. For example, a status of 11 gives 255, and a status of 0
            // keeps 15.
            if (status15 != -1 && status15 != 1 && status15 != 11 && status15 != 12) {
                useWeakBiometrics = false;
            }

            authenticators = useWeakBiometrics ? 255 : 15;
        }

        String title = Identity.getString(activity, 2131951661);
        String negativeText;
        // The negative button text is only set below API 30. From 30 on, device credential is
        // allowed, and the checks further down reject any negative text together with device
        // credential.
        if (sdkInt < 30) {
            negativeText = Identity.getString(activity, android.R.string.cancel);
        } else {
            negativeText = null;
        }

        int status = authenticatorChecker.canAuthenticate(authenticators);
        ErrorLogger logger = LoggerHolder.logger;
        Object[] logArgs = new Object[0];
        logger.getClass();
        ErrorLogger.log(logArgs);

        ResultSink sink;
        // Status 1 reports HardwareUnavailable, 11 shows the enrolment dialog, and 12 reports
        // FeatureUnavailable. Every other status, 0 included, goes on to the prompt.
        if (status != 1) {
            if (status != 11) {
                if (status != 12) {
                    // Handles prompt callbacks. Success and failure go to the results channel;
                    // errors are either sent or shown in a dialog.
                    AuthCallback prompt = new AuthCallback(5) {
                        @Override
                        public void onAuthenticationError(int errorCode, CharSequence errString) {
                            // This throws if errString is null, before anything is logged or sent.
                            errString.getClass();
                            ErrorLogger errorLogger = LoggerHolder.logger;
                            errString.toString();
                            Object[] errorLogArgs = new Object[0];
                            errorLogger.getClass();
                            ErrorLogger.log(errorLogArgs);

                            // Error code 10 is passed on as a result, other errors are shown in a dialog
                            if (errorCode == 10) {
                                results.send(new BiometricResult.AuthenticationError(errString.toString()));
                                return;
                            }

                            String message;
                            // Code 10 never reaches this switch because it returns above, and
                            // codes without a case, such as 6, fall to "UNKNOWN_ERROR".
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
                            // A non-blank platform message replaces the constant name. A blank one
                            // keeps it, so code 3 with "" shows "\n\nERROR_TIMEOUT".
                            if (!StringUtils.isNullOrBlank(errString)) {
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

                            DialogBuilder builder = new DialogBuilder(activity);
                            AlertParams params = (AlertParams) builder.params;
                            // The two leading newlines are part of the dialog message.
                            message = "\n\n" + message;
                            params.message = message;

                            DialogClickListener dialogClickListener = new DialogClickListener(1, BiometricPromptManager.this, errString);
                            builder.setPositiveButton(android.R.string.ok, dialogClickListener);
                            builder.create().show();
                        }

                        @Override
                        public void onAuthenticationSucceeded(AuthenticationResult result) {
                            result.getClass();
                            results.send(BiometricResult.AuthenticationSuccess.INSTANCE);
                        }

                        @Override
                        public void onAuthenticationFailed() {
                            results.send(BiometricResult.AuthenticationFailed.INSTANCE);
                        }
                    };
                    // These four values are read before any checks run, so an activity without a
                    // fragment manager still gets this far and is handled by the null check below.
                    FragmentManagerCompat fragmentManager = activity.fragmentManager();
                    ViewModelStoreRef store = activity.viewModelStore();
                    ViewModelFactoryRef factory = activity.factory();
                    CreationExtrasRef extras = activity.extras();
                    factory.getClass();

                    ViewModelProviderCompat viewModelProvider = new ViewModelProviderCompat(store, factory, extras);
                    KClassRef kClassRef = ClassRefs.of(PromptViewModel.class);

                    // Local and anonymous classes have no canonical name, and for them the code
                    // fails instead of creating a view model.
                    String canonicalName = kClassRef.canonicalName();
                    if (canonicalName != null) {
                        PromptViewModel promptViewModel = (PromptViewModel) viewModelProvider.get(kClassRef,
                                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName));

                        // The callback is attached before any validation, so it stays set even
                        // when a check below fails or returns early.
                        promptViewModel.callback = prompt;

                        if (!TextUtils.isEmpty(title)) {
                            // An unsupported combination throws instead of returning. The message
                            // names the known sets and prints any other value as a number.
                            if (!ResultFactory.isValid(authenticators)) {
                                String authenticatorName;
                                switch (authenticators) {
                                    case 15:
                                        authenticatorName = "BIOMETRIC_STRONG";
                                        break;
                                    case 255:
                                        authenticatorName = "BIOMETRIC_WEAK";
                                        break;
                                    case 32768:
                                        authenticatorName = "DEVICE_CREDENTIAL";
                                        break;
                                    case 32783:
                                        authenticatorName = "BIOMETRIC_STRONG | DEVICE_CREDENTIAL";
                                        break;
                                    default:
                                        authenticatorName = String.valueOf(authenticators);
                                }

                                throw new IllegalArgumentException(
                                        StringConcat.apiMessage(sdkInt,
                                                "Authenticator combination is unsupported on API ", ": ")
                                                .append(authenticatorName).toString()
                                );
                            }

                            boolean allowsDeviceCredential = ResultFactory.allowsDeviceCredential(authenticators);
                            // Together these two checks require negative text exactly when device
                            // credential is not allowed. Below 30 the set is 15 or 255, so cancel
                            // text is needed. From 30 on it includes device credential, so null is
                            // needed.
                            if (TextUtils.isEmpty(negativeText) && !allowsDeviceCredential) {
                                Checks.fail("Negative text must be set and non-empty.");
                                return;
                            }

                            if (!TextUtils.isEmpty(negativeText) && allowsDeviceCredential) {
                                Checks.fail("Negative text must not be set if device credential authentication is allowed.");
                                return;
                            }

                            PromptInfo promptInfo = new PromptInfo(authenticators, title, negativeText);

                            // A missing fragment manager, or one whose state is already saved,
                            // only logs and returns. No result is sent, so collectors of
                            // resultFlow get nothing for this call.
                            if (fragmentManager == null) {
                                Log.e("BiometricPromptCompat", "Unable to start authentication. Client fragment manager was null.");
                                return;
                            }

                            if (fragmentManager.isStateSaved()) {
                                Log.e("BiometricPromptCompat", "Unable to start authentication. Called after onSaveInstanceState().");
                                return;
                            }

                            // An existing fragment under the BiometricFragment tag is reused, so
                            // repeated calls do not stack prompt fragments.
                            PromptFragment existingFragment = (PromptFragment) fragmentManager.findFragmentByTag("androidx.biometric.BiometricFragment");
                            PromptFragment promptFragment;
                            if (existingFragment == null) {
                                promptFragment = new PromptFragment();
                                BackStackRecord transaction = new BackStackRecord(fragmentManager);
                                transaction.add(0, promptFragment, "androidx.biometric.BiometricFragment", 1);
                                transaction.commit(true);
                                // Pending transactions run at once so the new fragment is attached
                                // before its client activity and view model are read just below.
                                fragmentManager.execPendingActions(true);
                                fragmentManager.executePendingTransactions();
                            } else {
                                promptFragment = existingFragment;
                            }

                            FragmentActivityRef clientActivity = promptFragment.getClientActivity();
                            if (clientActivity == null) {
                                Log.e("BiometricFragment", "Not launching prompt. Client activity was null.");
                                return;
                            }

                            PromptViewModel fragmentViewModel = promptFragment.viewModel;
                            fragmentViewModel.promptInfo = promptInfo;
                            // A default crypto object is set only for strong-only authentication
                            // below API 30; every other case clears it.
                            if (sdkInt < 30 && authenticators == 15) {
                                fragmentViewModel.cryptoObject = CommonUtils.defaultCryptoObject();
                            } else {
                                fragmentViewModel.cryptoObject = null;
                            }

                            // The negative text is recomputed from the fragment here, which
                            // replaces the text passed in through promptInfo.
                            if (promptFragment.isNegativeTextNeeded()) {
                                fragmentViewModel = promptFragment.viewModel;
                                fragmentViewModel.negativeText = promptFragment.getStringRes(2131951718);
                            } else {
                                fragmentViewModel = promptFragment.viewModel;
                                fragmentViewModel.negativeText = null;
                            }

                            // When negative text is needed but weak biometrics report any non-zero
                            // status, device credential is launched directly and the biometric
                            // prompt is not shown.
                            if (promptFragment.isNegativeTextNeeded()) {
                                AuthenticatorSource clientSource = new AuthenticatorSource(clientActivity, 0);
                                if ((new AuthenticatorChecker(clientSource)).canAuthenticate(255) != 0) {
                                    promptFragment.viewModel.deviceCredentialRequested = true;
                                    promptFragment.launchDeviceCredential();
                                    return;
                                }
                            }

                            // With delayRetry set, authentication starts after 600 ms rather than
                            // immediately.
                            if (promptFragment.viewModel.delayRetry) {
                                promptFragment.handler.postDelayed(new RetryRunnable(promptFragment), 600L);
                            } else {
                                promptFragment.authenticate();
                            }
                        } else {
                            Checks.fail("Title must be set and non-empty.");
                        }
                        return;
                    }

                    Checks.fail("Local and anonymous classes can not be ViewModels");
                    return;
                }

                sink = this.results;
                sink.send(BiometricResult.FeatureUnavailable.INSTANCE);
            } else {
                DialogBuilder dialogBuilder = new DialogBuilder(activity);
                AlertParams params = (AlertParams) dialogBuilder.params;
                dialogBuilder.setTitle(2131951658);

                // The enrolment dialog cannot be dismissed by back or outside touch. Only its
                // buttons close it.
                params.message = params.context.getText(2131951657);
                params.cancelable = false;

                ButtonListener cancelListener = new ButtonListener(this, 0);
                dialogBuilder.setNegativeButton(android.R.string.cancel, cancelListener);
                // The second button is added only on API 30 and up. Below that, cancel is the only
                // choice.
                if (sdkInt >= 30) {
                    ButtonListener positiveListener = new ButtonListener(this, 1);
                    dialogBuilder.setPositiveButton(2131951656, positiveListener);
                }

                dialogBuilder.create().show();
            }
        } else {
            sink = this.results;
            sink.send(BiometricResult.HardwareUnavailable.INSTANCE);
        }
    }
}
