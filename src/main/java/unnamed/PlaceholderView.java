/*
 * Empty final subclass of ViewBase that declares no members or behaviour of its own.
 */
package unnamed;

public final class PlaceholderView extends ViewBase {
}
