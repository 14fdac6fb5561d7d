package org.fennora.justexpenses.features.settings.organise_category;

import unnamed.el0;
import unnamed.gk0;
import unnamed.zd1;

final class CallbackObserver implements zd1, el0 {
    public final gk0 callback;

    public CallbackObserver(gk0 callback) {
        this.callback = callback;
    }

    @Override public final gk0 a() {
        return callback;
    }

    @Override public final void b(Object value) {
        callback.i(value);
    }

    /**
     * Equality depends only on the wrapped callback. Any object implementing both interfaces with
     * an equal callback counts as equal, and hashCode matches that.
     */
    @Override public final boolean equals(Object obj) {
        if (obj instanceof zd1 && obj instanceof el0) {
            return callback.equals(((el0) obj).a());
        }
        return false;
    }

    @Override public final int hashCode() {
        return callback.hashCode();
    }
}
