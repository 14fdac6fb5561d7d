/*
 * Immutable row for one category: id, type, name, list position, availability, icon index and
 * color string. equals compares every field, with name and color compared null-tolerantly, and
 * hashCode mixes the same seven fields so equal entities hash alike.
 */
package org.fennora.justexpenses.app.storage.db.entity;

import org.fennora.justexpenses.app.model.CategoryType;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryEntity {

    public final int id;

    public final CategoryType type;

    public final String name;

    public final int position;

    public final boolean available;

    public final int iconIndex;

    public final String color;


    /**
     * Parameter order differs from field order: id, position, iconIndex, name, color, type,
     * available. Two ints and two Strings sit side by side, so swapped arguments still compile.
     */
    public CategoryEntity(
            final int id,
            final int position,
            final int iconIndex,
            final String name,
            final String color,
            final CategoryType type,
            final boolean available
    ) {
        this.id = id;
        this.type = type;
        this.name = name;
        this.position = position;
        this.available = available;
        this.iconIndex = iconIndex;
        this.color = color;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof CategoryEntity)) return false;
        CategoryEntity other = (CategoryEntity) obj;
        // type is compared by reference, and the ints and the boolean by value.
        return id == other.id &&
                type == other.type &&
                Intrinsics.areEqual(name, other.name) &&
                position == other.position &&
                available == other.available &&
                iconIndex == other.iconIndex &&
                Intrinsics.areEqual(color, other.color);
    }

    @Override
    public final int hashCode() {
        // hashCode needs type, name and color non-null, since it calls hashCode on each directly
        // even though equals accepts a null name or color.
        int result = id;
        result = 31 * result + type.hashCode();
        result = 31 * result + name.hashCode();
        result = 31 * result + position;
        // 1231 and 1237 are the values Boolean.hashCode uses for true and false.
        result = 31 * result + (available ? 1231 : 1237);
        result = 31 * result + iconIndex;
        result = 31 * result + color.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return new StringBuilder()
                .append("CategoryEntity(id=")
                .append(id)
                .append(", type=")
                .append(type)
                .append(", name=")
                .append(name)
                .append(", position=")
                .append(position)
                .append(", available=")
                .append(available)
                .append(", iconIndex=")
                .append(iconIndex)
                .append(", color=").append(color).append(")").toString();
    }

    public static final class Companion {}
}
