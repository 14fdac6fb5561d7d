/*
 * Lists decimal-place choices; ordinals follow declaration order, so ZERO is ordinal 3, not 0.
 */
package org.fennora.justexpenses.app.model;

public enum DecimalPlaces {
    AUTO,
    ONE,
    TWO,
    ZERO;

    public static final Companion Companion = new Companion();

    DecimalPlaces() {
    }

    public static final class Companion {
    }
}
