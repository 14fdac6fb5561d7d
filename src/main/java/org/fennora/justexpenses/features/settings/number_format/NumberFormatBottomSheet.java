/*
 * Lets the user edit how amounts are shown. onCreateView inflates the layout, checks each required
 * child view and builds the binding. onViewCreated then gets NumberFormatViewModel, observes its
 * three LiveData values to refresh the amount field, the separator chip and the preview texts, and
 * attaches click listeners and a text watcher. Typing in the amount field writes into the view
 * model's shared format and calls updateFormat, which publishes formatState and so comes back here
 * through showFormat. Every observer and listener reads the binding field, so onCreateView must
 * have set it before onViewCreated runs.
 */
package org.fennora.justexpenses.features.settings.number_format;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.util.Pair;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.chip.Chip;

import org.fennora.justexpenses.app.extensions.ExtensionsKt$afterTextChanged$1;
import org.fennora.justexpenses.app.misc.BaseDaggerBottomSheet;
import org.fennora.justexpenses.app.model.NumberFormat;
import org.fennora.justexpenses.app.utils.AppUtils;
import org.fennora.justexpenses.databinding.BSNumberFormatBinding;

import unnamed.NumberFormatClickListener;
import unnamed.du2;

/**
 * Bottom sheet for editing the number format. The binding exists only between onCreateView, which
 * builds it, and onDestroyView, which clears it.
 */
public final class NumberFormatBottomSheet extends BaseDaggerBottomSheet {
    public NumberFormatViewModel viewModel;
    public BSNumberFormatBinding binding;

    
    @Override
    public void onViewCreated(
            View view,
            Bundle savedInstanceState) {
        // Calling getClass dereferences view, so a null view fails here with a
        // NullPointerException before any setup starts.
        view.getClass();
        super.onViewCreated(view, savedInstanceState);
        // The provider is scoped to this fragment and uses the factory from getViewModelProvider,
        // so this fragment gets back the same view model while it lives.
        viewModel = new ViewModelProvider(this, getViewModelProvider()).get(NumberFormatViewModel.class);
        // Once the text watcher below is attached, any separatorState value written into etAmount
        // also reaches that watcher, which copies it back into format.symbol.
        getViewModel().separatorState.observe(getViewLifecycleOwner(), symbol -> binding.etAmount.setText((String) symbol));
        // The chip is enabled only while the edited format differs from the saved preferences, as
        // computed by updateHasChanges.
        getViewModel().hasChanges.observe(getViewLifecycleOwner(), changed -> binding.chipSeparator.setEnabled((Boolean) changed));
        getViewModel().formatState.observe(getViewLifecycleOwner(), format -> showFormat((NumberFormat) format));
        // Listeners are attached after the observers, and both read binding. This step is only
        // valid while the view from onCreateView is alive.
        binding.etCurrency.setOnClickListener(new NumberFormatClickListener(this, 0));
        // Each clickable view gets its own NumberFormatClickListener, told apart only by the
        // integer argument 0 to 3.
        binding.chipSeparator.setOnClickListener(new NumberFormatClickListener(this, 1));
        binding.etAmount.addTextChangedListener(new ExtensionsKt$afterTextChanged$1(symbol -> {
            // The typed text goes straight into the format object the view model holds, not into a
            // copy, before updateFormat republishes it.
            getViewModel().format.symbol = (String) symbol;
            getViewModel().updateFormat();
            return null;
        }));
        binding.containerFormatPreview.setOnClickListener(new NumberFormatClickListener(this, 2));
        binding.containerSeparatorPreview.setOnClickListener(new NumberFormatClickListener(this, 3));
    }

    /**
     * Shows the live example, the decimal places and the currency position of the edited format.
     */
    private void showFormat(NumberFormat format) {
        // The precision is turned into a Pair, and both of its values are passed to formatNumber
        // together with the sample value.
        Pair<Integer, Integer> digits = AppUtils.getRangeForFilter(format.precision);
        String amount = AppUtils.formatNumber(format.sampleValue, digits.first, digits.second);
        // Position 0 puts the symbol before the amount and any other value puts it after, so
        // symbol "€" and amount "12" give "€12" or "12€".
        binding.tvThousand.setText(format.position == 0 ? format.symbol + amount : amount + format.symbol);
        // Precision -1 reads item 1, precision 0 reads item 0, and any larger precision n reads
        // item n + 1, so precision 2 shows item 3.
        binding.tvDecimalNegative.setText(getResources().getStringArray(2130903046)[format.precision == -1 ? 1 : format.precision == 0 ? 0 : format.precision + 1]);
        // position is used directly as the array index, so it must lie within that string array.
        binding.tvFormatPreview.setText(getResources().getStringArray(2130903053)[format.position]);
    }

    /**
     * Throws IllegalStateException if it is called before onViewCreated assigns viewModel. The
     * watcher and the observers all reach the view model through this method.
     */
    public final NumberFormatViewModel getViewModel() {
        final NumberFormatViewModel numberFormatViewModel = viewModel;
        if (numberFormatViewModel == null) {
            throw new IllegalStateException("lateinit property viewModel has not been initialized");
        }
        return numberFormatViewModel;
    }

    
    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        // getClass makes a null inflater fail at once. The layout itself is inflated from
        // requireContext with no parent, so container gives it no layout params.
        inflater.getClass();
        View view = LayoutInflater.from(requireContext())
                .inflate(2131558441, null, false);
        // i1 always holds the id currently being looked up, so the exception at the end names the
        // first view that is missing. Two of the lookups are only checked for presence and are not
        // kept in the binding.
        int i1 = 2131361942;
        Chip chipSeparator = (Chip) du2.p(view, i1);
        if (chipSeparator != null) {
            i1 = 2131361968;
            ConstraintLayout containerFormatPreview = (ConstraintLayout) du2.p(view, i1);
            if (containerFormatPreview != null) {
                i1 = 2131361977;
                ConstraintLayout containerSeparatorPreview = (ConstraintLayout) du2.p(view, i1);
                if (containerSeparatorPreview != null) {
                    i1 = 2131361980;
                    if ((ConstraintLayout) du2.p(view, i1) != null) {
                        i1 = 2131362091;
                        AppCompatEditText etAmount = (AppCompatEditText) du2.p(view, i1);
                        if (etAmount != null) {
                            i1 = 2131362191;
                            Button etCurrency = (Button) du2.p(view, i1);
                            if (etCurrency != null) {
                                i1 = 2131362621;
                                if ((TextView) du2.p(view, i1) != null) {
                                    i1 = 2131362622;
                                    TextView tvDecimalNegative = (TextView) du2.p(view, i1);
                                    if (tvDecimalNegative != null) {
                                        i1 = 2131362632;
                                        TextView tvFormatPreview = (TextView) du2.p(view, i1);
                                        if (tvFormatPreview != null) {
                                            i1 = 2131362659;
                                            TextView tvThousand = (TextView) du2.p(view, i1);
                                            if (tvThousand != null) {
                                                // The root is cast to LinearLayout and becomes the
                                                // binding's root and the returned view.
                                                final LinearLayout linearLayout = (LinearLayout) view;
                                                BSNumberFormatBinding binding = new BSNumberFormatBinding(linearLayout, chipSeparator, containerFormatPreview,
                                                        containerSeparatorPreview, etAmount, etCurrency, tvDecimalNegative,
                                                        tvFormatPreview, tvThousand);
                                                this.binding = binding;
                                                return linearLayout;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returns null; getResourceName turns that id into its resource
        // name for the message.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(i1));
    }

    
    @Override
    public void onDestroyView() {
        // From here until onCreateView runs again, binding is null. Any listener or observer that
        // still reads it would hit null.
        super.onDestroyView();
        binding = null;
    }

    public static final class Companion {
    }
}
