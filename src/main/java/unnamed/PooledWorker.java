/*
 * Leases a PooledThreadWorker from a WorkerPool and runs scheduled tasks on it, tracking them in a
 * CompositeHandle. On dispose it returns the thread worker to the pool's expiring queue with a
 * keep-alive deadline.
 */
package unnamed;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class PooledWorker extends TaskWorker implements Runnable {
    public final AtomicBoolean disposed;
    public final CompositeHandle tasks;
    public final PooledThreadWorker entry;
    public final WorkerPool pool;
    public PooledWorker(WorkerPool pool) {
        this.disposed = new AtomicBoolean();
        this.pool = pool;
        this.tasks = new CompositeHandle(0);

        PooledThreadWorker cached;
        // Reuses a queued worker when one is available, otherwise creates one and registers it in
        // allWorkers; if poll returns null because another thread took the last worker, the loop
        // retries. A disposed pool hands out the shared shutdown worker.
        if (!pool.allWorkers.disposed) {
            do {
                if (pool.expiringWorkers.isEmpty()) {
                    cached = new PooledThreadWorker(pool.threadFactory);
                    pool.allWorkers.add(cached);
                    break;
                } else {
                    cached = (PooledThreadWorker) pool.expiringWorkers.poll();
                }
            } while (cached == null);
        } else {
            cached = IoWorkers.shutdownWorker;
        }

        this.entry = cached;
    }

    @Override
    public final TaskHandle schedule(Runnable runnable, long delay, TimeUnit unit) {
        // After dispose, new tasks are dropped and a no-op handle is returned.
        if (tasks.disposed) {
            return NoOpHandle.INSTANCE;
        } else {
            return entry.scheduleTask(runnable, delay, unit, tasks);
        }
    }

    @Override
    public final void dispose() {
        // compareAndSet makes the release run once, even if dispose is called repeatedly or from
        // several threads.
        if (disposed.compareAndSet(false, true)) {
            tasks.dispose();
            // When this is set, the release is scheduled to run on the thread worker itself and is
            // not tied to the disposed task composite.
            if (IoWorkers.scheduledRelease) {
                // hand the thread worker back to the pool from its own thread
                entry.scheduleTask(this, 0L, TimeUnit.NANOSECONDS, null);
                return;
            }
            WorkerPool pool = this.pool;
            pool.getClass();
            long publish = pool.keepAliveNanos;
            // The deadline is now plus the keep-alive; a 60 s keep-alive adds 60,000,000,000 ns.
            long expired = System.nanoTime() + publish;
            entry.expirationTime = expired;
            pool.expiringWorkers.offer(entry);
        }
    }

    @Override
    public final void run() {
        // Same release as the direct path in dispose, run when the thread worker executes the
        // scheduled release.
        WorkerPool pool = this.pool;
        pool.getClass();
        long publish = pool.keepAliveNanos;
        long expired = System.nanoTime() + publish;
        entry.expirationTime = expired;
        pool.expiringWorkers.offer(entry);
    }
}
