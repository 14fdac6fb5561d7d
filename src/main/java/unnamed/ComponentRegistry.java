/*
 * Holds a Context, three e22 dependencies and shared mutable state: a volatile int state starting
 * at 0, a CopyOnWriteArrayList of listeners, a lock object and a volatile cached bh0 that starts
 * null.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ComponentRegistry {

    public final Context context;
    public final e22 storage;
    public final e22 clock;
    public final e22 executor;
    public final CopyOnWriteArrayList listeners;
    public final Object lock;

    public volatile int state;

    public volatile bh0 cachedInstance;

    public ComponentRegistry(Context context, e22 storage, e22 clock, e22 executor) {
        this.state = 0;
        this.listeners = new CopyOnWriteArrayList();
        this.lock = new Object();
        this.cachedInstance = null;
        this.context = context;
        this.storage = storage;
        this.clock = clock;
        this.executor = executor;
    }
}
