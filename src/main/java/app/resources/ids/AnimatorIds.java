/*
 * Holds four mutable ints, and each value is the hex number in its name, e.g. 0x7f02001e is
 * 2130837534.
 */
package app.resources.ids;

public abstract class AnimatorIds {
    public static int animator_7f02001e = 2130837534;
    public static int animator_7f02001f = 2130837535;
    public static int animator_7f020020 = 2130837536;
    public static int animator_7f020021 = 2130837537;
}
