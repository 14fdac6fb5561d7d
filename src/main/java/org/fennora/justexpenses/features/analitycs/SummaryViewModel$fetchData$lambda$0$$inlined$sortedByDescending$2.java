/*
 * Orders CategorySummaryData items by totalAmount, largest first, by comparing the second item's
 * total against the first's; onSummaryLoaded sorts the expense categories with it.
 */
package org.fennora.justexpenses.features.analitycs;

import java.util.Comparator;

import org.fennora.justexpenses.app.model.CategorySummaryData;

import kotlin.comparisons.ComparisonsKt;

public final class SummaryViewModel$fetchData$lambda$0$$inlined$sortedByDescending$2<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object t, Object t2) {
        return ComparisonsKt.compareValues(((CategorySummaryData) t2).totalAmount, ((CategorySummaryData) t).totalAmount);
    }
}
