// Stand-in for the MPAndroidChart library (com.github.mikephil.charting), which no registry here serves:
// only the members the app calls, written from those calls; it keeps the data it is given and draws it plainly.
package com.github.mikephil.charting.data;

public class Entry {
    public float x;
    public float y;
    /** The data the entry carries. */
    public Object m;

    public Entry(float x, float y) {
        this(x, y, null);
    }

    public Entry(float x, float y, Object data) {
        this.x = x;
        this.y = y;
        this.m = data;
    }
}
