/*
 * View and data helpers. The main one turns import JSON text into ImportData, migrating older
 * snapshot formats according to their version number. The others build a divider decoration,
 * convert dp to pixels, format amounts and filter bounds, show a popup menu, and map between ints,
 * enums and label resources. parseImportData parses with Moshi into a Snapshot, rewrites its
 * categories, transactions or app data in place according to version, then copies the result into
 * a new ImportData. No state is kept between calls.
 */
package org.fennora.justexpenses.app.extensions;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.PopupMenu;

import com.google.android.material.divider.MaterialDividerItemDecoration;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;

import org.fennora.justexpenses.app.helper.moshi_adapter.CategoryTypeAdapter;
import org.fennora.justexpenses.app.helper.time_filter.TimeFilter;
import org.fennora.justexpenses.app.model.AppData;
import org.fennora.justexpenses.app.model.Category;
import org.fennora.justexpenses.app.model.CategoryType;
import org.fennora.justexpenses.app.model.DateRangeType;
import org.fennora.justexpenses.app.model.Expense;
import org.fennora.justexpenses.app.model.ImportData;
import org.fennora.justexpenses.app.model.Snapshot;
import org.fennora.justexpenses.app.model.Transaction;
import org.fennora.justexpenses.app.storage.shared.AppDefaultPresets;
import org.fennora.justexpenses.app.storage.shared.AppPreferences;
import org.fennora.justexpenses.app.utils.AppUtils;

import timber.log.Timber;

import unnamed.ClickCallback;
import unnamed.DateAdapterFactory;

public final class ExtensionsKt {
    /**
     * Any failure, such as malformed JSON, a wrong field type or a missing expense date, is logged
     * and returns null. Callers therefore cannot tell an error apart from JSON that is literally
     * null.
     */
    public static final ImportData parseImportData(String json) {
        try {
            int index = 0;
            Moshi.Builder builder = new Moshi.Builder();
            builder.add(new DateAdapterFactory(0));
            builder.add(new CategoryTypeAdapter());
            JsonAdapter<Snapshot> jsonAdapter = builder.build().adapter(Snapshot.class);
            // fromJson(String) fails when the document is not fully consumed.
            Snapshot snapshot = jsonAdapter.fromJson(json);
            List categoriesSource;
            ArrayList categories;
            // The copy holds the same Category objects as snapshot.categories, so the color and
            // type changes below appear in the categories handed to ImportData.
            if (snapshot != null && (categoriesSource = snapshot.categories) != null) {
                categories = new ArrayList<>(categoriesSource);
            } else {
                categories = null;
            }
            // A missing version skips every migration. Versions 4 and 5 and anything above 7 pass
            // through unchanged.
            Integer version = snapshot != null ? snapshot.version : null;
            if (version != null && (version.intValue() == 0 || version.intValue() == 1 || version.intValue() == 2)) {
                // Default categories keep their own color, the others get consecutive ones
                if (categories != null && !categories.isEmpty()) {
                    for (Category category : (ArrayList<Category>) categories) {
                        // The first pass counts available categories into index and throws if the
                        // count wraps past Integer.MAX_VALUE.
                        if (category.isAvailable() && ++index < 0) {
                            throw new ArithmeticException("Count overflow has happened.");
                        }
                    }
                }
                if (categories != null) {
                    // Example: two available categories at positions 0 and 1 plus two unavailable
                    // ones give index 2 after counting. The available ones get palette colors 0
                    // and 1 by position, and the others get 2 and 3 in list order.
                    for (Category category : (ArrayList<Category>) categories) {
                        if (category.isAvailable()) {
                            category.setColor(AppUtils.getPaletteColor(category.getPosition()));
                            continue;
                        }
                        category.setColor(AppUtils.getPaletteColor(index));
                        index++;
                    }
                }
                // snapshot is non-null here because version was read from it.
                List expensesSource = snapshot.expenses;
                Iterable expenses;
                if (expensesSource != null) {
                    expenses = new ArrayList<>(expensesSource);
                } else {
                    expenses = null;
                }
                ArrayList transactions;
                if (expenses != null) {
                    ArrayList mapped = new ArrayList<>();
                    // Each expense becomes one transaction. A null note becomes an empty string,
                    // and a null date throws, which the outer catch turns into a null result.
                    for (Expense expense : (Iterable<Expense>) expenses) {
                        String note = expense.getNote();
                        mapped.add(new Transaction(expense.getId(), expense.getCategoryId(), expense.getAmount(),
                                Objects.requireNonNull(expense.getDate()), note == null ? "" : note));
                    }
                    transactions = new ArrayList<>(mapped);
                } else {
                    transactions = null;
                }
                // transactions is replaced outright, and is null when the file had no expenses.
                snapshot.transactions = transactions;
            } else if (version != null && version.intValue() == 3) {
                // Version 3 skips the color pass and marks every category as an expense; its
                // expense conversion matches the branch above.
                if (categories != null) {
                    for (Category category : (ArrayList<Category>) categories) {
                        category.setType(CategoryType.EXPENSE);
                    }
                }
                List expensesSource = snapshot.expenses;
                Iterable expenses;
                if (expensesSource != null) {
                    expenses = new ArrayList<>(expensesSource);
                } else {
                    expenses = null;
                }
                ArrayList transactions;
                if (expenses != null) {
                    ArrayList mapped = new ArrayList<>();
                    for (Expense expense : (Iterable<Expense>) expenses) {
                        String note = expense.getNote();
                        mapped.add(new Transaction(expense.getId(), expense.getCategoryId(), expense.getAmount(),
                                Objects.requireNonNull(expense.getDate()), note == null ? "" : note));
                    }
                    transactions = new ArrayList<>(mapped);
                } else {
                    transactions = null;
                }
                snapshot.transactions = transactions;
            } else if (version != null && (version.intValue() == 6 || version.intValue() == 7)) {
                // Versions 6 and 7 build AppData from the snapshot's top-level defaults, taking
                // reminder time, reminder message and haptics from AppDefaultPresets.
                snapshot.appData = new AppData(snapshot.defaultReminderState, AppDefaultPresets.reminderTimeDefault,
                        AppDefaultPresets.reminderMessageDefault, snapshot.defaultTheme, snapshot.defaultCurrencySign,
                        snapshot.defaultCurrencyPosition, 0, AppDefaultPresets.hapticEnabledDefault, 0);
            }
            if (snapshot != null) {
                // Version and date are copied as read and are not raised to the current format.
                ImportData data = new ImportData();
                data.setVersion(snapshot.version);
                data.setDate(snapshot.date);
                data.setAppData(snapshot.appData);
                data.setTransactions(snapshot.transactions);
                data.setCategories(snapshot.categories);
                return data;
            }
            return null;
        } catch (Exception e) {
            Timber.e(e);
            return null;
        }
    }

    /**
     * Vertical divider with none after the last item. The insets 60 and 16 are dp values converted
     * to pixels by c.
     */
    public static final MaterialDividerItemDecoration createTintedIndicator(Context context) {
        MaterialDividerItemDecoration indicator = new MaterialDividerItemDecoration(context, MaterialDividerItemDecoration.VERTICAL);
        indicator.setLastItemDecorated(false);
        indicator.setDividerColor(context.getColor(2131099707));
        indicator.setDividerInsetStart((int) c(60));
        indicator.setDividerInsetEnd((int) c(16));
        return indicator;
    }

    /**
     * Multiplies by the system display density: at density 2.625, 60 gives 157.5, which callers
     * cast to 157, and 16 gives 42. The density comes from system resources rather than the app's,
     * and a null num throws on unboxing.
     */
    public static float c(Integer num) {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        return num.intValue() * displayMetrics.density;
    }

    /**
     * Only an amount exactly equal to zero, negative zero included, gets nullString; any nonzero
     * value is formatted.
     */
    public static final String formatAmountOrDefault(double d, AppPreferences pref, String nullString) {
        if (d == 0.0) {
            return nullString;
        }
        return AppUtils.formatMoney(d, pref);
    }

    /**
     * Menu item ids are the indices of the string array entries, so three strings get ids 0, 1 and
     * 2, and result receives the position of the tapped string. Returning true marks the click as
     * handled.
     */
    public static final void showPopupMenu(View view, int i, ClickCallback result) {
        PopupMenu popupMenu = new PopupMenu(view.getContext(), view);
        String[] stringArray = view.getResources().getStringArray(i);
        int length = stringArray.length;
        int i2 = 0;
        int itemId = 0;
        while (i2 < length) {
            String str = stringArray[i2];
            i2++;
            popupMenu.getMenu().add(0, itemId, 0, str);
            itemId++;
        }
        popupMenu.setOnMenuItemClickListener(item -> {
            result.invoke(item.getItemId());
            return true;
        });
        popupMenu.show();
    }

    /**
     * z chooses which of two comparison-sign prefixes goes before the amount. j is widened to
     * double, so values beyond 2^53 lose precision, and multiplying by 1.0 leaves the value
     * unchanged.
     */
    public static final String formatFilterBound(long j, boolean z, AppPreferences pref) {
        if (z) {
            return "\u2265 ".concat(AppUtils.formatMoney(((double) j) * 1.0d, pref));
        }
        return "\u2264 ".concat(AppUtils.formatMoney(((double) j) * 1.0d, pref));
    }

    /**
     * Any value outside 0 to 3, negatives included, maps to CUSTOM_RANGE.
     */
    public static final DateRangeType toDateRangeType(int i) {
        if (i == 0) {
            return DateRangeType.TODAY;
        }
        if (i == 1) {
            return DateRangeType.THIS_MONTH;
        }
        if (i == 2) {
            return DateRangeType.THIS_YEAR;
        }
        if (i == 3) {
            return DateRangeType.ALL_TIME;
        }
        return DateRangeType.CUSTOM_RANGE;
    }

    /**
     * Returns the ordinal itself for ordinals 0 to 4. It therefore undoes toDateRangeType only if
     * DateRangeType declares TODAY, THIS_MONTH, THIS_YEAR, ALL_TIME and CUSTOM_RANGE in that
     * order, and any further constant throws NoWhenBranchMatchedException.
     */
    public static final int h(DateRangeType dateRangeType) {
        int ordinal = dateRangeType.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        if (ordinal == 4) {
                            return 4;
                        }
                        throw new NoWhenBranchMatchedException();
                    }
                    return 3;
                }
                return 2;
            }
            return 1;
        }
        return 0;
    }

    /**
     * A null str gives the text null%.
     */
    public static final String appendPercent(String str) {
        return str + "%";
    }

    /**
     * Maps ordinals to string resources: 0 gets one, 1, 2 and 5 share another, 3 has its own, and
     * 4 and every ordinal above 5 fall to the last.
     */
    public static final int timeFilterLabel(TimeFilter timeFilter) {
        int ordinal = timeFilter.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1 && ordinal != 2) {
                if (ordinal == 3) {
                    return 2131951749;
                }
                if (ordinal != 5) {
                    return 2131951751;
                }
            }
            return 2131951747;
        }
        return 2131951748;
    }

    public static final int visibilityOf(boolean z) {
        return z ? 0 : 8;
    }
}
