/*
 * Declares how to hold the active time filter and its date range, step it back or forward, label
 * it, set a custom range, and signal every change.
 */
package org.fennora.justexpenses.app.helper.time_filter;

import java.util.Date;

import org.fennora.justexpenses.features.analitycs.CategoryTypeFilter;

import io.reactivex.subjects.PublishSubject;

public interface TimeFilterManager {
    public TimeFilter getFilter();

    public void setFilter(TimeFilter filter);

    boolean moveToPrevious();

    boolean moveToNext();

    String getLabel();

    Date getStartDate();

    Date getEndDate();

    void setCustomRange(long d1, long d2);

    PublishSubject<Integer> getFilterChanges();

    CategoryTypeFilter getCategoryTypeFilter();

    void setCategoryTypeFilter(CategoryTypeFilter it);
}
