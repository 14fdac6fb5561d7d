/*
 * Adapts a Kotlin one-argument function to a LiveData Observer that passes each value to it.
 * Equality and hashing follow the wrapped function, so two wrappers of the same function match,
 * for example when an observer is removed.
 */
package org.fennora.justexpenses.features.shared.manage_transaction;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import androidx.lifecycle.Observer;

final class ObserverWrapper implements Observer, FunctionAdapter {
    public final Function1 callback;

    public ObserverWrapper(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final Function1 getFunctionDelegate() {
        return this.callback;
    }

    @Override
    public final void onChanged(Object event) {
        this.callback.invoke(event);
    }

    @Override
    public final boolean equals(Object obj) {
        // Any Observer that is also a FunctionAdapter is compared by its delegate.
        if (obj instanceof Observer && obj instanceof FunctionAdapter) {
            Object other = ((FunctionAdapter) obj).getFunctionDelegate();
            return this.callback.equals(other);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.callback.hashCode();
    }
}
