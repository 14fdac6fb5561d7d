/*
 * Creates a DefaultOptions with false and null when the class first initializes.
 */
package unnamed;

public abstract class DefaultOptionsHolder {
    static {
        new DefaultOptions(false, null);
    }
}
