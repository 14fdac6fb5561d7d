/*
 * Holds twelve mutable int fields named with hex numbers beginning 7f08, and each value is that
 * number in decimal.
 */
package app.resources.ids;

public abstract class DrawableIds {
    /**
     * 0x99 is 153; added to 0x7f080000 (2131230720), that gives 2131230873.
     */
    public static int drawable_7f080099 = 2131230873;
    public static int drawable_7f080182 = 2131231106;
    public static int drawable_7f080196 = 2131231126;
    public static int drawable_7f080198 = 2131231128;
    public static int drawable_7f0801a0 = 2131231136;
    public static int drawable_7f0801a1 = 2131231137;
    public static int drawable_7f0801a2 = 2131231138;
    public static int drawable_7f0801ab = 2131231147;
    public static int drawable_7f0801ac = 2131231148;
    public static int drawable_7f0801ae = 2131231150;
    public static int drawable_7f0801b4 = 2131231156;
    public static int drawable_7f0801c4 = 2131231172;
}
