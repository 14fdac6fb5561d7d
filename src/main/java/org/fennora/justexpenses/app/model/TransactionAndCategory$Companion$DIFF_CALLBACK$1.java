package org.fennora.justexpenses.app.model;

import unnamed.ItemCallback;

  /**
   * Item callback used when diffing lists of TransactionAndCategory entries.
   */
  public final class TransactionAndCategory$Companion$DIFF_CALLBACK$1 extends ItemCallback {
    public TransactionAndCategory$Companion$DIFF_CALLBACK$1() {
    }

    @Override
    public boolean a(Object oldItem, Object newItem) {
      return false;
    }

    @Override
    public boolean b(Object oldItem, Object newItem) {
      // Both casts throw ClassCastException unless the two items are TransactionAndCategory.
      TransactionAndCategory oldEntry = (TransactionAndCategory) oldItem;
      TransactionAndCategory newEntry = (TransactionAndCategory) newItem;
      // Two items count as the same entry when their transaction ids match, whatever their other
      // fields hold.
      return oldEntry.transaction.id == newEntry.transaction.id;
    }
  }
