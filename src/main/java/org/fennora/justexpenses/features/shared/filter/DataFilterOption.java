/*
 * Immutable set of switches saying which filter controls are on, plus a DataFilterType, sent
 * between Android components as a Parcelable. Builder starts with the type FILTER and every
 * control on except the result count, and build copies those values into the constructor;
 * DEFAULT_OPTION is one such default instance. writeToParcel writes the type first and then six
 * ints in field order, and CREATOR reads them back in that same order, so the two must always
 * change together.
 */
package org.fennora.justexpenses.features.shared.filter;

import android.os.Parcel;
import android.os.Parcelable;

public final class DataFilterOption implements Parcelable {

    public final DataFilterType filterType;
    public final boolean amountRangeEnabled;
    public final boolean dateRangeEnabled;
    public final boolean categoryTypeEnabled;
    public final boolean categoriesEnabled;
    public final boolean sortByEnabled;
    public final boolean resultCountEnabled;

    /**
     * Built once from an unchanged Builder: type FILTER, the five range, type, category and sort
     * switches true, and resultCountEnabled false.
     */
    public static final DataFilterOption DEFAULT_OPTION = new Builder().build();

    // constructor
    public DataFilterOption(DataFilterType filterType, boolean amountRangeEnabled, boolean dateRangeEnabled,
                            boolean categoryTypeEnabled, boolean categoriesEnabled, boolean sortByEnabled,
                            boolean resultCountEnabled)
    {
        this.filterType = filterType;
        this.amountRangeEnabled = amountRangeEnabled;
        this.dateRangeEnabled = dateRangeEnabled;
        this.categoryTypeEnabled = categoryTypeEnabled;
        this.categoriesEnabled = categoriesEnabled;
        this.sortByEnabled = sortByEnabled;
        this.resultCountEnabled = resultCountEnabled;
    }

    // Parcelable
    public static final Creator<DataFilterOption> CREATOR = new Creator<DataFilterOption>() {
        @Override
        public DataFilterOption createFromParcel(Parcel srce) {
            // The type is read first because writeToParcel writes it first; Java evaluates
            // arguments left to right, so the six readInt calls match the six fields in written
            // order, and any nonzero int reads back as true.
            return new DataFilterOption(DataFilterType.CREATOR.createFromParcel(srce),
                    srce.readInt() != 0, srce.readInt() != 0, srce.readInt() != 0,
                    srce.readInt() != 0, srce.readInt() != 0, srce.readInt() != 0);
        }

        @Override
        public DataFilterOption[] newArray(int size) {
            return new DataFilterOption[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // filterType must be non-null here, since its own writeToParcel is called on it; the
        // constructor accepts null without a check.
        filterType.writeToParcel(dest, flags);
        // Each flag is written as 1 for true and 0 for false, which the reader turns back with !=
        // 0.
        dest.writeInt(amountRangeEnabled ? 1 : 0);
        dest.writeInt(dateRangeEnabled ? 1 : 0);
        dest.writeInt(categoryTypeEnabled ? 1 : 0);
        dest.writeInt(categoriesEnabled ? 1 : 0);
        dest.writeInt(sortByEnabled ? 1 : 0);
        dest.writeInt(resultCountEnabled ? 1 : 0);
    }

    // inner 'Builder' class
    public static final class Builder {

        /**
         * Only filterType and resultCountEnabled are non-final, so they are the only values a
         * caller can change before build; the other five are fixed to true by the constructor.
         */
        public DataFilterType filterType = DataFilterType.FILTER;
        public final boolean amountRangeEnabled;
        public final boolean dateRangeEnabled;
        public final boolean categoryTypeEnabled;
        public final boolean categoriesEnabled;
        public final boolean sortByEnabled;
        public boolean resultCountEnabled;

        public Builder() {
            this.amountRangeEnabled = true;
            this.dateRangeEnabled = true;
            this.categoryTypeEnabled = true;
            this.categoriesEnabled = true;
            this.sortByEnabled = true;
            this.resultCountEnabled = false;
        }

        /**
         * Each call makes a new DataFilterOption from the Builder's current field values, so a
         * Builder can be reused after changing its two mutable fields.
         */
        public final DataFilterOption build() {
            return new DataFilterOption(filterType, amountRangeEnabled, dateRangeEnabled, categoryTypeEnabled,
                    categoriesEnabled, sortByEnabled, resultCountEnabled);
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Builder)) {
                return false;
            }
            Builder other = (Builder) o;
            // The enum is compared by identity, which is exact for enum constants; all seven
            // fields must match.
            return filterType == other.filterType
                    && amountRangeEnabled == other.amountRangeEnabled
                    && dateRangeEnabled == other.dateRangeEnabled
                    && categoryTypeEnabled == other.categoryTypeEnabled
                    && categoriesEnabled == other.categoriesEnabled
                    && sortByEnabled == other.sortByEnabled
                    && resultCountEnabled == other.resultCountEnabled;
        }

        @Override
        public final int hashCode() {
            // Folds the fields with multiplier 31, using 1231 for true and 1237 for false as
            // Boolean.hashCode does, so two Builders that pass equals also get the same hash; a
            // null filterType would throw here.
            return (((((filterType.hashCode() * 31 + (amountRangeEnabled ? 1231 : 1237)) * 31
                    + (dateRangeEnabled ? 1231 : 1237)) * 31 + (categoryTypeEnabled ? 1231 : 1237)) * 31
                    + (categoriesEnabled ? 1231 : 1237)) * 31 + (sortByEnabled ? 1231 : 1237)) * 31
                    + (resultCountEnabled ? 1231 : 1237);
        }

        @Override
        public final String toString() {
            // Lists all seven fields in declaration order, for logging.
            return "Builder(filterType=" + filterType + ", amountRangeEnabled=" + amountRangeEnabled
                    + ", dateRangeEnabled=" + dateRangeEnabled + ", categoryTypeEnabled=" + categoryTypeEnabled
                    + ", categoriesEnabled=" + categoriesEnabled + ", sortByEnabled=" + sortByEnabled
                    + ", resultCountEnabled=" + resultCountEnabled + ")";
        }

    }

}
