/*
 * ItemTouchHelper callback for reordering categories by drag. Long press does not start a drag, so
 * drags begin through startDrag, which the adapter calls from its handle. While dragging, onMove
 * swaps entries in OrganiseCategoryAdapter. When the drag ends, clearView resets the item view,
 * numbers each category by its list index and saves the whole list through the fragment's view
 * model.
 */
package org.fennora.justexpenses.features.settings.organise_category;

import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import io.reactivex.Completable;
import io.reactivex.disposables.Disposable;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.fennora.justexpenses.app.model.Category;

import timber.log.Timber;

public final class DragItemHelper extends ItemTouchHelper.Callback {

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Dragging is allowed in all four directions and no swipe directions are given, so swiping
        // is not enabled.
        return makeFlag(ItemTouchHelper.ACTION_STATE_DRAG,
                ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
    }

    /**
     * The cast assumes the RecyclerView's adapter is OrganiseCategoryAdapter. Returning true tells
     * ItemTouchHelper that the move was applied.
     */
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        ((OrganiseCategoryAdapter) recyclerView.getAdapter())
                .moveItem(viewHolder.getBindingAdapterPosition(), target.getBindingAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // Swiping has no action here.
    }

    @Override
    public void clearView(
            RecyclerView recyclerView,
            RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        recyclerView.getClass();
        viewHolder.getClass();
        final View view = viewHolder.itemView;
        // If the view carries a Float under this tag, it is restored as the elevation. The tag is
        // then cleared and both translations are zeroed.
        final Object tag = view.getTag(2131362186);
        if (tag instanceof Float) {
            final float tagFloat = (Float) tag;
            view.setElevation(tagFloat);
        }
        view.setTag(2131362186, null);
        view.setTranslationX(0.0f);
        view.setTranslationY(0.0f);
        final RecyclerView.Adapter adapter = recyclerView.getAdapter();
        adapter.getClass();
        OrganiseCategoryAdapter organiseCategoryAdapter = (OrganiseCategoryAdapter) adapter;
        ArrayList categories = organiseCategoryAdapter.categories;
        // Each category takes its new index in the list as its position.
        int index = 0;
        for (Object item : categories) {
            int nextIndex = index + 1;
            // index only goes negative if the int counter overflows, and in that case the loop
            // throws instead of writing negative positions.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            ((Category) item).setPosition(index);
            index = nextIndex;
        }
        OrganiseCategoryFragment fragment = organiseCategoryAdapter.fragment;
        // The repository gets a new ArrayList copy, so later changes to the adapter's list do not
        // change the list being saved.
        ArrayList arrayList = new ArrayList(categories);
        OrganiseCategoryViewModel organiseCategoryViewModel = fragment.viewModel;
        if (organiseCategoryViewModel != null) {
            Completable single = organiseCategoryViewModel.categoryRepo.updateCategories(arrayList);
            // Success is ignored and errors are logged through Timber. The subscription is added
            // to the view model's disposables.
            Disposable observer = single.subscribe(() -> { }, Timber::e);
            organiseCategoryViewModel.disposables.add(observer);
        } else {
            // A null viewModel means the fragment's field was never set, and this throws.
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }
}
