/*
 * Renders TransactionItem lists as two row types, date headers and transactions, with diffing done
 * by TransactionItemDiffUtil. The item's subtype picks the view type, onCreateViewHolder inflates
 * the matching binding, and onBindViewHolder hands the item to the holder through
 * ITransactionViewHolder. Transaction holders report clicks by position, and the adapter turns
 * each position into a transaction id or a Category through getItem before calling the constructor
 * lambdas.
 */
package org.fennora.justexpenses.features.transaction

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import org.fennora.justexpenses.app.model.Category
import org.fennora.justexpenses.app.model.TransactionItem
import org.fennora.justexpenses.app.storage.shared.AppPreferences
import org.fennora.justexpenses.databinding.LiTransactionBinding
import org.fennora.justexpenses.databinding.LiTransactionHeaderBinding

class TransactionListAdapter(
    private val appPreferences: AppPreferences,
    private val onItemClicked: (Int) -> Unit,
    private val onCategoryItemClicked: (Category) -> Unit,
) : ListAdapter<TransactionItem, RecyclerView.ViewHolder>(
    TransactionItemDiffUtil()) {

    companion object {
        private const val TYPE_HEADER = 0
        private const val TYPE_TRANSACTION = 1

        /**
         * Exposes the private header constant so the fragment's scroll listener can compare view
         * types.
         */
        val typeHeader get() = TYPE_HEADER
    }

    /**
     * Overwritten each time a transaction row is inflated, so it refers only to the most recently
     * created transaction binding.
     */
    private var binding: LiTransactionBinding? = null

    private fun requireBinding() = binding!!

    fun getTransactionItem(position: Int): TransactionItem {
        return getItem(position)
    }

    private fun onItemClick(position: Int) {
        // Throws ClassCastException if the position holds a header; only transaction holders
        // receive this callback.
        val item = getItem(position) as TransactionItem.Transaction
        onItemClicked(item.data.transaction.id)
    }

    private fun onCategoryClick(position: Int) {
        val item = getItem(position) as TransactionItem.Transaction
        onCategoryItemClicked(item.data.category)
    }

    /**
     * The when has no else branch, so the compiler requires these two cases to cover every
     * TransactionItem subtype.
     */
    override fun getItemViewType(position: Int) =
        when (val transactionItem = getItem(position)) {
            is TransactionItem.Header -> TYPE_HEADER
            is TransactionItem.Transaction -> TYPE_TRANSACTION
        }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder built in onCreateViewHolder must implement ITransactionViewHolder, or this
        // cast throws.
        val baseViewHolder = holder as ITransactionViewHolder
        baseViewHolder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            // Header rows get no click callbacks, only their binding.
            TYPE_HEADER -> {
                val binding = LiTransactionHeaderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                TransactionHeaderViewHolder(
                    binding = binding
                )
            }
            TYPE_TRANSACTION -> {
                binding = LiTransactionBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )

                TransactionViewHolder(
                    binding = requireBinding(),
                    appPreferences = appPreferences,
                    onItemClicked = ::onItemClick,
                    onCategoryItemClicked = ::onCategoryClick
                )
            }
            else -> throw IllegalArgumentException("Invalid view type")
        }
}
