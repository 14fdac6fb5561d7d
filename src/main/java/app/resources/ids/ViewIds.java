/*
 * Groups int values as public static, non-final fields of an abstract class: any code reads them
 * as ViewIds.view_… at run time, and any assignment is seen by all later readers. Each value is
 * the decimal form of the hexadecimal number in the field's name, and every name starts with 7f0a.
 * No two names share digits, so no two values collide.
 */
package app.resources.ids;

/**
 * Abstract with no instance members, so it serves purely as a holder for the static fields below.
 */
public abstract class ViewIds {
    /**
     * Worked example: 0x7f0a0000 is 2131361792 and 0x1eb is 491, giving 2131362283.
     */
    public static int view_7f0a01eb = 2131362283;
    public static int view_7f0a01ec = 2131362284;
    public static int view_7f0a01f7 = 2131362295;
    public static int view_7f0a01f9 = 2131362297;
    public static int view_7f0a01fa = 2131362298;
    public static int view_7f0a01fb = 2131362299;
    public static int view_7f0a01fc = 2131362300;
    public static int view_7f0a01fe = 2131362302;
    public static int view_7f0a01ff = 2131362303;
    /**
     * At the hex carry from 0x1ff (511) to 0x200 (512), the values still step by one, from
     * 2131362303 to 2131362304.
     */
    public static int view_7f0a0200 = 2131362304;
    public static int view_7f0a0201 = 2131362305;
    public static int view_7f0a0202 = 2131362306;
    public static int view_7f0a0203 = 2131362307;
    public static int view_7f0a0206 = 2131362310;
    public static int view_7f0a0207 = 2131362311;
    public static int view_7f0a0208 = 2131362312;
    public static int view_7f0a0209 = 2131362313;
    public static int view_7f0a020d = 2131362317;
    public static int view_7f0a020f = 2131362319;
    public static int view_7f0a0210 = 2131362320;
    public static int view_7f0a0211 = 2131362321;
    public static int view_7f0a0212 = 2131362322;
    public static int view_7f0a0213 = 2131362323;
    public static int view_7f0a0217 = 2131362327;
    public static int view_7f0a0218 = 2131362328;
    public static int view_7f0a0219 = 2131362329;
    /**
     * From here low entries such as 0094 alternate with high ones from 021a on, so declaration
     * order is not numeric order. No initializer reads another field, so reordering changes no
     * value.
     */
    public static int view_7f0a0094 = 2131361940;
    public static int view_7f0a021a = 2131362330;
    public static int view_7f0a00a3 = 2131361955;
    public static int view_7f0a021b = 2131362331;
    public static int view_7f0a00a6 = 2131361958;
    public static int view_7f0a021c = 2131362332;
    public static int view_7f0a00c3 = 2131361987;
    public static int view_7f0a027a = 2131362426;
    public static int view_7f0a00ce = 2131361998;
    public static int view_7f0a02a2 = 2131362466;
    public static int view_7f0a00f8 = 2131362040;
    public static int view_7f0a02ad = 2131362477;
    public static int view_7f0a00fa = 2131362042;
    public static int view_7f0a02ae = 2131362478;
    public static int view_7f0a00fb = 2131362043;
    public static int view_7f0a02eb = 2131362539;
    public static int view_7f0a014c = 2131362124;
    public static int view_7f0a02ec = 2131362540;
    public static int view_7f0a0159 = 2131362137;
    public static int view_7f0a02ee = 2131362542;
    public static int view_7f0a0177 = 2131362167;
    public static int view_7f0a02ef = 2131362543;
    public static int view_7f0a01db = 2131362267;
    public static int view_7f0a02f0 = 2131362544;
    public static int view_7f0a01dc = 2131362268;
    public static int view_7f0a02f1 = 2131362545;
    public static int view_7f0a01dd = 2131362269;
    public static int view_7f0a02f2 = 2131362546;
    public static int view_7f0a01de = 2131362270;
    public static int view_7f0a02f3 = 2131362547;
    public static int view_7f0a01df = 2131362271;
    public static int view_7f0a0305 = 2131362565;
    public static int view_7f0a01e0 = 2131362272;
    public static int view_7f0a035e = 2131362654;
    public static int view_7f0a01e1 = 2131362273;
    public static int view_7f0a01e2 = 2131362274;
    public static int view_7f0a01e3 = 2131362275;
    public static int view_7f0a01e4 = 2131362276;
    public static int view_7f0a01e5 = 2131362277;
    public static int view_7f0a01e6 = 2131362278;
    public static int view_7f0a01e7 = 2131362279;
    public static int view_7f0a01e9 = 2131362281;
    /**
     * In the last entry, 0x1ea is 490, so it holds 2131362282, one above view_7f0a01e9 and one
     * below view_7f0a01eb at the top.
     */
    public static int view_7f0a01ea = 2131362282;
}
