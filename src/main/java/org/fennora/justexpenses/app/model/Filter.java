package org.fennora.justexpenses.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

/**
 * The parcel carries no field state. writeToParcel writes only the int 1, and createFromParcel
 * returns a fresh default Filter, so every field resets after a round trip.
 */
public final class Filter implements Parcelable {
    public static final Parcelable.Creator<Filter> CREATOR = new Creator();

    public List categories;
    public String searchText = "";
    public Pair<Long, Long> timeBounds;
    public DateRange dateRange;
    public final ArrayList selectedCategories;
    public SortType sortType;

    public Filter() {
        // Both time bounds start at Long.MIN_VALUE.
        Long min = Long.MIN_VALUE;
        timeBounds = new Pair<>(min, min);
        dateRange = new DateRange();
        selectedCategories = new ArrayList<>();
        // New filters sort by date, descending.
        sortType = SortType.DATE_DESCENDING;
    }

    public List getCategories() {
        return categories;
    }

    public String getSearchText() {
        return searchText;
    }

    public Pair<Long, Long> getTimeBounds() {
        return timeBounds;
    }

    public DateRange getDateRange() {
        return dateRange;
    }

    public ArrayList getSelectedCategories() {
        return selectedCategories;
    }

    public SortType getSortType() {
        return sortType;
    }

    /**
     * Describe the kinds of special objects contained in this Parcelable
     * instance's marshaled representation. For example, if the object will
     * include a file descriptor in the output of {@link #writeToParcel(Parcel, int)},
     * the return value of this method must include the
     * {@link #CONTENTS_FILE_DESCRIPTOR} bit.
     *
     * @return a bitmask indicating the set of special object types marshaled
     * by this Parcelable object instance.
     * @see #CONTENTS_FILE_DESCRIPTOR
     */
    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Flatten this object in to a Parcel.
     *
     * @param dest  The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written.
     *              May be 0 or {@link #PARCELABLE_WRITE_RETURN_VALUE}.
     */
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(1);
    }

    public static final class Creator implements Parcelable.Creator<Filter> {
        /**
         * Create a new instance of the Parcelable class, instantiating it
         * from the given Parcel whose data had previously been written by
         * {@link Parcelable#writeToParcel Parcelable.writeToParcel()}.
         *
         * @param parcel The Parcel to read the object's data from.
         * @return Returns a new instance of the Parcelable class.
         */
        @Override
        public final Filter createFromParcel(Parcel parcel) {
            // Reads the int that writeToParcel wrote, so the parcel position stays in step. Its
            // value is ignored.
            parcel.readInt();
            Filter db = new Filter();
            return db;
        }

        /**
         * Create a new array of the Parcelable class.
         *
         * @param size Size of the array.
         * @return Returns an array of the Parcelable class, with every entry
         * initialized to null.
         */
        @Override
        public final Filter[] newArray(int size) {
            return new Filter[size];
        }
    }
}
