/*
 * Declares a final log4j logger adapter subclass with no members of its own.
 */
package unnamed;

import org.apache.logging.log4j.spi.AbstractLoggerAdapter;

public final class AppLoggerAdapter extends AbstractLoggerAdapter {}
