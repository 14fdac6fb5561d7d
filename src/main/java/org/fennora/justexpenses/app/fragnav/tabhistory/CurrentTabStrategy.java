/*
 * Final navigation strategy with no members; it adds nothing to the base strategy.
 */
package org.fennora.justexpenses.app.fragnav.tabhistory;

public final class CurrentTabStrategy extends NavigationStrategy {
}
