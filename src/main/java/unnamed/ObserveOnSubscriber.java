/*
 * Relays upstream signals to the downstream through a worker, using the inherited counter
 * (getAndIncrement, addAndGet) so only one drain pass is handed to worker.c at a time. Items sit
 * in a queue that is either the upstream itself, when it accepts fusion, or a new uz1 sized by
 * prefetch. Every signal raises the counter, and only the call that lifts it from 0 starts a pass.
 * run then either drains the queue to the downstream or, when the downstream fused with this
 * object, just sends onNext(null); it loops until the missed count reaches zero, and terminal
 * events and b end it by calling worker.b.
 */
package unnamed;

public final class ObserveOnSubscriber extends nh implements yd1, Runnable {
    public final yd1 downstream;
    public final ct1 worker;
    public final int prefetch;
    public y70 upstream;
    public nx1 queue;
    public volatile boolean cancelled;
    public volatile boolean done;
    public Throwable error;

    public boolean outputFused;
    public int fusionMode;

    public ObserveOnSubscriber(yd1 downstream, ct1 worker, int prefetch) {
        this.downstream = downstream;
        this.worker = worker;
        this.prefetch = prefetch;
    }

    @Override
    public final void a(y70 upstream) {
        // Setup happens only when b80.g returns true; otherwise upstream, queue and downstream are
        // left untouched.
        if (b80.g(this.upstream, upstream)) {
            this.upstream = upstream;

            if (upstream instanceof sk1) {
                sk1 f = (sk1) upstream;
                // Mode 7 is requested; results 1 and 2 pick the fused paths, and any other result
                // falls through to a uz1 queue.
                int m = f.d(7);
                // synchronous fusion
                if (m == 1) {
                    fusionMode = m;
                    queue = f;
                    // In mode 1 done is set at once, and a drain pass starts right after
                    // downstream.a if the counter was zero.
                    done = true;

                    downstream.a(this);
                    if (getAndIncrement() == 0) {
                        worker.c(this);
                    }
                    return;
                // asynchronous fusion
                } else if (m == 2) {
                    fusionMode = m;
                    queue = f;

                    downstream.a(this);
                    return;
                }
            }

            queue = new uz1(prefetch);

            downstream.a(this);
        }
    }

    @Override
    public final void onNext(Object item) {
        if (done) {
            return;
        }
        // In mode 2 the upstream fills the fused queue itself, so the item argument is not offered
        // and only a drain is triggered.
        if (fusionMode != 2) {
            queue.offer(item);
        }
        if (getAndIncrement() == 0) {
            worker.c(this);
        }
    }

    @Override
    public final void onError(Throwable throwable) {
        // A signal after done goes to el.v instead of the downstream.
        if (done) {
            el.v(throwable);
            return;
        }
        // error is written before the volatile done, so a drain that reads done as true also sees
        // the error.
        error = throwable;
        done = true;
        if (getAndIncrement() == 0) {
            worker.c(this);
        }
    }

    @Override
    public final void onComplete() {
        if (done) {
            return;
        }
        done = true;
        if (getAndIncrement() == 0) {
            worker.c(this);
        }
    }

    @Override
    public final void b() {
        if (!cancelled) {
            cancelled = true;
            upstream.b();
            worker.b();
            // The queue is cleared here only when no pass is running and output is not fused;
            // otherwise the running runAsync pass clears it in checkTerminated.
            if (!outputFused && getAndIncrement() == 0) {
                queue.clear();
            }
        }
    }

    @Override
    public final void clear() {
        queue.clear();
    }

    @Override
    public final int d(int mode) {
        // Grants mode 2 only when requested, and run then switches to runBackfused.
        if ((mode & 2) != 0) {
            outputFused = true;
            return 2;
        }
        return 0;
    }

    @Override
    public final boolean isEmpty() {
        return queue.isEmpty();
    }

    @Override
    public final Object poll() {
        return queue.poll();
    }

    @Override
    public final void run() {
        if (outputFused) {
            runBackfused();
        } else {
            runAsync();
        }
    }

    void runAsync() {
        int missed = 1;

        nx1 q = queue;
        yd1 a = downstream;

        for (;;) {
            if (checkTerminated(done, q.isEmpty(), a)) {
                return;
            }

            for (;;) {
                // done is read before poll: if it was true and the poll then returns null, no
                // further item can follow, so completion can be signalled.
                boolean d = done;
                Object v;

                try {
                    v = q.poll();
                } catch (Throwable ex) {
                    // A failing poll sets cancelled, clears the queue and reports that exception
                    // downstream, not the stored error.
                    r10.B(ex);
                    cancelled = true;
                    upstream.b();
                    q.clear();
                    a.onError(ex);
                    worker.b();
                    return;
                }

                boolean empty = v == null;

                if (checkTerminated(d, empty, a)) {
                    return;
                }

                if (empty) {
                    break;
                }

                a.onNext(v);
            }

            // Subtracts the passes already handled; e.g. two signals during a pass raise the
            // counter from 1 to 3, addAndGet(-1) gives 2, so the loop runs again and then
            // addAndGet(-2) gives 0.
            missed = addAndGet(-missed);
            if (missed == 0) {
                break;
            }
        }
    }

    void runBackfused() {
        int missed = 1;
        for (;;) {
            if (cancelled) {
                return;
            }
            boolean d = done;
            Throwable ex = error;

            // An error ends the fused path at once, without a final onNext(null).
            if (d && ex != null) {
                cancelled = true;

                downstream.onError(error);
                worker.b();
                return;
            }

            // This onNext carries no item; the values stay in queue, reachable through poll and
            // isEmpty.
            downstream.onNext(null);

            // One last onNext(null) has already gone out before the terminal signal.
            if (d) {
                cancelled = true;
                ex = error;
                if (ex != null) {
                    downstream.onError(ex);
                } else {
                    downstream.onComplete();
                }
                worker.b();
                return;
            }

            missed = addAndGet(-missed);
            if (missed == 0) {
                break;
            }
        }
    }

    /**
     * Returns true when the stream must stop: after cancellation, on an error even with items
     * left, or when done and empty; done with items left returns false so they are still
     * delivered.
     */
    public final boolean checkTerminated(boolean d, boolean empty, yd1 a) {
        if (cancelled) {
            queue.clear();
            return true;
        }
        if (d) {
            Throwable ex = error;
            if (ex != null) {
                cancelled = true;
                queue.clear();
                a.onError(ex);
                worker.b();
                return true;
            } else if (empty) {
                cancelled = true;
                a.onComplete();
                worker.b();
                return true;
            }
        }

        return false;
    }
}
