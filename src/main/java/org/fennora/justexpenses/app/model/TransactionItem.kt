package org.fennora.justexpenses.app.model

import java.util.Date

/**
 * A row of the transaction list: a month header or a transaction with its category.
 */
sealed class TransactionItem {
    data class Header(@JvmField val date: Date) : TransactionItem()

    data class Transaction(@JvmField val data: TransactionAndCategory) : TransactionItem()
}
