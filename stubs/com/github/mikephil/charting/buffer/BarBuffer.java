// Stand-in for the MPAndroidChart library (com.github.mikephil.charting), which no registry here serves:
// only the members the app calls, written from those calls; it keeps the data it is given and draws it plainly.
package com.github.mikephil.charting.buffer;

import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

/** Four floats per bar: left, top, right, bottom, in values; feed fills the array in place. */
public class BarBuffer {
    public final float[] buffer;
    public float phaseX = 1f;
    public float phaseY = 1f;
    public float mBarWidth = 1f;
    private boolean inverted;

    public BarBuffer(int size) {
        buffer = new float[size];
    }

    /** An inverted axis grows bars the other way: top and bottom swap. */
    public void setInverted(boolean inverted) {
        this.inverted = inverted;
    }

    public void feed(BarDataSet data) {
        int count = Math.min((int) Math.ceil(data.getEntryCount() * phaseX), buffer.length / 4);
        for (int i = 0; i < count; i++) {
            BarEntry e = data.getEntryForIndex(i);
            float y = e.y * phaseY;
            buffer[i * 4] = e.x - mBarWidth / 2f;
            buffer[i * 4 + 1] = inverted ? Math.min(y, 0f) : Math.max(y, 0f);
            buffer[i * 4 + 2] = e.x + mBarWidth / 2f;
            buffer[i * 4 + 3] = inverted ? Math.max(y, 0f) : Math.min(y, 0f);
        }
    }
}
