/*
 * Callback for the search results screen in which kind picks one of four reactions. Kind 0 adds a
 * chosen category to the fragment's filter and hands the filter manager to the view model; 1 shows
 * a new result list or the empty view; 2 rebuilds the filter chips; any other kind opens the
 * transaction menu for an id. Every branch reads the fragment's binding, adapter, view model or
 * fragment manager, so it must run while the fragment is attached and, except for the menu, while
 * its view exists, and each branch returns Unit.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import com.google.android.material.chip.Chip;

import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import org.fennora.justexpenses.app.model.Category;
import org.fennora.justexpenses.app.viewmodel.Event;
import org.fennora.justexpenses.databinding.FSearchResultBinding;
import org.fennora.justexpenses.features.shared.transaction_menu.TransactionMenuBottomSheet;
import org.fennora.justexpenses.features.transaction.SearchResultFragment;
import org.fennora.justexpenses.features.transaction.TransactionListAdapter;
import org.fennora.justexpenses.features.transaction.TransactionViewModel;

public final class SearchResultObserver implements ClickCallback {
    public final int kind;
    public final SearchResultFragment fragment;

    public SearchResultObserver(SearchResultFragment fragment, int i) {
        kind = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = kind;
        Unit unit = Unit.INSTANCE;
        SearchResultFragment fragment = this.fragment;
        switch (i) {
            case 0:
                Category category = (Category) obj;
                // Null check on the category before it is added.
                category.getClass();
                fragment.getDataFilterManager().addCategory(category);
                TransactionViewModel transactionViewModel = fragment.viewModel;
                if (transactionViewModel != null) {
                    // The view model gets the filter manager after the category is added, so it
                    // sees the updated filter.
                    transactionViewModel.setDataFilterManager(fragment.getDataFilterManager());
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                return unit;
            case 1:
                // getContentIfNotHandled yields null once the event has been consumed, and in that
                // case nothing changes.
                List list = (List) ((Event) obj).getContentIfNotHandled();
                if (list != null) {
                    FSearchResultBinding fSearchResultBinding = fragment.binding;
                    fSearchResultBinding.getClass();
                    // The empty view is hidden (8 is View.GONE) before the list is submitted, and
                    // shown again (0 is View.VISIBLE) only when the result is empty.
                    fSearchResultBinding.emptyView.setVisibility(8);
                    TransactionListAdapter resultAdapter = fragment.adapter;
                    if (resultAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    resultAdapter.submitList(list);
                    if (list.isEmpty()) {
                        FSearchResultBinding fSearchResultBinding2 = fragment.binding;
                        fSearchResultBinding2.getClass();
                        fSearchResultBinding2.emptyView.setVisibility(0);
                        // For an empty result, every pending handler callback and message is
                        // removed, then hideHeader is posted to the header view, but only if the
                        // binding still exists.
                        fragment.handler.removeCallbacksAndMessages(null);
                        FSearchResultBinding fSearchResultBinding3 = fragment.binding;
                        if (fSearchResultBinding3 != null) {
                            fSearchResultBinding3.headerText.post(fragment::hideHeader);
                        }
                    }
                }
                return unit;
            case 2:
                List list2 = (List) obj;
                list2.getClass();
                FSearchResultBinding fSearchResultBinding4 = fragment.binding;
                fSearchResultBinding4.getClass();
                // Old chips are removed first, so the group shows only the latest list; an empty
                // list leaves the container's visibility as it was.
                fSearchResultBinding4.chipGroup.removeAllViews();
                if (!list2.isEmpty()) {
                    FSearchResultBinding fSearchResultBinding5 = fragment.binding;
                    fSearchResultBinding5.getClass();
                    fSearchResultBinding5.chipContainer.setVisibility(0);
                    Iterator it = list2.iterator();
                    while (it.hasNext()) {
                        // Each pair gives the chip's label (first) and its view id (second,
                        // converted to int).
                        Pair pair = (Pair) it.next();
                        // The fragment caches its inflater for later chips.
                        LayoutInflater layoutInflater = fragment.getLayoutInflater();
                        FSearchResultBinding fSearchResultBinding6 = fragment.binding;
                        fSearchResultBinding6.getClass();
                        // chip layout
                        View viewInflate = layoutInflater.inflate(2131558448, fSearchResultBinding6.chipGroup, false);
                        // Inflated without attaching, so the chip takes the chip group's layout
                        // params and is added explicitly below.
                        viewInflate.getClass();
                        Chip chip = (Chip) viewInflate;
                        chip.setText((CharSequence) pair.getFirst());
                        chip.setId(((Number) pair.getSecond()).intValue());
                        // The close icon uses the fragment's shared dismiss action, and tapping
                        // the chip opens the advanced filter.
                        chip.setOnCloseIconClickListener(fragment.dismissAction);
                        chip.setOnClickListener(v -> fragment.openAdvancedFilter());
                        FSearchResultBinding fSearchResultBinding7 = fragment.binding;
                        fSearchResultBinding7.getClass();
                        fSearchResultBinding7.chipGroup.addView(chip);
                    }
                }
                return unit;
            default:
                Integer id = (Integer) obj;
                // The sheet is given the caller tag "SearchResultFragment" and shown in the parent
                // fragment manager under a fixed tag.
                TransactionMenuBottomSheet transactionMenuBottomSheetNewInstance = TransactionMenuBottomSheet.Companion.newInstance("SearchResultFragment", id);
                transactionMenuBottomSheetNewInstance.show(fragment.getParentFragmentManager(), "TransactionMenuBottomSheet");
                return unit;
        }
    }
}
