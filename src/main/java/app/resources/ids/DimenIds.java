/*
 * Keeps int values as static, non-final fields of an abstract class, so any code can read or
 * reassign them as DimenIds.dimen_…, and a change is seen by every later reader. Each value equals
 * the hexadecimal number in the field name, and all names begin 7f07, so the values run from
 * 0x7f070070 (2131165296) to 0x7f070316 (2131165974).
 */
package app.resources.ids;

/**
 * Being abstract, the class cannot be instantiated directly and only groups these fields.
 */
public abstract class DimenIds {
    /**
     * Example of the rule: 0x7f070000 is 2131165184 and 0x105 is 261, so this field holds
     * 2131165445.
     */
    public static int dimen_7f070105 = 2131165445;
    public static int dimen_7f070314 = 2131165972;
    public static int dimen_7f070106 = 2131165446;
    public static int dimen_7f070315 = 2131165973;
    public static int dimen_7f070161 = 2131165537;
    public static int dimen_7f070316 = 2131165974;
    public static int dimen_7f0701d3 = 2131165651;
    public static int dimen_7f07023b = 2131165755;
    public static int dimen_7f07023c = 2131165756;
    public static int dimen_7f07023d = 2131165757;
    public static int dimen_7f070243 = 2131165763;
    public static int dimen_7f070246 = 2131165766;
    /**
     * A run without gaps starts here: 0x7f07024b through 0x7f070254 map to 2131165771 through
     * 2131165780, one per step.
     */
    public static int dimen_7f07024b = 2131165771;
    public static int dimen_7f07024c = 2131165772;
    public static int dimen_7f07024d = 2131165773;
    public static int dimen_7f07024e = 2131165774;
    public static int dimen_7f07024f = 2131165775;
    public static int dimen_7f070250 = 2131165776;
    public static int dimen_7f070251 = 2131165777;
    public static int dimen_7f070252 = 2131165778;
    public static int dimen_7f070253 = 2131165779;
    public static int dimen_7f070254 = 2131165780;
    public static int dimen_7f070258 = 2131165784;
    public static int dimen_7f070259 = 2131165785;
    public static int dimen_7f07025b = 2131165787;
    public static int dimen_7f07025c = 2131165788;
    public static int dimen_7f07025d = 2131165789;
    public static int dimen_7f07025e = 2131165790;
    public static int dimen_7f070260 = 2131165792;
    /**
     * The low entries (0070 upward) start here and are interleaved with the rest rather than
     * sorted. No initializer uses another field, so declaration order has no effect on any value.
     */
    public static int dimen_7f070070 = 2131165296;
    public static int dimen_7f070261 = 2131165793;
    public static int dimen_7f070071 = 2131165297;
    public static int dimen_7f070263 = 2131165795;
    public static int dimen_7f070072 = 2131165298;
    /**
     * These fields are not constant variables, so the compiler does not copy their values into the
     * classes that use them; those classes read the field itself when they run.
     */
    public static int dimen_7f070289 = 2131165833;
    public static int dimen_7f070077 = 2131165303;
    public static int dimen_7f07028a = 2131165834;
    public static int dimen_7f070078 = 2131165304;
    public static int dimen_7f07028c = 2131165836;
    public static int dimen_7f07007a = 2131165306;
    public static int dimen_7f070290 = 2131165840;
    public static int dimen_7f07007b = 2131165307;
    public static int dimen_7f070291 = 2131165841;
    public static int dimen_7f07007f = 2131165311;
    public static int dimen_7f070292 = 2131165842;
    public static int dimen_7f070083 = 2131165315;
    public static int dimen_7f07029d = 2131165853;
    public static int dimen_7f070084 = 2131165316;
    public static int dimen_7f07029e = 2131165854;
    public static int dimen_7f070089 = 2131165321;
    public static int dimen_7f07029f = 2131165855;
    public static int dimen_7f070098 = 2131165336;
    public static int dimen_7f0702a0 = 2131165856;
    public static int dimen_7f070099 = 2131165337;
    public static int dimen_7f0702a1 = 2131165857;
    public static int dimen_7f07009c = 2131165340;
    public static int dimen_7f0702a2 = 2131165858;
    public static int dimen_7f07009e = 2131165342;
    public static int dimen_7f0702b8 = 2131165880;
    public static int dimen_7f07009f = 2131165343;
    public static int dimen_7f0702ba = 2131165882;
    public static int dimen_7f0700c0 = 2131165376;
    public static int dimen_7f0702cc = 2131165900;
    public static int dimen_7f0700c1 = 2131165377;
    public static int dimen_7f0702d7 = 2131165911;
    public static int dimen_7f0700c4 = 2131165380;
    public static int dimen_7f0702d8 = 2131165912;
    public static int dimen_7f0700c5 = 2131165381;
    public static int dimen_7f0702d9 = 2131165913;
    public static int dimen_7f0700c6 = 2131165382;
    public static int dimen_7f0702eb = 2131165931;
    public static int dimen_7f0700c9 = 2131165385;
    public static int dimen_7f0702f0 = 2131165936;
    public static int dimen_7f0700cd = 2131165389;
    public static int dimen_7f0702f6 = 2131165942;
    public static int dimen_7f0700cf = 2131165391;
    public static int dimen_7f0702f9 = 2131165945;
    public static int dimen_7f070101 = 2131165441;
    public static int dimen_7f070306 = 2131165958;
    public static int dimen_7f070103 = 2131165443;
    /**
     * Every name's hex digits differ, so every value in this class is distinct; 0x313 (787) here
     * yields 2131165971, one below dimen_7f070314 declared at the top.
     */
    public static int dimen_7f070313 = 2131165971;
}
