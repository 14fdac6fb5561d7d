/*
 * Value type with no stored fields: equality accepts any other CategorySum instance, and the text
 * form prints a fixed zero sum and a null category.
 */
package org.fennora.justexpenses.app.model;

public final class CategorySum {
    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof CategorySum) && Double.compare(0.0, 0.0) == 0;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Double.doubleToLongBits(0.0);
        throw null;
    }

    @Override
    public String toString() {
        return "CategorySum(sum=0.0, category=null)";
    }

    public static final class Companion {
    }
}
