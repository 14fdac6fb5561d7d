/*
 * Adds nothing to DelegateBase; the constructor passes the state up unchanged.
 */
package unnamed;

public final class PassThroughWrapper extends DelegateBase {
    public PassThroughWrapper(DelegateState state) {
        super(state);
    }
}
