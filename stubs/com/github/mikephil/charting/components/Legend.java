// Stand-in for the MPAndroidChart library (com.github.mikephil.charting), which no registry here serves:
// only the members the app calls, written from those calls; it keeps the data it is given and draws it plainly.
package com.github.mikephil.charting.components;

/** Kept as set; the plain drawing shows no legend. */
public class Legend extends ComponentBase {
    /** Form of the legend keys (5 is a circle). */
    public int k;
}
