/*
 * A stateless trace id whose instances are all equal, compare as 0 and share one hash code.
 * toString renders the 32 characters that IdEncoding.fill writes as two 16-character halves.
 */
package unnamed;

public final class InvalidTraceId implements Comparable {

    public static final InvalidTraceId INSTANCE = new InvalidTraceId();

    @Override
    public final int compareTo(Object obj) {
        ((InvalidTraceId) obj).getClass();
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else {
            if (!(obj instanceof InvalidTraceId)) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return 961;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("TraceId{traceId=");
        char[] cArr = new char[32];
        IdEncoding.fill(cArr, 0);
        IdEncoding.fill(cArr, 16);
        return InlineHelpers.concat(builder, new String(cArr), "}");
    }
}
