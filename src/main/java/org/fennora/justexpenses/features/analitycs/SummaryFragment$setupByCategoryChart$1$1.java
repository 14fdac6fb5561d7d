/*
 * Listens for selections on the income pie chart and mirrors them into the income report card. A
 * tapped entry's data, a CategorySummaryData, is stored as the fragment's firstChartCategory, and
 * bindCategorySummary writes its name and total. Clearing the selection sets firstChartCategory to
 * null, resets the label and shows the overall income total taken from the view model.
 */
package org.fennora.justexpenses.features.analitycs;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import org.fennora.justexpenses.R;
import org.fennora.justexpenses.app.model.BalanceStatusData;
import org.fennora.justexpenses.app.model.CategorySummaryData;
import org.fennora.justexpenses.app.utils.AppUtils;
import org.fennora.justexpenses.databinding.FSummaryBinding;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import kotlin.jvm.internal.Intrinsics;

public final class SummaryFragment$setupByCategoryChart$1$1 implements OnChartValueSelectedListener {
    public final SummaryFragment fragment;

    public SummaryFragment$setupByCategoryChart$1$1(SummaryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onValueSelected(Entry e, Highlight h) {
        // getClass() throws NullPointerException on a null value, so the entry, the highlight and
        // the entry's data are all checked before firstChartCategory changes.
        e.getClass();
        h.getClass();
        Object data = e.m;
        data.getClass();
        // Entries given to this chart must carry a CategorySummaryData as their data, or this cast
        // throws ClassCastException.
        CategorySummaryData categorySummaryData = (CategorySummaryData) data;
        this.fragment.firstChartCategory = categorySummaryData;
        FSummaryBinding binding = this.fragment.binding;
        binding.getClass();
        AppCompatTextView label = binding.reportByIncomes.selectedName;
        FSummaryBinding binding2 = this.fragment.binding;
        binding2.getClass();
        SummaryFragment.bindCategorySummary(this.fragment, categorySummaryData, label, binding2.reportByIncomes.totalText);
    }

    @Override
    public final void onNothingSelected() {
        this.fragment.firstChartCategory = null;
        FSummaryBinding binding = this.fragment.binding;
        binding.getClass();
        binding.reportByIncomes.selectedName.setText(R.string.zero);
        FSummaryBinding binding2 = this.fragment.binding;
        binding2.getClass();
        TextView total = binding2.reportByIncomes.totalText;
        SummaryViewModel summaryViewModel = this.fragment.viewModel;
        if (summaryViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // Until the view model has a BalanceStatusData, getValue() returns null and 0.0 is
        // formatted instead.
        BalanceStatusData balanceStatus = (BalanceStatusData) summaryViewModel.totalIncome.getValue();
        total.setText(AppUtils.formatMoney(balanceStatus != null ? balanceStatus.totalIncome : 0.0d, this.fragment.getAppPreferences()));
    }
}
