/*
 * Adapts a ClickCallback to the LiveData Observer interface, passing each value from onChanged
 * straight to that callback, which getBuilder also returns.
 */
package org.fennora.justexpenses.features.analitycs;

import androidx.lifecycle.Observer;

import unnamed.BuilderHolder;
import unnamed.ClickCallback;

final class SummaryFragment$sam$androidx_lifecycle_Observer$0 implements Observer, BuilderHolder {
    public final ClickCallback callback;

    public SummaryFragment$sam$androidx_lifecycle_Observer$0(ClickCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object o) {
        callback.invoke(o);
    }

    @Override
    public final ClickCallback getBuilder() {
        return callback;
    }

    /**
     * Equality and hash code both come from the wrapped callback, so any Observer that is also a
     * BuilderHolder with an equal callback counts as the same observer.
     */
    @Override
    public final boolean equals(Object o) {
        boolean rt = false;
        if (o instanceof Observer && o instanceof BuilderHolder) {
            ClickCallback other = ((BuilderHolder) o).getBuilder();
            rt = callback.equals(other);
        }
        return rt;
    }

    @Override
    public final int hashCode() {
        return callback.hashCode();
    }
}
