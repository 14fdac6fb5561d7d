/*
 * Request failure for a retry whose entity cannot be resent; the no-argument form uses a fixed
 * formatted message.
 */
package unnamed;

public class NonRepeatableRequestException extends RequestException {
    public NonRepeatableRequestException() {
        super(Messages.format("Cannot retry request with a non-repeatable request entity."));
    }

    public NonRepeatableRequestException(String message) {
        super(message);
    }

    public NonRepeatableRequestException(String message, Throwable cause) {
        super(message, cause);
    }
}
