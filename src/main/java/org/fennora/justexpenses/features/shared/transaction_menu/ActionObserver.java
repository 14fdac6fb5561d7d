package org.fennora.justexpenses.features.shared.transaction_menu;

import unnamed.ActionDispatcher;
import unnamed.BuilderHolder;
import unnamed.ChangeObserver;
import unnamed.ClickCallback;

final class ActionObserver implements ChangeObserver, BuilderHolder {
    public final ActionDispatcher dispatcher;

    public ActionObserver(ActionDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public final void onChanged(Object obj) {
        this.dispatcher.invoke(obj);
    }

    @Override
    public final ClickCallback getFunctionDelegate() {
        return this.dispatcher;
    }

    /**
     * Equality is based on the identity of the wrapped dispatcher. A new wrapper around the same
     * dispatcher therefore matches an already-registered observer.
     */
    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ChangeObserver) || !(obj instanceof BuilderHolder)) {
            return false;
        }
        return this.dispatcher == ((BuilderHolder) obj).getFunctionDelegate();
    }

    /**
     * The hash comes from the dispatcher, which keeps it consistent with equals.
     */
    @Override
    public final int hashCode() {
        return this.dispatcher.hashCode();
    }
}
