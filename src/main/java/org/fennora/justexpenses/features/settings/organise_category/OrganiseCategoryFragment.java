/*
 * Builds a screen with two category grids for one category type, a type toggle and an add button,
 * all driven by OrganiseCategoryViewModel. onCreateView inflates the layout and checks the
 * required views before binding. onViewCreated then gets the view model, observes its four
 * LiveData values, and wires up the adapters, the drag helper, the toggle and the toolbar. Picking
 * another type, or closing the add sheet, calls subscribeCategories, which republishes the values
 * being observed. The binding exists only between onCreateView and onDestroyView.
 */
package org.fennora.justexpenses.features.settings.organise_category;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButtonToggleGroup;

import java.util.ArrayList;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import org.fennora.justexpenses.R;
import org.fennora.justexpenses.app.helper.navigation.Navigation;
import org.fennora.justexpenses.app.helper.navigation.NavigationDestination;
import org.fennora.justexpenses.app.model.CategoryType;
import org.fennora.justexpenses.app.misc.BaseFragment;
import org.fennora.justexpenses.app.storage.shared.AppPreferences;
import org.fennora.justexpenses.databinding.CEmptyCategoryBinding;
import org.fennora.justexpenses.databinding.FOrganiseCategoryBinding;
import org.fennora.justexpenses.features.categories.CategoriesAdapter;
import org.fennora.justexpenses.features.shared.manage_category.ManageCategoryBottomSheet;
import org.fennora.justexpenses.features.shared.manage_category.ManageMode;

import unnamed.OrganiseCategoryCallback;
import unnamed.du2;

/**
 * onViewCreated dereferences navigation and appPreferences without checks, so both must be
 * assigned before it runs.
 */
public final class OrganiseCategoryFragment extends BaseFragment implements CategoryManipulationListener {
    /**
     * This is non-null only from onCreateView until onDestroyView, so view code running outside
     * that window would hit null.
     */
    public FOrganiseCategoryBinding binding;
    public Navigation navigation;
    public OrganiseCategoryViewModel viewModel;
    public AppPreferences appPreferences;
    public OrganiseCategoryAdapter categoryAdapter;
    public CategoriesAdapter archivedAdapter;
    /**
     * The helper is built once per fragment instance, so it outlives each view and is reattached
     * to the new grid in every onViewCreated.
     */
    public final ItemTouchHelper dragItemHelper;

    public OrganiseCategoryFragment() {
        super(R.layout.f_organise_category);
        DragItemHelper helper = new DragItemHelper();
        dragItemHelper = new ItemTouchHelper(helper);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding keeps the destroyed view hierarchy from being held while the
        // fragment itself stays alive.
        binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // The provider is built over this fragment's own store, so the view model survives view
        // recreation and is shared with any lookup using the same key in that store.
        ViewModelProvider.Factory factory = getViewModelProvider();
        ViewModelStore store = getViewModelStore();
        CreationExtras extras = getDefaultViewModelCreationExtras();
        ViewModelProvider provider = new ViewModelProvider(store, factory, extras);
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(OrganiseCategoryViewModel.class);
        String qualifiedName = viewModelClass.getQualifiedName();
        // Local and anonymous classes have no qualified name, and without one no key can be
        // formed.
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The key matches the default key that androidx uses for a lookup by class alone, so both
        // kinds of lookup return the same instance.
        viewModel = provider.get(
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), OrganiseCategoryViewModel.class);
        // Each observer wraps an OrganiseCategoryCallback built with this fragment and a different
        // integer argument. Because they are tied to the view lifecycle, they receive values only
        // while the view is started, so everything set up later in this method is in place before
        // the first value arrives.
        viewModel.categories.observe(getViewLifecycleOwner(), new CallbackObserver(new OrganiseCategoryCallback(this, 1)));
        viewModel.archivedCategories.observe(getViewLifecycleOwner(), new CallbackObserver(new OrganiseCategoryCallback(this, 2)));
        viewModel.emptyState.observe(getViewLifecycleOwner(), new CallbackObserver(new OrganiseCategoryCallback(this, 3)));
        viewModel.selectedType.observe(getViewLifecycleOwner(), new CallbackObserver(new OrganiseCategoryCallback(this, 4)));
        categoryAdapter = new OrganiseCategoryAdapter();
        categoryAdapter.fragment = this;
        categoryAdapter.dragHelper = dragItemHelper;
        categoryAdapter.categories = new ArrayList<>();
        binding.recyclerView2.setAdapter(categoryAdapter);
        binding.recyclerView2.setNestedScrollingEnabled(false);
        ((GridLayoutManager) binding.recyclerView2.getLayoutManager()).setSpanCount(appPreferences.getGridSize() + 3);
        // The second grid uses CategoriesAdapter rather than the drag adapter, and the drag helper
        // is attached only to recyclerView2.
        archivedAdapter = new CategoriesAdapter(true, new OrganiseCategoryCallback(this, 0));
        binding.recyclerView1.setAdapter(archivedAdapter);
        binding.recyclerView1.setNestedScrollingEnabled(false);
        ((GridLayoutManager) binding.recyclerView1.getLayoutManager()).setSpanCount(appPreferences.getGridSize() + 3);

        // Attach the drag-and-drop touch helper to the category list, detaching it from any previous list
        RecyclerView recyclerView = binding.recyclerView2;
        // The same recycler means the helper is already attached. Running the attach steps again
        // would register its listeners twice.
        // Detach from the old recycler first: remove the helper and the touch listener, clear
        // it as the intercepting listener, cancel running animations, then drop the tracker
        // and gesture detector.
        dragItemHelper.attachToRecyclerView(recyclerView);

        binding.toolbar.setNavigationOnClickListener(v -> navigation.navigateTo(NavigationDestination.BACK));
        binding.toggleGroup.addOnButtonCheckedListener((group, checkedId, isChecked) -> {
            // Any other button id leaves the selection unchanged. The selectedType observer checks
            // buttons itself, and the second test stops that echo from selecting the same type.
            CategoryType categoryType = checkedId == binding.button1.getId() ? CategoryType.EXPENSE
                    : checkedId == binding.button2.getId() ? CategoryType.INCOME : null;
            if (isChecked && categoryType != null && viewModel.selectedType.getValue() != categoryType) {
                viewModel.selectedType.setValue(categoryType);
                viewModel.subscribeCategories();
            }
        });
        // Only the add item is handled; returning false for any other item leaves the click
        // unconsumed.
        binding.toolbar.setOnMenuItemClickListener(item -> {
            if (item.getItemId() != R.id.action_add_new) return false;
            // The sheet receives the type that is selected at the moment of the click.
            ManageCategoryBottomSheet sheet = ManageCategoryBottomSheet.Companion.newInstance(ManageMode.MODE_ADD_NEW,
                    (CategoryType) viewModel.selectedType.getValue(), -1);
            // When the sheet is dismissed the lists are fetched again, so whatever it changed
            // shows up in both grids.
            sheet.dismissListener = this::reloadCategories;
            sheet.show(getParentFragmentManager(), "ManageCategoryBottomSheet");
            return true;
        });
    }

    /**
     * Reloads both grids after a sheet opened from here has closed.
     */
    public final Object reloadCategories() {
        viewModel.subscribeCategories();
        // Returning Unit lets this method serve as the sheet's dismissListener through a method
        // reference.
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated without attaching, and the returned root is what the fragment
        // manager places in the container.
        View view = inflater.inflate(R.layout.f_organise_category, container, false);
        // missingId always holds the id that is about to be checked, so the first lookup returning
        // null leaves its id for the exception message. The checks run in a fixed order and stop
        // at the first miss.
        int missingId = 2131361806;
        if (du2.p(view, 2131361806) != null) {
            missingId = 2131361920;
            if (du2.p(view, 2131361920) != null) {
                missingId = 2131361922;
                if (du2.p(view, 2131361922) != null) {
                    missingId = 2131361984;
                    View emptyView = du2.p(view, 2131361984);
                    if (emptyView != null) {
                        CEmptyCategoryBinding emptyBinding = CEmptyCategoryBinding.bind(emptyView);
                        missingId = 2131362254;
                        LinearLayout layout = (LinearLayout) du2.p(view, 2131362254);
                        if (layout != null) {
                            missingId = 2131362457;
                            RecyclerView archivedRecycler = (RecyclerView) du2.p(view, 2131362457);
                            if (archivedRecycler != null) {
                                missingId = 2131362459;
                                RecyclerView categoryRecycler = (RecyclerView) du2.p(view, 2131362459);
                                if (categoryRecycler != null) {
                                    missingId = 2131362586;
                                    MaterialButtonToggleGroup typeToggleGroup = (MaterialButtonToggleGroup) du2.p(view,
                                            2131362586);
                                    if (typeToggleGroup != null) {
                                        missingId = 2131362587;
                                        MaterialToolbar toolbar = (MaterialToolbar) du2.p(view, 2131362587);
                                        if (toolbar != null) {
                                            ConstraintLayout root = (ConstraintLayout) view;
                                            // Binding happens only after every lookup has returned
                                            // a view.
                                            binding = FOrganiseCategoryBinding.bind(root);
                                            // Keep the content clear of the bottom system inset;
                                            // the insets pass on unchanged.
                                            ViewCompat.setOnApplyWindowInsetsListener(root, (v, insets) -> {
                                                // Left, top and right padding are reset to zero on
                                                // each inset pass; only the bottom follows the
                                                // system bars.
                                                v.setPadding(0, 0, 0, insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom);
                                                return insets;
                                            });
                                            return binding.getRoot();
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This line is reached only when a lookup returned null, and getResourceName turns that id
        // into a readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    public static final class Companion {}
}
