// Stand-in for the MPAndroidChart library (com.github.mikephil.charting), which no registry here serves:
// only the members the app calls, written from those calls; it keeps the data it is given and draws it plainly.
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;

/** The one-letter members are the names the app's decompiled code uses. */
public class AxisBase extends ComponentBase {
    /** Formats the labels. */
    public ValueFormatter f = new ValueFormatter();
    public float[] mEntries = new float[0];
    public int mEntryCount;
    public int mLabelCount = 6;
    /** Labels exactly at the label count (kept as set; the plain axis always spreads them so). */
    public boolean o;
    /** Draws the axis line (kept as set). */
    public boolean p = true;
    /** Draws the grid lines. */
    public boolean q = true;
    public int mGridColor = Color.GRAY;
    public float mGridLineWidth = 1f;
    public float mAxisMinimum;
    public boolean mCustomAxisMin;
    public float mAxisMaximum;

    public String getFormattedLabel(int index) {
        return index < 0 || index >= mEntryCount ? "" : f.formatValue(mEntries[index]);
    }

    public void setLabelCount(int count) {
        mLabelCount = count;
    }

    /** Starts the axis at 0. */
    public void e() {
        mAxisMinimum = 0f;
        mCustomAxisMin = true;
    }

    public void f(int count) {
        setLabelCount(count);
    }

    /** Spreads mLabelCount labels evenly from min to max. */
    public void computeAxis(float min, float max) {
        if (!mCustomAxisMin) mAxisMinimum = min;
        mAxisMaximum = Math.max(max, mAxisMinimum + 1f);
        mEntryCount = Math.max(mLabelCount, 2);
        mEntries = new float[mEntryCount];
        for (int i = 0; i < mEntryCount; i++) mEntries[i] = mAxisMinimum + (mAxisMaximum - mAxisMinimum) * i / (mEntryCount - 1);
    }
}
