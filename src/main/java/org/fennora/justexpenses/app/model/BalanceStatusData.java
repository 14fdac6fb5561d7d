/*
 * Immutable totals and averages of income and expense, compared, hashed and printed over all four
 * doubles.
 */
package org.fennora.justexpenses.app.model;

public final class BalanceStatusData {
    public final double totalExpense;
    public final double totalIncome;
    public final double avgIncome;
    public final double avgExpense;

    public BalanceStatusData(double totalExpense, double totalIncome, double avgIncome, double avgExpense) {
        this.totalExpense = totalExpense;
        this.totalIncome = totalIncome;
        this.avgIncome = avgIncome;
        this.avgExpense = avgExpense;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof BalanceStatusData) {
                BalanceStatusData balanceStatusData = (BalanceStatusData) obj;
                // Uses Double.compare rather than ==, so NaN fields still match each other while
                // 0.0 and -0.0 do not, keeping equal objects' hashes equal.
                return Double.compare(this.totalExpense, balanceStatusData.totalExpense) == 0 && Double.compare(this.totalIncome, balanceStatusData.totalIncome) == 0 && Double.compare(this.avgIncome, balanceStatusData.avgIncome) == 0 && Double.compare(this.avgExpense, balanceStatusData.avgExpense) == 0;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The folds combine as ((a*31 + b)*31 + c)*31 + d. For example, 1.0 has bits
        // 0x3FF0000000000000; XORing its high and low halves gives 0x3FF00000 = 1072693248 as that
        // field's fold.
        long doubleToLongBits = Double.doubleToLongBits(this.totalExpense);
        int i = ((int) (doubleToLongBits ^ (doubleToLongBits >>> 32))) * 31;
        long doubleToLongBits2 = Double.doubleToLongBits(this.totalIncome);
        int i2 = (i + ((int) (doubleToLongBits2 ^ (doubleToLongBits2 >>> 32)))) * 31;
        long doubleToLongBits3 = Double.doubleToLongBits(this.avgIncome);
        int i3 = (i2 + ((int) (doubleToLongBits3 ^ (doubleToLongBits3 >>> 32)))) * 31;
        long doubleToLongBits4 = Double.doubleToLongBits(this.avgExpense);
        return i3 + ((int) (doubleToLongBits4 ^ (doubleToLongBits4 >>> 32)));
    }

    @Override
    public String toString() {
        return "BalanceStatusData(totalExpense=" + this.totalExpense + ", totalIncome=" + this.totalIncome + ", avgIncome=" + this.avgIncome + ", avgExpense=" + this.avgExpense + ')';
    }
}
