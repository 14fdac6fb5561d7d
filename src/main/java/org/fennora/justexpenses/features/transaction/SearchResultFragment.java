/*
 * Search screen for transactions. A text field and filter chips feed TransactionViewModel, whose
 * transaction list fills a RecyclerView of date headers and transaction rows. onCreateView builds
 * the binding by hand. onViewCreated wires the adapter, scroll and data observers, looks up the
 * view model and subscribes to its LiveData. onResume and onPause attach and detach the text
 * watcher, so edits reach the view model only while resumed. binding is null after onDestroyView,
 * so posted and delayed callbacks recheck it before touching views.
 */
package org.fennora.justexpenses.features.transaction;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import kotlin.jvm.internal.Reflection;

import org.fennora.justexpenses.R;
import org.fennora.justexpenses.app.extensions.DateExtensionsKt;
import org.fennora.justexpenses.app.extensions.ExtensionsKt;
import org.fennora.justexpenses.app.helper.billing.BillingQueryRunner;
import org.fennora.justexpenses.app.helper.data_filter.DataFilterManager;
import org.fennora.justexpenses.app.helper.navigation.Navigation;
import org.fennora.justexpenses.app.helper.navigation.NavigationCache;
import org.fennora.justexpenses.app.helper.navigation.NavigationDestination;
import org.fennora.justexpenses.app.misc.BaseFragment;
import org.fennora.justexpenses.app.model.CategoryType;
import org.fennora.justexpenses.app.model.TransactionItem;
import org.fennora.justexpenses.app.storage.shared.AppPreferences;
import org.fennora.justexpenses.app.utils.DateFormatUtils;
import org.fennora.justexpenses.databinding.FSearchResultBinding;
import org.fennora.justexpenses.features.shared.filter.DataFilterOption;

import unnamed.SearchResultObserver;
import unnamed.ViewFinder;

public final class SearchResultFragment extends BaseFragment {

    /**
     * Created in onViewCreated and added or removed on resume and pause. The same instance must be
     * kept, or removal would not detach it.
     */
    public SearchResultFragment$setupUI$2 textWatcher;
    /**
     * Set in onCreateView and nulled in onDestroyView. Read only between those two calls or after
     * a null check.
     */
    public FSearchResultBinding binding;
    public TransactionViewModel viewModel;
    public TransactionListAdapter adapter;
    /**
     * Together with the three fields below, this is read here but never assigned in this class, so
     * it must be set before onViewCreated runs.
     */
    public AppPreferences appPreferences;
    public DataFilterManager dataFilterManager;
    public Navigation navigation;
    public BillingQueryRunner billingQueryRunner;
    /**
     * Main-looper handler used by showHeaderDate for the delayed hide.
     * removeCallbacksAndMessages(null) on it cancels every pending hide.
     */
    public final Handler handler;
    /**
     * A chip's close icon: the chip goes, its filter is dropped, and the row hides once empty.
     */
    public final View.OnClickListener dismissAction = chip -> {
        // The chip's view id is passed as the filter id, so chip ids double as filter ids.
        binding.chipGroup.removeView(chip);
        viewModel.onFilterSelected(chip.getId());
        // Runs in a post so it sees the child count after the removal. binding is rechecked
        // because the view may be destroyed by then.
        binding.chipContainer.post(() -> {
            if (binding != null) {
                binding.chipContainer.setVisibility(ExtensionsKt.visibilityOf(binding.chipGroup.getChildCount() != 0));
            }
        });
    };

    public SearchResultFragment() {
        super(R.layout.f_search_result);
        // Bound to the main looper so delayed header callbacks run on the UI thread.
        this.handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.f_search_result, container, false);
        // id always holds the view looked up last, so on failure the exception names the first
        // missing view.
        int id = 2131361985;
        LottieAnimationView animationView = (LottieAnimationView) ViewFinder.findChildView(view, 2131361985);
        if (animationView != null) {
            id = 2131362108;
            ChipGroup chipGroup = (ChipGroup) ViewFinder.findChildView(view, 2131362108);
            if (chipGroup != null) {
                id = 2131362160;
                HorizontalScrollView scrollView = (HorizontalScrollView) ViewFinder.findChildView(view, 2131362160);
                if (scrollView != null) {
                    id = 2131362462;
                    RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildView(view, 2131362462);
                    if (recyclerView != null) {
                        id = 2131362474;
                        TextInputEditText searchInput = (TextInputEditText) ViewFinder.findChildView(view, 2131362474);
                        if (searchInput != null) {
                            id = 2131362577;
                            TextInputLayout searchLayout = (TextInputLayout) ViewFinder.findChildView(view, 2131362577);
                            if (searchLayout != null) {
                                id = 2131362587;
                                // The toolbar must exist but is not kept in the binding.
                                if ((MaterialToolbar) ViewFinder.findChildView(view, 2131362587) != null) {
                                    id = 2131362628;
                                    AppCompatTextView headerText = (AppCompatTextView) ViewFinder.findChildView(view, 2131362628);
                                    if (headerText != null) {
                                        // The inflated root becomes the binding's root, so the
                                        // layout's top element must be a ConstraintLayout or the
                                        // cast fails.
                                        ConstraintLayout root = (ConstraintLayout) view;
                                        binding = new FSearchResultBinding(root, animationView, chipGroup,
                                                scrollView, recyclerView, searchInput, searchLayout, headerText);
                                        return root;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // With no query the end icon opens the advanced filter; otherwise it clears the query.
        binding.searchLayout.setEndIconOnClickListener(v -> {
            if (viewModel.searchQuery.length() == 0) {
                openAdvancedFilter();
            } else {
                binding.searchInput.setText("");
            }
        });
        textWatcher = new SearchResultFragment$setupUI$2(this);
        // The two SearchResultObserver instances become the adapter's onItemClick and
        // onItemLongClick.
        adapter = new TransactionListAdapter(
                appPreferences,
                new SearchResultObserver(this, 3),
                new SearchResultObserver(this, 0)
        );
        binding.recyclerView.setAdapter(adapter);
        // Change animations are turned off, so an updated row is redrawn in place without a
        // cross-fade.
        var f = binding.recyclerView.getItemAnimator();
        ((SimpleItemAnimator) f).setSupportsChangeAnimations(false);
        binding.recyclerView.addOnScrollListener(new SearchResultFragment$setupUI$5(this));
        // Reads the adapter back from the RecyclerView; it is the same instance set above.
        var adapter = (TransactionListAdapter) binding.recyclerView.getAdapter();
        adapter.registerAdapterDataObserver(
                new SearchResultFragment$setupUI$6(this)
        );

        // Resolves TransactionViewModel under the same default key that
        // ViewModelProvider.get(Class) uses, so every lookup through this store and key shares one
        // instance.
        var factory = getViewModelProvider();
        var store = getViewModelStore();
        var extras = getDefaultViewModelCreationExtras();
        var viewModelLookup = new ViewModelProvider(store, factory, extras);
        var modelClass = Reflection.getOrCreateKotlinClass(TransactionViewModel.class);
        String canonicalName = modelClass.getQualifiedName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        var str = "androidx.lifecycle.ViewModelProvider.DefaultKey:";
        viewModel = viewModelLookup.get(str.concat(canonicalName), TransactionViewModel.class);

        // Sets the initial end icon from the retained query, because the watcher changes it only
        // on edits.
        if (viewModel.searchQuery.length() == 0) {
            binding.searchLayout.setEndIconDrawable(R.drawable.ic_filter_off);
        } else {
            binding.searchLayout.setEndIconDrawable(R.drawable.ic_close_filter);
        }

        // Observers are tied to the view lifecycle, so they stop at onDestroyView and are
        // registered again on the next onViewCreated.
        viewModel.transactionsLiveData.observe(getViewLifecycleOwner(), new ObserverAdapter(
                new SearchResultObserver(this, 1)
        ));

        // A non-empty stored query puts focus in the search field.
        if (!TextUtils.isEmpty(getDataFilterManager().getSearchQuery())) {
            binding.searchInput.requestFocus();
        }

        viewModel.filterChips.observe(getViewLifecycleOwner(), new ObserverAdapter(
                new SearchResultObserver(this, 2)
        ));

        viewModel.setDataFilterManager(getDataFilterManager());
        // Completion and errors are ignored.
        billingQueryRunner.queryPurchases().subscribe(() -> { }, error -> { });
    }

    public final DataFilterManager getDataFilterManager() {
        return dataFilterManager;
    }

    /**
     * With the category filter enabled, stores the current filter and a DataFilterOption with the
     * result count enabled in NavigationCache, then opens the data filter screen. Otherwise it
     * fills the cache with values naming this screen and the advanced filter, then opens the
     * subscription screen.
     */
    public final void openAdvancedFilter() {
        if (appPreferences.isCategoryFilterEnabled()) {
            CategoryType categoryType = NavigationCache.selectedCategoryType;
            NavigationCache.filter = getDataFilterManager().getFilter();

            var config = new DataFilterOption.Builder();
            config.resultCountEnabled = true;
            NavigationCache.dataFilterOption = config.build();
            navigation.navigateTo(NavigationDestination.DATA_FILTER_SCREEN);
            return;
        }
        NavigationCache.categoryName = "SearchResultFragment";
        NavigationCache.categoryIcon = "advanced_filter";
        NavigationCache.categoryColor = "";
        navigation.navigateTo(NavigationDestination.SUBSCRIPTION_SCREEN);
    }

    @Override
    public final void onPause() {
        super.onPause();

        // Detached while paused so edits then do not reach the view model. onResume reattaches the
        // same instance.
        binding.searchInput.removeTextChangedListener(textWatcher);
    }

    @Override
    public final void onResume() {
        super.onResume();

        binding.searchInput.addTextChangedListener(textWatcher);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        // Every posted callback checks this null. The view model's disposables are cleared here
        // because the view model outlives the view.
        binding = null;
        viewModel.disposables.clear();
    }

    /**
     * it must be a TransactionItem.Header, or the cast fails. Each call cancels the pending hide,
     * shows the header, sets the month text and schedules a hide 1500 ms later. The header
     * therefore stays up while header rows keep passing the edge and disappears 1.5 s after the
     * last one.
     */
    public static final void showHeaderDate(SearchResultFragment this$0, TransactionItem it) {
        var date = ((TransactionItem.Header) it).date;
        this$0.handler.removeCallbacksAndMessages(null);
        if (this$0.binding != null) {
            this$0.binding.headerText.post(() -> {
                if (this$0.binding != null) this$0.binding.headerText.setVisibility(View.VISIBLE);
            });
        }
        // Dates in the current year use filter_just_month, and all others use filter_month_year.
        // TransactionHeaderViewHolder makes the same choice.
        var pattern = DateExtensionsKt.isThisYear(date) ? "filter_just_month" : "filter_month_year";
        this$0.binding.headerText.setText(DateFormatUtils.Companion.formatDate(pattern, date.getTime()));
        this$0.handler.postDelayed(() -> {
            // Clears any other pending callbacks, then posts the hide to the header view only
            // while the binding still exists.
            this$0.handler.removeCallbacksAndMessages(null);
            if (this$0.binding != null) this$0.binding.headerText.post(this$0::hideHeader);
        }, 1500L);
    }

    /**
     * Hides the floating date header, if the view still exists.
     */
    public final void hideHeader() {
        if (binding != null) binding.headerText.setVisibility(View.GONE);
    }

    public static final class Companion {}
}
