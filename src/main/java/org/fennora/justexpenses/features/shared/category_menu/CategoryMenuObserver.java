/*
 * Wraps a Kotlin one-argument function as a LiveData Observer, passing each new value straight to
 * it. Equality and hashing follow the wrapped function, so two wrappers around the same function
 * instance are interchangeable.
 */
package org.fennora.justexpenses.features.shared.category_menu;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;


final class CategoryMenuObserver implements Observer, FunctionAdapter {

    public final Function1 dispatcher;

    public CategoryMenuObserver(Function1 function) {
        dispatcher = function;
    }

    @Override
    public final Function getFunctionDelegate() {
        return dispatcher;
    }

    @Override
    public final void onChanged(Object o) {
        dispatcher.invoke(o);
    }

    @Override
    public final boolean equals(Object other) {
        // Any other observer that adapts a function counts as equal only if it wraps the very same
        // instance; identity is compared, not function equality.
        if (other instanceof Observer && other instanceof FunctionAdapter) {
            Function function = ((FunctionAdapter) other).getFunctionDelegate();
            return dispatcher == function;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Delegates to the wrapped function so that equal wrappers always hash alike.
        return dispatcher.hashCode();
    }
}
