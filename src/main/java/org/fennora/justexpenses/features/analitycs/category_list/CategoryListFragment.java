/*
 * Builds the screen that lists the summary view model's categories, with a search box, a time
 * filter and a list. onCreateView inflates the layout and checks each required child view in turn,
 * and builds the binding only when all of them are found. onViewCreated then gets the view model
 * from the activity's store, observes its search result and search query, and wires up the search
 * box, time filter and list adapter. The text watcher is attached only between onResume and
 * onPause, and the binding lives only between onCreateView and onDestroyView.
 */
package org.fennora.justexpenses.features.analitycs.category_list;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import javax.inject.Inject;

import org.fennora.justexpenses.R;
import org.fennora.justexpenses.app.helper.navigation.Navigation;
import org.fennora.justexpenses.app.helper.navigation.NavigationCache;
import org.fennora.justexpenses.app.helper.navigation.NavigationDestination;
import org.fennora.justexpenses.app.misc.BaseFragment;
import org.fennora.justexpenses.app.storage.shared.AppPreferences;
import org.fennora.justexpenses.databinding.FCategoryListBinding;
import org.fennora.justexpenses.features.analitycs.SummaryViewModel;
import org.fennora.justexpenses.features.analitycs.list_card.TopCategoryAdapter;
import org.fennora.justexpenses.features.analitycs.time_date_filter.TimeFilterCustomLayout;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import timber.log.Timber;
import unnamed.ArgumentChecks;
import unnamed.CategoryListHandler;
import unnamed.ViewFinder;

public final class CategoryListFragment extends BaseFragment {
    /**
     * Non-null only from onCreateView until onDestroyView clears it; every lifecycle method below
     * relies on that window.
     */
    public FCategoryListBinding binding;
    /**
     * Assigned in onViewCreated from the activity's store, so it is the same instance as any other
     * lookup with the default key on that store.
     */
    public SummaryViewModel viewModel;
    /**
     * Created once in onViewCreated and attached to the search input only while the fragment is
     * resumed.
     */
    public TextWatcher textWatcher;
    /**
     * Filled in by the injector; navigation is used only from the back icon and the text watcher,
     * and appPreferences also feeds the time filter and the adapter.
     */
    @Inject
    public Navigation navigation;
    @Inject
    public AppPreferences appPreferences;

    public CategoryListFragment() {
        super(R.layout.f_category_list);
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.f_category_list, container, false);
        // missingId is set to each view's ID just before that lookup, so on failure it names the
        // first required view that was not found. For example, if the list is absent, the message
        // carries the list's resource name.
        int missingId = 2131362082;
        LottieAnimationView animationView = (LottieAnimationView) ViewFinder.findViewById(view, 2131362082);
        if (animationView != null) {
            missingId = 2131362453;
            RecyclerView categoryList = (RecyclerView) ViewFinder.findViewById(view, 2131362453);
            if (categoryList != null) {
                missingId = 2131362474;
                TextInputEditText searchInput = (TextInputEditText) ViewFinder.findViewById(view, 2131362474);
                if (searchInput != null) {
                    missingId = 2131362576;
                    TextInputLayout searchLayout = (TextInputLayout) ViewFinder.findViewById(view, 2131362576);
                    if (searchLayout != null) {
                        missingId = 2131362579;
                        TimeFilterCustomLayout timeFilterLayout = (TimeFilterCustomLayout) ViewFinder.findViewById(view, 2131362579);
                        if (timeFilterLayout != null) {
                            missingId = 2131362587;
                            // The toolbar must exist, but only its presence is checked; it is not
                            // passed to the binding.
                            if ((MaterialToolbar) ViewFinder.findViewById(view, 2131362587) != null) {
                                ConstraintLayout root = (ConstraintLayout) view;
                                binding = new FCategoryListBinding(root, animationView, categoryList, searchInput,
                                        searchLayout, timeFilterLayout);
                                return root;
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup above returns null; getResourceName turns the numeric ID into a
        // readable name for the message.
        ArgumentChecks.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        return null;
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The view model is shared with the host activity
        FragmentActivity activity = requireActivity();
        // Using the activity's store and default creation extras scopes the view model to the
        // activity rather than to this fragment's view.
        ViewModelProvider.Factory factory = getViewModelProvider();
        ViewModelStore store = activity.getViewModelStore();
        CreationExtras extras = activity.getDefaultViewModelCreationExtras();
        ViewModelProvider fetcher = new ViewModelProvider(store, factory, extras);
        KClass classRef = Reflection.getOrCreateKotlinClass(SummaryViewModel.class);
        String className = classRef.getQualifiedName();
        // Without a qualified name the class cannot form the key built below.
        if (className == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The key has the same form as the library's default key, so this returns the same
        // instance as a plain get(SummaryViewModel.class) on this store.
        viewModel = fetcher.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className),
                SummaryViewModel.class);
        // Observers tied to the view lifecycle are removed when the view is destroyed, so a
        // recreated view does not add a second set.
        viewModel.getSearchResultLive().observe(getViewLifecycleOwner(),
                new CategoryObserverAdapter(new CategoryListHandler(this, 0)));
        viewModel.getSearchQueryLive().observe(getViewLifecycleOwner(),
                new CategoryObserverAdapter(new CategoryListHandler(this, 1)));
        TextInputLayout textInputLayout = binding.searchLayout;
        // The search field's start icon acts as a back button.
        textInputLayout.setStartIconOnClickListener(v -> navigation.navigateTo(NavigationDestination.BACK));

        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // With the category filter off, typing anything (say "f") fills NavigationCache
                // and opens the subscription screen instead of searching, and clearing the text to
                // empty does nothing. With the filter on, every change, including an empty one,
                // becomes the view model's search query.
                if (!appPreferences.isCategoryFilterEnabled()) {
                    if (String.valueOf(editable).length() > 0) {
                        NavigationCache.categoryName = "CategoryListFragment";
                        NavigationCache.categoryIcon = "advanced_filter";
                        NavigationCache.categoryColor = "text_search";
                        navigation.navigateTo(NavigationDestination.SUBSCRIPTION_SCREEN);
                    }
                } else {
                    viewModel.setSearchQuery(String.valueOf(editable));
                    Timber.d(String.valueOf(editable));
                }
            }
        };

        TimeFilterCustomLayout timeFilterCustomLayout = binding.timeFilterLayout;
        // The same preference that gates search is passed as the time filter's flag, together with
        // the view model's time filter manager.
        TimeFilterCustomLayout.bindWithDefaults(timeFilterCustomLayout, appPreferences.isCategoryFilterEnabled(),
                viewModel.getTimeFilterManager(), new CategoryListHandler(this, 2));

        RecyclerView recyclerView = binding.categoryList;
        // The adapter uses the injected preferences to format amounts, and gives its handler the
        // tapped category's id.
        TopCategoryAdapter adapter = new TopCategoryAdapter(appPreferences, new CategoryListHandler(this, 3));
        recyclerView.setAdapter(adapter);
        // With no item animator, list updates appear at once without change or move animations.
        binding.categoryList.setItemAnimator(null);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Attaching the watcher here rather than in onViewCreated means text restored with the
        // view state, which happens before onResume, does not trigger a search or navigation.
        binding.searchInput.addTextChangedListener(textWatcher);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Removing it here matches the add in onResume, so the watcher is never registered twice.
        binding.searchInput.removeTextChangedListener(textWatcher);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Drops the binding so the fragment does not keep the destroyed view hierarchy alive.
        binding = null;
    }

    public static final class Companion {
    }
}
