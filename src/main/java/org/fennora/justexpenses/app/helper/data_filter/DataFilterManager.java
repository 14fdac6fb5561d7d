/*
 * Defines the operations on one filter state: selected categories, a set of category types, a
 * millisecond time window, a date range and a search text. Callers add and remove entries and ask
 * whether each part is active.
 */
package org.fennora.justexpenses.app.helper.data_filter;

import java.util.ArrayList;

import org.fennora.justexpenses.app.model.Category;
import org.fennora.justexpenses.app.model.CategoryType;
import org.fennora.justexpenses.app.model.DateRange;
import org.fennora.justexpenses.app.model.Filter;

import kotlin.Pair;

public interface DataFilterManager {
    void clearRangeEnd();

    void clearRangeStart();

    boolean addCategory(Category category);

    DateRange getDateRange();

    Filter getFilter();

    Pair getMillisRange();

    String getSearchQuery();

    boolean hasCategories();

    boolean hasCategoryTypeFilter();

    boolean hasMillisRange();

    void removeCategoryById(int id);

    void resetDateRange();

    void setSearchQuery(String str);

    ArrayList<Category> getCategories();

    void removeCategoryType(CategoryType type);

    ArrayList<Integer> getCategoryTypeIds();
}
