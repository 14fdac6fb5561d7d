package org.fennora.justexpenses.app.storage.db.repos;

import java.util.Comparator;

import org.fennora.justexpenses.app.model.Category;

import kotlin.comparisons.ComparisonsKt;

/**
 * Orders categories by name with ComparisonsKt.compareValues. Both arguments must be Category, or
 * the casts throw ClassCastException.
 */
public final class CategoryNameComparator<T> implements Comparator {
    @Override
    public final int compare(Object t, Object t2) {
        return ComparisonsKt.compareValues(((Category) t).getName(), ((Category) t2).getName());
    }
}
