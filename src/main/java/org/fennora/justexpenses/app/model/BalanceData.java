/*
 * Immutable value pairing a balance amount with income and expense percentages; equality, hashing
 * and text form cover all three doubles.
 */
package org.fennora.justexpenses.app.model;

public final class BalanceData {
    public final double amount;
    public final double incomePercentage;
    public final double expensePercentage;

    public BalanceData(double amount, double incomePercentage, double expensePercentage) {
        this.amount = amount;
        this.incomePercentage = incomePercentage;
        this.expensePercentage = expensePercentage;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof BalanceData) {
                BalanceData balanceData = (BalanceData) obj;
                // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which
                // matches the bit patterns hashCode uses.
                return Double.compare(this.amount, balanceData.amount) == 0 && Double.compare(this.incomePercentage, balanceData.incomePercentage) == 0 && Double.compare(this.expensePercentage, balanceData.expensePercentage) == 0;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        long doubleToLongBits = Double.doubleToLongBits(this.amount);
        // Each double folds to 32 bits by XORing the high and low halves of its bits, and the
        // three folds combine as (a*31 + b)*31 + c. For 0.0 every bit is zero, so that field adds
        // nothing.
        int i = ((int) (doubleToLongBits ^ (doubleToLongBits >>> 32))) * 31;
        long doubleToLongBits2 = Double.doubleToLongBits(this.incomePercentage);
        int i2 = (i + ((int) (doubleToLongBits2 ^ (doubleToLongBits2 >>> 32)))) * 31;
        long doubleToLongBits3 = Double.doubleToLongBits(this.expensePercentage);
        return i2 + ((int) (doubleToLongBits3 ^ (doubleToLongBits3 >>> 32)));
    }

    @Override
    public String toString() {
        return "BalanceData(amount=" + this.amount + ", incomePercentage=" + this.incomePercentage + ", expensePercentage=" + this.expensePercentage + ')';
    }
}
