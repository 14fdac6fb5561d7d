/*
 * Moshi adapter that writes a CategoryType as its ordinal and reads it back by indexing values().
 */
package org.fennora.justexpenses.app.helper.moshi_adapter;

import org.fennora.justexpenses.app.model.CategoryType;

import com.squareup.moshi.FromJson;
import com.squareup.moshi.ToJson;

public final class CategoryTypeAdapter {
    @FromJson
    public final CategoryType fromJson(int id) {
        // An id outside 0 to values().length - 1 throws ArrayIndexOutOfBoundsException, and
        // reordering the enum changes which stored number maps to which type.
        return CategoryType.values()[id];
    }

    @ToJson
    public final int toJson(CategoryType categoryType) {
        return categoryType.ordinal();
    }
}
