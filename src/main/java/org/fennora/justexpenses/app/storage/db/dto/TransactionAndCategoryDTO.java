/*
 * Pairs one transaction with one category and gives the pair value semantics: two pairs are equal,
 * hash alike and print alike when both parts do.
 */
package org.fennora.justexpenses.app.storage.db.dto;

import org.fennora.justexpenses.app.storage.db.entity.CategoryEntity;
import org.fennora.justexpenses.app.storage.db.entity.TransactionEntity;

public final class TransactionAndCategoryDTO {

    public final TransactionEntity transaction;
    public final CategoryEntity category;

    public TransactionAndCategoryDTO(final TransactionEntity transaction, final CategoryEntity category) {
        this.transaction = transaction;
        this.category = category;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same reference skips the field comparison.
        if (this != obj) {
            if (obj instanceof TransactionAndCategoryDTO) {
                TransactionAndCategoryDTO other = (TransactionAndCategoryDTO) obj;
                // Both fields must be non-null here, since equals is called on them directly; the
                // same holds for hashCode.
                return transaction.equals(other.transaction) && category.equals(other.category);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: transaction hash 2 and category hash 5 give 31*2+5 = 67.
        return 31 * transaction.hashCode() + category.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder()
                .append("TransactionAndCategoryDTO(transaction=")
                .append(transaction)
                .append(", category=")
                .append(category)
                .append(")").toString();
    }
}
