/*
 * Holds a total and an average as doubles and gives them value semantics, with equality, hashing
 * and text output all built from both fields.
 */
package org.fennora.justexpenses.app.model;

public final class
ExpenseSumAverage {
    private double average;
    private double total;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ExpenseSumAverage)) {
            return false;
        }
        ExpenseSumAverage expenseSumAverage = (ExpenseSumAverage) o;
        // Double.compare counts NaN as equal to NaN and 0.0 as unequal to -0.0, unlike ==.
        if (Double.compare(total, expenseSumAverage.total) != 0) {
            return false;
        }
        if (Double.compare(average, expenseSumAverage.average) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Matches equals, since both work from each double's bit pattern.
        return (Double.hashCode(total) * 31) + Double.hashCode(average);
    }

    @Override
    public String toString() {
        double total = this.total;
        return "ExpenseSumAverage(total=" + total + ", average=" + average + ")";
    }
}
