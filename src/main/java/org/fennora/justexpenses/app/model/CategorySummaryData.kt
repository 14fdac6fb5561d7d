/*
 * Immutable per-category row holding a total amount, a transaction count and a totalPercentage
 * value.
 */
package org.fennora.justexpenses.app.model

import androidx.recyclerview.widget.DiffUtil

data class CategorySummaryData(
    val category: Category,
    val totalAmount: Double,
    val transactionCount: Int,
    val totalPercentage: Double,
) {
    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<CategorySummaryData>() {
            // Both checks return false, so DiffUtil treats every old and new row as different and
            // each list update rebinds all rows.
            override fun areItemsTheSame(
                oldItem: CategorySummaryData,
                newItem: CategorySummaryData
            ) = false

            override fun areContentsTheSame(
                oldItem: CategorySummaryData,
                newItem: CategorySummaryData
            ) = false
        }
    }
}
