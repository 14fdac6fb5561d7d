package unnamed;

import android.view.View;

import kotlin.Pair;
import kotlin.text.StringsKt;

import org.fennora.justexpenses.app.helper.navigation.NavigationCache;
import org.fennora.justexpenses.features.shared.amount_range.AmountRangeBottomSheet;

/**
 * Clicks of the amount-range sheet: 0 closes it, 1 sends the entered range and closes it.
 */
public final class AmountRangeClickListener implements View.OnClickListener {
    public final AmountRangeBottomSheet sheet;
    public final int kind;

    public AmountRangeClickListener(AmountRangeBottomSheet sheet, int kind) {
        this.sheet = sheet;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 1) {
            // An empty or unreadable field is an unset bound, Long.MIN_VALUE.
            Long parsedMin = StringsKt.toLongOrNull(String.valueOf(sheet.binding.minAmountInput.getText()));
            Long parsedMax = StringsKt.toLongOrNull(String.valueOf(sheet.binding.maxAmountInput.getText()));
            long minAmount = parsedMin != null ? parsedMin : Long.MIN_VALUE;
            long maxAmount = parsedMax != null ? parsedMax : Long.MIN_VALUE;
            // Keep the bounds ordered when both are set: from 500 and to 100 are sent as (100, 500).
            if (minAmount != Long.MIN_VALUE && maxAmount != Long.MIN_VALUE && minAmount > maxAmount) {
                long tmp = minAmount;
                minAmount = maxAmount;
                maxAmount = tmp;
            }
            // Invoke before dismiss(), because onDestroy swaps the callback for a no-op.
            NavigationCache.onRangeSelected.invoke(new Pair(minAmount, maxAmount));
        }
        sheet.dismiss();
    }
}
