/*
 * Finds the calling class name through VMStack.getStackClass2, returning null whenever that lookup
 * throws. Static setup probes for that method and reads the build fingerprint, swallowing any
 * failure, and then creates the shared logger held in pool.
 */
package unnamed;

import android.os.Build;

import dalvik.system.VMStack;

public final class StackUtils extends CallerLocator {
    public static final ErrorLogger pool;

    static {
        try {
            Class.forName("dalvik.system.VMStack").getMethod("getStackClass2", new Class[0]);
            if (Identity.class.getName().equals(getCallerClassName())) {
            }
        } catch (Throwable th) {
        }
        String str = Build.FINGERPRINT;
        if (str != null) {
            if ("robolectric".equals(str)) {
            }
        }
        // Created after the probes, so a failed probe, caught above, never prevents pool from
        // being set.
        pool = new ErrorLogger(9);
    }

    public static String getCallerClassName() {
        try {
            return VMStack.getStackClass2().getName();
        } catch (Throwable th) {
            return null;
        }
    }
}
