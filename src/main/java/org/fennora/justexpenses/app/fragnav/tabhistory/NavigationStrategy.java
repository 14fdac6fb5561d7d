/*
 * Abstract base type for navigation strategies, with no state and only a public no-argument
 * constructor.
 */
package org.fennora.justexpenses.app.fragnav.tabhistory;

public abstract class NavigationStrategy {

    public NavigationStrategy() {
    }

}
