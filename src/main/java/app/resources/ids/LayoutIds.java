/*
 * Holds twenty-nine mutable int fields of an abstract class, each value being the hex number in
 * its name; all names begin 7f0d, giving values from 2131558461 to 2131558561.
 */
package app.resources.ids;

public abstract class LayoutIds {
    /**
     * E.g. 0x7f0d0000 is 2131558400 and 0x9a is 154, so this field holds 2131558554.
     */
    public static int layout_7f0d009a = 2131558554;
    public static int layout_7f0d00a0 = 2131558560;
    public static int layout_7f0d00a1 = 2131558561;
    /**
     * From here the entries rise in order, after three higher ones above. Order does not affect
     * the values because no initializer refers to another field, and since the fields are not
     * final, callers read them at run time.
     */
    public static int layout_7f0d003d = 2131558461;
    public static int layout_7f0d003e = 2131558462;
    public static int layout_7f0d003f = 2131558463;
    public static int layout_7f0d0040 = 2131558464;
    public static int layout_7f0d0041 = 2131558465;
    public static int layout_7f0d0042 = 2131558466;
    public static int layout_7f0d0049 = 2131558473;
    public static int layout_7f0d004a = 2131558474;
    public static int layout_7f0d004b = 2131558475;
    public static int layout_7f0d007b = 2131558523;
    public static int layout_7f0d007c = 2131558524;
    public static int layout_7f0d007d = 2131558525;
    public static int layout_7f0d007f = 2131558527;
    public static int layout_7f0d0080 = 2131558528;
    public static int layout_7f0d0081 = 2131558529;
    public static int layout_7f0d0082 = 2131558530;
    public static int layout_7f0d008a = 2131558538;
    public static int layout_7f0d008b = 2131558539;
    public static int layout_7f0d008c = 2131558540;
    public static int layout_7f0d008e = 2131558542;
    public static int layout_7f0d0090 = 2131558544;
    public static int layout_7f0d0093 = 2131558547;
    public static int layout_7f0d0094 = 2131558548;
    public static int layout_7f0d0095 = 2131558549;
    public static int layout_7f0d0096 = 2131558550;
    public static int layout_7f0d0099 = 2131558553;
}
