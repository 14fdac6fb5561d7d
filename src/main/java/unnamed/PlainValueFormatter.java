package unnamed;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * The category chart's y-axis label format: the chart library's default.
 */
public final class PlainValueFormatter extends ValueFormatter {
}
