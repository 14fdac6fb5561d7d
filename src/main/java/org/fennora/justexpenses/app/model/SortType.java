package org.fennora.justexpenses.app.model;

import enums.EnumEntryList;
import enums.EnumEntryLists;

public enum SortType {
    /**
     * values() follows declaration order, so reordering constants changes getEntries(); getValue()
     * keeps its own number.
     */
    DATE_DESCENDING(0),
    DATE_ASCENDING(1),
    AMOUNT_DESCENDING(2),
    AMOUNT_ASCENDING(3);

    private static final EnumEntryList sortTypeEntries = EnumEntryLists.create(values());
    private final int value;

    SortType(int sortTypeValue) {
        this.value = sortTypeValue;
    }

    public static EnumEntryList getEntries() {
        return sortTypeEntries;
    }

    public final int getValue() {
        return value;
    }
}
