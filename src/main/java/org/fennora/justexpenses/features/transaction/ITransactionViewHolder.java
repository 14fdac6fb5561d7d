/*
 * Lets the adapter bind any row holder from one list item.
 */
package org.fennora.justexpenses.features.transaction;

import org.fennora.justexpenses.app.model.TransactionItem;

public interface ITransactionViewHolder {
    void bind(TransactionItem transactionAndCategory);
}
