package org.fennora.justexpenses.features.shared.category_menu;

import unnamed.ActionDispatcher;
import unnamed.el0;
import unnamed.gk0;
import unnamed.zd1;

/**
 * Wraps a dispatcher as an observer. Equality and hash code follow the wrapped dispatcher, so two
 * wrappers of one dispatcher count as equal.
 */
final class CategoryMenuObserver implements zd1, el0 {

    public final ActionDispatcher dispatcher;

    public CategoryMenuObserver(ActionDispatcher function) {
        dispatcher = function;
    }

    @Override
    public final gk0 a() {
        return dispatcher;
    }

    @Override
    public final void b(Object o) {
        dispatcher.i(o);
    }

    @Override
    public final boolean equals(Object other) {
        // Compares the dispatchers by identity, not the wrappers themselves.
        if (other instanceof zd1 && other instanceof el0) {
            gk0 function = ((el0) other).a();
            return dispatcher == function;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return dispatcher.hashCode();
    }
}
