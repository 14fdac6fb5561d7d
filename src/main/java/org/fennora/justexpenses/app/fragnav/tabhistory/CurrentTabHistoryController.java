/*
 * Concrete tab history controller that only hands the given pop controller to the base class and
 * adds no state or behaviour of its own.
 */
package org.fennora.justexpenses.app.fragnav.tabhistory;

import org.fennora.justexpenses.app.fragnav.FragNavController;

public final class CurrentTabHistoryController extends BaseFragNavTabHistoryController {

    public CurrentTabHistoryController(FragNavController.DefaultFragNavPopController popController) {
        super(popController);
    }
}
