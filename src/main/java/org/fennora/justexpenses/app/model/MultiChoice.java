/*
 * Pairs the index of the selected entry with the list it points into; the constructor stores both
 * as given.
 */
package org.fennora.justexpenses.app.model;

import java.util.ArrayList;

public final class MultiChoice {
    public final int selectedIndex;
    public final ArrayList choices;

    public MultiChoice(int selectedIndex, ArrayList choices) {
        this.selectedIndex = selectedIndex;
        this.choices = choices;
    }
}
