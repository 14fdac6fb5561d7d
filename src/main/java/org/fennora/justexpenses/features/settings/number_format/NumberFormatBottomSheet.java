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

import com.google.android.material.chip.Chip;

import org.fennora.justexpenses.app.extensions.ExtensionsKt$afterTextChanged$1;
import org.fennora.justexpenses.app.misc.BaseDaggerBottomSheet;
import org.fennora.justexpenses.databinding.BSNumberFormatBinding;

import unnamed.ConsumerLambda;
import unnamed.NumberFormatClickListener;
import unnamed.NumberFormatSheetCallback;
import unnamed.du2;
import unnamed.jn1;
import unnamed.rn1;
import unnamed.sq;
import unnamed.ss0;
import unnamed.x1;

/**
 * Bottom sheet for editing the number format. The binding exists only between y, which builds it,
 * and z, which clears it.
 */
public final class NumberFormatBottomSheet extends BaseDaggerBottomSheet {
    public NumberFormatViewModel viewModel;
    public BSNumberFormatBinding binding;

    
    @Override
    public void I(
            View view,
            Bundle savedInstanceState) {
        // Throws NullPointerException right away if view is null.
        view.getClass();
        super.I(view, savedInstanceState);
        // The key is built from the standard ViewModelProvider default-key prefix plus the class
        // name. Any lookup of this class through the same owner therefore gets the same
        // NumberFormatViewModel, and it survives recreation of the sheet.
        jn1 provider = new jn1(h(), a0(), g());
        sq modelClass = rn1.a(NumberFormatViewModel.class);
        String key = modelClass.b();
        // Local and anonymous classes have no name to key on. In that case viewModel stays unset,
        // and the later getViewModel calls would throw.
        if (key == null) {
            x1.g("Local and anonymous classes can not be ViewModels");
            return;
        }
        viewModel = (NumberFormatViewModel) provider.q(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + key);
        getViewModel().separatorState.e(o(), new ObserverCallback(new NumberFormatSheetCallback(this, 0)));
        getViewModel().hasChanges.e(o(), new ObserverCallback(new NumberFormatSheetCallback(this, 1)));
        getViewModel().formatState.e(o(), new ObserverCallback(new NumberFormatSheetCallback(this, 2)));
        // Listeners are attached after the observers, and both read binding. This step is only
        // valid while the view from y is alive.
        binding.etCurrency.setOnClickListener(new NumberFormatClickListener(this, 0));
        binding.chipSeparator.setOnClickListener(new NumberFormatClickListener(this, 1));
        final NumberFormatSheetCallback proxy = new NumberFormatSheetCallback(this, 3);
        binding.etAmount.addTextChangedListener(new ExtensionsKt$afterTextChanged$1(proxy));
        binding.containerFormatPreview.setOnClickListener(new NumberFormatClickListener(this, 2));
        binding.containerSeparatorPreview.setOnClickListener(new NumberFormatClickListener(this, 3));
    }

    public final NumberFormatViewModel getViewModel() {
        final NumberFormatViewModel numberFormatViewModel = viewModel;
        if (numberFormatViewModel == null) {
            ss0.K("viewModel");
            throw null;
        }
        return numberFormatViewModel;
    }

    
    /**
     * Inflates the sheet and resolves every required child in turn. i1 always holds the last id
     * tried, so the failure message names the first view that is missing. Two of the children are
     * only checked for presence and are not kept in the binding.
     */
    @Override
    public View y(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        inflater.getClass();
        View view = LayoutInflater.from(i())
                .inflate(2131558441, null, false);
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
        ConsumerLambda.fail("Missing required view with ID: " + view.getResources().getResourceName(i1));
        return null;
    }

    
    @Override
    public void z() {
        // From here until y runs again, binding is null. Any listener or observer that still reads
        // it would hit null.
        N = true;
        binding = null;
    }

    public static final class Companion {
    }
}
