/*
 * Lists category summaries and can show a header row at position 0. The header's text comes from
 * setHeaderMessage, not from the item at index 0, so callers put a placeholder item there. A tap
 * goes from the row's view holder to onPositionClicked, which turns the adapter position into a
 * category id for the onItemClicked callback.
 */
package org.fennora.justexpenses.features.analitycs.list_card

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import org.fennora.justexpenses.app.model.CategorySummaryData
import org.fennora.justexpenses.app.storage.shared.AppPreferences
import org.fennora.justexpenses.databinding.LiTopCategoryBinding
import org.fennora.justexpenses.databinding.LiTransactionHeaderBinding
import org.fennora.justexpenses.features.analitycs.HeaderViewHolder

class TopCategoryAdapter(
    private val appPreferences: AppPreferences,
    private val onItemClicked: (Int) -> Unit
) : ListAdapter<CategorySummaryData, RecyclerView.ViewHolder>(
    CategorySummaryData.diffCallback
) {

    /**
     * These fields hold the binding of the holder created most recently and serve only to pass it
     * to that holder's constructor.
     */
    private var topCategoryBinding: LiTopCategoryBinding? = null
    private val binding get() = topCategoryBinding!!

    private var headerBinding: LiTransactionHeaderBinding? = null
    private val headerBind get() = headerBinding!!
    /**
     * An empty message means there is no header row, and position 0 is then shown as a normal
     * category.
     */
    private var headerMessage = ""

    private fun onPositionClicked(position: Int) {
        // A holder being removed or rebound can report NO_POSITION, and getItem would fail on it.
        if (position != RecyclerView.NO_POSITION) {
            val categoryId = getItem(position).category.id
            onItemClicked.invoke(categoryId)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // With message "Expenses", position 0 is HEADER_TYPE and position 1 is ANYTHING_ELSE; with
        // "", every position is ANYTHING_ELSE.
        val isHeader = headerMessage.isNotEmpty() && position == 0
        return if (isHeader) HEADER_TYPE else ANYTHING_ELSE
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Header rows are chosen by holder class, so header holders never read getItem and the
        // placeholder item is not shown.
        if (holder is HeaderViewHolder) {
            holder.showValue(headerMessage)
        } else {
            val data = getItem(position)
            if (data != null) {
                (holder as TopCategoryViewHolder).bind(data)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return if (viewType == HEADER_TYPE) {
            headerBinding = LiTransactionHeaderBinding.inflate(
                /* inflater = */ LayoutInflater.from(parent.context),
                /* parent = */ parent,
                /* attachToRoot = */ false
            )
            HeaderViewHolder(headerBind)
        } else {
            topCategoryBinding = LiTopCategoryBinding.inflate(
                /* inflater = */ LayoutInflater.from(parent.context),
                /* parent = */ parent,
                /* attachToRoot = */ false
            )
            TopCategoryViewHolder(binding, appPreferences) { onPositionClicked(it) }
        }
    }

    fun setHeaderMessage(headerMsg: String) {
        // The adapter is not notified here; the new text appears the next time the header row is
        // bound, for example after submitList.
        headerMessage = headerMsg
    }

    companion object {
        private const val HEADER_TYPE = 0
        private const val ANYTHING_ELSE = 1
    }
}
