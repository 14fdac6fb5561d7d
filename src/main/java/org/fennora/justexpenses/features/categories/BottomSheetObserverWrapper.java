/*
 * Adapts a Kotlin one-argument function to the LiveData Observer interface. It forwards each
 * changed value to that function and exposes the function as the FunctionAdapter delegate.
 */
package org.fennora.justexpenses.features.categories;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;

/**
 * Lets a callback act as a LiveData Observer. LiveData treats two wrappers around the
 * same callback as one observer.
 */
final class BottomSheetObserverWrapper implements Observer, FunctionAdapter {

    public final Function1 callback;

    public BottomSheetObserverWrapper(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public void onChanged(Object arg) {
        this.callback.invoke(arg);
    }

    @Override
    public boolean equals(Object arg) {

        boolean match = false;
        // Matches only another Observer that is also a FunctionAdapter whose delegate is this very
        // callback instance. == compares references, so two distinct lambdas that are equal do not
        // match.
        if (arg instanceof Observer && arg instanceof FunctionAdapter) {
            Function<?> builder = ((FunctionAdapter) arg).getFunctionDelegate();
            if (this.callback == builder)
                match = true;
        }

        return match;
    }

    @Override
    public Function<?> getFunctionDelegate() { return callback; }

    @Override
    public int hashCode() {
        // Hashes the callback itself, so wrappers that compare equal through a shared callback
        // also hash alike.
        return this.callback.hashCode();
    }
}
