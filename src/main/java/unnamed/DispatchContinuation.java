/*
 * On resume, stores the value, sets the sign bit of flags, and passes its owner and itself back to
 * ContinuationDispatcher.execute.
 */
package unnamed;

public final class DispatchContinuation extends ContinuationBase {


    public DispatchContinuation(ContinuationDispatcher dispatcher, ContinuationBase continuation) {
        super(continuation);
        this.owner = dispatcher;
    }

    public final ContinuationDispatcher owner;
    public ResultCallback callback;
    public ContinuationDispatcher delegate;

    public int flags;
    public Object value;

    @Override
    public final Object resume(Object value) {
        this.value = value;
        this.flags |= Integer.MIN_VALUE;
        return ContinuationDispatcher.execute(owner, this);
    }
}
