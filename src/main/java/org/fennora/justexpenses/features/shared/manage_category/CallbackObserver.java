/*
 * Adapts a ClickCallback to a LiveData Observer: each change is passed on to the callback, which
 * is also exposed through BuilderHolder. Equality and hash code both come from the wrapped
 * callback, so two CallbackObservers around equal callbacks count as equal.
 */
package org.fennora.justexpenses.features.shared.manage_category;

import androidx.lifecycle.Observer;

import unnamed.BuilderHolder;
import unnamed.ClickCallback;

final class CallbackObserver implements Observer, BuilderHolder {

    public final ClickCallback callback;

    // constructor
    public CallbackObserver(ClickCallback callback) {
        this.callback = callback;
    }

    @Override
    public final ClickCallback getBuilder() {
        return callback;
    }

    @Override
    public final void onChanged(Object t) {
        // The observed value is handed to the callback unchanged, including null.
        callback.invoke(t);
    }

    @Override
    public final boolean equals(Object o) {
        // Equal only to another Observer that is also a BuilderHolder. Anything else,
        // including null, is unequal.
        if (o instanceof Observer) {
            if (o instanceof BuilderHolder) {
                ClickCallback builderToCompare = ((BuilderHolder) o).getBuilder();
                // Equality is delegated to the wrapped callback's own equals, matching hashCode
                // below.
                return callback.equals(builderToCompare);
            }
        }

        return false;
    }

    @Override
    public final int hashCode() {
        return callback.hashCode();
    }
}
