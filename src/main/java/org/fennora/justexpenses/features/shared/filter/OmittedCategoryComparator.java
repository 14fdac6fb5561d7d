/*
 * Orders categories by name using Kotlin's compareValues, which compares Comparable values and
 * places a null name before any non-null one.
 */
package org.fennora.justexpenses.features.shared.filter;

import java.util.Comparator;

import org.fennora.justexpenses.app.model.Category;

import kotlin.comparisons.ComparisonsKt;

public final class OmittedCategoryComparator<T> implements Comparator<Category> {

    @Override
    public final int compare(Category c1, Category c2) {
        return ComparisonsKt.compareValues(c1.getName(), c2.getName());
    }

}
