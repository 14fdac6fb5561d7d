/*
 * Compares two values, cast to Category, by name with Kotlin's compareValues: a null name ranks
 * below any non-null one, and two nulls tie.
 */
package org.fennora.justexpenses.app.model;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class AddCategoryComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T a, T b) {
        Category category = (Category) a;
        return ComparisonsKt.compareValues(category.getName(), ((Category) b).getName());
    }
}
