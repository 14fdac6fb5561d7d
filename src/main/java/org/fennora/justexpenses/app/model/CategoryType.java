/*
 * Two kinds of category, each carrying its own int code.
 */
package org.fennora.justexpenses.app.model;

public enum CategoryType {
    EXPENSE(0),
    INCOME(1);

    /**
     * The explicit codes 0 and 1 equal the ordinals but are stored separately, so reordering the
     * constants leaves the codes unchanged.
     */
    public final int value;

    CategoryType(int value) {
        this.value = value;
    }

    public static final class Companion {
    }
}
