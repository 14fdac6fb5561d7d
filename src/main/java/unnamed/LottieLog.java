/*
 * Writes Android warnings under the LOTTIE tag and skips any message text already logged, using
 * the static set held by WarnedMessages.
 */
package unnamed;

import android.util.Log;

import java.util.HashSet;

/**
 * Logs each warning message only once.
 */
public abstract class LottieLog {
    public static final WarnedMessages helper = new WarnedMessages();

    public static void init() {
        // Nothing to set up.
    }

    public static void warnOnce(String warning) {
        HashSet warned = WarnedMessages.warned;
        if (warned.contains(warning)) {
            return;
        }
        Log.w("LOTTIE", warning, null);
        warned.add(warning);
    }

    public static void warnOnceWithThrowable(
        String warning, Throwable throwable) {
        HashSet warned = WarnedMessages.warned;
        if (warned.contains(warning)) {
            return;
        }
        // Duplicates are matched on the message text only, so a repeat with a different throwable
        // is not logged; the text is recorded only after it is written.
        Log.w("LOTTIE", warning, throwable);
        warned.add(warning);
    }
}
