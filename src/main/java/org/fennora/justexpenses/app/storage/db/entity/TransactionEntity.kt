/*
 * Holds one transaction with its category id, amount, date and free-text note.
 */
package org.fennora.justexpenses.app.storage.db.entity

import java.util.Date

data class TransactionEntity(
    var transactionId: Int,
    var categoryId: Int,
    var amount: Double,
    var date: Date,
    var note: String
) {
    companion object
}
