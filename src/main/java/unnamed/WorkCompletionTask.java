/*
 * Cancels the work with request's id on every WorkScheduler in the list, then passes the same
 * list, configuration and database to SchedulerUtils.schedule. All cancellations finish before
 * scheduling starts.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.List;

public final class WorkCompletionTask implements Runnable {
    public final WorkConfig callback;
    public final WorkDatabase database;
    public final WorkRef request;
    public final List workList;

    public WorkCompletionTask(List workList, WorkRef request, WorkConfig callback, WorkDatabase database) {
        this.workList = workList;
        this.request = request;
        this.callback = callback;
        this.database = database;
    }

    @Override
    public final void run() {
        for (WorkScheduler stateAction : (List<WorkScheduler>) workList) {
            stateAction.cancel(request.id);
        }
        SchedulerUtils.schedule(callback, database, workList);
    }
}
