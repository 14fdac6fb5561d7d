/*
 * Pairs a Category with a mutable selected flag and supports Parcel and Moshi. As a data class,
 * its equality covers the flag and the category's own equals, so toggling selected makes a row
 * unequal to its previous copy.
 */
package org.fennora.justexpenses.app.model

import android.annotation.SuppressLint
import android.os.Parcelable
import androidx.recyclerview.widget.DiffUtil
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
@JsonClass(generateAdapter = true)
data class PickCategory(

    var selected: Boolean = false,

    val category: Category

) : Parcelable {

    companion object {
        /**
         * No JvmField here, so Java callers reach this callback through the Companion object.
         */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<PickCategory>() {
            override fun areItemsTheSame(oldItem: PickCategory, newItem: PickCategory): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: PickCategory, newItem: PickCategory): Boolean {
                // Contents are judged by the wrapped category's id only, ignoring selected.
                return oldItem.category.id == newItem.category.id
            }
        }
    }

}
