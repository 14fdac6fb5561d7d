/*
 * Adapts a Kotlin Function1 to the lifecycle Observer interface: onChanged passes each value to
 * the wrapped function. equals and hashCode go by that function, so two wrappers around the same
 * function compare equal, which matters to any code that finds or removes observers by equality.
 */
package org.fennora.justexpenses.features.settings.number_format;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;

/**
 * Wraps a Function1 so it can be registered as an observer.
 */
final class ObserverCallback implements Observer, FunctionAdapter {
    public final Function1 callback;

    public ObserverCallback(
            Function1 callback) {
        this.callback = callback;
    }

    @Override
    public Function1 getFunctionDelegate() {
        return callback;
    }

    @Override
    public void onChanged(
            Object value) {
        callback.invoke(value);
    }

    @Override
    public boolean equals(
            Object other) {
        // The other object must be both an Observer and a FunctionAdapter, and its delegate must
        // equal this callback. Such an object counts as equal even if it is not an
        // ObserverCallback.
        return other instanceof Observer &&
                other instanceof FunctionAdapter &&
                callback.equals(((FunctionAdapter) other).getFunctionDelegate());
    }

    @Override
    public int hashCode() {
        return callback.hashCode();
    }
}
