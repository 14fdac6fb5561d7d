/*
 * Pairs a Transaction with its Category for Room queries by matching categoryId on both sides. It
 * also supplies the DiffUtil callback that list adapters use to compare rows.
 */
package org.fennora.justexpenses.app.model

import androidx.recyclerview.widget.DiffUtil
import androidx.room.Embedded
import androidx.room.Relation

/**
 * Data class that contains linked Transactions and Categories
 */
data class TransactionAndCategory(
    @Embedded val transaction: Transaction,
    @Relation(
        parentColumn = "categoryId",
        entityColumn = "categoryId"
    )
    val category: Category
){
    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<TransactionAndCategory>() {
            // Identity rests on the transaction id alone, so a row whose category or amount
            // changed still counts as the same item and is updated rather than removed and
            // reinserted.
            override fun areItemsTheSame(oldItem: TransactionAndCategory, newItem: TransactionAndCategory) =
                oldItem.transaction.id == newItem.transaction.id

            // Contents are always treated as changed
            override fun areContentsTheSame(oldItem: TransactionAndCategory, newItem: TransactionAndCategory) =
                false
        }
    }
}
