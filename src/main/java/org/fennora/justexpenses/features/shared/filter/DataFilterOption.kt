/*
 * Describes which sections of a data filter are turned on, together with a filter type, and
 * carries that setting between Android components as a Parcelable. Instances come only from
 * Builder, whose defaults turn every section on except the result count; only the filter type and
 * the result count can be changed. writeToParcel and CREATOR must handle the fields in exactly the
 * same order: the type first, then six booleans stored as ints.
 */
package org.fennora.justexpenses.features.shared.filter

import android.os.Parcel
import android.os.Parcelable

class DataFilterOption private constructor(
    val type: DataFilterType,
    val amountRangeEnabled: Boolean,
    val dateRangeEnabled: Boolean,
    val categoryTypeEnabled: Boolean,
    val categoriesEnabled: Boolean,
    val sortByEnabled: Boolean,
    val resultCountEnabled: Boolean
) : Parcelable {
    /**
     * The constructor is private, so callers use this builder; each setter returns the same
     * builder so calls can be chained before build().
     */
    data class Builder(
        private var filterType: DataFilterType = DataFilterType.FILTER,
        private var amountRangeEnabled: Boolean = true,
        private var dateRangeEnabled: Boolean = true,
        private var categoryTypeEnabled: Boolean = true,
        private var categoriesEnabled: Boolean = true,
        private var sortByEnabled: Boolean = true,
        private var resultCountEnabled: Boolean = false
    ) {
        fun setFilterType(type: DataFilterType) = apply { this.filterType = type }

        fun setResultCountEnabled(resultCountEnabled: Boolean) =
            apply { this.resultCountEnabled = resultCountEnabled }

        fun build() = DataFilterOption(
            filterType,
            amountRangeEnabled,
            dateRangeEnabled,
            categoryTypeEnabled,
            categoriesEnabled,
            sortByEnabled,
            resultCountEnabled,
        )
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The type is written by DataFilterType's own writer, and createFromParcel reads it back
        // with DataFilterType.CREATOR before any of the ints, so this must stay the first write.
        type.writeToParcel(parcel, flags)
        // Each boolean is stored as 1 or 0. The reader uses != 0, so any nonzero int comes back as
        // true.
        parcel.writeInt(if (amountRangeEnabled) 1 else 0)
        parcel.writeInt(if (dateRangeEnabled) 1 else 0)
        parcel.writeInt(if (categoryTypeEnabled) 1 else 0)
        parcel.writeInt(if (categoriesEnabled) 1 else 0)
        parcel.writeInt(if (sortByEnabled) 1 else 0)
        parcel.writeInt(if (resultCountEnabled) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DataFilterOption> = object : Parcelable.Creator<DataFilterOption> {
            override fun createFromParcel(parcel: Parcel) = DataFilterOption(
                type = DataFilterType.CREATOR.createFromParcel(parcel),
                amountRangeEnabled = parcel.readInt() != 0,
                dateRangeEnabled = parcel.readInt() != 0,
                categoryTypeEnabled = parcel.readInt() != 0,
                categoriesEnabled = parcel.readInt() != 0,
                sortByEnabled = parcel.readInt() != 0,
                resultCountEnabled = parcel.readInt() != 0
            )

            // Returns an empty array of the requested size, filled with nulls.
            override fun newArray(size: Int): Array<DataFilterOption?> = arrayOfNulls(size)
        }

        /**
         * A shared preset with type FILTER and every section enabled except the result count.
         */
        val default = DataFilterOption.Builder().build()
    }
}
