/*
 * Immutable row for one transaction: its id, the id of its category, the amount, a date and a
 * note. equals and hashCode cover all five fields, so two rows match only when every field
 * matches.
 */
package org.fennora.justexpenses.app.storage.db.entity;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class TransactionEntity {

    public final int transactionId;

    public final int categoryId;

    public final double amount;

    /**
     * The constructor keeps the Date reference it is given, and Date is mutable, so changing that
     * Date later changes this entity's equality and hash.
     */
    public final Date date;

    public final String note;


    public TransactionEntity(
            final int transactionId,
            final int categoryId,
            final double amount,
            final Date date,
            final String note
    ) {
        this.transactionId = transactionId;
        this.categoryId = categoryId;
        this.amount = amount;
        this.date = date;
        this.note = note;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof TransactionEntity)) return false;
        TransactionEntity other = (TransactionEntity) obj;
        return transactionId == other.transactionId &&
                categoryId == other.categoryId &&
                Double.compare(amount, other.amount) == 0 &&
                Intrinsics.areEqual(date, other.date) &&
                Intrinsics.areEqual(note, other.note);
    }

    @Override
    public final int hashCode() {
        int result = transactionId;
        result = 31 * result + categoryId;
        result = 31 * result + Double.hashCode(amount);
        // date and note must be non-null here, while equals accepts null for both.
        result = 31 * result + date.hashCode();
        result = 31 * result + note.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return new StringBuilder()
                .append("TransactionEntity(transactionId=")
                .append(transactionId)
                .append(", categoryId=")
                .append(categoryId)
                .append(", amount=")
                .append(amount)
                .append(", date=")
                .append(date).append(", note=").append(note).append(")").toString();
    }

    public static final class Companion {}
}
