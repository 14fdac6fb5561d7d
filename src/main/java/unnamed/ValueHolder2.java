/*
 * Wraps a single value. Equality compares the wrapped values with ss0.a, and a null value hashes
 * to 0. toString uses a vo's own text directly and otherwise prints "Value(...)".
 */
package unnamed;

public final class ValueHolder2 {

    public ValueHolder2(Object obj) {
        this.value = obj;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ValueHolder2)) {
            return false;
        } else {
            return ss0.a(this.value, ((ValueHolder2) obj).value);
        }
    }

    @Override
    public final int hashCode() {
        return this.value == null ? 0 : this.value.hashCode();
    }

    @Override
    public final String toString() {
        Object obj = this.value;
        return obj instanceof vo ? ((vo) obj).toString() : ("Value(" + obj + ")");
    }

    public static final wo EMPTY_VALUE = new wo();

    public final Object value;
}
