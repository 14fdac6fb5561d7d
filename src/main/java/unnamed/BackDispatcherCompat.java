/*
 * Static helpers over the platform back-invocation API that find a view's dispatcher, adapt a
 * Runnable into a back callback, and register or unregister that callback.
 */
package unnamed;

import android.view.View;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import java.util.Objects;

public abstract class BackDispatcherCompat {
    public static OnBackInvokedDispatcher getBackDispatcher(View view) {
        return view.findOnBackInvokedDispatcher();
    }

    public static OnBackInvokedCallback wrapCallback(Runnable nativeCallback) {
        Objects.requireNonNull(nativeCallback);
        // The null check fails at wrap time rather than on the first back event; the returned
        // callback calls run on the Runnable each time it fires.
        return nativeCallback::run;
    }

    /**
     * Parameters are typed as Object and cast here, so anything other than an
     * OnBackInvokedDispatcher and an OnBackInvokedCallback throws ClassCastException.
     */
    public static void registerCallback(Object dispatcher, Object callback) {
        // 1000000 is the overlay priority.
        ((OnBackInvokedDispatcher) dispatcher).registerOnBackInvokedCallback(1000000, (OnBackInvokedCallback) callback);
    }

    /**
     * Pass the same callback object that was registered, since the platform removes callbacks by
     * instance.
     */
    public static void unregisterCallback(Object dispatcher, Object callback) {
        ((OnBackInvokedDispatcher) dispatcher).unregisterOnBackInvokedCallback((OnBackInvokedCallback) callback);
    }
}
