/*
 * Holds eleven mutable int fields whose values are the hex numbers in their names, all starting
 * 7f06; e.g. 0x7f060052 is 2131099730 because 0x52 is 82.
 */
package app.resources.ids;

public abstract class BoolIds {
    public static int bool_7f060052 = 2131099730;
    public static int bool_7f06006e = 2131099758;
    public static int bool_7f060072 = 2131099762;
    public static int bool_7f060073 = 2131099763;
    public static int bool_7f060074 = 2131099764;
    public static int bool_7f060075 = 2131099765;
    public static int bool_7f0602da = 2131100378;
    public static int bool_7f0602f3 = 2131100403;
    public static int bool_7f06030e = 2131100430;
    public static int bool_7f06030f = 2131100431;
    public static int bool_7f060312 = 2131100434;
}
