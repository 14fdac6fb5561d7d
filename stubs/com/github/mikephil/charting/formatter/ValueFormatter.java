// Stand-in for the MPAndroidChart library (com.github.mikephil.charting), which no registry here serves:
// only the members the app calls, written from those calls; it keeps the data it is given and draws it plainly.
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

/** Formats axis values; by default a number with at most two decimals. */
public class ValueFormatter {
    public String formatValue(float value) {
        return new DecimalFormat("0.##").format(value);
    }
}
