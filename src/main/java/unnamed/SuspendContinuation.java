/*
 * Continuation state holder for a suspending call on SuspendOwner; resuming stores the incoming
 * value and re-enters owner.execute with this same object.
 */
package unnamed;

public final class SuspendContinuation extends ContinuationBase {
    public ProductDetailsParamsBuilder result;
    public Object value;
    public int labelBits;
    public final SuspendOwner owner;

    public SuspendContinuation(SuspendOwner suspendOwner, ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = suspendOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // Sets the sign bit of labelBits on resume and leaves the lower bits as they were.
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.execute(this);
    }
}
