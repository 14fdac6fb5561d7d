/*
 * BaseWrapper subclass built either empty or from an existing BaseWrapper handed to the
 * superclass.
 */
package unnamed;

public final class ClonedWrapper extends BaseWrapper {
    public ClonedWrapper() {
    }

    public ClonedWrapper(BaseWrapper baseWrapper) {
        super(baseWrapper);
    }
}
