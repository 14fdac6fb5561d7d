/*
 * Closeable connection contract with open and ready checks, an int limit setter and a shutdown
 * that may throw IOException.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;

public interface Transport extends Closeable {
    boolean isOpen();

    boolean isReady();

    void setLimit(int i);

    void shutdown() throws IOException;
}
