// Stand-in for the MPAndroidChart library (com.github.mikephil.charting), which no registry here serves:
// only the members the app calls, written from those calls; it keeps the data it is given and draws it plainly.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.components.YAxis;

import java.util.ArrayList;
import java.util.List;

public class DataSet<T extends Entry> {
    public ArrayList<T> mEntries;
    public String mLabel = "";
    public List<Integer> mColors = new ArrayList<>(List.of(Color.rgb(140, 234, 255)));
    public int mHighLightColor = Color.rgb(255, 187, 115);
    public YAxis.AxisDependency mAxisDependency = YAxis.AxisDependency.LEFT;
    public boolean mDrawValues = true;

    public DataSet(List<T> entries) {
        mEntries = new ArrayList<>(entries);
    }

    public T getEntryForIndex(int index) {
        return mEntries.get(index);
    }

    public int getEntryCount() {
        return mEntries.size();
    }

    public List<T> getEntries() {
        return mEntries;
    }

    /** The entry at x, or the closest one; y picks among entries sharing that x. */
    public T getEntryForXValue(float x, float y) {
        T best = null;
        for (T e : mEntries) {
            if (best == null || Math.abs(e.x - x) < Math.abs(best.x - x) || (e.x == best.x && Math.abs(e.y - y) < Math.abs(best.y - y))) best = e;
        }
        return best;
    }

    public int getColor(int index) {
        return mColors.get(index % mColors.size());
    }

    public void setColor(int color) {
        mColors = new ArrayList<>(List.of(color));
    }

    public void setColors(int... colors) {
        mColors = new ArrayList<>();
        for (int c : colors) mColors.add(c);
    }

    public void setHighLightColor(int color) {
        mHighLightColor = color;
    }

    public void setDrawValues(boolean enabled) {
        mDrawValues = enabled;
    }

    public void setLabel(String label) {
    }

    public void setAxisDependency(YAxis.AxisDependency dependency) {
        mAxisDependency = dependency;
    }
}
