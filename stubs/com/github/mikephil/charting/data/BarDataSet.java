// Stand-in for the MPAndroidChart library (com.github.mikephil.charting), which no registry here serves:
// only the members the app calls, written from those calls; it keeps the data it is given and draws it plainly.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> {
    public int mStackSize = 1;
    public int mBarShadowColor = Color.rgb(215, 215, 215);
    public int mBarBorderColor = Color.BLACK;
    public int mHighLightAlpha = 120;
    public String[] mStackLabels = {"Stack"};

    public BarDataSet(List<BarEntry> entries) {
        super(entries);
    }

    public void setHighlightAlpha(int alpha) {
        mHighLightAlpha = alpha;
    }
}
