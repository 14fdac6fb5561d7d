/*
 * Wraps a Kotlin one-argument function as a LiveData Observer and forwards each changed value to
 * it. Equality and hash code follow the wrapped function, so two wrappers around the same function
 * instance compare equal.
 */
package org.fennora.justexpenses.features.shared.transaction_menu;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;

final class ActionObserver implements Observer, FunctionAdapter {
    public final Function1 dispatcher;

    public ActionObserver(Function1 dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public final void onChanged(Object obj) {
        this.dispatcher.invoke(obj);
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return this.dispatcher;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
            return false;
        }
        // Compares the delegates by identity, not with equals.
        return this.dispatcher == ((FunctionAdapter) obj).getFunctionDelegate();
    }

    @Override
    public final int hashCode() {
        return this.dispatcher.hashCode();
    }
}
