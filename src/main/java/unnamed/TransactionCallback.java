/*
 * Click callback for the transaction list adapter that turns a list position into a call on one of
 * the adapter's two handlers.
 */
package unnamed;

import kotlin.Unit;

import org.fennora.justexpenses.app.model.TransactionItem;
import org.fennora.justexpenses.features.transaction.TransactionListAdapter;

/**
 * Mode 0 passes the clicked transaction's id to onItemClick. Every other mode passes its
 * category to onItemLongClick.
 */
public final class TransactionCallback implements ClickCallback {
    public final TransactionListAdapter adapter;
    public final int mode;

    public TransactionCallback(TransactionListAdapter adapter, int mode) {
        this.mode = mode;
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(Object position) {
        int i = this.mode;
        Unit unit = Unit.INSTANCE;
        TransactionListAdapter transactionListAdapter = this.adapter;
        // The argument must be an Integer index within the adapter's current list, or the cast or
        // the get throws.
        int intValue = ((Integer) position).intValue();
        switch (i) {
            case 0:
                Object item = transactionListAdapter.getCurrentList().get(intValue);
                // The item at that position must be a TransactionItem.Transaction, or this cast
                // throws ClassCastException.
                TransactionItem.Transaction transaction = (TransactionItem.Transaction) item;
                transactionListAdapter.onItemClick.invoke(transaction.data.transaction.getId());
                break;
            default:
                Object item2 = transactionListAdapter.getCurrentList().get(intValue);
                TransactionItem.Transaction transaction2 = (TransactionItem.Transaction) item2;
                transactionListAdapter.onItemLongClick.invoke(transaction2.data.category);
                break;
        }
        // Every mode returns Unit.INSTANCE, since the result only signals completion.
        return unit;
    }
}
