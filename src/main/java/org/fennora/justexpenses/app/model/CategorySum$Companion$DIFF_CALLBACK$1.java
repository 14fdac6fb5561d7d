/*
 * List-diffing callback for CategorySum items; both the identity check and the content check cast
 * their two arguments to CategorySum first, so items of any other type raise ClassCastException.
 */
package org.fennora.justexpenses.app.model;

import unnamed.DiffCallback;

public final class CategorySum$Companion$DIFF_CALLBACK$1 extends DiffCallback {
    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        CategorySum oldSum = (CategorySum) oldItem;
        CategorySum newSum = (CategorySum) newItem;
        return false;
    }

    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        CategorySum oldSum = (CategorySum) oldItem;
        CategorySum newSum = (CategorySum) newItem;
        return false;
    }
}
