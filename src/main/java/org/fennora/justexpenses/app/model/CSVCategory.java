/*
 * Mutable holder of a category name and type, which equality and hashing read as a pair; its text
 * form always reports the position as 0.
 */
package org.fennora.justexpenses.app.model;

import kotlin.jvm.internal.Intrinsics;

public final class CSVCategory {
    public String name;
    public CategoryType type;

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof CSVCategory) {
                CSVCategory cSVCategory = (CSVCategory) obj;
                // Intrinsics.areEqual lets a null name on both sides match, and the enum type is
                // compared by reference.
                return Intrinsics.areEqual(this.name, cSVCategory.name) && this.type == cSVCategory.type;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The position is always 0, so only name and type contribute
        return this.type.hashCode() + (this.name.hashCode() * 961);
    }

    @Override
    public String toString() {
        return "CSVCategory(name=" + this.name + ", position=0, type=" + this.type + ')';
    }
}
