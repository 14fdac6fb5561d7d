/*
 * Start, stop, byte-count and finish callbacks whose bodies all do nothing.
 */
package unnamed;

public final class EmptyCallbacks {
    public final void onStart() {
    }

    public final void onStop() {
    }

    public final void onBytesRead(long bytes) {
    }

    public final void onBytesWritten(long bytes) {
    }

    public final void onFinish() {
    }
}
