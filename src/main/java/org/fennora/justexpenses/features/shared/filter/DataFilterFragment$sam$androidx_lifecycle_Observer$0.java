package org.fennora.justexpenses.features.shared.filter;

import unnamed.el0;
import unnamed.gk0;
import unnamed.zd1;

/**
 * Adapts a gk0 function to the observer interface, and b forwards every value unchanged. equals
 * and hashCode use only the wrapped function, so two adapters around the same function compare
 * equal.
 */
final class DataFilterFragment$sam$androidx_lifecycle_Observer$0 implements zd1, el0 {
    public final gk0 function;

    public DataFilterFragment$sam$androidx_lifecycle_Observer$0(gk0 function) {
        this.function = function;
    }

    @Override
    public final gk0 a() {
        return this.function;
    }

    @Override
    public final void b(Object value) {
        this.function.i(value);
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof zd1) || !(other instanceof el0)) {
            return false;
        }

        gk0 otherFunction = ((el0) other).a();
        boolean equal = function.equals(otherFunction);
        return equal;
    }

    @Override
    public final int hashCode() {
        return function.hashCode();
    }
}
