package org.fennora.justexpenses.features.shared.filter;

import java.util.Comparator;

import org.fennora.justexpenses.app.model.Category;

import unnamed.ValueComparisons;

/**
 * Orders categories by their name field.
 */
public final class OmittedCategoryComparator<T> implements Comparator<Category> {

    @Override
    public final int compare(Category c1, Category c2) {
        return ValueComparisons.compareValues(c1.name, c2.name);
    }

}
