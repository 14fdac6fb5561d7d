package org.fennora.justexpenses.features.transaction;

import unnamed.BuilderHolder;
import unnamed.ClickCallback;
import unnamed.LiveDataObserver;

/**
 * Wraps a callback as a LiveData observer. Equality and hash follow the wrapped callback, so two
 * adapters around the same callback count as the same observer.
 */
final class ObserverAdapter implements LiveDataObserver, BuilderHolder {

    public final ClickCallback callback;

    public ObserverAdapter(ClickCallback function) {
        this.callback = function;
    }

    @Override
    public final ClickCallback getBuilder() {
        return this.callback;
    }

    @Override
    public final void onChanged(Object obj) {
        callback.invoke(obj);
    }

    @Override
    public final boolean equals(Object other) {
        // Equality holds only against another observer that also exposes its callback.
        if ((other instanceof LiveDataObserver) && (other instanceof BuilderHolder)) {
            var builder = ((BuilderHolder) other).getBuilder();
            return callback.equals(builder);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return callback.hashCode();
    }
}
