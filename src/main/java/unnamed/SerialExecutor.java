/*
 * Hands one task to a delegate executor, or drops it when the state is CANCELLED. If the delegate
 * runs the task synchronously on the submitting thread, run sets up a queue object and publishes
 * it through taskHolder. A later submission on that same thread stores its runnable and executor
 * there instead of calling its delegate, and run's loop executes them after the current task
 * returns, so nested submissions do not deepen the stack. delegate and taskHolder are single-use
 * and are cleared once handed off.
 */
package unnamed;

import java.util.Objects;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

public final class SerialExecutor extends AtomicReference implements Executor, Runnable {
    public static final int NOT_RUNNING = 0;

    public Executor delegate;
    public Runnable pendingTask;
    public Thread runnerThread;
    public yb taskHolder;

    public SerialExecutor(Object initialState) {
        super(initialState);
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        if (get() == cd0.CANCELLED) {
            // When cancelled, the references are released and the runnable is never run.
            this.delegate = null;
            this.taskHolder = null;
            return;
        }
        // Recording the submitting thread lets run tell whether the delegate ran it inline on this
        // thread.
        this.runnerThread = Thread.currentThread();
        try {
            yb holder = this.taskHolder;
            Objects.requireNonNull(holder);
            q30 taskQueue = (q30) holder.n;
            // The holder's queue is owned by this thread only while its run loop is active, so the
            // task is parked instead of executed recursively.
            if (((Thread) taskQueue.b) == this.runnerThread) {
                this.taskHolder = null;
                // At most one task may be parked at a time; this check precedes storing it.
                um2.p(((Runnable) taskQueue.c) == null);
                taskQueue.c = runnable;
                Executor executor = this.delegate;
                Objects.requireNonNull(executor);
                taskQueue.d = (Executor) executor;
                this.delegate = null;
            } else {
                Executor executor2 = this.delegate;
                Objects.requireNonNull(executor2);
                Executor executor3 = (Executor) executor2;
                this.delegate = null;
                this.pendingTask = runnable;
                executor3.execute(this);
            }
        } finally {
            this.runnerThread = null;
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        Thread threadCurrentThread = Thread.currentThread();
        // Runs on another thread, or after execute returned: the task is just run directly.
        if (threadCurrentThread != this.runnerThread) {
            Runnable runnable = this.pendingTask;
            Objects.requireNonNull(runnable);
            this.pendingTask = null;
            runnable.run();
            return;
        }
        q30 queue = new q30(4);
        queue.b = threadCurrentThread;
        yb holder = this.taskHolder;
        Objects.requireNonNull(holder);
        // Publishing the queue lets nested execute calls on this thread park their task here.
        holder.n = queue;
        this.taskHolder = null;
        try {
            Runnable runnable2 = this.pendingTask;
            Objects.requireNonNull(runnable2);
            this.pendingTask = null;
            runnable2.run();
            // Each parked task may park another, so the loop keeps going until no runnable or
            // executor is left.
            while (true) {
                Runnable runnable3 = (Runnable) queue.c;
                if (runnable3 == null) {
                    return;
                }
                Executor executor = (Executor) queue.d;
                if (executor == null) {
                    return;
                }
                queue.c = null;
                queue.d = null;
                executor.execute(runnable3);
            }
        } finally {
            // Clearing the owner thread ends parking, so later execute calls take the delegate
            // path.
            queue.b = null;
        }
    }
}
