package org.fennora.justexpenses.app.model;

import java.util.Comparator;

import unnamed.lk1;

/**
 * Orders by Category name through lk1.d. Both arguments must be Category, or the cast throws
 * ClassCastException.
 */
public final class AddCategoryComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T a, T b) {
        Category category = (Category) a;
        return lk1.d(category.name, ((Category) b).name);
    }
}
