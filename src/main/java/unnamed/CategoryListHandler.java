/*
 * Turns one callback interface into four fragment actions, chosen by the kind fixed at
 * construction. Kind 0 shows a category summary list, or an empty-state animation when there are
 * no categories. Kind 1 copies a search string into the search field. Kind 2 records a premium
 * filter request in NavigationCache and opens the subscription screen. Any other kind stores a
 * category id and opens the category details screen. Every branch works through the fragment's
 * binding or navigation and returns Unit.INSTANCE.
 */
package unnamed;

import android.text.Editable;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import org.fennora.justexpenses.app.extensions.ExtensionsKt;
import org.fennora.justexpenses.app.helper.navigation.Navigation;
import org.fennora.justexpenses.app.helper.navigation.NavigationCache;
import org.fennora.justexpenses.app.helper.navigation.NavigationDestination;
import org.fennora.justexpenses.app.model.CategorySummaryData;
import org.fennora.justexpenses.app.model.CategoryType;
import org.fennora.justexpenses.features.analitycs.category_list.CategoryListFragment;
import org.fennora.justexpenses.features.analitycs.list_card.TopCategoryAdapter;
import org.fennora.justexpenses.features.analitycs.time_date_filter.TimeFilterPremium;

public final class CategoryListHandler implements gk0 {

    /**
     * The same class serves several fragment callbacks, and kind alone decides which branch of i
     * handles the incoming object.
     */
    public CategoryListHandler(CategoryListFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object i(Object obj) {
        int kind = this.kind;
        CategoryListFragment fragment = this.fragment;
        // Each branch casts obj to the type its callback delivers, so a mismatched kind and
        // payload fails with ClassCastException.
        switch (kind) {
            case 0:
                List<CategorySummaryData> categoryItemDataList = (List<CategorySummaryData>) obj;
                // The emptiness flag drives two opposite visibilities: an empty list hides the
                // RecyclerView and shows the animation view, and a non-empty list does the
                // reverse.
                boolean isListEmpty = categoryItemDataList.isEmpty();
                fragment.binding.categoryList.setVisibility(ExtensionsKt.visibilityOf(!isListEmpty));
                fragment.binding.animationView.setVisibility(ExtensionsKt.visibilityOf(isListEmpty));
                if (!isListEmpty) {
                    // The incoming list is copied into a new ArrayList before the first item is
                    // inserted again, so the caller's list is left as it was; for example [A, B,
                    // C] becomes [A, A, B, C].
                    CategorySummaryData category = categoryItemDataList.get(0);
                    // the leading item is repeated as the list header
                    ArrayList arrayList = new ArrayList(categoryItemDataList);
                    arrayList.add(0, category);
                    RecyclerView.Adapter adapter = fragment.binding.categoryList.getAdapter();
                    adapter.getClass();
                    TopCategoryAdapter topCategoryAdapter = (TopCategoryAdapter) adapter;
                    int stringRes;
                    // The header label depends on the type of the leading category: income gets one
                    // string and every other type gets the default.
                    switch (category.category.getType()) {
                        case INCOME:
                            stringRes = 2131951785;
                            break;
                        default:
                            stringRes = 2131951743;
                            break;
                    }
                    // The label is stored in the adapter's searchText before submitList is called
                    // with the extended list.
                    String v = fragment.getString(stringRes);
                    v.getClass();
                    topCategoryAdapter.searchText = v;
                    topCategoryAdapter.submitList(arrayList);
                } else {
                    // An empty list is submitted unchanged, with no header item added.
                    RecyclerView.Adapter adapter = fragment.binding.categoryList.getAdapter();
                    adapter.getClass();
                    ((TopCategoryAdapter) adapter).submitList(categoryItemDataList);
                }
                return Unit.INSTANCE;
            case 1:
                String number = (String) obj;
                Editable text = fragment.binding.searchInput.getText();
                // The field's current text is compared first, so setText runs only when the text
                // differs and text watchers are not notified again for an identical value.
                if (!Objects.equals(text != null ? text.toString() : null, number)) {
                    fragment.binding.searchInput.setText((CharSequence) number);
                }
                Editable text2 = fragment.binding.searchInput.getText();
                // Focus is requested only when the field ends up holding at least one character.
                if (text2 != null && text2.length() > 0) {
                    fragment.binding.searchInput.requestFocus();
                }
                return Unit.INSTANCE;
            case 2: {
                TimeFilterPremium statsTimePeriod = (TimeFilterPremium) obj;
                statsTimePeriod.getClass();
                // The three NavigationCache fields are written before navigateTo is called.
                // DATA_RANGE selects "data_range" and every other filter value selects
                // "type_switch".
                NavigationCache.categoryName = "CategoryListFragment";
                NavigationCache.categoryIcon = "advanced_filter";
                if (statsTimePeriod == TimeFilterPremium.DATA_RANGE) {
                    NavigationCache.categoryColor = "data_range";
                } else {
                    NavigationCache.categoryColor = "type_switch";
                }
                Navigation navigation = fragment.navigation;
                // A null navigation means the property was never assigned, and Intrinsics raises
                // UninitializedPropertyAccessException naming it.
                if (navigation == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("navigation");
                    throw null;
                }
                navigation.navigateTo(NavigationDestination.SUBSCRIPTION_SCREEN);
                return Unit.INSTANCE;
            }
            default: {
                // This branch handles every kind other than 0, 1 and 2. The Integer payload is
                // stored as the selected category id before the details screen is opened.
                NavigationCache.selectedCategoryId = (Integer) obj;
                Navigation navigation = fragment.navigation;
                if (navigation == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("navigation");
                    throw null;
                }
                navigation.navigateTo(NavigationDestination.CATEGORY_DETAILS_SCREEN);
                return Unit.INSTANCE;
            }
        }
    }

    public final int kind;
    public final CategoryListFragment fragment;
}
