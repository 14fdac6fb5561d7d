/*
 * Extends an HTTP request with a settable body entity and an expect-continue flag.
 */
package unnamed;

import org.apache.http.HttpEntity;
import org.apache.http.HttpRequest;

public interface EntityEnclosingRequest extends HttpRequest {
    boolean expectContinue();

    HttpEntity getEntity();

    void setEntity(HttpEntity entity);
}
