/*
 * Mutable category model that Moshi can serialize, that can travel in a Parcel, and that
 * RecyclerView lists diff. equals and hashCode cover all seven fields, so changing a var field of
 * an instance already stored in a hash set or map changes its hash.
 */
package org.fennora.justexpenses.app.model

import android.annotation.SuppressLint
import android.os.Parcelable
import androidx.recyclerview.widget.DiffUtil
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import org.fennora.justexpenses.app.utils.AppUtils

/**
 * This class describes Expense Category.
 */
@JsonClass(generateAdapter = true)
@SuppressLint("ParcelCreator")
@Parcelize
class Category(

    val id: Int = 0,

    var name: String = "",

    var position: Int = 0,

    var color: String = AppUtils.getPaletteColor(0),

    val isAvailable: Boolean = true,

    var iconIndex: Int = 0,

    var type: CategoryType = CategoryType.EXPENSE
) : Parcelable {

    /**
     * position is included, so the same category moved to another slot is not equal to its old
     * copy.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as Category
        return id == other.id && position == other.position && isAvailable == other.isAvailable &&
            iconIndex == other.iconIndex && name == other.name && color == other.color && type == other.type
    }

    /**
     * Combines the same fields as equals with the usual 31 multiplier, so equal categories always
     * produce equal hashes.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + name.hashCode()
        result = 31 * result + position
        result = 31 * result + color.hashCode()
        result = 31 * result + isAvailable.hashCode()
        result = 31 * result + iconIndex
        result = 31 * result + type.hashCode()
        return result
    }

    /**
     * Written by hand because a plain class, unlike a data class, gets no generated field listing.
     */
    override fun toString(): String {
        return "Category(id=$id, name=$name, position=$position, color=$color, isAvailable=$isAvailable, " +
            "iconIndex=$iconIndex, type=$type)"
    }

    companion object {
        /**
         * JvmField exposes the callback as a plain static field to Java callers.
         */
        @JvmField
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Category>() {
            // Items count as the same only when every field matches; contents are compared by id
            // alone.
            override fun areItemsTheSame(oldItem: Category, newItem: Category): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: Category, newItem: Category): Boolean {
                return oldItem.id == newItem.id
            }
        }
    }

}
