/*
 * Mutable category record with public fields and only the default constructor: id, name, position,
 * availability and icon index, without the type and color that CategoryEntity carries. Equality
 * and hash cover all five fields.
 */
package org.fennora.justexpenses.app.storage.db.entity;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryV1Entity {

    public int id;

    public String name;

    public int position;

    public boolean available;

    public int iconIndex;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof CategoryV1Entity)) return false;
        CategoryV1Entity other = (CategoryV1Entity) obj;
        // name is compared null-tolerantly, and all other fields by value.
        return id == other.id &&
                Intrinsics.areEqual(name, other.name) &&
                position == other.position &&
                available == other.available &&
                iconIndex == other.iconIndex;
    }

    @Override
    public final int hashCode() {
        // name must be non-null for hashCode. Because the fields are public and mutable, changing
        // one after the object sits in a hash-based collection changes its hash.
        int result = id;
        result = 31 * result + name.hashCode();
        result = 31 * result + position;
        result = 31 * result + (available ? 1231 : 1237);
        result = 31 * result + iconIndex;
        return result;
    }

    @Override
    public final String toString() {
        return new StringBuilder()
                .append("CategoryV1Entity(id=")
                .append(id)
                .append(", name=")
                .append(name)
                .append(", position=")
                .append(position)
                .append(", available=")
                .append(available)
                .append(", iconIndex=")
                .append(iconIndex)
                .append(")").toString();
    }

    public static final class Companion {}
}
