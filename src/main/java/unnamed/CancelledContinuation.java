/*
 * Exceptional result for a cancelled continuation: with no cause it builds a CancellationException
 * that names the continuation, and it keeps a volatile int flag for atomic updates.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class CancelledContinuation extends ExceptionalResult {

    /**
     * newUpdater needs _resumed$volatile to remain a volatile int field of this class, or class
     * initialization fails.
     */
    public static final AtomicIntegerFieldUpdater RESUMED_UPDATER = AtomicIntegerFieldUpdater.newUpdater(CancelledContinuation.class, "_resumed$volatile");

    private volatile int _resumed$volatile = 0;

    public CancelledContinuation(ContinuationHandle continuation,
                              Throwable cause,
                              boolean handled) {
        super(cause == null ? new CancellationException(
                "Continuation " + continuation + " was cancelled normally") :
                cause, handled);
    }
}
