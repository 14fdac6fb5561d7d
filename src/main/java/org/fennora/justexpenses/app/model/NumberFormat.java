/*
 * Holds a currency symbol, its position and a precision, all changeable later, plus a sample value
 * that is read from AppDefaultPresets once at construction and then fixed.
 */
package org.fennora.justexpenses.app.model;

import org.fennora.justexpenses.app.storage.shared.AppDefaultPresets;

public final class NumberFormat {
    public String symbol;
    public int position;
    public int precision;
    public final double sampleValue;

    public NumberFormat(String symbol, int position, int precision) {
        double sample = AppDefaultPresets.doubleWithSomeDigitsAfterPoint;
        this.symbol = symbol;
        this.position = position;
        this.precision = precision;
        this.sampleValue = sample;
    }
}
