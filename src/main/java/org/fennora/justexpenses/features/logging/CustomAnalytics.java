/*
 * Groups three empty nested classes, Event, PaywallCategory and PaywallMethods, under one
 * non-instantiable-by-extension final holder.
 */
package org.fennora.justexpenses.features.logging;

public final class CustomAnalytics {

    public static final class Event {
    }

    public static final class PaywallCategory {
    }

    public static final class PaywallMethods {
    }
}
