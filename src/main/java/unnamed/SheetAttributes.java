/*
 * Holds one fixed, ordered table of twelve integer constants in a public array; nothing here reads
 * or changes it.
 */
package unnamed;

public abstract class SheetAttributes {
    public static final int[] ATTRIBUTES = {
            16842948,
            16842987,
            16842993,
            2130969123,
            2130969124,
            2130969125,
            2130969126,
            2130969127,
            2130969317,
            2130969683,
            2130969761,
            2130969777
    };
}
