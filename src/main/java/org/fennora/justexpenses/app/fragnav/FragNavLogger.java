/*
 * Single-method contract that implementers fulfil to receive an error message with its throwable.
 */
package org.fennora.justexpenses.app.fragnav;

public interface FragNavLogger {
    void logError(String message, Throwable throwable);
}
