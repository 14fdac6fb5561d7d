package unnamed;

import java.net.URI;

/**
 * Read-only view of the method, the target URI and the aborted state.
 */
public interface AbortableHttpRequest extends RequestMessage {
    String getMethod();

    URI getURI();

    boolean isAborted();
}
