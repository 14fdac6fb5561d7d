/*
 * Shows a bottom sheet of actions for one Category. onCreateView inflates and checks the layout.
 * onViewCreated fetches the CategoryMenuViewModel and observes its category to keep the title
 * current. It then attaches five click listeners, reads the category and a restore flag from the
 * arguments, and chooses between the edit row and the move row. Writing the category into the view
 * model comes last, after the observer and listeners are in place. The binding lives only as long
 * as the view.
 */
package org.fennora.justexpenses.features.shared.category_menu;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import org.fennora.justexpenses.app.extensions.ExtensionsKt;
import org.fennora.justexpenses.app.misc.BaseDaggerBottomSheet;
import org.fennora.justexpenses.app.model.Category;
import org.fennora.justexpenses.databinding.BSCategoryMenuBinding;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import unnamed.CategoryMenuClickListener;
import unnamed.du2;

public final class CategoryMenuBottomSheet extends BaseDaggerBottomSheet {
    public BSCategoryMenuBinding binding;

    public CategoryMenuViewModel viewModel;

    /**
     * Calling this before onViewCreated has assigned viewModel throws Kotlin's
     * uninitialized-property exception; the trailing throw null is never reached and only
     * satisfies the compiler.
     */
    public CategoryMenuViewModel getViewModel() {
        if (viewModel != null) return viewModel;
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View view = LayoutInflater.from(getContext()).inflate(2131558436, null, false);

        // id tracks the view being checked, so a failed lookup reports that exact resource name.
        int id = 2131361872;
        AppCompatTextView title = (AppCompatTextView) du2.p(view, id);

        if (title != null) {
            id = 2131362188;
            if ((ImageView) du2.p(view, id) != null) {
                id = 2131362191;
                Button btnAdd = (Button) du2.p(view, id);

                if (btnAdd != null) {
                    id = 2131362203;
                    if ((ImageView) du2.p(view, id) != null) {
                        id = 2131362213;
                        if ((ImageView) du2.p(view, id) != null) {
                            id = 2131362215;
                            if ((ImageView) du2.p(view, id) != null) {
                                id = 2131362253;
                                ConstraintLayout layoutAdd = (ConstraintLayout) du2.p(view, id);

                                if (layoutAdd != null) {
                                    id = 2131362267;
                                    ConstraintLayout layoutDelete = (ConstraintLayout) du2.p(view, id);

                                    if (layoutDelete != null) {
                                        id = 2131362268;
                                        ConstraintLayout layoutRestore = (ConstraintLayout) du2.p(view, id);

                                        if (layoutRestore != null) {
                                            id = 2131362271;
                                            ConstraintLayout line = (ConstraintLayout) du2.p(view, id);

                                            if (line != null) {
                                                // The lookups above only prove the views exist; the
                                                // binding itself is built from the root by bind.
                                                LinearLayoutCompat root = (LinearLayoutCompat) view;
                                                binding = BSCategoryMenuBinding.bind(root);
                                                return root;
                                            }
                                        }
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
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);

        // Uses the factory supplied by the base class, so the view model's CategoryRepo comes from
        // injection rather than a no-arg constructor.
        ViewModelProvider.Factory factory = getViewModelProvider();
        ViewModelStore store = getViewModelStore();
        CreationExtras extras = getDefaultViewModelCreationExtras();
        ViewModelProvider provider = new ViewModelProvider(store, factory, extras);
        KClass modelClass = Reflection.getOrCreateKotlinClass(CategoryMenuViewModel.class);
        String modelName = modelClass.getQualifiedName();
        // Local and anonymous classes have no qualified name, so no stable key can be built for
        // them.
        if (modelName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The key has the same form as the one ViewModelProvider.get(Class) uses, so the view
        // model already in this store is reused if there is one.
        viewModel = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(modelName), CategoryMenuViewModel.class);

        // Tied to the view lifecycle, so observation stops when the view is destroyed, before
        // onDestroyView clears binding.
        getViewModel().category.observe(getViewLifecycleOwner(), new CategoryMenuObserver(input -> {
            Category category = (Category) input;
            // Reads the field on each change rather than capturing it once, so the current binding
            // is used.
            BSCategoryMenuBinding binding = this.binding;
            binding.titleText.setText(category.getName());
            return kotlin.Unit.INSTANCE;
        }));

        // Each row gets its own integer, 0 to 4, which the shared listener class uses to tell the
        // actions apart.
        binding.closeButton.setOnClickListener(new CategoryMenuClickListener(this, 0));
        binding.archiveRow.setOnClickListener(new CategoryMenuClickListener(this, 1));
        binding.editRow.setOnClickListener(new CategoryMenuClickListener(this, 2));
        binding.deleteRow.setOnClickListener(new CategoryMenuClickListener(this, 3));

        Category category;
        // API 33 added the type-safe getParcelable overload; older releases only have the untyped
        // one.
        if (Build.VERSION.SDK_INT >= 33)
            category = getArguments() != null ? getArguments().getParcelable("arg_category", Category.class) : null;
        else category = getArguments() != null ? getArguments().getParcelable("arg_category") : null;
        // A missing category fails here, before any visibility or view-model state is changed.
        Objects.requireNonNull(category);

        // A missing flag or missing arguments mean normal mode, with edit shown and move hidden;
        // true swaps the two.
        boolean isRestoreMode = getArguments() != null ? getArguments().getBoolean("arg_restore_option") : false;
        binding.editRow.setVisibility(ExtensionsKt.visibilityOf(!isRestoreMode));
        binding.moveRow.setVisibility(ExtensionsKt.visibilityOf(isRestoreMode));

        binding.moveRow.setOnClickListener(new CategoryMenuClickListener(this, 4));

        // The observer registered above picks this up and sets the title from the category's name.
        getViewModel().category.setValue(category);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The sheet can outlive its view, so the binding is dropped to avoid holding destroyed
        // views.
        binding = null;
    }

    public static final class Companion {

    }
}
