// Stand-in for the MPAndroidChart library (com.github.mikephil.charting), which no registry here serves:
// only the members the app calls, written from those calls; it keeps the data it is given and draws it plainly.
package com.github.mikephil.charting.components;

import android.graphics.Color;

/** The one-letter fields are the names the app's decompiled code sets. */
public class ComponentBase {
    /** Enabled (shown). */
    public boolean a = true;
    /** Horizontal offset in pixels. */
    public float b;
    /** Vertical offset in pixels. */
    public float c;
    /** Text colour. */
    public int e = Color.BLACK;

    public void setEnabled(boolean enabled) {
        a = enabled;
    }

    public void setTextColor(int color) {
        e = color;
    }
}
