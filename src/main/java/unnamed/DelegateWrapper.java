/*
 * Final concrete subclass of DelegateBase that hands the given DelegateState straight to its
 * superclass constructor and adds nothing else.
 */
package unnamed;

public final class DelegateWrapper extends DelegateBase {
    public DelegateWrapper(DelegateState delegate) {
        super(delegate);
    }
}
