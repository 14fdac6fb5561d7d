package org.fennora.justexpenses.app.helper.navigation;

import org.fennora.justexpenses.app.model.CategoryType;
import org.fennora.justexpenses.app.model.Filter;
import org.fennora.justexpenses.features.shared.filter.DataFilterOption;

import kotlin.jvm.functions.Function1;

/**
 * Static fields with starting values that all code in the process shares, so a value written stays
 * visible to every reader until it is overwritten. The category id starts at Integer.MIN_VALUE and
 * the strings start empty.
 */
public final class NavigationCache {
    public static CategoryType selectedCategoryType = CategoryType.EXPENSE;
    public static int selectedCategoryId = Integer.MIN_VALUE;
    public static String categoryName = "";
    public static String categoryIcon = "";
    public static String categoryColor = "";
    /**
     * Each default callback ignores its argument and returns null, so calling it before a screen
     * sets it does nothing.
     */
    public static Function1 onRangeSelected = it -> null;
    public static Function1 onIconClicked = it -> null;
    public static Function1 onColorClicked = it -> null;
    public static Filter filter = new Filter();
    public static DataFilterOption dataFilterOption = DataFilterOption.DEFAULT_OPTION;
}
