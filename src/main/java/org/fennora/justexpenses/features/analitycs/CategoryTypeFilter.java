package org.fennora.justexpenses.features.analitycs;

/**
 * Which category types the summary counts. The code is stored under "pref_category_type_filter";
 * ALL (2) is the default, as in AppDefaultPresets.categoryFilterDefault.
 */
public enum CategoryTypeFilter {
    EXPENSE(0),
    INCOME(1),
    ALL(2);

    public final int code;

    CategoryTypeFilter(int code) {
        this.code = code;
    }

    public static final Companion Companion = new Companion();

    public static final class Companion {
        public CategoryTypeFilter fromIndex(int index) {
            return values()[index];
        }

        /**
         * An unknown code reads as ALL.
         */
        public CategoryTypeFilter fromId(int code) {
            for (CategoryTypeFilter filter : values()) {
                if (filter.code == code) {
                    return filter;
                }
            }
            return ALL;
        }
    }
}
