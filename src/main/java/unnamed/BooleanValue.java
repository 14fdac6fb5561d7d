/*
 * Wraps a mutable serializable boolean, starting false, that prints as its value.
 */
package unnamed;

import java.io.Serializable;

public final class BooleanValue implements Serializable {
    public boolean value = false;

    @Override
    public final String toString() {
        return String.valueOf(this.value);
    }
}
