/*
 * Two filter kinds, FILTER and REPORT, made Parcelable by writing the constant's name as a string
 * and reading it back through valueOf.
 */
package org.fennora.justexpenses.features.shared.filter;

import android.os.Parcel;
import android.os.Parcelable;

public enum DataFilterType implements Parcelable {

    FILTER, REPORT;

    // Parcelable
    public static final Creator<DataFilterType> CREATOR = new Creator<DataFilterType>() {
        @Override
        public DataFilterType createFromParcel(Parcel srce) {
            // The string must match a constant name exactly; an unknown name makes valueOf throw
            // IllegalArgumentException, and a null string throws NullPointerException.
            return DataFilterType.valueOf(srce.readString());
        }

        @Override
        public DataFilterType[] newArray(int size) {
            return new DataFilterType[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name());
    }
}
