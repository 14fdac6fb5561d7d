/*
 * InterruptedIOException for a failed connection, with a message that names the host and the
 * addresses tried.
 */
package unnamed;

import org.apache.http.HttpHost;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.InetAddress;
import java.util.Arrays;

public class ConnectionTimeoutException extends InterruptedIOException {

    public ConnectionTimeoutException(IOException cause, HttpHost host, InetAddress... remoteAddresses) {
        // The message is "Connect to <host>", then the address list if any addresses were given,
        // then " failed: <cause message>", or " timed out" when the cause has no message;
        // initCause keeps the original exception.
        super(new StringBuilder("Connect to ").append(host.toHostString())
                .append(remoteAddresses.length > 0 ? " " + Arrays.asList(remoteAddresses) : "")
                .append(cause.getMessage() != null ? " failed: " + cause.getMessage() : " timed out")
                .toString());
        initCause(cause);
    }

    public ConnectionTimeoutException(String message) {
        super(message);
    }
}
