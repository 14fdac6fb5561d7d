/*
 * Suspend lambda whose context is always EmptyContext.INSTANCE. Construction fails when a non-null
 * continuation carries any other context.
 */
package unnamed;

public abstract class RestrictedSuspendLambda extends SuspendLambdaBase {
    public RestrictedSuspendLambda(SuspendContinuation continuation) {
        super(continuation);
        if (continuation != null && continuation.getContext() != EmptyContext.INSTANCE) {
            Checks.fail("Coroutines with restricted suspension must have EmptyCoroutineContext");
            throw null;
        }
    }

    @Override // unnamed.SuspendLambdaBase
    public final Continuation2 getContext() {
        return EmptyContext.INSTANCE;
    }
}
