/*
 * Immutable pair of ordered maps, one for income and one for expense grouped by period; equality
 * and hashing defer to the maps themselves.
 */
package org.fennora.justexpenses.app.model;

import java.util.LinkedHashMap;

public final class ByPeriodData {
    public final LinkedHashMap incomeByPeriodData;
    public final LinkedHashMap expenseByPeriodData;

    public ByPeriodData(LinkedHashMap incomeByPeriodData, LinkedHashMap expenseByPeriodData) {
        this.incomeByPeriodData = incomeByPeriodData;
        this.expenseByPeriodData = expenseByPeriodData;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ByPeriodData) {
                ByPeriodData byPeriodData = (ByPeriodData) obj;
                // Map equality compares entries only, so maps holding the same entries in a
                // different insertion order are equal even though they print in different orders.
                return this.incomeByPeriodData.equals(byPeriodData.incomeByPeriodData) && this.expenseByPeriodData.equals(byPeriodData.expenseByPeriodData);
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combined as income hash * 31 + expense hash.
        return this.expenseByPeriodData.hashCode() + (this.incomeByPeriodData.hashCode() * 31);
    }

    @Override
    public String toString() {
        return "ByPeriodData(incomeByPeriodData=" + this.incomeByPeriodData + ", expenseByPeriodData=" + this.expenseByPeriodData + ')';
    }
}
