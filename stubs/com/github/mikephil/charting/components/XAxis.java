// Stand-in for the MPAndroidChart library (com.github.mikephil.charting), which no registry here serves:
// only the members the app calls, written from those calls; it keeps the data it is given and draws it plainly.
package com.github.mikephil.charting.components;

/** The plain drawing puts the labels below the bars. */
public class XAxis extends AxisBase {
    /** Position code (2 is below). */
    public int B;
}
