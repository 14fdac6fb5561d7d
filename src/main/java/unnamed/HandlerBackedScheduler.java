/*
 * Runs tasks on an Android Handler: workers wrap the same handler, and a direct schedule wraps the
 * runnable in a task, posts it as a message callback with zero delay and returns the task as its
 * handle.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import java.util.concurrent.TimeUnit;

public final class HandlerBackedScheduler extends TaskScheduler {
    public final Handler handler;

    public HandlerBackedScheduler(Handler handler) {
        this.handler = handler;
    }

    @Override
    public final TaskWorker createWorker() {
        return new HandlerTaskWorker(this.handler);
    }

    @Override
    public final TaskHandle schedule(Runnable runnable) {
        Handler handler = this.handler;
        TimeUnit timeUnit = TimeUnit.NANOSECONDS;
        if (timeUnit != null) {
            HandlerTask task = new HandlerTask(handler, runnable);
            handler.sendMessageDelayed(Message.obtain(handler, task), 0L);
            return task;
        }
        ArgumentChecks.throwNullPointer("unit == null");
        return null;
    }
}
