/*
 * Reacts to a completion throwable in one of two ways by kind: kind 0 resumes a continuation with
 * the failure and closes its resource, and any other kind cancels a ListenableFuture.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public final class FutureCancelCallback extends rv0 implements ClickCallback {

    public final int kind;

    public final Object state;

    public FutureCancelCallback(int kind, Object state) {
        super(1);
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0:
                Throwable th = (Throwable) arg;
                ContinuationDispatcher continuationDispatcher = (ContinuationDispatcher) this.state;

                // A null throwable skips resuming; only a failure is wrapped in ve0 and passed to
                // continuation.q.
                if (th != null) continuationDispatcher.continuation.q(new ve0(th));
                // Only close the resource if it was already created.
                if (continuationDispatcher.resource.m != k5.x)
                    ((re0) continuationDispatcher.resource.getValue()).close();

                return la2.a;
            default:
                Throwable th2 = (Throwable) arg;
                ListenableFuture listenableFuture = (ListenableFuture) state;

                // Passing false cancels without interrupting a running task.
                listenableFuture.cancel(false);
                return la2.a;
        }
    }
}
