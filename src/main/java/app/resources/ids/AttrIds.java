/*
 * Exposes int values as public static fields of an abstract class, read from anywhere as
 * AttrIds.attr_… without an instance. Each value is the hexadecimal number after the underscore
 * written in decimal, and every name begins with 7f04, so the values run from 2130968622 to
 * 2130969874. The fields are not final, so they are not compile-time constants: readers fetch them
 * at run time, they cannot be case labels in a switch, and an assignment anywhere changes the
 * value for every reader.
 */
package app.resources.ids;

/**
 * Abstract and without instance members, the class serves only as a holder for these static
 * fields.
 */
public abstract class AttrIds {
    /**
     * Worked check: 0x7f040000 is 2130968576 and 0x2ee is 750, so this field holds 2130969326; an
     * edited entry must keep its name and value in step or the naming rule no longer holds.
     */
    public static int attr_7f0402ee = 2130969326;
    public static int attr_7f040320 = 2130969376;
    public static int attr_7f040325 = 2130969381;
    public static int attr_7f040326 = 2130969382;
    public static int attr_7f040329 = 2130969385;
    public static int attr_7f040333 = 2130969395;
    public static int attr_7f040334 = 2130969396;
    public static int attr_7f040339 = 2130969401;
    public static int attr_7f04033b = 2130969403;
    public static int attr_7f04033e = 2130969406;
    public static int attr_7f040348 = 2130969416;
    public static int attr_7f040349 = 2130969417;
    public static int attr_7f04034a = 2130969418;
    public static int attr_7f04034b = 2130969419;
    public static int attr_7f04036e = 2130969454;
    public static int attr_7f040371 = 2130969457;
    public static int attr_7f040372 = 2130969458;
    public static int attr_7f040374 = 2130969460;
    public static int attr_7f040375 = 2130969461;
    public static int attr_7f040376 = 2130969462;
    public static int attr_7f040377 = 2130969463;
    public static int attr_7f040378 = 2130969464;
    public static int attr_7f04037c = 2130969468;
    public static int attr_7f04037d = 2130969469;
    public static int attr_7f04037e = 2130969470;
    public static int attr_7f040380 = 2130969472;
    /**
     * Declaration order is not numeric: from here the low entries (002e upward) alternate with the
     * high ones (0381 upward). No initializer reads another field, so reordering changes no value.
     */
    public static int attr_7f04002e = 2130968622;
    public static int attr_7f040381 = 2130969473;
    public static int attr_7f04003d = 2130968637;
    public static int attr_7f040383 = 2130969475;
    public static int attr_7f040045 = 2130968645;
    public static int attr_7f040384 = 2130969476;
    public static int attr_7f04005e = 2130968670;
    public static int attr_7f0403a0 = 2130969504;
    public static int attr_7f040081 = 2130968705;
    public static int attr_7f0403ed = 2130969581;
    public static int attr_7f040082 = 2130968706;
    public static int attr_7f04043c = 2130969660;
    public static int attr_7f040084 = 2130968708;
    public static int attr_7f04043d = 2130969661;
    public static int attr_7f0400bb = 2130968763;
    public static int attr_7f04043e = 2130969662;
    public static int attr_7f0400ca = 2130968778;
    public static int attr_7f04045a = 2130969690;
    public static int attr_7f0400d9 = 2130968793;
    public static int attr_7f04045b = 2130969691;
    public static int attr_7f0400dd = 2130968797;
    public static int attr_7f04045c = 2130969692;
    public static int attr_7f040102 = 2130968834;
    public static int attr_7f04045d = 2130969693;
    public static int attr_7f040103 = 2130968835;
    public static int attr_7f04045e = 2130969694;
    public static int attr_7f040105 = 2130968837;
    public static int attr_7f04045f = 2130969695;
    public static int attr_7f040115 = 2130968853;
    public static int attr_7f040460 = 2130969696;
    public static int attr_7f04011e = 2130968862;
    public static int attr_7f040461 = 2130969697;
    public static int attr_7f040125 = 2130968869;
    public static int attr_7f04049a = 2130969754;
    public static int attr_7f04012c = 2130968876;
    public static int attr_7f0404a8 = 2130969768;
    public static int attr_7f0401b1 = 2130969009;
    public static int attr_7f0404ba = 2130969786;
    public static int attr_7f0401b3 = 2130969011;
    public static int attr_7f0404c7 = 2130969799;
    public static int attr_7f0401b4 = 2130969012;
    public static int attr_7f0404d8 = 2130969816;
    public static int attr_7f0401b5 = 2130969013;
    public static int attr_7f0404e3 = 2130969827;
    public static int attr_7f0401b9 = 2130969017;
    public static int attr_7f040512 = 2130969874;
    public static int attr_7f040206 = 2130969094;
    public static int attr_7f040273 = 2130969203;
    /**
     * Distinct names carry distinct hex digits, so no two fields in this class share a value.
     */
    public static int attr_7f040274 = 2130969204;
}
