/*
 * Grid adapter that shows categories, with each row inflated from LiCategoryBinding and bound by
 * EditCategoryViewHolder. ListAdapter diffs submitted lists with Category.DIFF_CALLBACK.
 * onCreateViewHolder inflates a row for a new holder, and onBindViewHolder passes the item at that
 * position to bind. A tap calls onCategoryClicked with the item at the holder's current position.
 */
package org.fennora.justexpenses.features.categories

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import org.fennora.justexpenses.app.AppConstants
import org.fennora.justexpenses.app.extensions.toVisibility
import org.fennora.justexpenses.app.model.Category
import org.fennora.justexpenses.app.model.CategoryType
import org.fennora.justexpenses.app.utils.AppUtils
import org.fennora.justexpenses.databinding.LiCategoryBinding

class CategoriesAdapter(
    val showHints: Boolean = true,
    val onCategoryClicked: (category: Category) -> Unit
) : ListAdapter<Category, CategoriesAdapter.EditCategoryViewHolder>(
    Category.DIFF_CALLBACK
) {

    private var _binding: LiCategoryBinding? = null

    private val binding: LiCategoryBinding
        get() = _binding!!

    override fun onBindViewHolder(holder: EditCategoryViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): EditCategoryViewHolder {
        _binding = LiCategoryBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return EditCategoryViewHolder(binding)
    }

    inner class EditCategoryViewHolder(private val binding: LiCategoryBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(category: Category?) {
            // The category and its color must not be null. The parsed color tints the divider, and
            // iconIndex picks the icon from AppConstants.iconResIds, so it must lie within that
            // array.
            val color: Int = AppUtils.parseColorOrDefault(category?.color!!)
            binding.divider.setBackgroundColor(color)
            binding.iconView.setImageResource(AppConstants.iconResIds[category.iconIndex])
            binding.labelText.text = category.name

            // The icon frame's visibility comes from one condition: the category is INCOME and
            // hints are off.
            binding.iconFrame.visibility =
                (category.type == CategoryType.INCOME && !showHints).toVisibility()

            binding.root.setOnClickListener {
                // The position is read at tap time, not bind time, so a row that has moved reports
                // its current item. NO_POSITION, as during a removal, ignores the tap.
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) onCategoryClicked(getItem(position))
            }
        }
    }
}
