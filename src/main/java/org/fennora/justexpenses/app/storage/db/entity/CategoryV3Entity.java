/*
 * Mutable category record with public fields: the five fields of CategoryV1Entity plus a color
 * string, still without a type. Equality and hash cover all six fields in declaration order.
 */
package org.fennora.justexpenses.app.storage.db.entity;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryV3Entity {

    public int id;

    public String name;

    public int position;

    public boolean available;

    public int iconIndex;

    public String color;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof CategoryV3Entity)) return false;
        CategoryV3Entity other = (CategoryV3Entity) obj;
        // name and color go through Intrinsics.areEqual, which accepts null on either side; the
        // ints and the boolean compare by value.
        return id == other.id &&
                Intrinsics.areEqual(name, other.name) &&
                position == other.position &&
                available == other.available &&
                iconIndex == other.iconIndex &&
                Intrinsics.areEqual(color, other.color);
    }

    @Override
    public final int hashCode() {
        // Unlike equals, hashCode calls name.hashCode and color.hashCode directly, so both must be
        // non-null. The fields are public and mutable, so a change after hashing alters the
        // result.
        int result = id;
        result = 31 * result + name.hashCode();
        result = 31 * result + position;
        result = 31 * result + (available ? 1231 : 1237);
        result = 31 * result + iconIndex;
        result = 31 * result + color.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return new StringBuilder()
                .append("CategoryV3Entity(id=")
                .append(id)
                .append(", name=")
                .append(name)
                .append(", position=")
                .append(position)
                .append(", available=")
                .append(available)
                .append(", iconIndex=")
                .append(iconIndex)
                .append(", color=")
                .append(color)
                .append(")").toString();
    }

    public static final class Companion {}
}
