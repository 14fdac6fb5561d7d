// Stand-in for the MPAndroidChart library (com.github.mikephil.charting), which no registry here serves:
// only the members the app calls, written from those calls; it keeps the data it is given and draws it plainly.
package com.github.mikephil.charting.data;

import java.util.List;

/** The fields below are set by the app as given; the plain drawing reads none of them. */
public class PieDataSet extends DataSet<PieEntry> {
    public float dataRadius;
    public int overlayMode;
    public int labelMode;
    public int labelSize;
    public float minBarWidth;
    public float minOverlap;
    public float overlayAlpha;
    public float labelAlpha;
    public boolean visible;

    public PieDataSet(List<PieEntry> entries) {
        super(entries);
    }
}
