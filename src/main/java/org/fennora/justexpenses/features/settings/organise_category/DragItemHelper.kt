/*
 * Defines an ItemTouchHelper callback that lets rows of an OrganiseCategoryAdapter be dragged in
 * any direction. A drag can only be started from code, because long-press dragging is off, and
 * rows are never swiped. Each step of the drag moves the row in the adapter, and positions are
 * saved once when the row is released.
 */
package org.fennora.justexpenses.features.settings.organise_category

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

class DragItemHelper : ItemTouchHelper.Callback() {
  override fun isLongPressDragEnabled(): Boolean = false

  override fun getMovementFlags(
    recyclerView: RecyclerView,
    viewHolder: RecyclerView.ViewHolder
  ): Int {
    val dragDirections =
      ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
    // Flags are given only for the drag state, so no swipe direction is enabled.
    return makeFlag(ItemTouchHelper.ACTION_STATE_DRAG, dragDirections)
  }

  override fun onMove(
    recyclerView: RecyclerView,
    viewHolder: RecyclerView.ViewHolder,
    target: RecyclerView.ViewHolder
  ): Boolean {
    (recyclerView.adapter as OrganiseCategoryAdapter)
      .moveItem(viewHolder.bindingAdapterPosition, target.bindingAdapterPosition)
    // Returning true confirms the move, so dragging continues from the new position. The cast
    // throws if the adapter is of another type.
    return true
  }

  override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
    // Swiping has no action here.
  }

  override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
    // Runs once after the drop, so positions are updated once per drag rather than on every step.
    super.clearView(recyclerView, viewHolder)
    (recyclerView.adapter as OrganiseCategoryAdapter).updatePositions()
  }
}
