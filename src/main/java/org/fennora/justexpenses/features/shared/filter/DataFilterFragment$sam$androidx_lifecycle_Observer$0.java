package org.fennora.justexpenses.features.shared.filter;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;

/**
 * Adapts a Function1 to the observer interface, and onChanged forwards every value unchanged.
 * equals and hashCode use only the wrapped function, so two adapters around the same function
 * compare equal.
 */
final class DataFilterFragment$sam$androidx_lifecycle_Observer$0 implements Observer, FunctionAdapter {
    public final Function1 function;

    public DataFilterFragment$sam$androidx_lifecycle_Observer$0(Function1 function) {
        this.function = function;
    }

    @Override
    public final Function getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final void onChanged(Object value) {
        this.function.invoke(value);
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof Observer) || !(other instanceof FunctionAdapter)) {
            return false;
        }

        Function otherFunction = ((FunctionAdapter) other).getFunctionDelegate();
        boolean equal = function.equals(otherFunction);
        return equal;
    }

    @Override
    public final int hashCode() {
        return function.hashCode();
    }
}
