/*
 * Adapts a Kotlin one-argument function into a LiveData Observer, passing every changed value
 * straight to it. Equality and hash code follow the wrapped function, so two wrappers around equal
 * functions count as the same observer.
 */
package org.fennora.justexpenses.features.settings.organise_category;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;

final class CallbackObserver implements Observer, FunctionAdapter {
    public final Function1 callback;

    public CallbackObserver(Function1 callback) {
        this.callback = callback;
    }

    @Override public final Function getFunctionDelegate() {
        return callback;
    }

    @Override public final void onChanged(Object value) {
        callback.invoke(value);
    }

    @Override public final boolean equals(Object obj) {
        // Only objects that are both an Observer and a FunctionAdapter can match, so a plain
        // Observer never equals this one.
        if (obj instanceof Observer && obj instanceof FunctionAdapter) {
            return callback.equals(((FunctionAdapter) obj).getFunctionDelegate());
        }
        return false;
    }

    @Override public final int hashCode() {
        return callback.hashCode();
    }
}
