/*
 * Continuation that settles, through an atomic decision field, whether a result completes directly
 * or has to be dispatched. resume delegates to tryResume. tryResume either marks the decision as
 * done with a compare-and-set, or, when the decision is already 1, dispatches the wrapped result
 * through Dispatch.a.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class OnceContinuation extends AbstractContinuation {
    public static final AtomicIntegerFieldUpdater DECISION_UPDATER = AtomicIntegerFieldUpdater.newUpdater(OnceContinuation.class, "_decision$volatile");
    // 0 while undecided, 2 once completed directly; 1 means the result has to be dispatched.
    private volatile int _decision$volatile;

    @Override
    public final void resume(Object obj) {
        tryResume(obj);
    }

    @Override
    public final void tryResume(Object obj) {
        // Loops because the compare-and-set fails if another thread changes the decision between
        // the read and the set, and the new value must then be re-checked.
        while (true) {
            int i = this._decision$volatile;
            if (i != 0) {
                if (i != 1) {
                    // With decision 2, a second resume calls Checks.k with "Already resumed" and
                    // returns without dispatching.
                    Checks.k("Already resumed");
                    return;
                } else {
                    Dispatch.a(xf3.y(this.q), ResultFactory.G(obj));
                    return;
                }
            }
            // Succeeds only while the decision is still 0, moving it straight to 2.
            if (DECISION_UPDATER.compareAndSet(this, 0, 2)) {
                return;
            }
        }
    }

    public OnceContinuation(sy context, tz continuation) {
        super(context, continuation);
    }
}
