/*
 * Abstract writer that stores a string value under a key on a target object.
 */
package unnamed;

public abstract class KeyValueWriter {
    public abstract void put(Object target, String key, String value);
}
