/*
 * Defers one call on handler: run passes the stored value to dispatchPrimary for mode 0, to
 * dispatchSecondary for mode 1, and to dispatchFallback for any other mode.
 */
package unnamed;

public final class RunnableTask implements ScheduledTask {
    public final int mode;
    public final TaskHandler handler;
    public final int value;

    public RunnableTask(TaskHandler handler, int value, int mode) {
        this.mode = mode;
        this.handler = handler;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                this.handler.dispatchPrimary(value);
                break;
            case 1:
                this.handler.dispatchSecondary(value);
                break;
            default:
                this.handler.dispatchFallback(value);
                break;
        }
    }

}
