/*
 * Serializable mutable box for one object, starting as null; toString then prints "null".
 */
package unnamed;

import java.io.Serializable;

public final class ValueHolder implements Serializable {
    public Object value = null;

    @Override
    public final String toString() {
        return String.valueOf(this.value);
    }
}
