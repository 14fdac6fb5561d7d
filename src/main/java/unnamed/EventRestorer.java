/*
 * This Runnable first calls o on the host. On API 30 and above, it then re-queues each pending
 * event that is newer than the timestamp stored for its id, and finally calls N.
 */
package unnamed;

import android.os.Build;
import android.util.SparseArray;

import java.util.List;

public final class EventRestorer implements Runnable {
    public final PresenterHost screen;
    public final List pendingEvents;

    public EventRestorer(PresenterHost presenterHost, List list) {
        this.screen = presenterHost;
        this.pendingEvents = list;
    }

    @Override
    public final void run() {
        PresenterHost presenterHost = this.screen;
        presenterHost.o();
        // Below API 30 it returns right after o, so no event is re-queued and N is not called.
        if (Build.VERSION.SDK_INT < 30) {
            return;
        }
        EventQueue eventQueue = ((HostActivity) presenterHost.m).p;
        // HostActivity.k is applied to the queue before its timestamps are read.
        HostActivity.k(eventQueue);
        SparseArray timestamps = eventQueue.u();
        // Re-queue only events newer than the stored timestamp for their id.
        for (PendingEvent pendingEvent : (List<PendingEvent>) this.pendingEvents) {
            int i = pendingEvent.n;
            // Example: an event with n 4 and m 200 is kept if no time is stored for 4 or the
            // stored time is 150, and it is dropped if the stored time is 200 or more.
            if (!timestamps.contains(i) || ((Long) timestamps.get(i)).longValue() < pendingEvent.m) {
                presenterHost.M().add(pendingEvent);
            }
        }
        presenterHost.N();
    }
}
