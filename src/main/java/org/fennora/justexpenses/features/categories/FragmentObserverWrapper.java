/*
 * Adapts a Kotlin one-argument function to the LiveData Observer interface. It passes each changed
 * value to that function and exposes the function as the FunctionAdapter delegate.
 */
package org.fennora.justexpenses.features.categories;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;

final class FragmentObserverWrapper implements Observer, FunctionAdapter {
    public final Function1 callback;

    public FragmentObserverWrapper(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public void onChanged(Object arg) {
        this.callback.invoke(arg);
    }

    @Override
    public boolean equals(Object arg) {

        boolean match = false;
        if (arg instanceof Observer && arg instanceof FunctionAdapter) {
            Function<?> builder = ((FunctionAdapter) arg).getFunctionDelegate();
            // Compares delegates with the callback's equals, so another Observer that is also a
            // FunctionAdapter with an equal callback counts as the same observer. hashCode follows
            // the same callback.
            if (this.callback.equals(builder))
                match = true;
        }

        return match;
    }

    @Override public Function<?> getFunctionDelegate() { return callback; }

    @Override
    public int hashCode() {
        return this.callback.hashCode();
    }
}
