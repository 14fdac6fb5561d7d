/*
 * DiffUtil callback that ListAdapter uses to compare the old and new TransactionItem lists. Items
 * match by full equality. Contents match when both are headers with equal dates, or both are
 * transactions whose transaction and category are equal.
 */
package org.fennora.justexpenses.features.transaction;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

import org.fennora.justexpenses.app.model.Transaction;
import org.fennora.justexpenses.app.model.TransactionAndCategory;
import org.fennora.justexpenses.app.model.TransactionItem;

public final class TransactionItemDiffUtil extends DiffUtil.ItemCallback {
    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        // Identity is TransactionItem.equals, so two items are the same only when they are equal
        // as values.
        return ((TransactionItem) oldItem).equals((TransactionItem) newItem);
    }

    @Override
    public final boolean areContentsTheSame(Object obj, Object obj2) {
        TransactionItem transactionItem = (TransactionItem) obj;
        TransactionItem transactionItem2 = (TransactionItem) obj2;

        // A header paired with a transaction, in either order, falls through to false.
        if (transactionItem instanceof TransactionItem.Header && transactionItem2 instanceof TransactionItem.Header) {
            TransactionItem.Header header = (TransactionItem.Header) transactionItem;
            TransactionItem.Header header2 = (TransactionItem.Header) transactionItem2;
            return Intrinsics.areEqual(header.date, header2.date);
        }
        if (transactionItem instanceof TransactionItem.Transaction
                && transactionItem2 instanceof TransactionItem.Transaction) {
            TransactionAndCategory first = ((TransactionItem.Transaction) transactionItem).data;
            Transaction transaction = first.transaction;
            TransactionAndCategory second = ((TransactionItem.Transaction) transactionItem2).data;
            // The transaction and its category must both match, so a change to either marks the
            // row changed.
            if (transaction.equals(second.transaction) && first.category.equals(second.category)) {
                return true;
            }
        }
        return false;
    }

    public TransactionItemDiffUtil() {
    }
}
