/*
 * Holds int values as public static non-final fields of an abstract class, read as
 * StringIds.string_… at run time, so any assignment changes the value for every reader. Each value
 * is the hexadecimal number in the field name written in decimal, and all names begin 7f13.
 */
package app.resources.ids;

public abstract class StringIds {
    /**
     * Worked example: 0x7f130000 is 2131951616 and 0xf1 is 241, giving 2131951857.
     */
    public static int string_7f1300f1 = 2131951857;
    public static int string_7f1300f2 = 2131951858;
    public static int string_7f1300f5 = 2131951861;
    public static int string_7f1300f6 = 2131951862;
    public static int string_7f1300f7 = 2131951863;
    public static int string_7f1300f8 = 2131951864;
    public static int string_7f1300f9 = 2131951865;
    public static int string_7f1300fa = 2131951866;
    public static int string_7f1300fb = 2131951867;
    public static int string_7f1300fc = 2131951868;
    public static int string_7f1300fd = 2131951869;
    public static int string_7f1300fe = 2131951870;
    public static int string_7f1300ff = 2131951871;
    /**
     * Across the hex carry, 0xff is 255 and 0x100 is 256, so the value steps from 2131951871 to
     * 2131951872 like any other neighbour.
     */
    public static int string_7f130100 = 2131951872;
    public static int string_7f130101 = 2131951873;
    public static int string_7f130102 = 2131951874;
    public static int string_7f130103 = 2131951875;
    public static int string_7f130104 = 2131951876;
    public static int string_7f130105 = 2131951877;
    public static int string_7f130107 = 2131951879;
    public static int string_7f13010b = 2131951883;
    public static int string_7f13010c = 2131951884;
    public static int string_7f13010d = 2131951885;
    public static int string_7f13010e = 2131951886;
    public static int string_7f13010f = 2131951887;
    public static int string_7f130110 = 2131951888;
    /**
     * Lower entries (0038 upward) begin here, interleaved with the higher ones. Declaration order
     * is not numeric order and affects no value, because no initializer reads another field.
     */
    public static int string_7f130038 = 2131951672;
    public static int string_7f130111 = 2131951889;
    public static int string_7f13004f = 2131951695;
    public static int string_7f130112 = 2131951890;
    public static int string_7f130050 = 2131951696;
    public static int string_7f130125 = 2131951909;
    public static int string_7f130051 = 2131951697;
    public static int string_7f130160 = 2131951968;
    public static int string_7f130053 = 2131951699;
    public static int string_7f13007c = 2131951740;
    public static int string_7f130080 = 2131951744;
    public static int string_7f1300a8 = 2131951784;
    public static int string_7f1300ab = 2131951787;
    public static int string_7f1300c2 = 2131951810;
    public static int string_7f1300c3 = 2131951811;
    public static int string_7f1300c4 = 2131951812;
    public static int string_7f1300c5 = 2131951813;
    public static int string_7f1300c6 = 2131951814;
    public static int string_7f1300d0 = 2131951824;
    public static int string_7f1300d1 = 2131951825;
    public static int string_7f1300d2 = 2131951826;
    public static int string_7f1300d5 = 2131951829;
    public static int string_7f1300df = 2131951839;
    public static int string_7f1300e8 = 2131951848;
    public static int string_7f1300e9 = 2131951849;
    public static int string_7f1300ea = 2131951850;
    public static int string_7f1300eb = 2131951851;
    public static int string_7f1300ec = 2131951852;
    public static int string_7f1300ed = 2131951853;
    /**
     * Distinct names give distinct values, so this class holds no duplicates; 0xf0 (240) gives
     * 2131951856, just below string_7f1300f1 at the top.
     */
    public static int string_7f1300f0 = 2131951856;
}
