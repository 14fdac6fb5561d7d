/*
 * Abstract base for tab history controllers that stores the pop controller it is given in a public
 * final field, shared by every subclass.
 */
package org.fennora.justexpenses.app.fragnav.tabhistory;

import org.fennora.justexpenses.app.fragnav.FragNavController;

public abstract class BaseFragNavTabHistoryController implements FragNavTabHistoryController {
    public final FragNavController.DefaultFragNavPopController popController;

    public BaseFragNavTabHistoryController(FragNavController.DefaultFragNavPopController popController) {
        this.popController = popController;
    }
}
