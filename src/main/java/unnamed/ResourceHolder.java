/*
 * Holds insertion-ordered entries and pending keys, an oj1 pool and a volatile closed flag.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public final class ResourceHolder {

    public final LinkedHashMap entries = new LinkedHashMap();
    public final LinkedHashSet pendingKeys = new LinkedHashSet();
    public final oj1 pool = new oj1(3);
    public volatile boolean closed;

    public ResourceHolder() {
    }

    /**
     * Does nothing for null; any Exception from wv0.q goes to x1.j instead of being thrown.
     */
    public static void closeQuietly(final AutoCloseable resource) {
        if (resource != null) {
            try {
                wv0.q(resource);
            } catch (Exception e) {
                x1.j(e);
            }
        }

    }
}
