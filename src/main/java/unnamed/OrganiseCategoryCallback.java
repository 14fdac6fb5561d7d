/*
 * Applies one screen update, chosen by kind, to the organise-categories fragment and its
 * FOrganiseCategoryBinding, and returns Unit so it can serve as a Kotlin function. The value is
 * cast according to kind: a Category, an ArrayList of categories, a Boolean or a CategoryType.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;

import kotlin.Unit;

import org.fennora.justexpenses.app.extensions.ExtensionsKt;
import org.fennora.justexpenses.app.model.Category;
import org.fennora.justexpenses.app.model.CategoryType;
import org.fennora.justexpenses.databinding.FOrganiseCategoryBinding;
import org.fennora.justexpenses.features.settings.organise_category.OrganiseCategoryFragment;
import org.fennora.justexpenses.features.shared.category_menu.CategoryMenuBottomSheet;

/**
 * Callbacks of the organise screen: 0 a tapped archived category, 1 the categories, 2 the archived
 * categories, 3 the empty state, 4 the selected type.
 */
public final class OrganiseCategoryCallback implements ClickCallback {
    public final OrganiseCategoryFragment fragment;
    public final int kind;

    public OrganiseCategoryCallback(OrganiseCategoryFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        // The binding is read from the fragment on every call rather than kept.
        FOrganiseCategoryBinding binding = fragment.binding;
        switch (kind) {
            case 0: {
                // The menu of an archived category offers restore; the grids reload once it closes.
                CategoryMenuBottomSheet sheet = new CategoryMenuBottomSheet();
                Bundle args = new Bundle();
                args.putParcelable("arg_category", (Category) value);
                args.putBoolean("arg_restore_option", true);
                sheet.setArguments(args);
                sheet.dismissListener = fragment::reloadCategories;
                sheet.show(fragment.getParentFragmentManager(), "CategoryMenuBottomSheet");
                break;
            }
            case 1:
                // The main adapter gets the new list directly, followed by a full
                // notifyDataSetChanged, so every row is rebound.
                fragment.categoryAdapter.categories = (ArrayList) value;
                fragment.categoryAdapter.notifyDataSetChanged();
                // The flag passed is true only for a non-empty list; the archived section below
                // does the same for linearLayout.
                binding.recyclerView2.setVisibility(ExtensionsKt.visibilityOf(!((ArrayList) value).isEmpty()));
                break;
            case 2:
                // The archived list goes through submitList instead of a full refresh.
                fragment.archivedAdapter.submitList((ArrayList) value);
                binding.linearLayout.setVisibility(ExtensionsKt.visibilityOf(!((ArrayList) value).isEmpty()));
                break;
            case 3:
                // The value must be a Boolean here; a null unboxes and throws.
                binding.emptyCategory.rootView.setVisibility(ExtensionsKt.visibilityOf((Boolean) value));
                break;
            default:
                // Kind 4 and any other kind: EXPENSE checks button1, and every other value, INCOME
                // or null included, checks button2.
                binding.toggleGroup.check(value == CategoryType.EXPENSE ? binding.button1.getId() : binding.button2.getId());
        }
        return Unit.INSTANCE;
    }
}
