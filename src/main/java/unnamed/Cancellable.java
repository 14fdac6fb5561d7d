/*
 * Declares a single cancel operation that reports a boolean result.
 */
package unnamed;

public interface Cancellable {
    boolean cancel();
}
