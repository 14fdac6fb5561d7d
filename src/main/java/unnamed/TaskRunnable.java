/*
 * Wraps a Runnable: mode 0 runs it and logs any Exception under the "Executor" tag instead of
 * letting it escape, and every other mode just runs it.
 */
package unnamed;

import android.util.Log;

public final class TaskRunnable implements Runnable {
    public final int mode;
    public final Runnable task;

    public TaskRunnable(Runnable task, int i) {
        mode = i;
        this.task = task;
    }

    @Override
    public final void run() {
        int i = mode;
        Runnable r = task;
        switch (i) {
            case 0:
                try {
                    r.run();
                } catch (Exception e) {
                    Log.e("Executor", "Background execution failure.", e);
                }
                break;
            case 1:
                r.run();
                break;
            default:
                r.run();
        }
    }

    @Override
    public String toString() {
        // Modes 1 and 2 report the wrapped task's string, and any other mode uses Object's
        // default.
        int i = mode;
        Runnable r = task;
        switch (i) {
            case 1:
                return r.toString();
            case 2:
                return r.toString();
            default:
                return super.toString();
        }
    }
}
