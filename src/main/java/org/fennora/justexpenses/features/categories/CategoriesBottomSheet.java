/*
 * Shows a bottom sheet grid of categories of one type, expense or income, and opens the
 * add-transaction sheet for the one tapped. onCreateView inflates b_s_categories and builds the
 * binding. onViewCreated then sets up the adapter and grid and gets CategoriesViewModel. It loads
 * categories on an io thread, filters them by the type taken from the arguments and posts them to
 * categoryList. It observes categoryList on the view lifecycle to refresh the list and the empty
 * state. binding is valid only between onCreateView and onDestroyView.
 */
package org.fennora.justexpenses.features.categories;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import org.fennora.justexpenses.R;
import org.fennora.justexpenses.app.extensions.ExtensionsKt;
import org.fennora.justexpenses.app.misc.BaseDaggerBottomSheet;
import org.fennora.justexpenses.app.model.Category;
import org.fennora.justexpenses.app.model.CategoryType;
import org.fennora.justexpenses.app.storage.shared.AppPreferences;
import org.fennora.justexpenses.databinding.BSCategoriesBinding;
import org.fennora.justexpenses.databinding.CEmptyCategoryBinding;
import org.fennora.justexpenses.features.shared.manage_transaction.ManageTransactionBottomSheet;

import timber.log.Timber;

public final class CategoriesBottomSheet extends BaseDaggerBottomSheet {

    public BSCategoriesBinding binding;
    public CategoriesViewModel viewModel;
    public CategoriesAdapter categoriesAdapter;

    /**
     * Read from the "arg_input_source" argument in onViewCreated; it may stay null, and then
     * onCategorySelected uses a fallback.
     */
    public String inputSource;
    public static final class Companion {}

    public AppPreferences appPreferences;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding keeps the destroyed view from being held. The observer is tied to
        // the view lifecycle, so onCategoriesChanged no longer runs after this.
        binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        // Passing true marks the adapter editable, which keeps the income badge hidden everywhere
        // in this sheet.
        categoriesAdapter = new CategoriesAdapter(
                true, category -> onCategorySelected((Category) category));

        binding.categoriesList.setAdapter(categoriesAdapter);

        RecyclerView.LayoutManager layoutManager = binding.categoriesList.getLayoutManager();
        layoutManager = Objects.requireNonNull(layoutManager);

        // The column count is the stored grid size plus three, so a grid size of 2 gives 5
        // columns. The cast requires the list's layout manager to be a GridLayoutManager.
        int spanCount = appPreferences.getGridSize();
        ((GridLayoutManager) layoutManager).setSpanCount(spanCount + 3);

        // The add button only closes the sheet.
        binding.addButton.setOnClickListener(v -> dismiss());

        ViewModelProvider.Factory factory = this.getViewModelProvider();
        ViewModelProvider provider = new ViewModelProvider(
                this.getViewModelStore(),
                factory,
                this.getDefaultViewModelCreationExtras());

        KClass modelClass = Reflection.getOrCreateKotlinClass(CategoriesViewModel.class);
        String canonicalName = modelClass.getQualifiedName();

        if (canonicalName != null) {
            // The key matches the default key that ViewModelProvider builds from the class name.
            // This returns the same instance that a plain get(CategoriesViewModel.class) on this
            // store would.
            viewModel = provider.get(
                    "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName, CategoriesViewModel.class);
        } else {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }

        // With no arguments, or no such key, isExpense stays false and the sheet shows income
        // categories.
        boolean isExpense = false;
        Bundle currArgs = getArguments();
        if (currArgs != null)
            isExpense = currArgs.getBoolean("arg_category_type");

        CategoryType categoryType = isExpense ? CategoryType.EXPENSE : CategoryType.INCOME;

        CategoriesViewModel viewModel = this.viewModel;

        if (viewModel != null) {
            Single<List<Category>> categories = viewModel.categoryRepo.clearCategories().subscribeOn(Schedulers.io());
            Disposable observer = categories.subscribe(iterable -> {
                    MutableLiveData categoryList = this.viewModel.categoryList;
                    ArrayList arrayList = new ArrayList();
                    // For EXPENSE, a list of Food (expense), Salary (income) and Rent (expense) is
                    // reduced to Food and Rent.
                    for (Object obj : iterable) {
                        if (((Category) obj).getType() == categoryType) {
                            arrayList.add(obj);
                        }
                    }
                    // postValue is needed because this callback runs on the io thread; there is no
                    // observeOn. The filtered list is copied into a fresh ArrayList before it is
                    // posted.
                    categoryList.postValue(new ArrayList(arrayList));
            }, Timber::e);
            // The subscription is stored in the view model's disposables collection rather than
            // held by this sheet.
            viewModel.disposables.add(observer);

            currArgs = this.getArguments();
            inputSource = currArgs != null ? currArgs.getString("arg_input_source") : null;

            viewModel = this.viewModel;

            if (viewModel != null) {
                // Observing with the view lifecycle owner stops updates once the view is
                // destroyed. A recreated view registers a new observer here.
                viewModel.categoryList.observe(this.getViewLifecycleOwner(),
                        new BottomSheetObserverWrapper(categories1 -> onCategoriesChanged((List<Category>) categories1)));
                return;
            }
        }

        // Reached only when viewModel is null; throwUninitializedPropertyAccessException always
        // throws.
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(
                R.layout.b_s_categories, container, false);

        // Look up each required child view; the first missing one is reported below
        int missingId = 2131361984;
        View emptyView = ViewBindings.findChildViewById(view, 2131361984);
        if (emptyView != null) {
            CEmptyCategoryBinding emptyBinding = CEmptyCategoryBinding.bind(emptyView);
            missingId = 2131362191;
            Button addButton = (Button) ViewBindings.findChildViewById(view, 2131362191);
            if (addButton != null) {
                missingId = 2131362458;
                RecyclerView categoriesList = (RecyclerView) ViewBindings.findChildViewById(view, 2131362458);
                if (categoriesList != null) {
                    missingId = 2131362587;
                    // This child is only checked for presence; it is not stored in the binding.
                    if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131362587) != null) {
                        FrameLayout rootView = (FrameLayout) view;
                        binding = new BSCategoriesBinding(rootView, emptyBinding, addButton, categoriesList);
                        return rootView;
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    private Unit onCategorySelected(Category category) {
        // Falls back to this class's simple name when no input source argument was passed. The
        // sheet is shown on the parent's manager so it outlives this sheet, dismissed right after.
        String source = inputSource != null ? inputSource : "CategoriesBottomSheet";
        ManageTransactionBottomSheet.Companion.newAdd(source, category.getId()).show(getParentFragmentManager(), getTag());
        dismiss();
        return Unit.INSTANCE;
    }

    private Unit onCategoriesChanged(List<Category> categories) {
        // A null list is ignored. An empty list shows the empty-state view and is still submitted.
        if (categories != null) {
            binding.emptyState.rootView.setVisibility(ExtensionsKt.visibilityOf(categories.isEmpty()));
            categoriesAdapter.submitList(categories);
        }
        return Unit.INSTANCE;
    }
}
