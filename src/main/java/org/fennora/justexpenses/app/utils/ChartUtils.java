/*
 * Builds chart data sets and sets fixed styling on each. createPieDataSet turns a map of numeric
 * keys and values into bar entries, and createBarDataSet turns a list of CategorySummaryData into
 * pie entries. Neither method keeps state between calls.
 */
package org.fennora.justexpenses.app.utils;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.fennora.justexpenses.app.model.CategorySummaryData;

import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

public final class ChartUtils {

    public static final class Companion {
        public static BarDataSet createPieDataSet(LinkedHashMap data) {
            LinkedHashMap entriesData = data;

            List entries = new ArrayList<>(entriesData.size());

            // LinkedHashMap iteration keeps insertion order, so bars follow the order keys were
            // added. Keys are truncated to int, and every key and value must be a Number or the
            // cast throws.
            for (Map.Entry it : (Set<Map.Entry>) entriesData.entrySet()) {
                entries.add(new BarEntry(((Number) it.getKey()).intValue(), ((Number) it.getValue()).floatValue(), ((Number) it.getValue()).floatValue()));
            }

            BarDataSet dataSet = new BarDataSet(entries);

            dataSet.mHighLightColor = Color.rgb(255, 187, 115);

            dataSet.mStackSize = 1;

            dataSet.mBarShadowColor = Color.rgb(215, 215, 215);

            dataSet.mBarBorderColor = Color.BLACK;

            dataSet.mHighLightAlpha = 120;

            dataSet.mStackLabels = new String[]{"Stack"};

            // This later assignment is the one that stays, so the highlight colour ends up black.
            dataSet.mHighLightColor = Color.rgb(0, 0, 0);

            return dataSet;
        }

        public static PieDataSet createBarDataSet(List data) {
            List chartData = data;

            List entries = new ArrayList(chartData.size());

            for (CategorySummaryData it : (List<CategorySummaryData>) chartData) {
                // Each slice's value is totalAmount narrowed to float, and the slice carries its
                // CategorySummaryData, so the category travels with the slice.
                entries.add(new PieEntry((float) it.totalAmount, it));
            }

            PieDataSet dataSet = new PieDataSet(entries);

            dataSet.dataRadius = 18.0f;

            dataSet.overlayMode = 1;

            dataSet.labelMode = 1;

            dataSet.labelSize = -16777216;

            dataSet.minBarWidth = 1.0f;

            dataSet.minOverlap = 75.0f;

            dataSet.overlayAlpha = 0.3f;

            dataSet.labelAlpha = 0.4f;

            dataSet.visible = true;

            return dataSet;
        }

    }
}
