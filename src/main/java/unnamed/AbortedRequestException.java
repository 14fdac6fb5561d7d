/*
 * Signals an aborted request as an interrupted I/O failure, with a fixed message or a given
 * message and cause.
 */
package unnamed;

import java.io.InterruptedIOException;

public final class AbortedRequestException extends InterruptedIOException {
    public AbortedRequestException() {
        super("Request aborted");
    }

    public AbortedRequestException(String str, Throwable th) {
        super(str);
        initCause(th);
    }
}
