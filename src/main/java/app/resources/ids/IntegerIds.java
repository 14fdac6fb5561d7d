/*
 * Three mutable ints, each the decimal of its name's hex number.
 */
package app.resources.ids;

public abstract class IntegerIds {
    public static int integer_7f0b0002 = 2131427330;
    public static int integer_7f0b0028 = 2131427368;
    public static int integer_7f0b0034 = 2131427380;
}
