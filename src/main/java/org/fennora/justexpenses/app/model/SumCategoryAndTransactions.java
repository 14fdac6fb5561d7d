/*
 * Pairs a category with its transactions and their total, and compares instances by value: equals,
 * hashCode and toString all cover sum, category and transactionList.
 */
package org.fennora.justexpenses.app.model;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class SumCategoryAndTransactions {
    public final double sum;
    public final Category category;
    public final ArrayList transactionList;

    public SumCategoryAndTransactions(double sum, Category category, ArrayList transactionList) {
        this.sum = sum;
        this.category = category;
        this.transactionList = transactionList;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SumCategoryAndTransactions)) {
            return false;
        }
        SumCategoryAndTransactions that = (SumCategoryAndTransactions) other;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // the bit-based hash; Intrinsics.areEqual lets category be null.
        if (Double.compare(this.sum, that.sum) == 0 && Intrinsics.areEqual(this.category, that.category)) {
            return this.transactionList.equals(that.transactionList);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long bits = Double.doubleToLongBits(this.sum);
        Category category = this.category;
        // Folds the sum's 64 bits into 32 as Double.hashCode does, then combines the fields with
        // factor 31 as (sumHash*31 + categoryHash)*31 + listHash, where a null category counts as
        // 0.
        int result = ((int) (bits ^ (bits >>> 32)) * 31 + (category == null ? 0 : category.hashCode())) * 31;
        return this.transactionList.hashCode() + result;
    }

    @Override
    public final String toString() {
        StringBuilder insetDataSet = new StringBuilder();
        insetDataSet.append("SumCategoryAndTransactions(sum=");
        insetDataSet.append(this.sum);
        insetDataSet.append(", category=");
        insetDataSet.append(this.category);
        insetDataSet.append(", transactionList=");
        insetDataSet.append(this.transactionList);
        insetDataSet.append(')');
        return insetDataSet.toString();
    }
}
