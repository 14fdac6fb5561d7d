package org.fennora.justexpenses.features.settings.organise_category;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.WeakHashMap;

import org.fennora.justexpenses.app.model.Category;

import unnamed.CallbackConsumer;
import unnamed.ConsumerLambda;
import unnamed.SubscribeCallback;
import unnamed.bd1;
import unnamed.gn1;
import unnamed.gs;
import unnamed.hm1;
import unnamed.id2;
import unnamed.pt0;
import unnamed.ss0;
import unnamed.sv0;

public final class DragItemHelper extends pt0 {

    /**
     * Restores the saved elevation and resets the translation of the view. It then renumbers every
     * category by its list order and persists the whole list.
     */
    public void h(
            RecyclerView recyclerView,
            gn1 viewHolder) {
        recyclerView.getClass();
        viewHolder.getClass();
        final View view = viewHolder.l;
        // Elevation is restored only when a Float was stored under this tag. Clearing the tag
        // afterwards stops a later pass from applying a stale value.
        final Object tag = view.getTag(2131362186);
        if (tag instanceof Float) {
            final float tagFloat = (Float) tag;
            WeakHashMap weakHashMap = id2.a;
            view.setElevation(tagFloat);
        }
        view.setTag(2131362186, null);
        view.setTranslationX(0.0f);
        view.setTranslationY(0.0f);
        final hm1 adapter = recyclerView.getAdapter();
        adapter.getClass();
        // Assumes the list uses OrganiseCategoryAdapter. Any other adapter causes a
        // ClassCastException here.
        OrganiseCategoryAdapter organiseCategoryAdapter = (OrganiseCategoryAdapter) adapter;
        ArrayList categories = organiseCategoryAdapter.categories;
        // Each category takes its new index in the list as its position.
        int index = 0;
        for (Object item : categories) {
            int nextIndex = index + 1;
            // This can only trigger if the index overflows past Integer.MAX_VALUE.
            if (index < 0) {
                gs.U();
                throw null;
            }
            ((Category) item).position = index;
            index = nextIndex;
        }
        OrganiseCategoryFragment fragment = organiseCategoryAdapter.fragment;
        // Only the list is copied. The Category objects are shared, so later edits to them still
        // show in the saved batch.
        ArrayList arrayList = new ArrayList(categories);
        OrganiseCategoryViewModel organiseCategoryViewModel = fragment.viewModel;
        if (organiseCategoryViewModel != null) {
            bd1 single = organiseCategoryViewModel.categoryRepo.updateCategories(arrayList);
            SubscribeCallback successCallback = new SubscribeCallback(3);
            ConsumerLambda successConsumer = new ConsumerLambda(successCallback, 24);
            SubscribeCallback errorCallback = new SubscribeCallback(4);
            CallbackConsumer errorConsumer = new CallbackConsumer(2, errorCallback);
            sv0 observer = new sv0(successConsumer, errorConsumer);
            single.d(observer);
            organiseCategoryViewModel.disposables.a(observer);
        } else {
            // By this point the positions have already been rewritten in memory, even though
            // nothing gets saved.
            ss0.K("viewModel");
            throw null;
        }
    }
}
