package org.fennora.justexpenses.app.helper.moshi_adapter;

import org.fennora.justexpenses.app.model.CategoryType;

import unnamed.FromJsonMethod;
import unnamed.ToJsonMethod;

public final class CategoryTypeAdapter {
    @FromJsonMethod
    public final CategoryType fromJson(int id) {
        // An id outside the constant range throws ArrayIndexOutOfBoundsException.
        return CategoryType.values()[id];
    }

    @ToJsonMethod
    public final int toJson(CategoryType categoryType) {
        return categoryType.ordinal();
    }
}
