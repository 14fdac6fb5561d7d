/*
 * Holds an entry list, a fixed capacity of 5, and start and last times that begin at 0.
 */
package unnamed;

import java.util.ArrayList;

public final class TimingBuffer {
    public final ArrayList entries = new ArrayList();
    public final int capacity = 5;
    public long startTime = 0;
    public long lastTime = 0;
}
