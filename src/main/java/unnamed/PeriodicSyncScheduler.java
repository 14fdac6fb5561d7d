/*
 * Schedules one delayed run of a periodic task on an executor fetched lazily from a supplier, and
 * does so at most once across all instances of the class. The static started flag, read and
 * written only under the class-wide lock, turns every start call after the first into a no-op. The
 * task is wrapped as a callable future, scheduled on the wrapper's delegate executor, and paired
 * with its scheduled future so a completion listener can be attached.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class PeriodicSyncScheduler implements Startable {

    /**
     * Shared by every instance and guarded by the class lock in start, so it records whether any
     * scheduler has already scheduled its task.
     */
    public static boolean started;

    public final LazySupplier executorProvider;

    public final int periodMinutes;

    public final SchedulerOptions options;

    public PeriodicSyncScheduler(LazySupplier executorProvider) {
        SchedulerOptions reference = SchedulerOptions.DEFAULT;
        this.executorProvider = executorProvider;
        // Math.max(5, 10) is always 10, so the period is ten minutes.
        this.periodMinutes = Math.max(5, 10);
        this.options = reference;
    }

    @Override
    public final void start() {
        // Locking on the class object rather than this instance pairs with the static flag, so
        // concurrent start calls from different instances cannot both schedule.
        synchronized (PeriodicSyncScheduler.class) {
            if (!started) {
                ScheduledCallback scheduler = new ScheduledCallback(4, this);
                long period = (long) periodMinutes;
                TimeUnit unit = TimeUnit.MINUTES;
                ScheduledExecutorWrapper executor = (ScheduledExecutorWrapper) executorProvider.get();
                PeriodicTask periodicTask = new PeriodicTask(this, scheduler, executor, period);
                executor.getClass();
                TaskFuture task = new TaskFuture(Executors.callable(periodicTask, null));
                // The first run fires one full period after start, not immediately.
                ScheduledFuture future = executor.delegate.schedule(task, period, unit);
                ScheduledTaskFuture result = new ScheduledTaskFuture(task, future);
                result.addListener(new ScheduledCallback(2, result), InlineExecutor.INSTANCE);
                // Set only after scheduling and listener registration succeed, so an exception
                // above leaves the flag false and a later start can try again.
                started = true;
            }
        }
    }
}
