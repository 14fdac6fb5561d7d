package org.fennora.justexpenses.features.settings.number_format;

import unnamed.el0;
import unnamed.gk0;
import unnamed.zd1;

/**
 * Wraps a gk0 so it can be registered as an observer.
 */
final class ObserverCallback implements zd1, el0 {
    public final gk0 callback;

    public ObserverCallback(
            gk0 callback) {
        this.callback = callback;
    }

    @Override
    public gk0 a() {
        return callback;
    }

    @Override
    public void b(
            Object value) {
        callback.i(value);
    }

    @Override
    public boolean equals(
            Object other) {
        // Two wrappers around the same callback are equal and hash alike. Removing by a fresh
        // wrapper therefore matches the registered one.
        return other instanceof zd1 &&
                other instanceof el0 &&
                callback.equals(((el0) other).a());
    }

    @Override
    public int hashCode() {
        return callback.hashCode();
    }
}
