/*
 * Renders transactions in a RecyclerView diffed with Transaction.diffCallback, with an optional
 * header row at position 0. View type 0 builds a HeaderViewHolder showing the stored message; type
 * 1 builds an ExpenseViewHolder bound to that position's transaction. Expense row clicks become
 * transaction ids for onItemClicked.
 */
package org.fennora.justexpenses.features.analitycs.category_details

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import org.fennora.justexpenses.app.model.CategoryType
import org.fennora.justexpenses.app.model.Transaction
import org.fennora.justexpenses.app.storage.shared.AppPreferences
import org.fennora.justexpenses.databinding.LiExpenseBinding
import org.fennora.justexpenses.databinding.LiTransactionHeaderBinding
import org.fennora.justexpenses.features.analitycs.HeaderViewHolder

class ExpenseListAdapter(private val appPreferences: AppPreferences,
                         private val onItemClicked: (Int) -> Unit) :
    ListAdapter<Transaction, RecyclerView.ViewHolder>(Transaction.diffCallback) {
    /**
     * Each inflation overwrites these fields, so they hold only the latest binding; each holder
     * keeps its own.
     */
    private var _expenseBinding: LiExpenseBinding? = null
    private val expenseBinding get() = _expenseBinding!!
    private var _headerBinding: LiTransactionHeaderBinding? = null
    private val headerBinding get() = _headerBinding!!
    /**
     * Never reassigned here, so every expense row is bound as EXPENSE.
     */
    private var categoryType = CategoryType.EXPENSE
    private var headerMessage = ""


    /**
     * Only stores the text; rows already bound are not refreshed.
     */
    fun setHeaderMessage(headerMsg: String) {
        headerMessage = headerMsg
    }


    // View type 0 is the header row, shown at position 0 when a header message is set
    override fun getItemViewType(position: Int): Int {
        // With an empty message, the placeholder at position 0 is bound as an ordinary expense
        // row.
        return if (headerMessage.isNotEmpty() && position == 0) 0 else 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HeaderViewHolder) {
            holder.showValue(headerMessage)
            return
        }

        (holder as ExpenseViewHolder).bind(getItem(position), categoryType)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 0) {
            _headerBinding = LiTransactionHeaderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return HeaderViewHolder(headerBinding)
        }

        _expenseBinding =
            LiExpenseBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The holder reports a position, which is resolved to its item so only that item's id is
        // passed on.
        return ExpenseViewHolder(expenseBinding, appPreferences) {
            getItem(it)?.let { transaction -> onItemClicked.invoke(transaction.id) }
        }
    }

    companion object
}
