/*
 * Joins an iterator's elements into a StringBuilder with a fixed separator, none before the first
 * element and none after the last.
 */
package unnamed;

import java.util.Objects;

import java.io.IOException;
import java.util.Iterator;

public final class SeparatorJoiner {
    public final String separator;

    public SeparatorJoiner(String str) {
        // A null separator is rejected with NullPointerException.
        str.getClass();
        this.separator = str;
    }

    public final void appendTo(StringBuilder builder, Iterator iterator) {
        try {
            if (iterator.hasNext()) {
                Object first = iterator.next();
                // A null element throws NullPointerException after the earlier elements are
                // already appended; for example, "a", 1, "b" with ", " appends "a, 1, b".
                Objects.requireNonNull(first);
                ((Appendable) builder).append(first instanceof CharSequence ? (CharSequence) first : first.toString());
                while (iterator.hasNext()) {
                    ((Appendable) builder).append((CharSequence) separator);
                    Object next = iterator.next();
                    Objects.requireNonNull(next);
                    ((Appendable) builder).append(next instanceof CharSequence ? (CharSequence) next : next.toString());
                }
            }
        } catch (IOException e) {
            // StringBuilder appends do not throw IOException; this catch only satisfies the
            // checked signature of Appendable.
            throw new AssertionError(e);
        }
    }
}
