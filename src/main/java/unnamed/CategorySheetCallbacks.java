/*
 * Declares no members of its own and only extends ResultCallback2.
 */
package unnamed;

public interface CategorySheetCallbacks extends ResultCallback2 {
}
