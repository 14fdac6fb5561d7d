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

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import org.fennora.justexpenses.R;
import org.fennora.justexpenses.app.helper.billing.BillingQueryRunner;
import org.fennora.justexpenses.app.helper.navigation.Navigation;
import org.fennora.justexpenses.app.misc.BaseFragment;
import org.fennora.justexpenses.app.storage.shared.AppPreferences;
import org.fennora.justexpenses.databinding.CEmptyCategoryBinding;
import org.fennora.justexpenses.databinding.FCategoriesBinding;

import unnamed.ActionDispatcher;
import unnamed.CategoriesObserver;
import unnamed.Checks;
import unnamed.Completion;
import unnamed.ErrorConsumer;
import unnamed.Failures;
import unnamed.IntTag;
import unnamed.PurchaseListener;
import unnamed.PurchaseTask;
import unnamed.ResultObserver;
import unnamed.RxSchedulers;
import unnamed.SingleOp;
import unnamed.TagHolder;

/**
 * Screen showing income and expense categories in two grids, each with its own adapter. The grids
 * are fed from the LiveData of the view model held in this fragment's store.
 */
public final class CategoriesFragment extends BaseFragment {
    public CategoriesAdapter incomeAdapter;
    public FCategoriesBinding binding;
    public CategoriesAdapter expenseAdapter;
    public CategoriesViewModel viewModel;

    public AppPreferences appPreferences;
    public Navigation navigation;
    public BillingQueryRunner billingQueryRunner;

    public static final class Companion {}

    public CategoriesFragment() {
        super(R.layout.f_categories);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view dies before the fragment. Clearing the binding stops the destroyed hierarchy
        // from being held.
        binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        ViewModelProvider.Factory factory = getViewModelFactory();
        ViewModelProvider provider = new ViewModelProvider(
                getViewModelStore(),
                factory,
                getDefaultViewModelCreationExtras());

        KClass modelClass = Reflection.getOrCreateKotlinClass(CategoriesViewModel.class);
        String canonicalName = modelClass.getQualifiedName();

        if (canonicalName != null) {
            // This is the same key ViewModelProvider.get(Class) would use, so lookups by class in
            // this store share one instance.
            viewModel = (CategoriesViewModel) provider.get(
                    "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName, modelClass);
        } else {
            // getQualifiedName returns null only for local and anonymous classes.
            Checks.fail("Local and anonymous classes can not be ViewModels");
            return;
        }

        SingleOp categories = viewModel.categoryRepo.clearCategories().scheduleOn(RxSchedulers.background);
        ActionDispatcher onCategories = new ActionDispatcher(3, viewModel);
        ErrorConsumer successConsumer = new ErrorConsumer(14, onCategories);
        IntTag errorTag = new IntTag(3);
        ErrorConsumer errorConsumer = new ErrorConsumer(15, errorTag);
        ResultObserver observer = new ResultObserver(successConsumer, errorConsumer);
        categories.subscribe(observer);
        // The subscription is kept in viewModel.disposables; destroying this view does not end it.
        viewModel.disposables.add(observer);

        // All three observers use the view lifecycle, so they are dropped when the view is
        // destroyed and re-added on the next onViewCreated.
        viewModel.incomeCategories.observe(getViewLifecycleOwner(),
                new FragmentObserverWrapper(new CategoriesObserver(this, 0)));

        viewModel.expenseCategories.observe(getViewLifecycleOwner(),
                new FragmentObserverWrapper(new CategoriesObserver(this, 1)));

        viewModel.emptyState.observe(getViewLifecycleOwner(),
                new FragmentObserverWrapper(new CategoriesObserver(this, 2)));

        binding.toolbar.setOnMenuItemClickListener(new ErrorConsumer(11, this));

        // The category filter preference becomes isEditable. When the filter is on, neither list
        // shows the income badge.
        boolean isFilterEnabled = getAppPreferences().isCategoryFilterEnabled();
        incomeAdapter = new CategoriesAdapter(isFilterEnabled, new CategoriesObserver(this, 3));

        isFilterEnabled = getAppPreferences().isCategoryFilterEnabled();
        expenseAdapter = new CategoriesAdapter(isFilterEnabled, new CategoriesObserver(this, 4));

        binding.incomeList.setAdapter(incomeAdapter);
        binding.incomeList.setNestedScrollingEnabled(false);

        RecyclerView.LayoutManager layoutManager = binding.incomeList.getLayoutManager();
        layoutManager = Objects.requireNonNull(layoutManager);

        ((GridLayoutManager) layoutManager).setSpanCount(getAppPreferences().getGridSize() + 3);

        binding.expenseList.setAdapter(expenseAdapter);
        binding.expenseList.setNestedScrollingEnabled(false);

        layoutManager = binding.expenseList.getLayoutManager();
        layoutManager = Objects.requireNonNull(layoutManager);

        ((GridLayoutManager) layoutManager).setSpanCount(getAppPreferences().getGridSize() + 3);

        // Purchases are queried again every time the view is created.
        PurchaseTask task = billingQueryRunner.queryPurchases();

        TagHolder tag = new TagHolder(10);
        new PurchaseListener(9);
        Checks checks = new Checks();
        task.onComplete(new Completion(0, checks, tag));
    }

    public final AppPreferences getAppPreferences() {

        AppPreferences appPreferences = this.appPreferences;

        if (appPreferences != null)
            return appPreferences;

        // Reached only when appPreferences was never assigned. It throws
        // UninitializedPropertyAccessException naming the field.
        Intrinsics.throwUninitializedPropertyAccessException("appPreferences");
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        // Overriding onCreateView means this inflation, not the constructor's layout id, produces
        // the view, so the binding can be built from it.
        View inflate = inflater.inflate(R.layout.f_categories, container, false);

        // Look up each required child view; the first missing one is reported below
        int missingId = 2131361806;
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
        // getResourceName turns the first missing id into a readable resource name for the
        // message.
        Failures.raise("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
        return null;
    }
}
