package org.fennora.justexpenses.features.analitycs.category_list;

import androidx.lifecycle.Observer;

import unnamed.BuilderHolder;
import unnamed.ClickCallback;

/**
 * Wraps a ClickCallback as an Observer. Two wrappers count as equal when their handlers are
 * equal, and the hash follows the handler.
 */
final class CategoryObserverAdapter implements Observer, BuilderHolder {
   public final ClickCallback handler;


    public CategoryObserverAdapter(ClickCallback handler) {
        this.handler = handler;
    }

    @Override
    public final ClickCallback getBuilder() {
        return this.handler;
    }

    @Override
    public final void onChanged(Object value) {
        this.handler.invoke(value);
    }

    @Override
    public final boolean equals(Object other) {
        // The other object must implement both interfaces to be compared by handler.
        if (other instanceof Observer && other instanceof BuilderHolder) {
            ClickCallback otherHandler = ((BuilderHolder) other).getBuilder();
            return this.handler.equals(otherHandler);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.handler.hashCode();
    }
}
