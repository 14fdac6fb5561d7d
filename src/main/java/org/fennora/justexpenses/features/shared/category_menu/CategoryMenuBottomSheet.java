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

import org.fennora.justexpenses.app.extensions.ExtensionsKt;
import org.fennora.justexpenses.app.misc.BaseDaggerBottomSheet;
import org.fennora.justexpenses.app.model.Category;
import org.fennora.justexpenses.databinding.BSCategoryMenuBinding;

import java.util.Objects;

import unnamed.ActionDispatcher;
import unnamed.ArgumentChecks;
import unnamed.CategoryMenuClickListener;
import unnamed.Checks;
import unnamed.du2;
import unnamed.h91;
import unnamed.jn1;
import unnamed.rn1;
import unnamed.sq;
import unnamed.ss0;
import unnamed.vd2;
import unnamed.xd2;

/**
 * Action sheet for one category taken from "arg_category". It shows either the add action or the
 * restore action, depending on "arg_restore_option".
 */
public final class CategoryMenuBottomSheet extends BaseDaggerBottomSheet {
    public BSCategoryMenuBinding binding;

    public CategoryMenuViewModel viewModel;

    /**
     * Never returns null. When the view model has not been assigned yet, the call ends in a throw.
     */
    public CategoryMenuViewModel getViewModel() {
        if (viewModel != null) return viewModel;
        ss0.K("viewModel");
        throw null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View view = LayoutInflater.from(i()).inflate(2131558436, null, false);

        // Same lookup order as the other sheets: id tracks the current view for the failure
        // message. The three image views are required but not bound.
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
                                                // The layout root must be a LinearLayoutCompat for
                                                // this cast to succeed.
                                                LinearLayoutCompat root = (LinearLayoutCompat) view;
                                                binding = new BSCategoryMenuBinding(root, title, btnAdd, layoutAdd, layoutDelete, layoutRestore, line);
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

        ArgumentChecks.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);

        vd2 factory = getViewModelFactory();
        xd2 store = h();
        h91 extras = g();
        // The key uses ViewModelProvider's default key format, so this lookup returns the same
        // instance as a plain lookup by class for this store.
        jn1 provider = new jn1(store, factory, extras);
        sq modelClass = rn1.a(CategoryMenuViewModel.class);
        String modelName = modelClass.b();
        // Local and anonymous classes have no canonical name, so they cannot form a key.
        if (modelName == null) {
            Checks.fail("Local and anonymous classes can not be ViewModels");
            return;
        }
        viewModel = (CategoryMenuViewModel) provider.q(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(modelName));

        // The observer is registered before the category is handed in at the end of this method.
        getViewModel().category.e(o(), new CategoryMenuObserver(new ActionDispatcher(4, this)));

        binding.btnAdd.setOnClickListener(new CategoryMenuClickListener(this, 0));
        binding.line.setOnClickListener(new CategoryMenuClickListener(this, 1));
        binding.layoutAdd.setOnClickListener(new CategoryMenuClickListener(this, 2));
        binding.layoutDelete.setOnClickListener(new CategoryMenuClickListener(this, 3));

        Category category;
        // The typed getParcelable overload exists only from API 33. Older versions use the untyped
        // form.
        if (Build.VERSION.SDK_INT >= 33)
            category = q != null ? q.getParcelable("arg_category", Category.class) : null;
        else category = q != null ? q.getParcelable("arg_category") : null;
        // A category argument is mandatory. Without one, a NullPointerException is thrown here.
        Objects.requireNonNull(category);

        // A missing flag reads as false, so the add action is shown.
        boolean isRestoreMode = q != null ? q.getBoolean("arg_restore_option") : false;
        // Exactly one of the add and restore layouts is visible.
        binding.layoutAdd.setVisibility(ExtensionsKt.visibilityOf(!isRestoreMode));
        binding.layoutRestore.setVisibility(ExtensionsKt.visibilityOf(isRestoreMode));

        // The restore listener is attached even while its layout is hidden.
        binding.layoutRestore.setOnClickListener(new CategoryMenuClickListener(this, 4));

        getViewModel().category.i(category);
    }

    @Override
    public void A() {
        super.A();
        // The binding is released after super.A() and must not be used afterwards.
        binding = null;
    }

    public static final class Companion {

    }
}
