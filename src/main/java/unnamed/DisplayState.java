/*
 * Mutable holder for enabled and visible flags plus an index and a count, both starting at zero.
 */
package unnamed;

public final class DisplayState {
    public boolean enabled;
    public boolean visible;
    public int index = 0;
    public int count = 0;
}
