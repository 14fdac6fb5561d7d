/*
 * Builds, in a static initializer, a table indexed by DateRangeType ordinal: ordinal 1 gives 1,
 * ordinal 2 gives 2 and ordinal 0 gives 3.
 */
package org.fennora.justexpenses.app.model;

public final class DateRangeTypeKt {

    // Maps DateRangeType ordinals to the branch numbers of a when expression
    public static final class WhenMappings {
        static {
            // Sized to the number of constants so each ordinal has a slot; an ordinal not set
            // below keeps 0.
            int[] mapping = new int[DateRangeType.values().length];
            try {
                mapping[1] = 1;
            } catch (NoSuchFieldError ignored) {
            }
            try {
                mapping[2] = 2;
            } catch (NoSuchFieldError ignored) {
            }
            try {
                mapping[0] = 3;
            } catch (NoSuchFieldError ignored) {
            }
        }
    }
}
