/*
 * Base logger with no-op defaults: log discards input, and settings and time source are fixed
 * defaults.
 */
package unnamed;

import java.util.logging.Level;

public abstract class AbstractLogger {
    public void log(String message, Level level, boolean force) {
    }

    public LogSettings getSettings() {
        return LogSettings.DEFAULT;
    }

    public TimeSource getTimeSource() {
        return TimeSources.SYSTEM;
    }
}
