/*
 * Shows two lists of starter categories, expense and income, that the user ticks during
 * onboarding, and reports the picks to the host activity. onCreateView builds the view binding by
 * hand. onViewCreated then fills two PickCategoriesAdapter instances from fixed tables.
 * getSelectedCategories gathers the ticked items from both backing lists, and
 * updateActionVisibility uses their count to show or hide the bottom bar with its two buttons. The
 * binding lives from onCreateView to onDestroyView, and the listener from onAttach to onDetach.
 */
package org.fennora.justexpenses.features.onboarding;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

import org.fennora.justexpenses.R;
import org.fennora.justexpenses.app.AppConstants;
import org.fennora.justexpenses.app.extensions.DataMapperExtensionsKt;
import org.fennora.justexpenses.app.extensions.ExtensionsKt;
import org.fennora.justexpenses.app.misc.BaseLoggerFragment;
import org.fennora.justexpenses.app.model.Category;
import org.fennora.justexpenses.app.model.CategoryType;
import org.fennora.justexpenses.app.model.PickCategory;
import org.fennora.justexpenses.app.storage.db.entity.CategoryEntity;
import org.fennora.justexpenses.app.utils.AppUtils;
import org.fennora.justexpenses.databinding.FPickCategoriesBinding;

import unnamed.ViewFinder;

public final class PickCategoriesFragment extends BaseLoggerFragment implements PickCategoriesAdapter.OnCategoryClickListener {
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the view
     * exists; any use outside that window throws NullPointerException.
     */
    public FPickCategoriesBinding binding;

    /**
     * Both adapters report clicks back to this fragment, which is passed as their listener.
     */
    public PickCategoriesAdapter categoriesAdapter;
    public PickCategoriesAdapter incomeAdapter;

    /**
     * These are the same lists handed to the adapters, so getSelectedCategories reads the
     * selection flags straight from these objects; both stay null until onViewCreated fills them.
     */
    public ArrayList<PickCategory> incomeCategories;
    public ArrayList<PickCategory> expenseCategories;

    /**
     * Null when the attaching context does not implement the interface, and again after onDetach.
     */
    public OnPickCategoryListener listener;

    public PickCategoriesFragment() {
        super(R.layout.f_pick_categories);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Drops the view references so the fragment, which can outlive its view, does not keep the
        // destroyed hierarchy alive.
        binding = null;
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        categoriesAdapter = new PickCategoriesAdapter(this);
        binding.expenseList.setAdapter(categoriesAdapter);
        // Nested scrolling is disabled for both lists, so they do not dispatch nested scroll
        // events to an enclosing scrolling container.
        binding.expenseList.setNestedScrollingEnabled(false);

        incomeAdapter = new PickCategoriesAdapter(this);
        binding.incomeList.setAdapter(incomeAdapter);
        binding.incomeList.setNestedScrollingEnabled(false);

        // The first button asks the host to confirm; the second hands the picks on directly.
        binding.firstButton.setOnClickListener(v -> {
            if (listener != null) listener.onPickingFinished();
        });
        binding.secondButton.setOnClickListener(v -> {
            if (listener != null) listener.onCategoriesSelected(getSelectedCategories());
        });
        // Runs before either list is filled, so both backing lists are still null, the selection
        // count is 0 and the bottom bar starts hidden.
        updateActionVisibility();

        ArrayList<PickCategory> items = new ArrayList<>();
        // Both this string array and AppConstants.secondCodes must hold at least 18 entries, or
        // the loop throws ArrayIndexOutOfBoundsException.
        String[] iconNames = requireContext().getResources().getStringArray(R.array.icons_expense);
        for (int i = 0; i < 18; i++) {
            int iconCode = AppConstants.secondCodes[i];
            // Each entry starts unticked, and its loop index serves both as the second entity
            // argument and as the palette index, giving expense indices 0 to 17.
            items.add(new PickCategory(false, DataMapperExtensionsKt.toCategory(
                    new CategoryEntity(0, i,
                            iconCode, iconNames[i],
                            AppUtils.getPaletteColor(i),
                            CategoryType.EXPENSE, true))
            ));
        }
        expenseCategories = items;
        categoriesAdapter.submitList(items);

        items = new ArrayList<>();
        iconNames = requireContext().getResources().getStringArray(R.array.icons_income);
        // Icon names come from their own array indexed from 0, while the palette index is offset,
        // so income item 0 uses palette colour 18 and the last item uses 26.
        for (int i = 0; i < 9; i++) {
            int iconCode = AppConstants.thirdCodes[i];
            // Income categories follow the expense ones
            int index = i + 18;
            items.add(new PickCategory(false, DataMapperExtensionsKt.toCategory(
                    new CategoryEntity(0, index,
                            iconCode, iconNames[i],
                            AppUtils.getPaletteColor(index),
                            CategoryType.INCOME, true))
            ));
        }
        incomeCategories = items;
        incomeAdapter.submitList(items);
    }

    /**
     * Builds a fresh list of Category objects: income picks first, then expense picks, each group
     * in list order. A null backing list adds nothing, so before onViewCreated the result is
     * empty. For example, two ticked income items and three ticked expense items give a
     * five-element list.
     */
    public final ArrayList getSelectedCategories() {
        ArrayList categories = new ArrayList<>();

        Collection categoryList = Collections.emptyList();
        if (incomeCategories != null) {
            ArrayList<PickCategory> selected = new ArrayList<>();
            for (PickCategory pickCategory : incomeCategories) {
                if (pickCategory.getSelected()) {
                    selected.add(pickCategory);
                }
            }
            ArrayList mapped = new ArrayList<>(selected.size());
            for (PickCategory pickCategory : selected) {
                mapped.add(pickCategory.getCategory());
            }
            categoryList = mapped;
        }
        categories.addAll(categoryList);

        categoryList = Collections.emptyList();
        if (expenseCategories != null) {
            ArrayList<PickCategory> selected = new ArrayList<>();
            for (PickCategory pickCategory : expenseCategories) {
                if (pickCategory.getSelected()) {
                    selected.add(pickCategory);
                }
            }
            ArrayList mapped = new ArrayList<>(selected.size());
            for (PickCategory pickCategory : selected) {
                mapped.add(pickCategory.getCategory());
            }
            categoryList = mapped;
        }
        categories.addAll(categoryList);

        return categories;
    }

    public final void updateActionVisibility() {
        // At least five picks are needed: with four ticked categories the bar is hidden, and a
        // fifth shows it. Each call rebuilds the selection by walking both backing lists.
        binding.bottomBar.setVisibility(ExtensionsKt.visibilityOf(getSelectedCategories().size() >= 5));
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A host that does not implement the interface leaves listener null, and both buttons then
        // do nothing.
        if (context instanceof OnPickCategoryListener)
            listener = (OnPickCategoryListener) context;
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                                   @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.f_pick_categories, container, false);
        // missingId is set to the ID of each view just before it is looked up, so when a lookup
        // fails the exception names that first absent view.
        int missingId = 2131361917;
        FrameLayout bottomBar = (FrameLayout) ViewFinder.findChildViewById(view, 2131361917);
        if (bottomBar != null) {
            missingId = 2131361918;
            MaterialButton firstButton = (MaterialButton) ViewFinder.findChildViewById(view, 2131361918);
            if (firstButton != null) {
                missingId = 2131361928;
                MaterialButton secondButton = (MaterialButton) ViewFinder.findChildViewById(view, 2131361928);
                if (secondButton != null) {
                    missingId = 2131362257;
                    // This text view must be present, but it is not kept in the binding.
                    if ((MaterialTextView) ViewFinder.findChildViewById(view, 2131362257) != null) {
                        missingId = 2131362458;
                        RecyclerView expenseList = (RecyclerView) ViewFinder.findChildViewById(view, 2131362458);
                        if (expenseList != null) {
                            missingId = 2131362463;
                            RecyclerView incomeList = (RecyclerView) ViewFinder.findChildViewById(view, 2131362463);
                            if (incomeList != null) {
                                // The inflated root must be a ConstraintLayout, or the cast throws
                                // ClassCastException.
                                ConstraintLayout root = (ConstraintLayout) view;
                                binding = new FPickCategoriesBinding(root, bottomBar, firstButton,
                                        secondButton, expenseList, incomeList);
                                return root;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the stored ID into its
        // readable resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * The host context must implement this interface for either button to have any effect.
     */
    public interface OnPickCategoryListener {
        void onPickingFinished();

        void onCategoriesSelected(ArrayList<Category> categories);
    }
}
