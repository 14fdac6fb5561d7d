/*
 * Declares no fields; equals, hashCode and toString compute their results from constants alone,
 * never from instance state.
 */
package org.fennora.justexpenses.app.storage.db.dto;

public final class CategorySumDTO {

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        // instanceof is false for null, so null never counts as equal.
        if (!(obj instanceof CategorySumDTO)) return false;
        return Double.compare(0.0, 0.0) == 0;
    }

    @Override
    public final int hashCode() {
        Double.doubleToLongBits(0.0);
        return Long.hashCode(Double.doubleToLongBits(0.0));
    }

    @Override
    public final String toString() {
        return "CategorySumDTO(sum=0.0, category=null)";
    }
}
