/*
 * Abstract base for history controllers built without a pop controller: its constructor always
 * passes null to the base class.
 */
package org.fennora.justexpenses.app.fragnav.tabhistory;

public abstract class CollectionFragNavTabHistoryController extends BaseFragNavTabHistoryController {

    protected CollectionFragNavTabHistoryController() {
        super(null);
    }

    public static final class Companion {

    }
}
