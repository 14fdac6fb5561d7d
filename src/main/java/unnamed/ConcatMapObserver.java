/*
 * Maps each upstream item to an inner source and subscribes to those sources one at a time,
 * sending their output straight to the downstream observer through innerObserver. Items wait in a
 * queue, either the upstream's own fused queue or a prefetch-sized queue of its own, while the
 * active flag is set. The inherited counter serializes drain: only the caller that raises it from
 * zero runs the loop, and others just increment it so the loop runs again. Cancellation, errors
 * and completion use the volatile cancelled and done flags, which the loop reads on each pass.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class ConcatMapObserver extends AtomicInteger implements yd1, y70 {
    public volatile boolean active;
    public volatile boolean cancelled;
    public volatile boolean done;
    public int fusionMode;
    public final gv1 downstream;
    public final cd1 innerObserver;
    public final y20 mapper;
    public final int prefetch;
    public nx1 queue;
    public y70 upstream;

    public ConcatMapObserver(gv1 downstreamObserver, y20 function, int i) {
        this.downstream = downstreamObserver;
        this.mapper = function;
        this.prefetch = i;
        this.innerObserver = new cd1(downstreamObserver, this);
    }

    @Override // unnamed.yd1
    public final void a(y70 disposable) {
        // Continues only when the subscription is accepted; otherwise the disposable is left
        // untouched.
        if (b80.g(this.upstream, disposable)) {
            this.upstream = disposable;
            if (disposable instanceof sk1) {
                tk1 fusedQueue = (sk1) disposable;
                int mode = fusedQueue.d(3);
                // Mode 1 means the fused queue already holds every item, so done is set and
                // draining starts at once.
                if (mode == 1) {
                    this.fusionMode = mode;
                    this.queue = fusedQueue;
                    this.done = true;
                    this.downstream.a(this);
                    drain();
                    return;
                }
                // Mode 2 means items are polled from the fused queue as onNext signals them, so
                // onNext skips offering.
                if (mode == 2) {
                    this.fusionMode = mode;
                    this.queue = fusedQueue;
                    this.downstream.a(this);
                    return;
                }
            }
            // Without fusion, items are buffered in a queue sized by prefetch.
            this.queue = new uz1(this.prefetch);
            this.downstream.a(this);
        }
    }

    @Override // unnamed.y70
    public final void b() {
        // cancelled is set first so a drain loop running on another thread stops on its next pass.
        this.cancelled = true;
        cd1 innerObserver = this.innerObserver;
        innerObserver.getClass();
        b80.a(innerObserver);
        this.upstream.b();
        // The queue is cleared here only if no drain is running; otherwise the running loop clears
        // it when it sees cancelled.
        if (getAndIncrement() == 0) {
            this.queue.clear();
        }
    }

    public final void drain() {
        if (getAndIncrement() == 0) {
            do {
                if (this.cancelled) {
                    this.queue.clear();
                    return;
                }
                if (!this.active) {
                    // done is read before polling so that an empty poll after done was seen means
                    // every item has been consumed.
                    boolean finished = this.done;
                    Object objPoll;
                    try {
                        objPoll = this.queue.poll();
                    } catch (Throwable th2) {
                        r10.B(th2);
                        b();
                        this.queue.clear();
                        this.downstream.onError(th2);
                        return;
                    }
                    boolean empty = objPoll == null;
                    if (finished && empty) {
                        // Marking cancelled makes any later drain call stop instead of completing
                        // twice.
                        this.cancelled = true;
                        this.downstream.onComplete();
                        return;
                    }
                    if (!empty) {
                        bd1 source;
                        try {
                            Object objApply = this.mapper.apply(objPoll);
                            // A null mapping result throws here and goes down the error path,
                            // which disposes everything and signals onError.
                            nj2.K(objApply, "The mapper returned a null ObservableSource");
                            source = (bd1) objApply;
                        } catch (Throwable th) {
                            r10.B(th);
                            b();
                            this.queue.clear();
                            this.downstream.onError(th);
                            return;
                        }
                        // active is set before subscribing so later passes do not start a second
                        // inner source while this one runs.
                        this.active = true;
                        source.d(this.innerObserver);
                    }
                }
            } while (decrementAndGet() != 0);
        }
    }

    @Override // unnamed.yd1
    public final void onComplete() {
        if (this.done) {
            return;
        }
        this.done = true;
        drain();
    }

    @Override // unnamed.yd1
    public final void onError(Throwable th) {
        if (this.done) {
            // A second terminal error goes to el.v, not downstream, so downstream sees at most one
            // terminal signal.
            el.v(th);
            return;
        }
        this.done = true;
        // Errors are forwarded at once, disposing the upstream and the active inner source without
        // waiting for the inner source to finish.
        b();
        this.downstream.onError(th);
    }

    @Override // unnamed.yd1
    public final void onNext(Object obj) {
        if (this.done) {
            return;
        }
        if (this.fusionMode == 0) {
            this.queue.offer(obj);
        }
        drain();
    }
}
