/*
 * Shows a bottom sheet where the user edits an optional minimum and maximum amount. The Companion
 * builds the sheet and stores both bounds as Long arguments. onCreateView inflates the layout,
 * checks that the required views exist and builds the binding. onViewCreated then attaches the two
 * click listeners and prefills the inputs. onDestroy swaps the shared range callback for a no-op
 * and drops the binding.
 */
package org.fennora.justexpenses.features.shared.amount_range;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.chip.Chip;
import com.google.android.material.textfield.TextInputEditText;

import org.fennora.justexpenses.app.helper.navigation.NavigationCache;
import org.fennora.justexpenses.app.misc.BaseDaggerBottomSheet;
import org.fennora.justexpenses.databinding.BSAmountRangeBinding;

import kotlin.Pair;

import unnamed.AmountRangeClickListener;
import unnamed.du2;

public final class AmountRangeBottomSheet extends BaseDaggerBottomSheet {
    /**
     * Set in onCreateView and cleared in onDestroy, so it is null before the view exists and after
     * destruction.
     */
    public BSAmountRangeBinding binding;

    @Override
    public boolean isNumberFormatSheet() {
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // The passed inflater and container are ignored, and the view is inflated detached (null
        // parent, attachToRoot false).
        View view = LayoutInflater.from(getContext()).inflate(2131558432, null, false);

        // id always holds the view ID currently being checked, so the exception below names the
        // first missing view in lookup order.
        int id = 2131361872;
        // This lookup only checks that the view is present; its result is not kept in the binding.
        if ((AppCompatTextView) du2.p(view, id) != null) {
            id = 2131361938;
            Chip chip = (Chip) du2.p(view, id);

            if (chip != null) {
                id = 2131362092;
                TextInputEditText minAmountInput = (TextInputEditText) du2.p(view, id);

                if (minAmountInput != null) {
                    id = 2131362095;
                    TextInputEditText maxAmountInput = (TextInputEditText) du2.p(view, id);

                    if (maxAmountInput != null) {
                        id = 2131362191;
                        Button applyButton = (Button) du2.p(view, id);

                        if (applyButton != null) {
                            LinearLayout root = (LinearLayout) view;
                            binding = new BSAmountRangeBinding(root, chip, maxAmountInput, minAmountInput, applyButton);
                            return root;
                        }
                    }
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);

        // Both buttons share one listener class, told apart by the integer passed with this sheet.
        binding.applyButton.setOnClickListener(new AmountRangeClickListener(this, 0));

        binding.amountChip.setOnClickListener(new AmountRangeClickListener(this, 1));

        // Long.MIN_VALUE marks a bound that was not passed
        Long from = getArguments() != null ? getArguments().getLong("arg_range_from", Long.MIN_VALUE) : null;
        // A bound that was passed is shown as plain decimal text, for example an argument of 1500
        // becomes "1500".
        if (from == null || from != Long.MIN_VALUE)
            binding.minAmountInput.setText(String.valueOf(from));

        Long to = getArguments() != null ? getArguments().getLong("arg_range_to", Long.MIN_VALUE) : null;
        if (to == null || to != Long.MIN_VALUE)
            binding.maxAmountInput.setText(String.valueOf(to));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Replaces the shared callback with one that does nothing, so a range reported after this
        // sheet is gone has no effect.
        NavigationCache.onRangeSelected = it -> null;
        binding = null;
    }

    public static final class Companion {
        public static AmountRangeBottomSheet newInstance(Pair amountRange) {
            AmountRangeBottomSheet sheet = new AmountRangeBottomSheet();
            Bundle args = new Bundle();
            // Both pair elements are cast to Long and unboxed, so a null element throws here;
            // passing Long.MIN_VALUE makes the sheet treat that bound as not set.
            args.putLong("arg_range_from", (Long) amountRange.getFirst());
            args.putLong("arg_range_to", (Long) amountRange.getSecond());
            sheet.setArguments(args);
            return sheet;
        }
    }
}
