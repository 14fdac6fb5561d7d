/*
 * History controller with no members of its own; constructing it leaves the base pop controller
 * null.
 */
package org.fennora.justexpenses.app.fragnav.tabhistory;

public final class UnlimitedTabHistoryController extends CollectionFragNavTabHistoryController {

    public UnlimitedTabHistoryController() {

    }

}
