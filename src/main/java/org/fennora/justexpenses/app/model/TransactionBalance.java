/*
 * Holds a category type together with a summed amount and compares two balances by both values.
 */
package org.fennora.justexpenses.app.model;

import java.util.Objects;

public final class TransactionBalance {
    private CategoryType type;
    private double sum;

    @Override
    public String toString() {
        return "TransactionBalance(type=" + this.type + ", sum=" + this.sum + ")";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof TransactionBalance)) {
            return false;
        } else {
            TransactionBalance other = (TransactionBalance) o;
            // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==,
            // so equality matches the bit-based hash below.
            if (Double.compare(this.sum, other.sum) != 0 || !Objects.equals(this.type, other.type)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        int result = Objects.hashCode(this.type);
        // Hashing the raw bits of sum keeps hashCode consistent with the Double.compare check in
        // equals.
        long sumBits = Double.doubleToLongBits(this.sum);
        return result * 31 + Long.hashCode(sumBits);
    }
}
