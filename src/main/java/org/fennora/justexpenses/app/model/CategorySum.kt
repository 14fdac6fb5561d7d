/*
 * Pairs a category with a mutable summed amount; its DiffUtil callback matches no items, so every
 * list update replaces all rows.
 */
package org.fennora.justexpenses.app.model

import androidx.recyclerview.widget.DiffUtil

data class CategorySum(var sum: Double, var category: Category) {
  companion object {
    val DIFF_CALLBACK = object : DiffUtil.ItemCallback<CategorySum>() {
      override fun areItemsTheSame(oldItem: CategorySum, newItem: CategorySum) = false

      override fun areContentsTheSame(oldItem: CategorySum, newItem: CategorySum) = false
    }
  }
}
