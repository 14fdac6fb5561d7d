/*
 * One mutable int, 2131820544, which is the hex number 0x7f110000 in its name.
 */
package app.resources.ids;

public abstract class MipmapIds {
    public static int mipmap_7f110000 = 2131820544;
}
