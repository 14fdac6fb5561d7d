/*
 * Sends every screen change through navigateTo: navigate only forwards to it, and navigateBack
 * passes the BACK destination.
 */
package org.fennora.justexpenses.app.helper.navigation;

public interface Navigation {
    void navigateTo(NavigationDestination navigationDestination);

    default void navigate(NavigationDestination navigationDestination) { navigateTo(navigationDestination); }

    default void navigateBack() { navigateTo(NavigationDestination.BACK); }
}
