/*
 * Holds four mutable ints, each the decimal form of the hex digits in its name.
 */
package app.resources.ids;

public abstract class AnimIds {
    public static int anim_7f01001d = 2130771997;
    public static int anim_7f01001e = 2130771998;
    public static int anim_7f01001f = 2130771999;
    public static int anim_7f010020 = 2130772000;
}
