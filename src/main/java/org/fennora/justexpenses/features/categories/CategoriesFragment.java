/*
 * Shows all categories in two grids, income and expense, with a toolbar action that opens the
 * organise-category screen. onCreateView inflates f_categories and builds the binding.
 * onViewCreated fetches the categories once on an io thread and splits them on the main thread
 * into income and expense lists plus an empty flag, all held in CategoriesViewModel. It registers
 * observers for those three values on the view lifecycle, creates one adapter per grid, sizes both
 * grids from the stored grid size and queries purchases again. binding is valid only between
 * onCreateView and onDestroyView.
 */
package org.fennora.justexpenses.features.categories;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import org.fennora.justexpenses.R;
import org.fennora.justexpenses.app.helper.billing.BillingQueryRunner;
import org.fennora.justexpenses.app.helper.navigation.Navigation;
import org.fennora.justexpenses.app.helper.navigation.NavigationDestination;
import org.fennora.justexpenses.app.misc.BaseFragment;
import org.fennora.justexpenses.app.model.Category;
import org.fennora.justexpenses.app.model.CategoryType;
import org.fennora.justexpenses.app.storage.shared.AppPreferences;
import org.fennora.justexpenses.databinding.CEmptyCategoryBinding;
import org.fennora.justexpenses.databinding.FCategoriesBinding;

import timber.log.Timber;

import unnamed.CategoriesObserver;

public final class CategoriesFragment extends BaseFragment {
    public CategoriesAdapter incomeAdapter;
    public FCategoriesBinding binding;
    public CategoriesAdapter expenseAdapter;
    public CategoriesViewModel viewModel;

    /**
     * Injected dependencies; getAppPreferences throws if appPreferences was never set.
     */
    public AppPreferences appPreferences;
    public Navigation navigation;
    public BillingQueryRunner billingQueryRunner;

    public static final class Companion {}

    public CategoriesFragment() {
        // The layout id passed to the base class is the same one that onCreateView inflates
        // itself.
        super(R.layout.f_categories);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Released so the fragment holds no reference to a destroyed view; code that runs later
        // must not touch binding.
        binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        ViewModelProvider.Factory factory = getViewModelProvider();
        ViewModelProvider provider = new ViewModelProvider(
                getViewModelStore(),
                factory,
                getDefaultViewModelCreationExtras());

        KClass modelClass = Reflection.getOrCreateKotlinClass(CategoriesViewModel.class);
        String canonicalName = modelClass.getQualifiedName();

        if (canonicalName != null) {
            // Uses the same default key as ViewModelProvider.get(Class), so every caller on this
            // store gets the same instance.
            viewModel = provider.get(
                    "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName, CategoriesViewModel.class);
        } else {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }

        // observeOn the main thread is required because the callback uses setValue, which LiveData
        // allows only on the main thread.
        Single<List<Category>> categories = viewModel.categoryRepo.clearCategories().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        Disposable observer = categories.subscribe(list -> {
                // Food (expense), Salary (income) and Rent (expense) give income [Salary], expense
                // [Food, Rent] and emptyState false. A category of any other type lands in neither
                // list.
                if (!list.isEmpty()) {
                    viewModel.emptyState.setValue(Boolean.FALSE);
                    ArrayList incomeList = new ArrayList<>();
                    Iterator iterator = list.iterator();
                    while (iterator.hasNext()) {
                        Object item = iterator.next();
                        if (((Category) item).getType() == CategoryType.INCOME) {
                            incomeList.add(item);
                        }
                    }
                    viewModel.incomeCategories.setValue(new ArrayList<>(incomeList));
                    ArrayList expenseList = new ArrayList<>();
                    Iterator expenseIterator = list.iterator();
                    while (expenseIterator.hasNext()) {
                        Object item = expenseIterator.next();
                        if (((Category) item).getType() == CategoryType.EXPENSE) {
                            expenseList.add(item);
                        }
                    }
                    viewModel.expenseCategories.setValue(new ArrayList<>(expenseList));
                } else {
                    // An empty result still pushes empty lists, so the observers of both grids get
                    // a value, not just the empty flag.
                    viewModel.emptyState.setValue(Boolean.TRUE);
                    viewModel.incomeCategories.setValue(new ArrayList<>());
                    viewModel.expenseCategories.setValue(new ArrayList<>());
                }
        }, Timber::e);
        // Held in the view model's disposables rather than by the fragment.
        viewModel.disposables.add(observer);

        // LiveData delivers to these observers only once the view lifecycle is at least started.
        // That happens after onViewCreated has finished, by which point both adapters exist.
        viewModel.incomeCategories.observe(getViewLifecycleOwner(),
                new FragmentObserverWrapper(new CategoriesObserver(this, 1)));

        viewModel.expenseCategories.observe(getViewLifecycleOwner(),
                new FragmentObserverWrapper(new CategoriesObserver(this, 2)));

        viewModel.emptyState.observe(getViewLifecycleOwner(),
                new FragmentObserverWrapper(new CategoriesObserver(this, 0)));

        binding.toolbar.setOnMenuItemClickListener(item -> {
            // Other menu items return false, so they are left unhandled here.
            if (item.getItemId() != R.id.organise_category) return false;
            navigation.navigateTo(NavigationDestination.ORGANISE_CATEGORY_SCREEN);
            return true;
        });

        boolean isFilterEnabled = getAppPreferences().isCategoryFilterEnabled();
        // isEditable comes from the category filter preference, so when the filter is enabled no
        // income badge is shown.
        incomeAdapter = new CategoriesAdapter(isFilterEnabled, new CategoriesObserver(this, 3));

        isFilterEnabled = getAppPreferences().isCategoryFilterEnabled();
        expenseAdapter = new CategoriesAdapter(isFilterEnabled, new CategoriesObserver(this, 4));

        binding.incomeList.setAdapter(incomeAdapter);
        // Nested scrolling is turned off for both grids so they do not consume nested scroll
        // events themselves.
        binding.incomeList.setNestedScrollingEnabled(false);

        // Both grids use the stored grid size plus three columns, so a grid size of 1 gives 4.
        // Each cast needs a GridLayoutManager on the list.
        RecyclerView.LayoutManager layoutManager = binding.incomeList.getLayoutManager();
        layoutManager = Objects.requireNonNull(layoutManager);

        ((GridLayoutManager) layoutManager).setSpanCount(getAppPreferences().getGridSize() + 3);

        binding.expenseList.setAdapter(expenseAdapter);
        binding.expenseList.setNestedScrollingEnabled(false);

        layoutManager = binding.expenseList.getLayoutManager();
        layoutManager = Objects.requireNonNull(layoutManager);

        ((GridLayoutManager) layoutManager).setSpanCount(getAppPreferences().getGridSize() + 3);

        // Purchases are queried again every time the view is created.
        // Completion and errors are ignored.
        billingQueryRunner.queryPurchases().subscribe(() -> { }, error -> { });
    }

    public final AppPreferences getAppPreferences() {

        // A local copy, so the null check and the return read the same value.
        AppPreferences appPreferences = this.appPreferences;

        if (appPreferences != null)
            return appPreferences;

        // throwUninitializedPropertyAccessException always throws, so the return below is never
        // reached.
        Intrinsics.throwUninitializedPropertyAccessException("appPreferences");
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        View inflate = inflater.inflate(R.layout.f_categories, container, false);

        // Look up each required child view; the first missing one is reported below
        int missingId = 2131361806;
        // The app bar is only checked for presence; it is not stored in the binding.
        if ((AppBarLayout) ViewBindings.findChildViewById(inflate, 2131361806) != null) {
            missingId = 2131361984;
            View emptyView = ViewBindings.findChildViewById(inflate, 2131361984);
            if (emptyView != null) {
                CEmptyCategoryBinding emptyBinding = CEmptyCategoryBinding.bind(emptyView);
                missingId = 2131362260;
                LinearLayout expenseLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, 2131362260);
                if (expenseLayout != null) {
                    missingId = 2131362262;
                    LinearLayout incomeLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, 2131362262);
                    if (incomeLayout != null) {
                        missingId = 2131362461;
                        RecyclerView expenseList = (RecyclerView) ViewBindings.findChildViewById(inflate, 2131362461);
                        if (expenseList != null) {
                            missingId = 2131362463;
                            RecyclerView incomeList = (RecyclerView) ViewBindings.findChildViewById(inflate, 2131362463);
                            if (incomeList != null) {
                                missingId = 2131362587;
                                MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(inflate, 2131362587);
                                if (toolbar != null) {
                                    ConstraintLayout rootView = (ConstraintLayout) inflate;
                                    // The root must be a ConstraintLayout for this cast to
                                    // succeed.
                                    binding = new FCategoriesBinding(rootView, emptyBinding, expenseLayout,
                                            incomeLayout, expenseList, incomeList, toolbar);
                                    return rootView;
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }
}
