/*
 * Four sort orders, by date or amount in either direction, each carrying a fixed int from 0 to 3;
 * getEntries returns one EnumEntries list built once from values().
 */
package org.fennora.justexpenses.app.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SortType {
    DATE_DESCENDING(0),
    DATE_ASCENDING(1),
    AMOUNT_DESCENDING(2),
    AMOUNT_ASCENDING(3);

    private static final EnumEntries<SortType> sortTypeEntries = EnumEntriesKt.enumEntries(values());
    private final int value;

    SortType(int sortTypeValue) {
        this.value = sortTypeValue;
    }

    public static EnumEntries<SortType> getEntries() {
        return sortTypeEntries;
    }

    public final int getValue() {
        return value;
    }
}
