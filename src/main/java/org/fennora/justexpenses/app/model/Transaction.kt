/*
 * Holds one money entry: category id, amount, date and note. Moshi can turn it to and from JSON,
 * and Android can pass it in a Parcel. Equality and hashing cover all five fields, so two
 * separately built instances with the same values count as equal. The companion object supplies
 * the Parcel creator and a DiffUtil callback for list adapters.
 */
package org.fennora.justexpenses.app.model

import android.os.Parcel
import android.os.Parcelable
import androidx.recyclerview.widget.DiffUtil
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
class Transaction(
    val id: Int = 0,
    var categoryId: Int = 0,
    var amount: Double = 0.0,
    var date: Date = Date(),
    var note: String = ""
) : Parcelable {


    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Transaction

        if (id != other.id) return false
        if (categoryId != other.categoryId) return false
        if (amount != other.amount) return false
        if (date != other.date) return false
        if (note != other.note) return false

        return true
    }

    /**
     * Combines the same five fields that equals compares, multiplying by 31 at each step, so equal
     * transactions give equal hashes.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + categoryId
        result = 31 * result + amount.hashCode()
        result = 31 * result + date.hashCode()
        result = 31 * result + note.hashCode()
        return result
    }


    override fun toString(): String {
        return "Transaction(id=$id, categoryId=$categoryId, amount=$amount, date=$date, note=$note)"
    }


    /**
     * Field order here is the parcel format, and createFromParcel reads id, categoryId, amount,
     * date and note back in exactly this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(categoryId)
        parcel.writeDouble(amount)
        parcel.writeSerializable(date)
        parcel.writeString(note)

    }


    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Transaction> {
            // The note is never written as null, so the non-null assertion on readString holds for
            // parcels built by writeToParcel.
            override fun createFromParcel(parcel: Parcel) = Transaction(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readDouble(),
                parcel.readSerializable() as Date,
                parcel.readString()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<Transaction>(size)
        }

        @JvmField
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Transaction>() {
            override fun areItemsTheSame(oldItem: Transaction, newItem: Transaction) =
                oldItem == newItem

            override fun areContentsTheSame(oldItem: Transaction, newItem: Transaction) =
                oldItem.id == newItem.id
        }
    }

}
