/*
 * Continuation that stores the resumed value, sets the sign bit of label, and re-enters owner.call
 * with itself. A COROUTINE_SUSPENDED result passes through unchanged, and any other value is
 * wrapped in ValueHolder2.
 */
package unnamed;

public final class SuspendResultWrapper extends ContinuationBase {
    public Object result;
    public int label;
    public final SuspendTarget owner;

    public SuspendResultWrapper(SuspendTarget target, ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = target;
    }

    @Override // unnamed.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object callResult = this.owner.call(null, 0, 0L, this);
        return callResult == SuspendState.COROUTINE_SUSPENDED ? callResult : new ValueHolder2(callResult);
    }
}
