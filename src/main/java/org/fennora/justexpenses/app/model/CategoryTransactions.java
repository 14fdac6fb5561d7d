/*
 * Value type without stored fields: any two instances are equal, and the text form prints a fixed
 * null type and transaction.
 */
package org.fennora.justexpenses.app.model;

public final class CategoryTransactions {
    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            return obj instanceof CategoryTransactions;
        }
        return true;
    }

    @Override
    public int hashCode() {
        throw null;
    }

    @Override
    public String toString() {
        return "CategoryTransactions(type=null, transaction=null)";
    }
}
