/*
 * Tells a RecyclerView DiffUtil pass how to match TransactionAndCategory entries: two entries
 * count as the same item when their transactions have equal ids.
 */
package org.fennora.justexpenses.app.model;

import androidx.recyclerview.widget.DiffUtil;

  public final class TransactionAndCategory$Companion$DIFF_CALLBACK$1 extends DiffUtil.ItemCallback {
    public TransactionAndCategory$Companion$DIFF_CALLBACK$1() {
    }

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
      // Returning false reports every matched pair as changed, so each matched row is bound again
      // after a diff.
      return false;
    }

    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
      TransactionAndCategory oldEntry = (TransactionAndCategory) oldItem;
      TransactionAndCategory newEntry = (TransactionAndCategory) newItem;
      return oldEntry.transaction.getId() == newEntry.transaction.getId();
    }
  }
