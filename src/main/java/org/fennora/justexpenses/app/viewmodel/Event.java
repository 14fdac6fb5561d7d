/*
 * Wraps a value so that it is delivered once: the first getContentIfNotHandled returns it, and
 * every later call returns null.
 */
package org.fennora.justexpenses.app.viewmodel;

public class Event<T> {

    public final T content;
    public boolean hasBeenHandled;

    public Event(T content) {
        this.content = content;
    }

    public final T getContentIfNotHandled() {
        if (hasBeenHandled) return null;
        hasBeenHandled = true;
        return content;
    }
}
