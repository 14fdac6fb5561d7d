/*
 * Holds thirty-five mutable int fields whose values are the hex numbers in their names, all
 * beginning 7f14, so the values run from 2132017475 to 2132018353.
 */
package app.resources.ids;

public abstract class StyleIds {
    /**
     * 0x7f140000 is 2132017152 and 0x469 is 1129, so this field holds 2132018281.
     */
    public static int style_7f140469 = 2132018281;
    public static int style_7f14046c = 2132018284;
    public static int style_7f14046d = 2132018285;
    public static int style_7f14046e = 2132018286;
    public static int style_7f140486 = 2132018310;
    public static int style_7f140491 = 2132018321;
    public static int style_7f1404a7 = 2132018343;
    public static int style_7f1404a9 = 2132018345;
    public static int style_7f1404b1 = 2132018353;
    /**
     * Order restarts at the low end here and is not sorted even within a run (45f precedes 45b);
     * no initializer reads another field, so order never changes a value.
     */
    public static int style_7f140143 = 2132017475;
    public static int style_7f140154 = 2132017492;
    public static int style_7f1401b0 = 2132017584;
    public static int style_7f1401de = 2132017630;
    public static int style_7f140219 = 2132017689;
    public static int style_7f14023e = 2132017726;
    public static int style_7f14026c = 2132017772;
    public static int style_7f140341 = 2132017985;
    public static int style_7f140382 = 2132018050;
    public static int style_7f140383 = 2132018051;
    public static int style_7f140384 = 2132018052;
    public static int style_7f140386 = 2132018054;
    public static int style_7f14038a = 2132018058;
    public static int style_7f14038b = 2132018059;
    public static int style_7f14038c = 2132018060;
    public static int style_7f1403cd = 2132018125;
    public static int style_7f14041a = 2132018202;
    public static int style_7f140444 = 2132018244;
    public static int style_7f140445 = 2132018245;
    public static int style_7f14044d = 2132018253;
    public static int style_7f140459 = 2132018265;
    public static int style_7f14045f = 2132018271;
    public static int style_7f14045b = 2132018267;
    public static int style_7f140460 = 2132018272;
    public static int style_7f140465 = 2132018277;
    /**
     * The field is not final, so this value is read at run time and any class can reassign it.
     */
    public static int style_7f140466 = 2132018278;
}
