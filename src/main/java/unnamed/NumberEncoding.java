/*
 * Lists three ways a number may be encoded: DEFAULT, SIGNED and FIXED.
 */
package unnamed;

public enum NumberEncoding {
    DEFAULT,
    SIGNED,
    FIXED
}
