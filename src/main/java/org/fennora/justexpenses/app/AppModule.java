/*
 * Abstract class whose only member is an empty static Companion class.
 */
package org.fennora.justexpenses.app;

public abstract class AppModule {

    public static final class Companion {
    }
}
