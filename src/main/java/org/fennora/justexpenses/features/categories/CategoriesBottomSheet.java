package org.fennora.justexpenses.features.categories;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import org.fennora.justexpenses.R;
import org.fennora.justexpenses.app.misc.BaseDaggerBottomSheet;
import org.fennora.justexpenses.app.model.CategoryType;
import org.fennora.justexpenses.app.storage.shared.AppPreferences;
import org.fennora.justexpenses.databinding.BSCategoriesBinding;
import org.fennora.justexpenses.databinding.CEmptyCategoryBinding;

import unnamed.ActionLambda;
import unnamed.BottomSheetCallback;
import unnamed.Checks;
import unnamed.ErrorConsumer;
import unnamed.Failures;
import unnamed.IntTag;
import unnamed.ResultObserver;
import unnamed.RxSchedulers;
import unnamed.SingleOp;
import unnamed.ViewClickListener;

/**
 * Bottom sheet listing the categories of one type in an editable grid.
 */
public final class CategoriesBottomSheet extends BaseDaggerBottomSheet {

    public BSCategoriesBinding binding;
    public CategoriesViewModel viewModel;
    public CategoriesAdapter categoriesAdapter;

    public String inputSource;
    public static final class Companion {}

    public AppPreferences appPreferences;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view is destroyed before the sheet itself. Dropping the binding keeps the old view
        // hierarchy from being held.
        binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        // isEditable is true here, so the income badge never shows in this sheet.
        categoriesAdapter = new CategoriesAdapter(
                true, new BottomSheetCallback(this, 1));

        binding.categoriesList.setAdapter(categoriesAdapter);

        RecyclerView.LayoutManager layoutManager = binding.categoriesList.getLayoutManager();
        layoutManager = Objects.requireNonNull(layoutManager);

        // The column count is the grid size plus 3: grid size 0 gives 3 columns, 2 gives 5.
        int spanCount = appPreferences.getGridSize();
        ((GridLayoutManager) layoutManager).setSpanCount(spanCount + 3);

        binding.addButton.setOnClickListener(new ViewClickListener(1, this));

        ViewModelProvider.Factory factory = this.getViewModelProvider();
        ViewModelProvider provider = new ViewModelProvider(
                this.getViewModelStore(),
                factory,
                this.getDefaultViewModelCreationExtras());

        KClass modelClass = Reflection.getOrCreateKotlinClass(CategoriesViewModel.class);
        String canonicalName = modelClass.getQualifiedName();

        if (canonicalName != null) {
            // This is the key ViewModelProvider.get(Class) uses, so any lookup by class in this
            // store returns the same instance.
            viewModel = (CategoriesViewModel) provider.get(
                    "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName, modelClass);
        } else {
            // getQualifiedName is null only for local and anonymous classes.
            Checks.fail("Local and anonymous classes can not be ViewModels");
            return;
        }

        boolean isExpense = false;
        // With no arguments, or no such key, this reads false and the sheet falls back to INCOME.
        Bundle currArgs = getArguments();
        if (currArgs != null)
            isExpense = currArgs.getBoolean("arg_category_type");

        CategoryType categoryType = isExpense ? CategoryType.EXPENSE : CategoryType.INCOME;

        CategoriesViewModel viewModel = this.viewModel;

        if (viewModel != null) {
            SingleOp categories = viewModel.categoryRepo.clearCategories().scheduleOn(RxSchedulers.background);
            ActionLambda onCategories = new ActionLambda(1, viewModel, categoryType);
            ErrorConsumer successConsumer = new ErrorConsumer(12, onCategories);
            IntTag errorTag = new IntTag(2);
            ErrorConsumer errorConsumer = new ErrorConsumer(13, errorTag);
            ResultObserver observer = new ResultObserver(successConsumer, errorConsumer);
            categories.subscribe(observer);
            // The subscription is held in viewModel.disposables; nothing in this sheet's
            // onDestroyView disposes of it.
            viewModel.disposables.add(observer);

            currArgs = this.getArguments();
            // This is null when the sheet has no arguments.
            inputSource = currArgs != null ? currArgs.getString("arg_input_source") : null;

            viewModel = this.viewModel;

            if (viewModel != null) {
                // Observing with the view lifecycle removes the observer when the view is
                // destroyed. A recreated view therefore does not get duplicate callbacks.
                viewModel.categoryList.observe(this.getViewLifecycleOwner(),
                        new BottomSheetObserverWrapper(new BottomSheetCallback(this, 0)));
                return;
            }
        }

        // Reached only when viewModel is still null after the provider lookup.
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
                    // This container must exist, but it is not stored in the binding.
                    if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131362587) != null) {
                        FrameLayout rootView = (FrameLayout) view;
                        binding = new BSCategoriesBinding(rootView, emptyBinding, addButton, categoriesList);
                        return rootView;
                    }
                }
            }
        }
        Failures.raise("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        return null;
    }
}
