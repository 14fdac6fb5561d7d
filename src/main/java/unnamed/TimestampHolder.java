/*
 * Subclass of l52 adding one mutable long field, timestampMillis.
 */
package unnamed;

public final class TimestampHolder extends l52 {

        public long timestampMillis;
}
