/*
 * Immutable summary row for one category, holding its total amount, transaction count and share of
 * the overall total, with equality, hashing and text form over all four fields. DIFF_CALLBACK is a
 * list-diffing callback whose two checks cast both items to this type.
 */
package org.fennora.justexpenses.app.model;

import androidx.recyclerview.widget.DiffUtil;
import kotlin.jvm.internal.Intrinsics;

public final class CategorySummaryData {
    /**
     * A single static instance serves every list that uses it; passing an item of another type to
     * either check fails with ClassCastException.
     */
    public static final DiffUtil.ItemCallback DIFF_CALLBACK = new DiffUtil.ItemCallback() {
        @Override
        public final boolean areContentsTheSame(Object oldItem, Object newItem) {
            CategorySummaryData oldData = (CategorySummaryData) oldItem;
            CategorySummaryData newData = (CategorySummaryData) newItem;
            return false;
        }

        @Override
        public final boolean areItemsTheSame(Object oldItem, Object newItem) {
            CategorySummaryData oldData = (CategorySummaryData) oldItem;
            CategorySummaryData newData = (CategorySummaryData) newItem;
            return false;
        }
    };
    public final Category category;
    public final double totalAmount;
    public final int transactionCount;
    public final double totalPercentage;

    public CategorySummaryData(Category category, double totalAmount, int transactionCount, double totalPercentage) {
        this.category = category;
        this.totalAmount = totalAmount;
        this.transactionCount = transactionCount;
        this.totalPercentage = totalPercentage;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof CategorySummaryData) {
                CategorySummaryData categorySummaryData = (CategorySummaryData) obj;
                // The category is compared with Intrinsics.areEqual, which also lets two nulls
                // match. The doubles use Double.compare, so NaN equals NaN while 0.0 and -0.0
                // differ, consistent with the bit-based hash.
                return Intrinsics.areEqual(this.category, categorySummaryData.category) && Double.compare(this.totalAmount, categorySummaryData.totalAmount) == 0 && this.transactionCount == categorySummaryData.transactionCount && Double.compare(this.totalPercentage, categorySummaryData.totalPercentage) == 0;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The chain is ((category*31 + fold(totalAmount))*31 + transactionCount)*31 +
        // fold(totalPercentage), where fold XORs the high and low halves of the double's bits. For
        // example, with both doubles 0.0 the hash is (category hash*961 + transactionCount)*31.
        int hashCode = this.category.hashCode() * 31;
        long doubleToLongBits = Double.doubleToLongBits(this.totalAmount);
        int i = (((hashCode + ((int) (doubleToLongBits ^ (doubleToLongBits >>> 32)))) * 31) + this.transactionCount) * 31;
        long doubleToLongBits2 = Double.doubleToLongBits(this.totalPercentage);
        return i + ((int) (doubleToLongBits2 ^ (doubleToLongBits2 >>> 32)));
    }

    @Override
    public String toString() {
        return "CategorySummaryData(category=" + this.category + ", totalAmount=" + this.totalAmount + ", transactionCount=" + this.transactionCount + ", totalPercentage=" + this.totalPercentage + ')';
    }

    public static final class Companion {
    }
}
