// Stand-in for the MPAndroidChart library (com.github.mikephil.charting), which no registry here serves:
// only the members the app calls, written from those calls; it keeps the data it is given and draws it plainly.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    public enum AxisDependency { LEFT, RIGHT }

    public final AxisDependency mAxisDependency;

    public YAxis(AxisDependency dependency) {
        mAxisDependency = dependency;
    }
}
