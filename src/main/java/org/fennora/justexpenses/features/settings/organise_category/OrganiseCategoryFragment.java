package org.fennora.justexpenses.features.settings.organise_category;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButtonToggleGroup;

import java.util.ArrayList;
import java.util.WeakHashMap;

import org.fennora.justexpenses.R;
import org.fennora.justexpenses.app.helper.navigation.Navigation;
import org.fennora.justexpenses.app.misc.BaseFragment;
import org.fennora.justexpenses.app.storage.shared.AppPreferences;
import org.fennora.justexpenses.databinding.CEmptyCategoryBinding;
import org.fennora.justexpenses.databinding.FOrganiseCategoryBinding;
import org.fennora.justexpenses.features.categories.CategoriesAdapter;

import unnamed.ClickListener;
import unnamed.InsetsListener;
import unnamed.ListenerAdapter;
import unnamed.OrganiseCategoryCallback;
import unnamed.ToggleListener;
import unnamed.du2;
import unnamed.h91;
import unnamed.id2;
import unnamed.jn1;
import unnamed.mt0;
import unnamed.nt0;
import unnamed.qt0;
import unnamed.rn1;
import unnamed.rt0;
import unnamed.sq;
import unnamed.vd2;
import unnamed.x1;
import unnamed.xd2;
import unnamed.zc2;

/**
 * Settings screen for arranging categories. It holds a reorderable grid, an archived grid and a
 * type toggle, and it is the CategoryManipulationListener that its own adapter calls back into.
 */
public final class OrganiseCategoryFragment extends BaseFragment implements CategoryManipulationListener {
    public FOrganiseCategoryBinding binding;
    public Navigation navigation;
    public OrganiseCategoryViewModel viewModel;
    public AppPreferences appPreferences;
    public OrganiseCategoryAdapter categoryAdapter;
    public CategoriesAdapter archivedAdapter;
    public final rt0 dragItemHelper;

    public OrganiseCategoryFragment() {
        super(R.layout.f_organise_category);
        DragItemHelper helper = new DragItemHelper();
        helper.a = -1;
        dragItemHelper = new rt0(helper);
    }

    @Override
    public final void A() {
        // binding is cleared once the view is torn down. Any code that reads binding after this
        // point gets null.
        super.A();
        binding = null;
    }

    @Override
    public final void I(View view, Bundle bundle) {
        vd2 factory = R();
        xd2 store = h();
        h91 extras = g();
        jn1 provider = new jn1(store, factory, extras);
        sq viewModelClass = rn1.a(OrganiseCategoryViewModel.class);
        String qualifiedName = viewModelClass.b();
        // A local or anonymous class has no qualified name, so no key can be built. Setup stops
        // here with nothing attached.
        if (qualifiedName == null) {
            x1.g("Local and anonymous classes can not be ViewModels");
            return;
        }
        // The key uses ViewModelProvider's default-key format, so this lookup shares one instance
        // with any other default lookup of the class in the same store.
        viewModel = (OrganiseCategoryViewModel) provider.q(viewModelClass,
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
        viewModel.categories.e(o(), new CallbackObserver(new OrganiseCategoryCallback(this, 1)));
        viewModel.archivedCategories.e(o(), new CallbackObserver(new OrganiseCategoryCallback(this, 2)));
        viewModel.emptyState.e(o(), new CallbackObserver(new OrganiseCategoryCallback(this, 3)));
        viewModel.selectedType.e(o(), new CallbackObserver(new OrganiseCategoryCallback(this, 4)));
        categoryAdapter = new OrganiseCategoryAdapter();
        categoryAdapter.listener = this;
        categoryAdapter.itemHelper = dragItemHelper;
        // The adapter starts with an empty, non-null list before any category data is delivered.
        categoryAdapter.categories = new ArrayList<>();
        binding.categoryRecycler.setAdapter(categoryAdapter);
        binding.categoryRecycler.setNestedScrollingEnabled(false);
        ((GridLayoutManager) binding.categoryRecycler.getLayoutManager()).y1(appPreferences.getGridSize() + 3);
        archivedAdapter = new CategoriesAdapter(true, new OrganiseCategoryCallback(this, 0));
        binding.archivedRecycler.setAdapter(archivedAdapter);
        binding.archivedRecycler.setNestedScrollingEnabled(false);
        ((GridLayoutManager) binding.archivedRecycler.getLayoutManager()).y1(appPreferences.getGridSize() + 3);

        // Attach the drag-and-drop touch helper to the category list, detaching it from any previous list
        RecyclerView recyclerView = binding.categoryRecycler;
        mt0 touchListener = dragItemHelper.x;
        RecyclerView current = dragItemHelper.p;
        // The same recycler means the helper is already attached. Running the attach steps again
        // would register its listeners twice.
        if (current != recyclerView) {
            // Detach from the old recycler first: remove the helper and the touch listener, clear
            // it as the intercepting listener, cancel running animations, then drop the tracker
            // and gesture detector.
            if (current != null) {
                ArrayList animations = dragItemHelper.n;
                current.d0(dragItemHelper);
                RecyclerView previous = dragItemHelper.p;
                previous.B.remove(touchListener);
                if (previous.C == touchListener) {
                    previous.C = null;
                }
                ArrayList attachListeners = dragItemHelper.p.N;
                if (attachListeners != null) {
                    attachListeners.remove(dragItemHelper);
                }
                for (int index = animations.size() - 1; index >= 0; index--) {
                    nt0 animation = (nt0) animations.get(0);
                    animation.g.cancel();
                    dragItemHelper.k.h(dragItemHelper.p, animation.e);
                }
                animations.clear();
                dragItemHelper.u = null;
                VelocityTracker velocityTracker = dragItemHelper.r;
                // A recycled VelocityTracker must not be used again, so the reference is nulled
                // straight after.
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    dragItemHelper.r = null;
                }
                qt0 gestureListener = dragItemHelper.w;
                if (gestureListener != null) {
                    gestureListener.l = false;
                    dragItemHelper.w = null;
                }
                if (dragItemHelper.v != null) {
                    dragItemHelper.v = null;
                }
            }
            dragItemHelper.p = recyclerView;
            Resources resources = recyclerView.getResources();
            resources.getDimension(2131165362);
            resources.getDimension(2131165361);
            // Touch slop is read from the new recycler's context because it depends on the display
            // configuration.
            dragItemHelper.o = ViewConfiguration.get(dragItemHelper.p.getContext()).getScaledTouchSlop();
            dragItemHelper.p.h(dragItemHelper);
            dragItemHelper.p.B.add(touchListener);
            RecyclerView attached = dragItemHelper.p;
            // This list is created on first use, so it may still be null here.
            if (attached.N == null) {
                attached.N = new ArrayList<>();
            }
            attached.N.add(dragItemHelper);
            // The gesture listener must exist before the detector, which is constructed with it.
            dragItemHelper.w = new qt0(dragItemHelper);
            Context context = dragItemHelper.p.getContext();
            qt0 gestureListener = dragItemHelper.w;
            dragItemHelper.v = new GestureDetector(context, gestureListener);
        }

        binding.toolbar.setNavigationOnClickListener(new ClickListener(7, this));
        binding.typeToggleGroup.v.add(new ToggleListener(0, this));
        binding.toolbar.setOnMenuItemClickListener(new ListenerAdapter(1, this));
    }

    @Override
    public final View y(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.f_organise_category, container, false);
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
                                            // The layout's root view must be a ConstraintLayout,
                                            // or this cast throws.
                                            ConstraintLayout root = (ConstraintLayout) view;
                                            binding = new FOrganiseCategoryBinding(root, emptyBinding, layout,
                                                    archivedRecycler, categoryRecycler, typeToggleGroup, toolbar);
                                            InsetsListener insetsListener = new InsetsListener(23);
                                            WeakHashMap viewTags = id2.a;
                                            zc2.c(root, insetsListener);
                                            return binding.rootView;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view is missing; null is returned after reporting it.
        InsetsListener.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        return null;
    }

    public static final class Companion {}
}
