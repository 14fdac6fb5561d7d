/*
 * Shows the transactions of one category from the activity-scoped SummaryViewModel and gates
 * search behind appPreferences.isCategoryFilterEnabled(). onCreateView builds the binding by hand.
 * onViewCreated then resolves the shared view model, selects the category from the arguments,
 * feeds its expense list into an ExpenseListAdapter, and wires up the lock overlay, time filter
 * and search watcher. The binding exists from onCreateView to onDestroyView, and the text watcher
 * is attached only between onResume and onPause. When the flag is off, tapping the overlay or
 * typing text opens the subscription screen instead of filtering.
 */
package org.fennora.justexpenses.features.analitycs.category_details;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import javax.inject.Inject;

import org.fennora.justexpenses.R;
import org.fennora.justexpenses.app.extensions.ExtensionsKt;
import org.fennora.justexpenses.app.helper.navigation.Navigation;
import org.fennora.justexpenses.app.helper.navigation.NavigationCache;
import org.fennora.justexpenses.app.helper.navigation.NavigationDestination;
import org.fennora.justexpenses.app.misc.BaseFragment;
import org.fennora.justexpenses.app.storage.shared.AppPreferences;
import org.fennora.justexpenses.databinding.FCategoryTransactionBinding;
import org.fennora.justexpenses.features.analitycs.SummaryViewModel;
import org.fennora.justexpenses.features.analitycs.time_date_filter.TimeFilterCustomLayout;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import timber.log.Timber;
import unnamed.ArgumentChecks;
import unnamed.CategoryFragmentCallback;

public final class CategoryTransactionListFragment
        extends BaseFragment {

    /**
     * Set in onCreateView and cleared in onDestroyView; the uses in onViewCreated, onResume and
     * onPause rely on the view existing at those points.
     */
    public FCategoryTransactionBinding binding;

    @Inject
    public Navigation navigation;

    @Inject
    public AppPreferences appPreferences;

    /**
     * Created in onViewCreated, which runs before onResume adds it, so onPause removes the same
     * instance that was added.
     */
    public TextWatcher textWatcher;

    public SummaryViewModel viewModel;

    /**
     * Assigned in onViewCreated after the list observer is registered; the observer reads this
     * field only when a list is actually delivered.
     */
    public ExpenseListAdapter expenseListAdapter;

    public CategoryTransactionListFragment() {
        super(R.layout.f_category_transaction);
    }

    @Override
    public void onViewCreated(
            View view,
            Bundle savedInstanceState
    ) {
        // The view model lives in the host activity's store
        FragmentActivity activity = requireActivity();
        ViewModelProvider.Factory factory = getViewModelProvider();
        ViewModelStore storage = activity.getViewModelStore();
        CreationExtras extras = activity.getDefaultViewModelCreationExtras();
        ViewModelProvider resolver = new ViewModelProvider(storage, factory, extras);
        // The qualified name forms the same key that ViewModelProvider.get(Class) uses by default,
        // so any caller that asks the activity's store for SummaryViewModel by class gets this
        // same instance. Local and anonymous classes have no qualified name, which is why the null
        // check is needed.
        KClass modelClass = Reflection.getOrCreateKotlinClass(SummaryViewModel.class);
        String qualifiedName = modelClass.getQualifiedName();
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        viewModel = resolver.get(
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName),
                SummaryViewModel.class);

        // Without arguments, selectCategory is not called at all. With arguments but no
        // "arg_category_id" key, Bundle.getInt yields 0, and that 0 is passed on.
        Bundle arguments = getArguments();
        if (arguments != null) {
            int categoryId = arguments.getInt("arg_category_id");
            viewModel.selectCategory(categoryId);
        }

        // LiveData dispatches only once the view lifecycle reaches STARTED, which is after the
        // adapter is assigned further down, so the lambda sees a non-null adapter.
        viewModel.getExpenseSummariesLive()
                .observe(
                        getViewLifecycleOwner(),
                        expenses -> expenseListAdapter.submitList(expenses)
                );

        viewModel.getExpenseTotalLive().observe(getViewLifecycleOwner(), sum -> {});

        viewModel.getSearchQueryLive().observe(getViewLifecycleOwner(), query -> {});

        getString(2131951909);
        requireContext().getColor(2131099714);
        requireContext().getColor(2131099712);

        // With the flag off, the input can be neither edited nor focused, and the overlay's
        // visibility is derived from the negated flag; the preference is read again for each of
        // these calls.
        binding.searchInput.setEnabled(appPreferences.isCategoryFilterEnabled());
        binding.searchInput.setFocusable(appPreferences.isCategoryFilterEnabled());
        binding.lockOverlay.setVisibility(
                ExtensionsKt.visibilityOf(!appPreferences.isCategoryFilterEnabled()));
        // Tapping the overlay sends the user to the subscription screen.
        binding.lockOverlay.setOnClickListener(
                v -> navigation.navigateTo(NavigationDestination.SUBSCRIPTION_SCREEN));

        // Binds the time filter view with the current flag value and the view model's time filter
        // manager.
        TimeFilterCustomLayout.bindWithDefaults(
                binding.timeFilter,
                appPreferences.isCategoryFilterEnabled(),
                viewModel.getTimeFilterManager(),
                new CategoryFragmentCallback(this, 3)::invoke);

        // Row clicks arrive as the transaction's id and open its menu.
        expenseListAdapter = new ExpenseListAdapter(appPreferences, new CategoryFragmentCallback(this, 4));
        // The adapter was given appPreferences, which its expense rows use to format amounts.
        binding.recyclerView.setAdapter(expenseListAdapter);

        // The start icon only logs, and only while the flag is on; the query itself is pushed by
        // the text watcher.
        binding.searchLayout.setStartIconOnClickListener(v -> {
            if (appPreferences.isCategoryFilterEnabled()) {
                Timber.d("Search icon");
            }
        });

        textWatcher = new TextWatcher() {
            @Override
            public void afterTextChanged(Editable text) {
                // The flag is checked on every edit, so a change to it takes effect without
                // rebuilding the view; each edit pushes the whole current text as the search
                // query.
                if (appPreferences.isCategoryFilterEnabled()) {
                    viewModel.setSearchQuery(String.valueOf(text));
                    Timber.d(String.valueOf(text));
                } else if (!String.valueOf(text).isEmpty()) {
                    NavigationCache.categoryName = "CategoryTransactionListFragment";
                    NavigationCache.categoryIcon = "advanced_filter";
                    NavigationCache.categoryColor = "text_search";
                    navigation.navigateTo(NavigationDestination.SUBSCRIPTION_SCREEN);
                }
            }
            @Override
            public void beforeTextChanged(
                    CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(
                    CharSequence s, int start, int before, int count) {
            }
        };
    }

    public AppPreferences getAppPreferences() {
        return appPreferences;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Inflates without attaching, then looks up each required child in turn. missingId is
        // advanced before each lookup, so it names the view that failed. For example, if the
        // animation view is found but the recycler is not, missingId is 2131362456 and that
        // resource name is reported.
        View view = inflater.inflate(R.layout.f_category_transaction, container, false);
        int missingId = 2131362082;
        LottieAnimationView animationView =
                (LottieAnimationView) ViewBindings.findChildViewById(view, 2131362082);
        if (animationView != null) {
            missingId = 2131362456;
            RecyclerView recyclerView =
                    (RecyclerView) ViewBindings.findChildViewById(view, 2131362456);
            if (recyclerView != null) {
                missingId = 2131362474;
                TextInputEditText searchInput =
                        (TextInputEditText) ViewBindings.findChildViewById(view, 2131362474);
                if (searchInput != null) {
                    missingId = 2131362576;
                    TextInputLayout searchLayout =
                            (TextInputLayout) ViewBindings.findChildViewById(view, 2131362576);
                    if (searchLayout != null) {
                        missingId = 2131362579;
                        TimeFilterCustomLayout timeFilter =
                                (TimeFilterCustomLayout) ViewBindings.findChildViewById(view, 2131362579);
                        if (timeFilter != null) {
                            missingId = 2131362587;
                            // The toolbar must be present but is not kept in the binding.
                            if ((MaterialToolbar) ViewBindings.findChildViewById(view, 2131362587) != null) {
                                missingId = 2131362693;
                                View lockOverlay = ViewBindings.findChildViewById(view, 2131362693);
                                if (lockOverlay != null) {
                                    ConstraintLayout root = (ConstraintLayout) view;
                                    binding = new FCategoryTransactionBinding(
                                            root,
                                            animationView,
                                            recyclerView,
                                            searchInput,
                                            searchLayout,
                                            timeFilter,
                                            lockOverlay);
                                    return root;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message carries the resource name of the
        // id that failed.
        ArgumentChecks.nullPointer("Missing required view with ID: "
                .concat(view.getResources().getResourceName(missingId)));
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding here stops the fragment from holding views after they are
        // destroyed; binding stays null until the next onCreateView.
        binding = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removing the same instance that onResume added keeps a single watcher attached across
        // pause and resume cycles.
        binding.searchInput.removeTextChangedListener(textWatcher);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Attaching only while resumed means text restored into the field before onResume does not
        // reach the watcher.
        binding.searchInput.addTextChangedListener(textWatcher);
    }
}
