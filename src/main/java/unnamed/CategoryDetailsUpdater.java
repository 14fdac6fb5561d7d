/*
 * Pushes observed values into the views of a category-details screen, acting on the fragment it
 * was built with. invoke casts obj to the type its branch expects: Double, Category, Pair,
 * Integer, List, String, TimeFilterPremium, or a possibly null Integer for the menu. It then
 * writes to the fragment's binding, chart, adapter or navigation. The binding, preferences,
 * naString and transactionListAdapter are read at call time, so a branch must run only after the
 * fields it uses are set. A missing naString or adapter throws through RuntimeChecks, and each
 * getClass call on a null binding throws a NullPointerException.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;

import androidx.core.util.Pair;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.fennora.justexpenses.app.extensions.ExtensionsKt;
import org.fennora.justexpenses.app.helper.navigation.NavigationCache;
import org.fennora.justexpenses.app.helper.navigation.NavigationDestination;
import org.fennora.justexpenses.app.model.Category;
import org.fennora.justexpenses.app.model.CategoryType;
import org.fennora.justexpenses.app.utils.AppUtils;
import org.fennora.justexpenses.databinding.FCategoryDetailBinding;
import org.fennora.justexpenses.features.analitycs.category_details.CategoryDetailsFragment;
import org.fennora.justexpenses.features.analitycs.category_details.ExpenseListAdapter;
import org.fennora.justexpenses.features.analitycs.time_date_filter.TimeFilterPremium;
import org.fennora.justexpenses.features.shared.transaction_menu.TransactionMenuBottomSheet;

/**
 * One callback for many screen updates: action picks the branch that reads obj, and every branch
 * returns Unit.INSTANCE.
 */
public final class CategoryDetailsUpdater implements ClickCallback {
    /**
     * Fixed at construction. Values 0 to 8 pick a branch in invoke, and any other value falls to
     * the default branch, which opens the transaction menu.
     */
    public final int action;
    public final CategoryDetailsFragment fragment;

    public CategoryDetailsUpdater(CategoryDetailsFragment categoryDetailsFragment, int i) {
        this.action = i;
        this.fragment = categoryDetailsFragment;
    }

    /**
     * A value of the wrong type for the chosen branch throws ClassCastException at its cast. A
     * null obj throws in every branch that calls getClass on it.
     */
    @Override // unnamed.ClickCallback
    public final Object invoke(Object obj) {
        int action = this.action;
        // Color resource kept when case 1 sees an income category; case 2 also uses it for
        // non-expense bars. Case 1 swaps it for another color resource for any other type.
        int colorRes = 2131099708;
        // Stays false unless case 5 sees more than three transactions.
        boolean showMore = false;
        // Stays null when the search field has no Editable, and null then differs from any
        // non-null query in case 7.
        String currentText = null;
        Unit unit = Unit.INSTANCE;
        CategoryDetailsFragment categoryDetailsFragment = this.fragment;
        switch (action) {
            case 0:
                ((Double) obj).getClass();
                FCategoryDetailBinding fCategoryDetailBinding = categoryDetailsFragment.binding;
                fCategoryDetailBinding.getClass();
                // Formats the Double total as money using the fragment's preferences.
                fCategoryDetailBinding.header.totalText.setText(AppUtils.formatMoney(((Double) obj).doubleValue(), categoryDetailsFragment.getPreferences()));
                return unit;
            case 1:
                Category category = (Category) obj;
                category.getClass();
                // Any type other than INCOME, including a null type, switches to the other color.
                if (category.getType() != CategoryType.INCOME) {
                    colorRes = 2131099703;
                }
                FCategoryDetailBinding fCategoryDetailBinding1 = categoryDetailsFragment.binding;
                fCategoryDetailBinding1.getClass();
                Context context = fCategoryDetailBinding1.root.getContext();
                context.getClass();
                int color = context.getColor(colorRes);
                // Color.rgb sets alpha to 255, so the tint applied to all four accents is the
                // resource color made fully opaque. For example, a half-transparent resource color
                // comes out solid.
                ColorStateList colorStateListValueOf = ColorStateList.valueOf(Color.rgb(Color.red(color), Color.green(color), Color.blue(color)));
                colorStateListValueOf.getClass();
                FCategoryDetailBinding fCategoryDetailBinding2 = categoryDetailsFragment.binding;
                fCategoryDetailBinding2.getClass();
                fCategoryDetailBinding2.header.firstAccent.setBackgroundTintList(colorStateListValueOf);
                FCategoryDetailBinding fCategoryDetailBinding3 = categoryDetailsFragment.binding;
                fCategoryDetailBinding3.getClass();
                fCategoryDetailBinding3.header.secondAccent.setBackgroundTintList(colorStateListValueOf);
                FCategoryDetailBinding fCategoryDetailBinding4 = categoryDetailsFragment.binding;
                fCategoryDetailBinding4.getClass();
                fCategoryDetailBinding4.header.thirdAccent.setBackgroundTintList(colorStateListValueOf);
                FCategoryDetailBinding fCategoryDetailBinding5 = categoryDetailsFragment.binding;
                fCategoryDetailBinding5.getClass();
                fCategoryDetailBinding5.header.fourthAccent.setBackgroundTintList(colorStateListValueOf);
                String categoryName = category.getName();
                // TextUtils.isEmpty treats a null name and an empty name alike, so an unnamed
                // category shows the fallback string resource.
                if (TextUtils.isEmpty(categoryName)) {
                    categoryName = categoryDetailsFragment.getString(2131952045);
                    categoryName.getClass();
                }
                FCategoryDetailBinding fCategoryDetailBinding6 = categoryDetailsFragment.binding;
                fCategoryDetailBinding6.getClass();
                fCategoryDetailBinding6.header.categoryNameText.setText(categoryName);
                return unit;
            case 2:
                Pair valuePair = (Pair) obj;
                BarDataSet barSeries = (BarDataSet) valuePair.first;
                CategoryType categoryType = (CategoryType) valuePair.second;
                // A null data set leaves the chart, the empty view and the axis untouched.
                if (barSeries != null) {
                    ArrayList entries = barSeries.mEntries;
                    FCategoryDetailBinding fCategoryDetailBinding7 = categoryDetailsFragment.binding;
                    fCategoryDetailBinding7.getClass();
                    // The empty view is shown exactly when the data set has no entries.
                    fCategoryDetailBinding7.chartSection.emptyView.setVisibility(ExtensionsKt.visibilityOf(entries.size() == 0));
                    if (entries.size() == 0) {
                        FCategoryDetailBinding fCategoryDetailBinding8 = categoryDetailsFragment.binding;
                        fCategoryDetailBinding8.getClass();
                        // Clearing the data and then invalidating redraws the chart blank instead
                        // of keeping the previous bars.
                        fCategoryDetailBinding8.chartSection.barChart.setData(null);
                        FCategoryDetailBinding fCategoryDetailBinding9 = categoryDetailsFragment.binding;
                        fCategoryDetailBinding9.getClass();
                        fCategoryDetailBinding9.chartSection.barChart.invalidate();
                    } else {
                        FCategoryDetailBinding fCategoryDetailBinding10 = categoryDetailsFragment.binding;
                        fCategoryDetailBinding10.getClass();
                        XAxis xAxis = fCategoryDetailBinding10.chartSection.barChart.getXAxis();
                        // Up to 20 entries get one label each. From 21 entries on, the count is
                        // halved: 21 entries give 10 labels and 30 give 15.
                        xAxis.setLabelCount(entries.size() < 21 ? entries.size() : entries.size() / 2);
                        // A single bar hides the x axis.
                        xAxis.setEnabled(entries.size() > 1);
                        barSeries.setDrawValues(false);
                        // EXPENSE bars take one color. Any other type, or a null second value,
                        // takes the same color case 1 uses for income.
                        int barColorRes = categoryType == CategoryType.EXPENSE ? 2131099703 : 2131099708;
                        barSeries.setColor(categoryDetailsFragment.requireContext().getColor(barColorRes));
                        barSeries.setHighLightColor(categoryDetailsFragment.requireContext().getColor(2131099705));
                        // Full alpha draws the highlight color opaque rather than blending it over
                        // the bar.
                        barSeries.setHighlightAlpha(255);
                        BarData barChartData = new BarData(barSeries);
                        barChartData.setBarWidth(0.85f);
                        FCategoryDetailBinding fCategoryDetailBinding11 = categoryDetailsFragment.binding;
                        fCategoryDetailBinding11.getClass();
                        fCategoryDetailBinding11.chartSection.barChart.setData(barChartData);
                        FCategoryDetailBinding fCategoryDetailBinding12 = categoryDetailsFragment.binding;
                        fCategoryDetailBinding12.getClass();
                        // Clears any earlier highlight without calling the chart's selection
                        // listener, because the second argument is false.
                        fCategoryDetailBinding12.chartSection.barChart.highlightValue(null, false);
                        FCategoryDetailBinding fCategoryDetailBinding13 = categoryDetailsFragment.binding;
                        fCategoryDetailBinding13.getClass();
                        fCategoryDetailBinding13.chartSection.barChart.animateY(500);
                        // The width is narrowed after setData and before invalidate. Sets with
                        // fewer than 13 bars, such as 12, draw at 0.5, while 13 or more keep 0.85.
                        if (barChartData.getEntryCount() < 13) {
                            barChartData.setBarWidth(0.5f);
                        }
                        FCategoryDetailBinding fCategoryDetailBinding14 = categoryDetailsFragment.binding;
                        fCategoryDetailBinding14.getClass();
                        fCategoryDetailBinding14.chartSection.barChart.invalidate();
                    }
                }
                return unit;
            case 3:
                Pair valuePair2 = (Pair) obj;
                // first is the amount. second is a string resource id whose text becomes the
                // period name placed into the format string below.
                double dDoubleValue = ((Number) valuePair2.first).doubleValue();
                String periodName = categoryDetailsFragment.getString(((Number) valuePair2.second).intValue());
                periodName.getClass();
                Object[] objArr = {periodName};
                String string = categoryDetailsFragment.getResources().getString(2131951663, objArr);
                string.getClass();
                FCategoryDetailBinding fCategoryDetailBinding15 = categoryDetailsFragment.binding;
                fCategoryDetailBinding15.getClass();
                fCategoryDetailBinding15.header.periodText.setText(string);
                // With the category filter preference off, the amount text is left as it is, a
                // left drawable is set on it instead, and the method returns early.
                if (!categoryDetailsFragment.getPreferences().isCategoryFilterEnabled()) {
                    FCategoryDetailBinding fCategoryDetailBinding17 = categoryDetailsFragment.binding;
                    fCategoryDetailBinding17.getClass();
                    fCategoryDetailBinding17.header.periodAmountText.setCompoundDrawablesWithIntrinsicBounds(2131231095, 0, 0, 0);
                    return unit;
                }
                FCategoryDetailBinding fCategoryDetailBinding18 = categoryDetailsFragment.binding;
                fCategoryDetailBinding18.getClass();
                String naString = categoryDetailsFragment.naString;
                // naString must be set before this branch runs. Otherwise RuntimeChecks throws,
                // and the throw null after it is never reached.
                if (naString == null) {
                    RuntimeChecks.throwUninitialized("naString");
                    throw null;
                }
                // naString is passed as the text formatAmountOrDefault can fall back to.
                fCategoryDetailBinding18.header.periodAmountText.setText(ExtensionsKt.formatAmountOrDefault(dDoubleValue, categoryDetailsFragment.getPreferences(), naString));
                return unit;
            case 4:
                Double d = (Double) obj;
                d.getClass();
                String percentLabel;
                // A negative value, such as -1.0, shows naString. Zero or above, such as 12.5, is
                // formatted as currency with a percent sign appended.
                if (d.doubleValue() < 0.0d) {
                    percentLabel = categoryDetailsFragment.naString;
                    if (percentLabel == null) {
                        RuntimeChecks.throwUninitialized("naString");
                        throw null;
                    }
                } else {
                    percentLabel = ExtensionsKt.appendPercent(AppUtils.formatCurrency(d.doubleValue(), categoryDetailsFragment.getPreferences()));
                }
                FCategoryDetailBinding fCategoryDetailBinding19 = categoryDetailsFragment.binding;
                fCategoryDetailBinding19.getClass();
                fCategoryDetailBinding19.header.percentText.setText(percentLabel);
                return unit;
            case 5:
                Integer num = (Integer) obj;
                num.getClass();
                int count = num.intValue();
                // Same gating as case 3: with the filter off, only a left drawable is set, and
                // neither the count text nor the show-more container is touched.
                if (!categoryDetailsFragment.getPreferences().isCategoryFilterEnabled()) {
                    FCategoryDetailBinding fCategoryDetailBinding20 = categoryDetailsFragment.binding;
                    fCategoryDetailBinding20.getClass();
                    fCategoryDetailBinding20.header.countText.setCompoundDrawablesWithIntrinsicBounds(2131231095, 0, 0, 0);
                } else {
                    FCategoryDetailBinding fCategoryDetailBinding21 = categoryDetailsFragment.binding;
                    fCategoryDetailBinding21.getClass();
                    // Show-more appears only for more than three items: 4 shows it and 3 hides it.
                    if (count > 3) {
                        showMore = true;
                    }
                    fCategoryDetailBinding21.transactionsSection.showMoreContainer.setVisibility(ExtensionsKt.visibilityOf(showMore));
                    FCategoryDetailBinding fCategoryDetailBinding22 = categoryDetailsFragment.binding;
                    fCategoryDetailBinding22.getClass();
                    fCategoryDetailBinding22.header.countText.setText(String.valueOf(count));
                }
                return unit;
            case 6:
                List list = (List) obj;
                list.getClass();
                // The adapter must be set before a list arrives. Otherwise RuntimeChecks throws.
                ExpenseListAdapter adapter = categoryDetailsFragment.transactionListAdapter;
                if (adapter == null) {
                    RuntimeChecks.throwUninitialized("transactionListAdapter");
                    throw null;
                }
                adapter.submitList(list);
                FCategoryDetailBinding fCategoryDetailBinding23 = categoryDetailsFragment.binding;
                fCategoryDetailBinding23.getClass();
                // The list view is hidden when the submitted list is empty.
                fCategoryDetailBinding23.transactionsSection.transactionList.setVisibility(ExtensionsKt.visibilityOf(!list.isEmpty()));
                return unit;
            case 7:
                String query = (String) obj;
                FCategoryDetailBinding fCategoryDetailBinding24 = categoryDetailsFragment.binding;
                fCategoryDetailBinding24.getClass();
                Editable text = fCategoryDetailBinding24.searchInput.getText();
                if (text != null) {
                    currentText = text.toString();
                }
                // Writing only when the text differs avoids resetting the field to the same value,
                // which would notify its text listeners again.
                if (!RuntimeChecks.areEqual(currentText, query)) {
                    FCategoryDetailBinding fCategoryDetailBinding25 = categoryDetailsFragment.binding;
                    fCategoryDetailBinding25.getClass();
                    fCategoryDetailBinding25.searchInput.setText(query);
                }
                FCategoryDetailBinding fCategoryDetailBinding26 = categoryDetailsFragment.binding;
                fCategoryDetailBinding26.getClass();
                CharSequence text2 = fCategoryDetailBinding26.searchInput.getText();
                // Focus is requested only when the field now holds text, so an empty query leaves
                // focus where it was.
                if (text2 != null && text2.length() > 0) {
                    FCategoryDetailBinding fCategoryDetailBinding27 = categoryDetailsFragment.binding;
                    fCategoryDetailBinding27.getClass();
                    fCategoryDetailBinding27.searchInput.requestFocus();
                }
                return unit;
            case 8:
                TimeFilterPremium timeFilterPremium = (TimeFilterPremium) obj;
                timeFilterPremium.getClass();
                // These static values are written before navigateTo, so they are already in place
                // when the subscription screen is reached.
                NavigationCache.categoryName = "CategoryDetailsFragment";
                NavigationCache.categoryIcon = "advanced_filter";
                // Only DATA_RANGE maps to data_range; every other filter maps to type_switch.
                if (timeFilterPremium == TimeFilterPremium.DATA_RANGE) {
                    NavigationCache.categoryColor = "data_range";
                } else {
                    NavigationCache.categoryColor = "type_switch";
                }
                categoryDetailsFragment.navigation().navigateTo(NavigationDestination.SUBSCRIPTION_SCREEN);
                return unit;
            default:
                // Default branch: obj, possibly null, is passed as an Integer to a new transaction
                // menu tagged with this screen's name. The menu is shown on the parent fragment
                // manager.
                TransactionMenuBottomSheet.Companion.newInstance("CategoryDetailsFragment", (Integer) obj).show(categoryDetailsFragment.getParentFragmentManager(), "TransactionMenuBottomSheet");
                return unit;
        }
    }
}
