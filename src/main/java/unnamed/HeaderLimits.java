/*
 * Immutable pair of limits for header line length and header count, where UNSET uses -1 for both.
 */
package unnamed;

public final class HeaderLimits implements Cloneable {
    public static final HeaderLimits UNSET = new HeaderLimits(-1, -1);
    public final int maxHeaderCount;
    public final int maxLineLength;

    /**
     * Arguments come in the order line length then header count, the same order that toString
     * prints them.
     */
    public HeaderLimits(int maxLineLength, int maxHeaderCount) {
        this.maxLineLength = maxLineLength;
        this.maxHeaderCount = maxHeaderCount;
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        // A shallow copy is enough because both fields are final ints.
        return (HeaderLimits) super.clone();
    }

    @Override
    public final String toString() {
        return "[maxLineLength=" + this.maxLineLength + ", maxHeaderCount=" + this.maxHeaderCount + "]";
    }
}
