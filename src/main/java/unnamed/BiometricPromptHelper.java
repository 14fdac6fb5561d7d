/*
 * Static pass-throughs to the platform BiometricPrompt and its Builder. A caller creates a
 * builder, sets a title and a negative button, builds the prompt, then starts authentication with
 * or without a CryptoObject. Each method forwards its arguments unchanged to a single platform
 * call and returns that call's result where there is one.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.hardware.biometrics.BiometricPrompt;
import android.os.CancellationSignal;

import java.util.concurrent.Executor;

/**
 * Static wrappers around the platform BiometricPrompt API.
 */
public abstract class BiometricPromptHelper {

    public static void authenticate(BiometricPrompt prompt, CancellationSignal cancellationSignal, Executor executor, BiometricPrompt.AuthenticationCallback callback) {
        prompt.authenticate(cancellationSignal, executor, callback);
    }

    /**
     * Passing a CryptoObject ties a successful authentication to that cryptographic operation. The
     * callback then receives the unlocked object.
     */
    public static void authenticateWithCrypto(BiometricPrompt prompt, BiometricPrompt.CryptoObject crypto, CancellationSignal cancellationSignal, Executor executor, BiometricPrompt.AuthenticationCallback callback) {
        prompt.authenticate(crypto, cancellationSignal, executor, callback);
    }

    public static BiometricPrompt.Builder createBuilder(Context context) {
        return new BiometricPrompt.Builder(context);
    }

    public static void setTitle(BiometricPrompt.Builder builder, CharSequence title) {
        builder.setTitle(title);
    }

    /**
     * The listener runs on the given executor when the user presses the negative button.
     */
    public static void setNegativeButton(BiometricPrompt.Builder builder, CharSequence text, Executor executor, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(text, executor, listener);
    }

    public static BiometricPrompt buildPrompt(BiometricPrompt.Builder builder) {
        return builder.build();
    }
}
