package org.fennora.justexpenses.app.helper.data_filter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import org.fennora.justexpenses.app.model.Category;
import org.fennora.justexpenses.app.model.CategoryType;
import org.fennora.justexpenses.app.model.DateRange;
import org.fennora.justexpenses.app.model.Filter;
import org.fennora.justexpenses.app.model.AddCategoryComparator;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

/**
 * Holds a single Filter and changes it in place, and every getter hands out the filter's own
 * objects, so callers share its lists. Each end of timeBounds uses Long.MIN_VALUE to mean unset,
 * and hasMillisRange reports true when either end is set. Category types live in a nullable list
 * that removal rebuilds, while selected categories stay in one list that is kept sorted on insert.
 */
public final class DataFilterManagerImpl implements DataFilterManager {
    public Filter filter;

    public DataFilterManagerImpl() {
        this.filter = new Filter();
    }

    @Override
    public final void clearRangeEnd() {
        Filter filter = this.filter;
        // Keeps the start and sets the end to the Long.MIN_VALUE marker; a new Pair is built
        // because a Kotlin Pair cannot be changed.
        filter.timeBounds = new Pair(filter.timeBounds.getFirst(), Long.MIN_VALUE);
    }

    @Override
    public final void clearRangeStart() {
        Filter filter = this.filter;
        filter.timeBounds = new Pair(Long.MIN_VALUE, this.filter.timeBounds.getSecond());
    }

    @Override
    public final boolean addCategory(Category category) {
        ArrayList<Category> selected = this.filter.selectedCategories;
        // Duplicates are rejected through contains, so Category equality decides; the list is left
        // unchanged and false is returned.
        if (selected.contains(category)) {
            return false;
        }
        selected.add(category);
        // A single element is already in order, so sorting is skipped until there are two.
        if (selected.size() > 1) {
            CollectionsKt.sortWith(selected, new AddCategoryComparator<>());
        }
        return true;
    }

    @Override
    public final DateRange getDateRange() {
        return this.filter.dateRange;
    }

    @Override
    public final Filter getFilter() {
        return this.filter;
    }

    @Override
    public final Pair getMillisRange() {
        return this.filter.timeBounds;
    }

    @Override
    public final String getSearchQuery() {
        return this.filter.searchText;
    }

    @Override
    public final boolean hasCategories() {
        return !this.filter.selectedCategories.isEmpty();
    }

    @Override
    public final boolean hasCategoryTypeFilter() {
        Collection<CategoryType> categories = this.filter.categories;
        // A null list and an empty list both mean no type filter.
        return !(categories == null || categories.isEmpty());
    }

    @Override
    public final boolean hasMillisRange() {
        // For example (MIN_VALUE, 500) gives true, and (MIN_VALUE, MIN_VALUE) gives false.
        return ((Number) this.filter.timeBounds.getFirst()).longValue() != Long.MIN_VALUE
                || ((Number) this.filter.timeBounds.getSecond()).longValue() != Long.MIN_VALUE;
    }

    @Override
    public final void removeCategoryById(int id) {
        // Only the first category with a matching id is removed, and no match leaves the list as
        // it was.
        Iterator iterator = this.filter.selectedCategories.iterator();
        Category found = null;
        while (iterator.hasNext()) {
            Category category = (Category) iterator.next();
            if (category.getId() == id) {
                found = category;
                break;
            }
        }
        if (found != null) {
            this.filter.selectedCategories.remove(found);
        }
    }

    @Override
    public final void resetDateRange() {
        // A new DateRange replaces the old one, so anyone still holding the previous object keeps
        // its old values.
        this.filter.dateRange = new DateRange();
    }

    @Override
    public final void setSearchQuery(String str) {
        this.filter.searchText = str;
    }

    @Override
    public final ArrayList<Category> getCategories() {
        // Returns the filter's live list, so changes made by the caller change the filter.
        return this.filter.selectedCategories;
    }

    @Override
    public final void removeCategoryType(CategoryType type) {
        Filter filter = this.filter;
        // A null list stays null; otherwise a new list keeps every type except the given one.
        // Removing the last type leaves an empty list, which hasCategoryTypeFilter also treats as
        // no filter.
        Iterable types = filter.categories;
        ArrayList list;
        if (types != null) {
            list = new ArrayList<>();
            for (Object item : types) {
                if ((CategoryType) item != type) {
                    list.add(item);
                }
            }
        } else {
            list = null;
        }
        filter.categories = list;
    }

    @Override
    public final ArrayList<Integer> getCategoryTypeIds() {
        Collection<CategoryType> categories = this.filter.categories;
        // Collects each type's value field, not its ordinal; for example, types with values 0 and
        // 2 give [0, 2].
        if (categories == null || categories.isEmpty()) {
            return new ArrayList<>();
        }
        Iterable<CategoryType> categories2 = this.filter.categories;
        Collection<Integer> ids;
        if (categories2 != null) {
            // collectionSizeOrDefault uses the size of a Collection and 10 for any other Iterable
            // as the starting capacity.
            ArrayList<Integer> r1 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(categories2, 10));
            ids = r1;
            for (CategoryType type : categories2) {
                r1.add(Integer.valueOf(type.value));
            }
        } else {
            ids = CollectionsKt.emptyList();
        }
        // Copied into a new ArrayList so the result is a mutable list apart from the filter.
        return new ArrayList<>(ids);
    }
}
