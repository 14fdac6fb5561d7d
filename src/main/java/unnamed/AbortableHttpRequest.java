/*
 * Extends an HTTP request with its method, its target URI and an aborted flag.
 */
package unnamed;

import org.apache.http.HttpRequest;
import java.net.URI;

public interface AbortableHttpRequest extends HttpRequest {
    String getMethod();

    URI getURI();

    boolean isAborted();
}
