/*
 * One-shot broadcast receiver: on any broadcast it tells every ServiceRegistry instance to handle
 * it, then unregisters itself from the context it was given.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.concurrent.atomic.AtomicReference;

public final class DisposeReceiver extends BroadcastReceiver {
    public static final AtomicReference instanceRef = new AtomicReference(null);
    public final Context context;

    public DisposeReceiver(Context context) {
        this.context = context;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Holds ServiceRegistry.lock while walking the instances map, so the walk is serialized
        // with other code that takes the same lock.
        synchronized (ServiceRegistry.lock) {
            for (ServiceRegistry serviceRegistry : (Iterable<ServiceRegistry>) ServiceRegistry.instances.values()) {
                serviceRegistry.handleBroadcast();
            }
        }
        // Unregistering after the loop makes the receiver fire once. The held context must be the
        // one it was registered on.
        this.context.unregisterReceiver(this);
    }
}
