/*
 * Contract with two operations, cancel and request taking a long count.
 */
package unnamed;

public interface Subscription {
    void cancel();

    void request(long count);
}
