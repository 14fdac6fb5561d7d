/*
 * Holds one process-wide AtomicLong, starting at zero, for drawing sequential ids.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public abstract class NextIdCounter {
   public static final AtomicLong nextId = new AtomicLong();
}
