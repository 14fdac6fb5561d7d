package unnamed;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * The summary chart's y-axis label format: the chart library's default.
 */
public final class AxisAmountFormatter extends ValueFormatter {
}
