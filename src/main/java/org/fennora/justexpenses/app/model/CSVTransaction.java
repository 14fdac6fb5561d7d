/*
 * Mutable holder of one transaction's amount, date and note, with equality, hashing and text form
 * over all three fields.
 */
package org.fennora.justexpenses.app.model;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class CSVTransaction {
    public double amount;
    public Date date;
    public String note;

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof CSVTransaction) {
                CSVTransaction cSVTransaction = (CSVTransaction) obj;
                // Date and note go through Intrinsics.areEqual, so two nulls match; amount uses
                // Double.compare, so NaN matches NaN.
                return Double.compare(this.amount, cSVTransaction.amount) == 0 && Intrinsics.areEqual(this.date, cSVTransaction.date) && Intrinsics.areEqual(this.note, cSVTransaction.note);
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        long doubleToLongBits = Double.doubleToLongBits(this.amount);
        // Combined as (fold(amount)*31 + date hash)*31 + note hash, where fold XORs the high and
        // low 32 bits of the double's bits.
        return this.note.hashCode() + ((this.date.hashCode() + (((int) (doubleToLongBits ^ (doubleToLongBits >>> 32))) * 31)) * 31);
    }

    @Override
    public String toString() {
        return "CSVTransaction(amount=" + this.amount + ", date=" + this.date + ", note=" + this.note + ')';
    }
}
