// Stand-in for the MPAndroidChart library (com.github.mikephil.charting), which no registry here serves:
// only the members the app calls, written from those calls; it keeps the data it is given and draws it plainly.
package com.github.mikephil.charting.data;

public class BarData extends ChartData<BarDataSet> {
    public float mBarWidth = 0.85f;

    public BarData(BarDataSet... sets) {
        for (BarDataSet set : sets) addDataSet(set);
    }

    public void setBarWidth(float width) {
        mBarWidth = width;
    }

    /** Places the i-th entries of all sets side by side in group i, groups starting at fromX. */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        float groupWidth = mDataSets.size() * (mBarWidth + barSpace) + groupSpace;
        for (int k = 0; k < mDataSets.size(); k++) {
            BarDataSet set = mDataSets.get(k);
            for (int i = 0; i < set.getEntryCount(); i++) {
                set.getEntryForIndex(i).x = fromX + i * groupWidth + groupSpace / 2f + barSpace / 2f + mBarWidth / 2f + k * (mBarWidth + barSpace);
            }
        }
    }
}
