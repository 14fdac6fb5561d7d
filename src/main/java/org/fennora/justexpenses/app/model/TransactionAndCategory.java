/*
 * Pairs one transaction with its category as a single immutable value, with field-by-field
 * equality, a combined hash and a readable string form.
 */
package org.fennora.justexpenses.app.model;

public final class TransactionAndCategory {
  public final Transaction transaction;
  public final Category category;

  public TransactionAndCategory(Transaction transaction, Category category)
  {
    this.transaction = transaction;
    this.category = category;
  }

  @Override
  public boolean equals(Object o) {
    // The same reference is equal at once; otherwise the other object must be a
    // TransactionAndCategory whose transaction and category are both equal to these.
    if (this != o) {
      if (o instanceof TransactionAndCategory) {
        TransactionAndCategory other = (TransactionAndCategory)o;
        if (this.transaction.equals(other.transaction) && this.category.equals(other.category)) {
          return true;
        }
      }

      return false;
    } else {
      return true;
    }
  }

  @Override
  public int hashCode() {
    // Combines the two field hashes as h(transaction) * 31 + h(category), so equal pairs always
    // hash alike.
    int result = this.transaction.hashCode();
    return result * 31 + this.category.hashCode();
  }

  @Override
  public String toString() {
    return "TransactionAndCategory(transaction=" + this.transaction + ", category=" + this.category + ")";
  }

  public static final class Companion {
  }
}
